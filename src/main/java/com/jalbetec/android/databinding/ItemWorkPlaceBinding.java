/*
 * Binds the item_work_place layout, whose LinearLayout root doubles as the searchLl field, along
 * with three search_lv_item text views. inflate produces the view and delegates to bind. bind
 * fetches each TextView in turn and throws, naming the first one not found, so a returned binding
 * is fully populated.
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

public final class ItemWorkPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchLl;

  @NonNull
  public final TextView searchLvItemTvAddress;

  @NonNull
  public final TextView searchLvItemTvKm;

  @NonNull
  public final TextView searchLvItemTvPlace;

  private ItemWorkPlaceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchLl,
      @NonNull TextView searchLvItemTvAddress, @NonNull TextView searchLvItemTvKm,
      @NonNull TextView searchLvItemTvPlace) {
    this.rootView = rootView;
    this.searchLl = searchLl;
    this.searchLvItemTvAddress = searchLvItemTvAddress;
    this.searchLvItemTvKm = searchLvItemTvKm;
    this.searchLvItemTvPlace = searchLvItemTvPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the inflated root itself rather than parent,
    // which bind needs so that its LinearLayout casts hold.
    View root = inflater.inflate(R.layout.item_work_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkPlaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the searchLl view.
      LinearLayout rootView1 = (LinearLayout) rootView;
      // ViewBindings.findChildViewById searches only beneath rootView and never matches rootView
      // itself, which is why searchLl comes from a cast instead of a lookup.
      id = R.id.search_lv_item_tv_address;
      TextView searchLvItemTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (searchLvItemTvAddress == null) {
        break missingId;
      }

      id = R.id.search_lv_item_tv_km;
      TextView searchLvItemTvKm = ViewBindings.findChildViewById(rootView, id);
      if (searchLvItemTvKm == null) {
        break missingId;
      }

      id = R.id.search_lv_item_tv_place;
      TextView searchLvItemTvPlace = ViewBindings.findChildViewById(rootView, id);
      if (searchLvItemTvPlace == null) {
        break missingId;
      }

      // The same LinearLayout object is passed twice, so getRoot() and searchLl always return one
      // and the same view.
      return new ItemWorkPlaceBinding((LinearLayout) rootView, rootView1, searchLvItemTvAddress,
          searchLvItemTvKm, searchLvItemTvPlace);
    }
    // id still holds the ID of the lookup that failed, so the message names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
