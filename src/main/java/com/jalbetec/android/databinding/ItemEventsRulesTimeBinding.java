/*
 * Binds the item_events_rules_time layout, whose root is itself the only bound view. bind casts
 * the given view to TextView and stores it both as the root and as itemTvEventRulesTime, so
 * getRoot and that field are one object.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbetec.android.R;

public final class ItemEventsRulesTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemTvEventRulesTime;

  private ItemEventsRulesTimeBinding(@NonNull TextView rootView,
      @NonNull TextView itemTvEventRulesTime) {
    this.rootView = rootView;
    this.itemTvEventRulesTime = itemTvEventRulesTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventsRulesTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventsRulesTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_events_rules_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventsRulesTimeBinding bind(@NonNull View rootView) {
    // No ids are looked up, so a null root is the only failure reported with a message; a root
    // that is not a TextView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView itemTvEventRulesTime = (TextView) rootView;

    return new ItemEventsRulesTimeBinding((TextView) rootView, itemTvEventRulesTime);
  }
}
