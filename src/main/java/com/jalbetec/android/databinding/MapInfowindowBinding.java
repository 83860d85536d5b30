/*
 * Binds the map_infowindow layout, a LinearLayout holding the two TextViews mapInfoWindowKm and
 * mapInfoWindowPlace. Instances come either from inflate, which inflates detached and optionally
 * adds the view to parent, or from bind on an existing view. Either way, both fields are non-null
 * once construction succeeds.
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

public final class MapInfowindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mapInfoWindowKm;

  @NonNull
  public final TextView mapInfoWindowPlace;

  private MapInfowindowBinding(@NonNull LinearLayout rootView, @NonNull TextView mapInfoWindowKm,
      @NonNull TextView mapInfoWindowPlace) {
    this.rootView = rootView;
    this.mapInfoWindowKm = mapInfoWindowKm;
    this.mapInfoWindowPlace = mapInfoWindowPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapInfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the LinearLayout itself, which is what bind casts. The
    // attach step below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.map_infowindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapInfowindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, id still holds R.id.map_infoWindow_km when control reaches the
      // throw, so that entry name appears in the message.
      id = R.id.map_infoWindow_km;
      TextView mapInfoWindowKm = ViewBindings.findChildViewById(rootView, id);
      if (mapInfoWindowKm == null) {
        break missingId;
      }

      id = R.id.map_infoWindow_place;
      TextView mapInfoWindowPlace = ViewBindings.findChildViewById(rootView, id);
      if (mapInfoWindowPlace == null) {
        break missingId;
      }

      // Reaching this return means both lookups succeeded; only the LinearLayout cast can still
      // fail.
      return new MapInfowindowBinding((LinearLayout) rootView, mapInfoWindowKm, mapInfoWindowPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
