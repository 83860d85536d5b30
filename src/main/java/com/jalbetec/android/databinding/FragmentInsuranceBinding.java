/*
 * Binds the fragment_insurance layout: an ImageView, a name TextView and six label TextViews under
 * a ConstraintLayout root. The inflate overloads inflate the layout and hand its root to bind.
 * bind checks the eight ids in declaration order and builds the binding only when every one is
 * present. Otherwise it throws with the resource name of the first id it could not find. getRoot
 * returns the ConstraintLayout.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

/**
 * Fields tvLabel1 to tvLabel6 correspond one to one with ids tv_label_1 to tv_label_6, and the
 * constructor keeps that order.
 */
public final class FragmentInsuranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView frInsuranceIv;

  @NonNull
  public final TextView frInsuranceName;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvLabel5;

  @NonNull
  public final TextView tvLabel6;

  /**
   * Private, so every argument has passed a null check in bind before it is stored.
   */
  private FragmentInsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView frInsuranceIv, @NonNull TextView frInsuranceName,
      @NonNull TextView tvLabel1, @NonNull TextView tvLabel2, @NonNull TextView tvLabel3,
      @NonNull TextView tvLabel4, @NonNull TextView tvLabel5, @NonNull TextView tvLabel6) {
    this.rootView = rootView;
    this.frInsuranceIv = frInsuranceIv;
    this.frInsuranceName = frInsuranceName;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvLabel5 = tvLabel5;
    this.tvLabel6 = tvLabel6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce matching LayoutParams; attaching is
    // deferred to addView.
    View root = inflater.inflate(R.layout.fragment_insurance, parent, false);
    // Requires a non-null parent in this case, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break reports the view that was just searched
      // for.
      id = R.id.fr_insurance_iv;
      ImageView frInsuranceIv = ViewBindings.findChildViewById(rootView, id);
      if (frInsuranceIv == null) {
        break missingId;
      }

      id = R.id.fr_insurance_name;
      TextView frInsuranceName = ViewBindings.findChildViewById(rootView, id);
      if (frInsuranceName == null) {
        break missingId;
      }

      // The label ids are checked in numeric order; if tv_label_1 and tv_label_2 exist but
      // tv_label_3 does not, the error names tv_label_3 and labels 4 to 6 are never searched.
      id = R.id.tv_label_1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label_3;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_label_4;
      TextView tvLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel4 == null) {
        break missingId;
      }

      id = R.id.tv_label_5;
      TextView tvLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel5 == null) {
        break missingId;
      }

      id = R.id.tv_label_6;
      TextView tvLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel6 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes a ClassCastException here, even when all
      // child ids were found.
      return new FragmentInsuranceBinding((ConstraintLayout) rootView, frInsuranceIv,
          frInsuranceName, tvLabel1, tvLabel2, tvLabel3, tvLabel4, tvLabel5, tvLabel6);
    }
    // getResourceName turns the stored integer id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
