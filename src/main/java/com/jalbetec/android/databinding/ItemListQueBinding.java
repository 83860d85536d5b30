/*
 * Wraps the item_list_que layout in a binding with one public field per view: an image view and
 * two text views under a ConstraintLayout root. inflate builds the layout and calls bind. bind
 * looks the three views up by id in order and throws an error naming the first one that is absent.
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

public final class ItemListQueBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root view to it. A root of any other class
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQueStatus;

  @NonNull
  public final TextView tvQueStatus;

  @NonNull
  public final TextView tvQueTitle;

  private ItemListQueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivQueStatus,
      @NonNull TextView tvQueStatus, @NonNull TextView tvQueTitle) {
    this.rootView = rootView;
    this.ivQueStatus = ivQueStatus;
    this.tvQueStatus = tvQueStatus;
    this.tvQueTitle = tvQueTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListQueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListQueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only through addView, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_list_que, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListQueBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // Example: if iv_que_status is found but tv_que_status is not, id holds R.id.tv_que_status
      // when the block breaks, so the message names tv_que_status.
      id = R.id.iv_que_status;
      ImageView ivQueStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivQueStatus == null) {
        break missingId;
      }

      id = R.id.tv_que_status;
      TextView tvQueStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvQueStatus == null) {
        break missingId;
      }

      id = R.id.tv_que_title;
      TextView tvQueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQueTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ItemListQueBinding((ConstraintLayout) rootView, ivQueStatus, tvQueStatus,
          tvQueTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
