/*
 * Binds the dialog_qs_qr layout: a LinearLayout root with two ImageViews (ivQsClose, ivQsQr) and
 * two TextViews (tvQsCode, tvTakeCabinetCode). inflate creates the tree and bind resolves each
 * child by id, so callers receive either a binding with all four views or an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class DialogQsQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQsClose;

  @NonNull
  public final ImageView ivQsQr;

  @NonNull
  public final TextView tvQsCode;

  @NonNull
  public final TextView tvTakeCabinetCode;

  private DialogQsQrBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQsClose,
      @NonNull ImageView ivQsQr, @NonNull TextView tvQsCode, @NonNull TextView tvTakeCabinetCode) {
    this.rootView = rootView;
    this.ivQsClose = ivQsClose;
    this.ivQsQr = ivQsQr;
    this.tvQsCode = tvQsCode;
    this.tvTakeCabinetCode = tvTakeCabinetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQsQrBinding inflate(@NonNull LayoutInflater inflater) {
    // For a view built without a container: no parent layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQsQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, so root stays the inflated layout rather than the
    // parent; when attachToParent is true, parent is used directly and has to be non-null.
    View root = inflater.inflate(R.layout.dialog_qs_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQsQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two ImageViews are resolved before the TextViews; if several views are absent, only
      // the first in this order is reported.
      id = R.id.iv_qs_close;
      ImageView ivQsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivQsClose == null) {
        break missingId;
      }

      id = R.id.iv_qs_qr;
      ImageView ivQsQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQsQr == null) {
        break missingId;
      }

      id = R.id.tv_qs_code;
      // Assignment casts the found view, so a tv_qs_code that is not a TextView raises
      // ClassCastException.
      TextView tvQsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQsCode == null) {
        break missingId;
      }

      id = R.id.tv_take_cabinet_code;
      TextView tvTakeCabinetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeCabinetCode == null) {
        break missingId;
      }

      return new DialogQsQrBinding((LinearLayout) rootView, ivQsClose, ivQsQr, tvQsCode,
          tvTakeCabinetCode);
    }
    // Reached only by a break; converts the failing id to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
