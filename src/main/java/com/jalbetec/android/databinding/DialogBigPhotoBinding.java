/*
 * Binds the dialog_big_photo layout, a ConstraintLayout root holding one PhotoView. inflate
 * creates the tree and passes it to bind, which finds the PhotoView by ID and returns an instance
 * holding it, or throws a NullPointerException naming that ID.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class DialogBigPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A zoomable image view from the com.github.chrisbanes.photoview library, found by ID pv.
   */
  @NonNull
  public final PhotoView pv;

  private DialogBigPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView pv) {
    this.rootView = rootView;
    this.pv = pv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBigPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if attachToParent is true, addView below attaches it and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_big_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBigPhotoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // There is only one lookup, so any failure here names pv.
      id = R.id.pv;
      PhotoView pv = ViewBindings.findChildViewById(rootView, id);
      if (pv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and it is cast only after pv is found.
      return new DialogBigPhotoBinding((ConstraintLayout) rootView, pv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
