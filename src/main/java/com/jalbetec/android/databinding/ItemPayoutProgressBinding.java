/*
 * Binds the item_payout_progress layout, a CardView root holding an ImageView, a LinearLayout and
 * seven TextViews, into an object of typed references. The inflate overloads build the view and
 * end in bind, which can also take a root inflated elsewhere. bind looks up nine ids in a fixed
 * order and on the first absent one throws a NullPointerException naming it, so a returned binding
 * has every field non-null. The root itself is reached only through getRoot().
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

/**
 * Built only by bind through the private constructor; the fields are final and fixed for the life
 * of the binding.
 */
public final class ItemPayoutProgressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPayWay;

  /**
   * The field named title holds a LinearLayout container found by id title, not a TextView.
   */
  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView tvAppleTime;

  @NonNull
  public final TextView tvFailRemark;

  @NonNull
  public final TextView tvFailRemarkLabel;

  @NonNull
  public final TextView tvPaymentMethodLabel;

  @NonNull
  public final TextView tvWithdrawalAmountLabel;

  @NonNull
  public final TextView tvWpMoney;

  @NonNull
  public final TextView tvWpStatus;

  /**
   * Argument order must follow bind's call, since the seven TextView parameters would accept each
   * other's views without a compile error.
   */
  private ItemPayoutProgressBinding(@NonNull CardView rootView, @NonNull ImageView ivPayWay,
      @NonNull LinearLayout title, @NonNull TextView tvAppleTime, @NonNull TextView tvFailRemark,
      @NonNull TextView tvFailRemarkLabel, @NonNull TextView tvPaymentMethodLabel,
      @NonNull TextView tvWithdrawalAmountLabel, @NonNull TextView tvWpMoney,
      @NonNull TextView tvWpStatus) {
    this.rootView = rootView;
    this.ivPayWay = ivPayWay;
    this.title = title;
    this.tvAppleTime = tvAppleTime;
    this.tvFailRemark = tvFailRemark;
    this.tvFailRemarkLabel = tvFailRemarkLabel;
    this.tvPaymentMethodLabel = tvPaymentMethodLabel;
    this.tvWithdrawalAmountLabel = tvWithdrawalAmountLabel;
    this.tvWpMoney = tvWpMoney;
    this.tvWpStatus = tvWpStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the CardView root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true adds the view with addView
    // and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayoutProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_pay_way;
      ImageView ivPayWay = ViewBindings.findChildViewById(rootView, id);
      if (ivPayWay == null) {
        break missingId;
      }

      // Looked up as a LinearLayout; the view at this id must be one, or the assignment throws
      // ClassCastException.
      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_apple_time;
      TextView tvAppleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppleTime == null) {
        break missingId;
      }

      id = R.id.tv_fail_remark;
      TextView tvFailRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvFailRemark == null) {
        break missingId;
      }

      id = R.id.tv_fail_remark_label;
      TextView tvFailRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFailRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_label;
      TextView tvPaymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_amount_label;
      TextView tvWithdrawalAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_wp_money;
      TextView tvWpMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWpMoney == null) {
        break missingId;
      }

      id = R.id.tv_wp_status;
      TextView tvWpStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWpStatus == null) {
        break missingId;
      }

      // The CardView cast runs only after all nine lookups pass, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view error.
      return new ItemPayoutProgressBinding((CardView) rootView, ivPayWay, title, tvAppleTime,
          tvFailRemark, tvFailRemarkLabel, tvPaymentMethodLabel, tvWithdrawalAmountLabel, tvWpMoney,
          tvWpStatus);
    }
    // If tv_fail_remark is absent the message names it even when tv_wp_status is absent too, since
    // tv_fail_remark is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
