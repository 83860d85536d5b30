/*
 * Wraps layout item_agreement_policy, whose root is itself a TextView, so there are no child views
 * to look up. bind casts the given view and stores that same object as both rootView and
 * agreement.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbetec.android.R;

public final class ItemAgreementPolicyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView agreement;

  private ItemAgreementPolicyBinding(@NonNull TextView rootView, @NonNull TextView agreement) {
    this.rootView = rootView;
    this.agreement = agreement;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgreementPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgreementPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_agreement_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgreementPolicyBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException. No id is checked, so any TextView
    // passed in is accepted.
    TextView textView = (TextView) rootView;
    return new ItemAgreementPolicyBinding((TextView) rootView, textView);
  }
}
