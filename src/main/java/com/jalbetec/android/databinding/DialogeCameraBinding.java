/*
 * Binds the dialoge_camera layout, a LinearLayout root with three TextViews: photo, take_photo and
 * tv_cancel. Both inflate overloads inflate that layout and hand it to bind. bind resolves the
 * three ids in order and throws at the first one missing, so a returned instance has all three
 * references.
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

public final class DialogeCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView photo;

  @NonNull
  public final TextView takePhoto;

  @NonNull
  public final TextView tvCancel;

  private DialogeCameraBinding(@NonNull LinearLayout rootView, @NonNull TextView photo,
      @NonNull TextView takePhoto, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.photo = photo;
    this.takePhoto = takePhoto;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogeCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogeCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens on the next lines and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialoge_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogeCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each id is recorded before its lookup. If take_photo is missing, id still holds
    // R.id.take_photo at the break, and the message reports that name.
    missingId: {
      id = R.id.photo;
      TextView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.take_photo;
      TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogeCameraBinding((LinearLayout) rootView, photo, takePhoto, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
