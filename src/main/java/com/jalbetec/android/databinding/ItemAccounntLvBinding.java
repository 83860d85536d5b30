/*
 * Binds the ConstraintLayout root of layout item_accounnt_lv to five required TextViews, giving
 * callers typed fields instead of repeated findViewById calls. inflate creates the view tree and
 * delegates to bind. bind checks the five ids in a fixed order and either constructs the binding
 * or throws on the first one that is absent. The fields are final, so a binding stays tied to the
 * tree it was built from.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ItemAccounntLvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAccountMoney;

  @NonNull
  public final TextView tvAccountTime;

  @NonNull
  public final TextView tvBzjStatus;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemAccounntLvBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAccountMoney, @NonNull TextView tvAccountTime,
      @NonNull TextView tvBzjStatus, @NonNull TextView tvOrderNo, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.tvAccountMoney = tvAccountMoney;
    this.tvAccountTime = tvAccountTime;
    this.tvBzjStatus = tvBzjStatus;
    this.tvOrderNo = tvOrderNo;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccounntLvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccounntLvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater; when it is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_accounnt_lv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccounntLvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view. For example, if
    // tv_account_money and tv_account_time are found but tv_bzj_status is not, the two later ids
    // are never checked and the error names tv_bzj_status.
    missingId: {
      id = R.id.tv_account_money;
      TextView tvAccountMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMoney == null) {
        break missingId;
      }

      id = R.id.tv_account_time;
      TextView tvAccountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTime == null) {
        break missingId;
      }

      id = R.id.tv_bzj_status;
      TextView tvBzjStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBzjStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new ItemAccounntLvBinding((ConstraintLayout) rootView, tvAccountMoney, tvAccountTime,
          tvBzjStatus, tvOrderNo, tvStoreName);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
