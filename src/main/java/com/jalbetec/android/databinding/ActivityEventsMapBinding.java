/*
 * Binds the activity_events_map layout, which holds the included header and a MapView from
 * com.amap.api.maps, to typed fields. inflate builds the views and hands the root to bind. bind
 * throws a NullPointerException naming the id of whichever child it cannot find first.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.jalbetec.android.R;

public final class ActivityEventsMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBackBinding included;

  /**
   * Only located and stored here; this class calls no MapView lifecycle methods.
   */
  @NonNull
  public final MapView map;

  private ActivityEventsMapBinding(@NonNull LinearLayout rootView,
      @NonNull TopBackBinding included, @NonNull MapView map) {
    this.rootView = rootView;
    this.included = included;
    this.map = map;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_events_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventsMapBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the lookup that failed.
    int id;
    // If included is absent, map is never looked up, because the break exits the block at once.
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new ActivityEventsMapBinding((LinearLayout) rootView, binding_included, map);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
