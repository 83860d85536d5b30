/*
 * Binds the RelativeLayout root of layout item_dialog_event to a required ImageView and TextView.
 * inflate creates the tree and passes it to bind. bind looks up the image first and the text
 * second, and throws naming whichever id is missing first.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ItemDialogEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemDialogEvent;

  @NonNull
  public final TextView tvItemDialogEvent;

  private ItemDialogEventBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemDialogEvent, @NonNull TextView tvItemDialogEvent) {
    this.rootView = rootView;
    this.ivItemDialogEvent = ivItemDialogEvent;
    this.tvItemDialogEvent = tvItemDialogEvent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching; the explicit addView below attaches it when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both children are absent, only iv_item_dialog_event is reported, because the break
    // happens before tv_item_dialog_event is looked up.
    missingId: {
      id = R.id.iv_item_dialog_event;
      ImageView ivItemDialogEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDialogEvent == null) {
        break missingId;
      }

      id = R.id.tv_item_dialog_event;
      TextView tvItemDialogEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDialogEvent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new ItemDialogEventBinding((RelativeLayout) rootView, ivItemDialogEvent,
          tvItemDialogEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
