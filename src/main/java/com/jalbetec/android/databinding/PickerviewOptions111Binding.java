/*
 * Binds the pickerview_options_111 layout. It is a LinearLayout root whose descendants include the
 * rvTopbar RelativeLayout, the optionspicker LinearLayout, btnCancel, btnSubmit, tvTitle and three
 * WheelView columns. inflate creates the view and hands the root to bind. bind looks up all eight
 * children in a fixed order and throws at the first one absent, so a returned binding has every
 * field set and getRoot() returns the LinearLayout.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.jalbetec.android.R;

public final class PickerviewOptions111Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView btnSubmit;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final RelativeLayout rvTopbar;

  @NonNull
  public final TextView tvTitle;

  private PickerviewOptions111Binding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView btnSubmit, @NonNull WheelView options1, @NonNull WheelView options2,
      @NonNull WheelView options3, @NonNull LinearLayout optionspicker,
      @NonNull RelativeLayout rvTopbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.rvTopbar = rvTopbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewOptions111Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is returned detached and the caller decides where
    // to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewOptions111Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes root the LinearLayout from the layout, which bind casts.
    // Adding to parent, if requested, happens in the next step and requires parent to be non-null.
    View root = inflater.inflate(R.layout.pickerview_options_111, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewOptions111Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById is generic, so each assignment also checks the type. A view with this ID
      // that is not a Button would throw ClassCastException here instead of breaking to the
      // missing-ID path.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // btnSubmit is declared as an ImageView, so the view with this ID must be an ImageView or a
      // subclass of it.
      id = R.id.btnSubmit;
      ImageView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Each of the three WheelView columns is required; a layout with only two wheels fails at
      // options3 with a missing-view error.
      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.rv_topbar;
      RelativeLayout rvTopbar = ViewBindings.findChildViewById(rootView, id);
      if (rvTopbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root cast to LinearLayout is the
      // last check before the binding is built.
      return new PickerviewOptions111Binding((LinearLayout) rootView, btnCancel, btnSubmit, options1,
          options2, options3, optionspicker, rvTopbar, tvTitle);
    }
    // id still holds the last ID tried, so the message names the first missing view, for instance
    // one ending in id/tvTitle when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
