/*
 * Binds the map_marker layout: a ConstraintLayout root holding the ivMap image plus the tvMapTime
 * and tvOrderSequence text views. bind checks that all three exist before building the instance.
 * inflate only creates the view first, optionally adds it to parent, then calls bind.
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

public final class MapMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final TextView tvMapTime;

  @NonNull
  public final TextView tvOrderSequence;

  private MapMarkerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMap,
      @NonNull TextView tvMapTime, @NonNull TextView tvOrderSequence) {
    this.rootView = rootView;
    this.ivMap = ivMap;
    this.tvMapTime = tvMapTime;
    this.tvOrderSequence = tvOrderSequence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the detached root keeps the ConstraintLayout cast in bind valid. Adding to parent
    // is left to the step below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is ivMap, then tvMapTime, then tvOrderSequence. If, for example, the last two
      // are both absent, the message names tv_map_time because the break happens there first.
      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.tv_map_time;
      TextView tvMapTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTime == null) {
        break missingId;
      }

      id = R.id.tv_order_sequence;
      TextView tvOrderSequence = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSequence == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a layout with any other root type throws
      // ClassCastException here.
      return new MapMarkerBinding((ConstraintLayout) rootView, ivMap, tvMapTime, tvOrderSequence);
    }
    // getResourceName resolves the ID still held in id to its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
