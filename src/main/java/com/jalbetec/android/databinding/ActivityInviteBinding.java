/*
 * Binds the views of the activity_invite layout, which has a ConstraintLayout root, to typed
 * fields: an invite button, a row named cityNoInvite, an image, and the included header as a
 * TopBackBinding. inflate creates the layout and passes it to bind, which looks up each child in
 * order and builds the instance only if none is missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ActivityInviteBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout during construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnInvite;

  @NonNull
  public final LinearLayout cityNoInvite;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TopBackBinding included;

  private ActivityInviteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnInvite,
      @NonNull LinearLayout cityNoInvite, @NonNull ImageView imageView6,
      @NonNull TopBackBinding included) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.cityNoInvite = cityNoInvite;
    this.imageView6 = imageView6;
    this.included = included;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout detached; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the root is added to it
    // explicitly here.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break out of this block reports exactly that
    // view.
    missingId: {
      id = R.id.btn_invite;
      TextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.city_no_invite;
      LinearLayout cityNoInvite = ViewBindings.findChildViewById(rootView, id);
      if (cityNoInvite == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The included header is bound last, and only after the other three lookups have succeeded.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      return new ActivityInviteBinding((ConstraintLayout) rootView, btnInvite, cityNoInvite,
          imageView6, binding_included);
    }
    // Only reached when a lookup breaks; for example, a missing imageView6 gives a message ending
    // in "com.jalbetec.android:id/imageView6".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
