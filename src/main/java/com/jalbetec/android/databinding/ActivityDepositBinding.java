/*
 * Wraps the activity_deposit layout: a LinearLayout root holding two action views, three text
 * views and the included header. Callers obtain an instance from inflate or bind and then use the
 * public final fields. bind checks all six lookups in order and throws a NullPointerException
 * naming the first id that yields nothing.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ActivityDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBzjJiao;

  /**
   * Although named like its sibling button, this field is typed as TextView, and the lookup only
   * needs the view at btn_bzj_tui to be one.
   */
  @NonNull
  public final TextView btnBzjTui;

  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView tvBzjMsg;

  @NonNull
  public final TextView tvWalletBalance;

  private ActivityDepositBinding(@NonNull LinearLayout rootView, @NonNull Button btnBzjJiao,
      @NonNull TextView btnBzjTui, @NonNull TopBackBinding included,
      @NonNull TextView textView17, @NonNull TextView tvBzjMsg, @NonNull TextView tvWalletBalance) {
    this.rootView = rootView;
    this.btnBzjJiao = btnBzjJiao;
    this.btnBzjTui = btnBzjTui;
    this.included = included;
    this.textView17 = textView17;
    this.tvBzjMsg = tvBzjMsg;
    this.tvWalletBalance = tvWalletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take LayoutParams suited to it without attaching. The manual
    // addView that follows runs only when asked and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the lookup that failed.
    int id;
    // A null lookup breaks out of this labelled block to the throw. id keeps the failing value;
    // e.g. a missing tv_bzj_msg yields a message ending in its resource name.
    missingId: {
      id = R.id.btn_bzj_jiao;
      Button btnBzjJiao = ViewBindings.findChildViewById(rootView, id);
      if (btnBzjJiao == null) {
        break missingId;
      }

      id = R.id.btn_bzj_tui;
      TextView btnBzjTui = ViewBindings.findChildViewById(rootView, id);
      if (btnBzjTui == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Only the include's root View is found here; its inner views are resolved by
      // TopBackBinding.bind, and that object is what the included field stores.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.tv_bzj_msg;
      TextView tvBzjMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBzjMsg == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityDepositBinding((LinearLayout) rootView, btnBzjJiao, btnBzjTui,
          binding_included, textView17, tvBzjMsg, tvWalletBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
