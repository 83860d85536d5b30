/*
 * Holds typed references to the activity_face_start layout's start control and its included
 * header. The inflate methods create the views and call bind. bind may also be used on a root that
 * already exists. bind resolves both children and builds the object, or throws a
 * NullPointerException naming the missing id.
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

public final class ActivityFaceStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFaceStart;

  @NonNull
  public final TopBackBinding included;

  private ActivityFaceStartBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFaceStart,
      @NonNull TopBackBinding included) {
    this.rootView = rootView;
    this.btnFaceStart = btnFaceStart;
    this.included = included;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is always the layout root; parent only affects LayoutParams unless attachToParent
    // asks for addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceStartBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the lookup that failed.
    int id;
    // btn_face_start is checked before included, so if both are missing the exception names
    // btn_face_start.
    missingId: {
      id = R.id.btn_face_start;
      TextView btnFaceStart = ViewBindings.findChildViewById(rootView, id);
      if (btnFaceStart == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      TopBackBinding binding_included = TopBackBinding.bind(included);

      // Requires the layout root to be a LinearLayout.
      return new ActivityFaceStartBinding((LinearLayout) rootView, btnFaceStart, binding_included);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
