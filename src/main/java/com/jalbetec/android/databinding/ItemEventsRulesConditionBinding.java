/*
 * Binds the item_events_rules_condition layout: a ConstraintLayout root holding one ImageView and
 * one TextView, found by id in bind and kept in final fields. Both inflate overloads end in bind,
 * so every binding has both views. Otherwise it was never built, because bind threw a
 * NullPointerException with the missing id's name.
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

public final class ItemEventsRulesConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIvEventRulesCondition;

  @NonNull
  public final TextView itemTvEventRulesCondition;

  private ItemEventsRulesConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIvEventRulesCondition,
      @NonNull TextView itemTvEventRulesCondition) {
    this.rootView = rootView;
    this.itemIvEventRulesCondition = itemIvEventRulesCondition;
    this.itemTvEventRulesCondition = itemTvEventRulesCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventsRulesConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot(), and the root's layout_
    // attributes get no parent to produce params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventsRulesConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_events_rules_condition, parent, false);
    // Attaching is done here rather than by the inflater, and needs a non-null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventsRulesConditionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // The image view is checked first, so if both ids are absent the message names
    // item_iv_event_rules_condition.
    missingId: {
      id = R.id.item_iv_event_rules_condition;
      ImageView itemIvEventRulesCondition = ViewBindings.findChildViewById(rootView, id);
      if (itemIvEventRulesCondition == null) {
        break missingId;
      }

      id = R.id.item_tv_event_rules_condition;
      TextView itemTvEventRulesCondition = ViewBindings.findChildViewById(rootView, id);
      if (itemTvEventRulesCondition == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a non-ConstraintLayout root with both children
      // present throws ClassCastException here.
      return new ItemEventsRulesConditionBinding((ConstraintLayout) rootView,
          itemIvEventRulesCondition, itemTvEventRulesCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
