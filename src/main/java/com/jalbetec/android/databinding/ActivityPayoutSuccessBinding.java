/*
 * Binds the activity_payout_success layout, whose root is a ConstraintLayout, to typed fields for
 * a payout button, an image, two text views and an included TopBackBinding. Both inflate methods
 * end in bind, which returns a binding only if every id resolves. Otherwise it throws a
 * NullPointerException naming the first absent id, and the binding keeps no state beyond its final
 * references.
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

public final class ActivityPayoutSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private ActivityPayoutSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPayout, @NonNull ImageView imageView, @NonNull TopBackBinding included,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnPayout = btnPayout;
    this.imageView = imageView;
    this.included = included;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the return type to ConstraintLayout, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static ActivityPayoutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayoutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the inflated root itself; a true attachToParent with a null
    // parent throws NullPointerException below.
    View root = inflater.inflate(R.layout.activity_payout_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayoutSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below names its id.
    int id;
    missingId: {
      id = R.id.btn_payout;
      TextView btnPayout = ViewBindings.findChildViewById(rootView, id);
      if (btnPayout == null) {
        break missingId;
      }

      // The field names here mirror their ids directly, so renaming an id in the layout changes
      // both the R constant and the field name.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Binds the included child as its own nested binding before the text views are looked up.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityPayoutSuccessBinding((ConstraintLayout) rootView, btnPayout, imageView,
          binding_included, textView, textView2);
    }
    // Turns the last assigned id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
