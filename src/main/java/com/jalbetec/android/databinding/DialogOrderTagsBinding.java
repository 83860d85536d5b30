/*
 * Holds typed references to the cancel text and the ZFlowLayout of the dialog_order_tags layout,
 * under a LinearLayout root. inflate builds the tree and calls bind. bind finds btn_cancel and
 * then zfl_tags, and throws a NullPointerException with the resource name of the first one that is
 * missing.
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
import com.jalbetec.android.widget.ZFlowLayout;

/**
 * Binding for dialog_order_tags, the bottom sheet that lists an order's tags.
 */
public final class DialogOrderTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * This class adds no children to zflTags; filling it is left to whoever holds the binding.
   */
  @NonNull
  public final ZFlowLayout zflTags;

  private DialogOrderTagsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull ZFlowLayout zflTags) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.zflTags = zflTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView, since parent is used only on that
    // path.
    View root = inflater.inflate(R.layout.dialog_order_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderTagsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If btn_cancel is missing, zfl_tags is never looked up and the message names btn_cancel.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.zfl_tags;
      ZFlowLayout zflTags = ViewBindings.findChildViewById(rootView, id);
      if (zflTags == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogOrderTagsBinding((LinearLayout) rootView, btnCancel, zflTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
