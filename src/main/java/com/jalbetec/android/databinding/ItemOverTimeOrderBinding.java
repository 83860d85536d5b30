/*
 * Binds the item_over_time_order layout, a LinearLayout root with two TextViews, into an object
 * with typed fields for them. inflate creates the view and passes it to bind, which checks
 * tv_order_num then tv_over_time_order and throws a NullPointerException naming the first one
 * absent.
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

public final class ItemOverTimeOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOverTimeOrder;

  private ItemOverTimeOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOverTimeOrder) {
    this.rootView = rootView;
    this.tvOrderNum = tvOrderNum;
    this.tvOverTimeOrder = tvOverTimeOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverTimeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent, no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverTimeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout params; attaching happens by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_over_time_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverTimeOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_over_time_order;
      TextView tvOverTimeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOverTimeOrder == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout fails with
      // ClassCastException only after both children were found.
      return new ItemOverTimeOrderBinding((LinearLayout) rootView, tvOrderNum, tvOverTimeOrder);
    }
    // With both ids absent, only tv_order_num is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
