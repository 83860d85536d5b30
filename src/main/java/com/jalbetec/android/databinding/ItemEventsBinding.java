/*
 * Binds the item_events layout: inflate builds it under an optional parent and hands the root to
 * bind, which finds five TextViews by id below a LinearLayout root and stores them in final
 * fields. A binding is created only when all five are present; otherwise bind throws a
 * NullPointerException naming the first absent id.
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

public final class ItemEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAward;

  @NonNull
  public final TextView itemData;

  @NonNull
  public final TextView itemTerms;

  @NonNull
  public final TextView itemTermsOnTimeRate;

  @NonNull
  public final TextView itemTermsViolationsRate;

  /**
   * Reached only from bind once every lookup succeeded, so no field is null.
   */
  private ItemEventsBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAward,
      @NonNull TextView itemData, @NonNull TextView itemTerms,
      @NonNull TextView itemTermsOnTimeRate, @NonNull TextView itemTermsViolationsRate) {
    this.rootView = rootView;
    this.itemAward = itemAward;
    this.itemData = itemData;
    this.itemTerms = itemTerms;
    this.itemTermsOnTimeRate = itemTermsOnTimeRate;
    this.itemTermsViolationsRate = itemTermsViolationsRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent-based layout params, leaving the
    // caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_events, parent, false);
    // Needs a non-null parent when attachToParent is true; the inflater was passed false, so
    // attaching happens only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // id is updated before each search, so a break leaves it holding the id that failed. Lookups
    // run from item_award to item_terms_violations_rate, and the first miss is the one reported.
    missingId: {
      id = R.id.item_award;
      TextView itemAward = ViewBindings.findChildViewById(rootView, id);
      if (itemAward == null) {
        break missingId;
      }

      id = R.id.item_data;
      TextView itemData = ViewBindings.findChildViewById(rootView, id);
      if (itemData == null) {
        break missingId;
      }

      id = R.id.item_terms;
      TextView itemTerms = ViewBindings.findChildViewById(rootView, id);
      if (itemTerms == null) {
        break missingId;
      }

      id = R.id.item_terms_on_time_rate;
      TextView itemTermsOnTimeRate = ViewBindings.findChildViewById(rootView, id);
      if (itemTermsOnTimeRate == null) {
        break missingId;
      }

      id = R.id.item_terms_violations_rate;
      TextView itemTermsViolationsRate = ViewBindings.findChildViewById(rootView, id);
      if (itemTermsViolationsRate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all five
      // children were found.
      return new ItemEventsBinding((LinearLayout) rootView, itemAward, itemData, itemTerms,
          itemTermsOnTimeRate, itemTermsViolationsRate);
    }
    // getResourceName gives the id's full package:type/entry name for a readable message, for
    // example ending in id/item_data if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
