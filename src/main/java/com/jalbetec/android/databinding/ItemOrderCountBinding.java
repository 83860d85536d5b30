/*
 * Binds the item_order_count layout into one object whose final fields give typed access to its
 * child views. Both inflate overloads build the view tree and end in bind, which can also take a
 * root inflated elsewhere. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first absent one, so any binding it returns has every field
 * non-null.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

/**
 * Instances come only from bind, because the constructor is private; rlOrderCount and the root are
 * the same RelativeLayout.
 */
public final class ItemOrderCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llOrderCount;

  @NonNull
  public final RelativeLayout rlOrderCount;

  @NonNull
  public final TextView tvOrderCountAddress;

  @NonNull
  public final TextView tvOrderCountTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvReceiverAddress;

  private ItemOrderCountBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llOrderCount,
      @NonNull RelativeLayout rlOrderCount, @NonNull TextView tvOrderCountAddress,
      @NonNull TextView tvOrderCountTime, @NonNull TextView tvOrderNo,
      @NonNull TextView tvReceiverAddress) {
    this.rootView = rootView;
    this.llOrderCount = llOrderCount;
    this.rlOrderCount = rlOrderCount;
    this.tvOrderCountAddress = tvOrderCountAddress;
    this.tvOrderCountTime = tvOrderCountTime;
    this.tvOrderNo = tvOrderNo;
    this.tvReceiverAddress = tvReceiverAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build matching layout params, while attachToRoot
    // stays false so attaching is done by the explicit addView below; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.ll_order_count;
      LinearLayout llOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCount == null) {
        break missingId;
      }

      // The root itself serves as rlOrderCount, so this field and getRoot() return the same view;
      // a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlOrderCount = (RelativeLayout) rootView;

      id = R.id.tv_order_count_address;
      TextView tvOrderCountAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCountAddress == null) {
        break missingId;
      }

      id = R.id.tv_order_count_time;
      TextView tvOrderCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCountTime == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_receiver_address;
      TextView tvReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverAddress == null) {
        break missingId;
      }

      return new ItemOrderCountBinding((RelativeLayout) rootView, llOrderCount, rlOrderCount,
          tvOrderCountAddress, tvOrderCountTime, tvOrderNo, tvReceiverAddress);
    }
    // Reached only after a break; if both tv_order_count_time and tv_order_no are absent, the
    // message names tv_order_count_time because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
