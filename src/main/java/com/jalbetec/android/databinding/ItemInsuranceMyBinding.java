/*
 * Binds the item_insurance_my layout: a LinearLayout root with one ImageView and four TextViews,
 * which bind finds by id and passes to the private constructor. Both inflate overloads end in
 * bind, so a binding holds all five views. Otherwise it is never created, because bind threw a
 * NullPointerException with the first missing id's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ItemInsuranceMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInsurePhone;

  @NonNull
  public final TextView tvInsuranceDaily;

  @NonNull
  public final TextView tvInsuranceNo;

  @NonNull
  public final TextView tvPolicyFirm;

  @NonNull
  public final TextView tvPolicyPhone;

  /**
   * Called only by bind after every lookup succeeded, so each field is non-null.
   */
  private ItemInsuranceMyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInsurePhone, @NonNull TextView tvInsuranceDaily,
      @NonNull TextView tvInsuranceNo, @NonNull TextView tvPolicyFirm,
      @NonNull TextView tvPolicyPhone) {
    this.rootView = rootView;
    this.ivInsurePhone = ivInsurePhone;
    this.tvInsuranceDaily = tvInsuranceDaily;
    this.tvInsuranceNo = tvInsuranceNo;
    this.tvPolicyFirm = tvPolicyFirm;
    this.tvPolicyPhone = tvPolicyPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching: the caller adds getRoot() to a container, and the
    // root's layout_ attributes get no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_insurance_my, parent, false);
    // Needs a non-null parent when attachToParent is true; the inflater was passed false, so the
    // view is added only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceMyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // Lookups run from iv_insure_phone to tv_policy_phone, and id is set before each one, so a
    // break leaves the first missing id. With tv_insurance_no and tv_policy_firm both absent,
    // tv_insurance_no is reported.
    missingId: {
      id = R.id.iv_insure_phone;
      ImageView ivInsurePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivInsurePhone == null) {
        break missingId;
      }

      id = R.id.tv_insurance_daily;
      TextView tvInsuranceDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceDaily == null) {
        break missingId;
      }

      id = R.id.tv_insurance_no;
      TextView tvInsuranceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceNo == null) {
        break missingId;
      }

      id = R.id.tv_policy_firm;
      TextView tvPolicyFirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyFirm == null) {
        break missingId;
      }

      id = R.id.tv_policy_phone;
      TextView tvPolicyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyPhone == null) {
        break missingId;
      }

      return new ItemInsuranceMyBinding((LinearLayout) rootView, ivInsurePhone, tvInsuranceDaily,
          tvInsuranceNo, tvPolicyFirm, tvPolicyPhone);
    }
    // getResourceName turns the int back into its package:type/entry name, so the message reads as
    // an id name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
