/*
 * Binds the dialog_photo layout to a RelativeLayout root, a TextView and a ViewPager. inflate
 * builds the view tree and hands it to bind, which looks up the two children in order and throws
 * with the resource name of the first one it cannot find.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jalbetec.android.R;

public final class DialogPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogPhotoRl;

  @NonNull
  public final TextView dialogPhotoTv;

  @NonNull
  public final ViewPager dialogPhotoVp;

  private DialogPhotoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dialogPhotoRl,
      @NonNull TextView dialogPhotoTv, @NonNull ViewPager dialogPhotoVp) {
    this.rootView = rootView;
    this.dialogPhotoRl = dialogPhotoRl;
    this.dialogPhotoTv = dialogPhotoTv;
    this.dialogPhotoVp = dialogPhotoVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This view is not looked up: the root itself is cast, so dialogPhotoRl and getRoot() are
      // the same object, and a root of another type fails here with ClassCastException before any
      // search.
      RelativeLayout dialogPhotoRl = (RelativeLayout) rootView;

      id = R.id.dialog_photo_tv;
      TextView dialogPhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPhotoTv == null) {
        break missingId;
      }

      id = R.id.dialog_photo_vp;
      // The found view is cast to ViewPager on assignment, so a view with this id of another class
      // throws ClassCastException, not the missing-view NullPointerException.
      ViewPager dialogPhotoVp = ViewBindings.findChildViewById(rootView, id);
      if (dialogPhotoVp == null) {
        break missingId;
      }

      return new DialogPhotoBinding((RelativeLayout) rootView, dialogPhotoRl, dialogPhotoTv,
          dialogPhotoVp);
    }
    // Reached only by a break, when id holds whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
