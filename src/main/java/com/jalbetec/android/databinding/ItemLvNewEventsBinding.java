/*
 * Binds the item_lv_new_events layout, a LinearLayout holding four text views, into one object
 * with a public field for each view. inflate builds the layout and calls bind. bind looks up the
 * four text views by id in order and returns the binding only if all are present. Otherwise it
 * throws, naming the first absent id.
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

public final class ItemLvNewEventsBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type matches the cast bind applies to the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAward;

  @NonNull
  public final TextView itemData;

  /**
   * itemTerms1 and itemTerms2 are bound to the separate ids item_terms_1 and item_terms_2.
   */
  @NonNull
  public final TextView itemTerms1;

  @NonNull
  public final TextView itemTerms2;

  /**
   * Private, so instances exist only after bind found every view.
   */
  private ItemLvNewEventsBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAward,
      @NonNull TextView itemData, @NonNull TextView itemTerms1, @NonNull TextView itemTerms2) {
    this.rootView = rootView;
    this.itemAward = itemAward;
    this.itemData = itemData;
    this.itemTerms1 = itemTerms1;
    this.itemTerms2 = itemTerms2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvNewEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvNewEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_lv_new_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvNewEventsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // Example: with item_award and item_data present but item_terms_1 absent, the third check
      // breaks with id set to R.id.item_terms_1, and item_terms_2 is never looked up.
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

      id = R.id.item_terms_1;
      TextView itemTerms1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTerms1 == null) {
        break missingId;
      }

      id = R.id.item_terms_2;
      TextView itemTerms2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTerms2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new ItemLvNewEventsBinding((LinearLayout) rootView, itemAward, itemData, itemTerms1,
          itemTerms2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
