/*
 * Lookup and wiring for the face screen: bind resolves nine children in order, a camera preview,
 * app-defined circle overlays, an image, two text views, a frame and the included header. Both
 * inflate methods create the views and pass the root to bind. A fully resolved set builds the
 * binding. A single missing id turns into a NullPointerException carrying that id's resource name.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;
import com.jalbetec.android.util.camera.core.CameraView;
import com.jalbetec.android.widget.CircleGradientView;
import com.jalbetec.android.widget.CircleImageView;
import com.jalbetec.android.widget.CircleTransparentView;

/**
 * Typed holder for the views of the activity_face layout, several of which are app widgets from
 * com.jalbetec.android. The root must be a RelativeLayout.
 */
public final class ActivityFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field types such as CircleTransparentView are app classes; the lookup only checks that the
   * view under each id is assignable to the declared type.
   */
  @NonNull
  public final CircleTransparentView ctv;

  /**
   * Stored as the app's CameraView type; this binding only holds the reference and starts nothing.
   */
  @NonNull
  public final CameraView facePreview;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final CircleImageView ivCSucc;

  @NonNull
  public final CircleGradientView ivCg;

  @NonNull
  public final ImageView ivSucc;

  @NonNull
  public final TextView tvErr;

  @NonNull
  public final TextView tvTip;

  private ActivityFaceBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleTransparentView ctv, @NonNull CameraView facePreview, @NonNull FrameLayout fl,
      @NonNull TopBackBinding included, @NonNull CircleImageView ivCSucc,
      @NonNull CircleGradientView ivCg, @NonNull ImageView ivSucc, @NonNull TextView tvErr,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ctv = ctv;
    this.facePreview = facePreview;
    this.fl = fl;
    this.included = included;
    this.ivCSucc = ivCSucc;
    this.ivCg = ivCg;
    this.ivSucc = ivSucc;
    this.tvErr = tvErr;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which skips the addView branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams; the root is added to it below
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the lookup that failed.
    int id;
    // Order matters for the message: lookups go ctv, face_preview, fl, included, iv_c_succ, iv_cg,
    // iv_succ, tv_err, tv_tip, and the first null breaks out with id set to that entry. For
    // instance, a missing iv_cg means no later lookup runs and the exception names iv_cg.
    missingId: {
      id = R.id.ctv;
      CircleTransparentView ctv = ViewBindings.findChildViewById(rootView, id);
      if (ctv == null) {
        break missingId;
      }

      id = R.id.face_preview;
      CameraView facePreview = ViewBindings.findChildViewById(rootView, id);
      if (facePreview == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      // Once found, the include's root is passed to TopBackBinding.bind before the remaining
      // lookups continue.
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.iv_c_succ;
      CircleImageView ivCSucc = ViewBindings.findChildViewById(rootView, id);
      if (ivCSucc == null) {
        break missingId;
      }

      id = R.id.iv_cg;
      CircleGradientView ivCg = ViewBindings.findChildViewById(rootView, id);
      if (ivCg == null) {
        break missingId;
      }

      id = R.id.iv_succ;
      ImageView ivSucc = ViewBindings.findChildViewById(rootView, id);
      if (ivSucc == null) {
        break missingId;
      }

      id = R.id.tv_err;
      TextView tvErr = ViewBindings.findChildViewById(rootView, id);
      if (tvErr == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, as the class contract requires; otherwise the cast
      // throws ClassCastException.
      return new ActivityFaceBinding((RelativeLayout) rootView, ctv, facePreview, fl,
          binding_included, ivCSucc, ivCg, ivSucc, tvErr, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
