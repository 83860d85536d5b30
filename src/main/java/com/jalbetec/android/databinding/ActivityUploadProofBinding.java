/*
 * Binds the upload-proof layout's views to typed, final fields so callers can reach them without
 * repeated lookups. Both inflate overloads end in bind, which is the only path to the private
 * constructor. bind finds every required child by ID in a fixed order. It throws on the first one
 * it cannot find, so a constructed instance never holds a null field. Besides btnReport, the
 * binding carries a nested binding for the included subtree and five numbered slots, each made of
 * a frame, an image and a clear-image view.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ActivityUploadProofBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReport;

  /**
   * flImg1 to flImg5, iv1 to iv5 and ivClear1 to ivClear5 form one set per suffix. bind looks up
   * all five frames, then all five images, then all five clear views, so only the shared suffix
   * ties the three views of a slot together.
   */
  @NonNull
  public final FrameLayout flImg1;

  @NonNull
  public final FrameLayout flImg2;

  @NonNull
  public final FrameLayout flImg3;

  @NonNull
  public final FrameLayout flImg4;

  @NonNull
  public final FrameLayout flImg5;

  /**
   * Holds a binding object for the included subtree rather than its raw root view, so that
   * subtree's own children are reached through this field.
   */
  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView ivClear1;

  @NonNull
  public final ImageView ivClear2;

  @NonNull
  public final ImageView ivClear3;

  @NonNull
  public final ImageView ivClear4;

  @NonNull
  public final ImageView ivClear5;

  /**
   * Private so that every instance comes from bind, which has already checked each of these
   * arguments for null before calling it.
   */
  private ActivityUploadProofBinding(@NonNull LinearLayout rootView, @NonNull Button btnReport,
      @NonNull FrameLayout flImg1, @NonNull FrameLayout flImg2, @NonNull FrameLayout flImg3,
      @NonNull FrameLayout flImg4, @NonNull FrameLayout flImg5, @NonNull TopBackBinding included,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView ivClear1, @NonNull ImageView ivClear2,
      @NonNull ImageView ivClear3, @NonNull ImageView ivClear4, @NonNull ImageView ivClear5) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.flImg1 = flImg1;
    this.flImg2 = flImg2;
    this.flImg3 = flImg3;
    this.flImg4 = flImg4;
    this.flImg5 = flImg5;
    this.included = included;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.ivClear1 = ivClear1;
    this.ivClear2 = ivClear2;
    this.ivClear3 = ivClear3;
    this.ivClear4 = ivClear4;
    this.ivClear5 = ivClear5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent layout params, and the
   * result is not attached anywhere.
   */
  @NonNull
  public static ActivityUploadProofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which is the view bind must search. The parent is still passed so that it
    // can supply layout params for that root.
    View root = inflater.inflate(R.layout.activity_upload_proof, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadProofBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so breaking out of this labeled block
    // leaves id holding the first ID that was not found. No view after that one is searched.
    missingId: {
      id = R.id.btn_report;
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.fl_img1;
      FrameLayout flImg1 = ViewBindings.findChildViewById(rootView, id);
      if (flImg1 == null) {
        break missingId;
      }

      id = R.id.fl_img2;
      FrameLayout flImg2 = ViewBindings.findChildViewById(rootView, id);
      if (flImg2 == null) {
        break missingId;
      }

      id = R.id.fl_img3;
      FrameLayout flImg3 = ViewBindings.findChildViewById(rootView, id);
      if (flImg3 == null) {
        break missingId;
      }

      id = R.id.fl_img4;
      FrameLayout flImg4 = ViewBindings.findChildViewById(rootView, id);
      if (flImg4 == null) {
        break missingId;
      }

      id = R.id.fl_img5;
      FrameLayout flImg5 = ViewBindings.findChildViewById(rootView, id);
      if (flImg5 == null) {
        break missingId;
      }

      id = R.id.included;
      // Fetched as a plain View because only its subtree matters here; TopBackBinding.bind then
      // builds the nested binding from it.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_clear_1;
      ImageView ivClear1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClear1 == null) {
        break missingId;
      }

      id = R.id.iv_clear_2;
      ImageView ivClear2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClear2 == null) {
        break missingId;
      }

      id = R.id.iv_clear_3;
      ImageView ivClear3 = ViewBindings.findChildViewById(rootView, id);
      if (ivClear3 == null) {
        break missingId;
      }

      id = R.id.iv_clear_4;
      ImageView ivClear4 = ViewBindings.findChildViewById(rootView, id);
      if (ivClear4 == null) {
        break missingId;
      }

      id = R.id.iv_clear_5;
      ImageView ivClear5 = ViewBindings.findChildViewById(rootView, id);
      if (ivClear5 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Another root type throws
      // ClassCastException here, and only after every child has been found.
      return new ActivityUploadProofBinding((LinearLayout) rootView, btnReport, flImg1, flImg2,
          flImg3, flImg4, flImg5, binding_included, iv1, iv2, iv3, iv4, iv5, ivClear1, ivClear2,
          ivClear3, ivClear4, ivClear5);
    }
    // For example, if iv3 is absent, id still equals R.id.iv3 at this point. getResourceName then
    // yields a name of the form package:id/iv3, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
