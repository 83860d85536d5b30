/*
 * Binds the wallet layout's views to typed, final fields. Apart from the nested binding for the
 * included subtree, every field is a TextView, including the ones whose names start with ll and
 * btn. The inflate overloads inflate the layout without attaching it, add it to a parent on
 * request, and pass the result to bind. bind finds each child by ID in declaration order, throws
 * on the first one absent, and only then builds the immutable instance.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView. The view the layout declares under this ID must be a TextView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btn;

  @NonNull
  public final TopBackBinding included;

  /**
   * llAccountDetail, llBoundBalance and llWithdrawalProgress are also TextViews, so the same type
   * rule applies to each of them.
   */
  @NonNull
  public final TextView llAccountDetail;

  @NonNull
  public final TextView llBoundBalance;

  @NonNull
  public final TextView llWithdrawalProgress;

  @NonNull
  public final TextView textView17;

  /**
   * tvWalletBalance and tvWalletDrawableBalance are the last two lookups in bind, so they are
   * searched only after all earlier views were found.
   */
  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvWalletDrawableBalance;

  private ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
      @NonNull TopBackBinding included, @NonNull TextView llAccountDetail,
      @NonNull TextView llBoundBalance, @NonNull TextView llWithdrawalProgress,
      @NonNull TextView textView17, @NonNull TextView tvWalletBalance,
      @NonNull TextView tvWalletDrawableBalance) {
    this.rootView = rootView;
    this.btn = btn;
    this.included = included;
    this.llAccountDetail = llAccountDetail;
    this.llBoundBalance = llBoundBalance;
    this.llWithdrawalProgress = llWithdrawalProgress;
    this.textView17 = textView17;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWalletDrawableBalance = tvWalletDrawableBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which
    // keeps bind searching the right tree.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before each search, leaving this block by break means id is the first
    // ID, in this order, that had no view.
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The included view becomes its own TopBackBinding rather than being stored as a raw View.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.ll_account_detail;
      TextView llAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (llAccountDetail == null) {
        break missingId;
      }

      id = R.id.ll_bound_balance;
      TextView llBoundBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBoundBalance == null) {
        break missingId;
      }

      id = R.id.ll_withdrawal_progress;
      TextView llWithdrawalProgress = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawalProgress == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.tv_wallet_drawable_balance;
      TextView tvWalletDrawableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDrawableBalance == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityWalletBinding((LinearLayout) rootView, btn, binding_included,
          llAccountDetail, llBoundBalance, llWithdrawalProgress, textView17, tvWalletBalance,
          tvWalletDrawableBalance);
    }
    // For example, a layout lacking textView17 leaves id equal to R.id.textView17. The views for
    // tv_wallet_balance and tv_wallet_drawable_balance are never looked up, and the message ends
    // with textView17's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
