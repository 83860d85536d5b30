/*
 * Binds the popupwindow_credit_add_screen_radio layout, whose root is a RadioGroup containing five
 * RadioButtons, to typed fields. inflate builds the tree and delegates to bind, which looks up
 * each button by id in a fixed order and throws if any is missing. The group field is the root
 * itself rather than a looked-up child.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class PopupwindowCreditAddScreenRadioBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton Default;

  @NonNull
  public final RadioButton amount;

  @NonNull
  public final RadioButton deliverLongShort;

  @NonNull
  public final RadioButton deliverShortLong;

  @NonNull
  public final RadioButton pickUp;

  /**
   * Same object as rootView; both are the RadioGroup at the top of the layout.
   */
  @NonNull
  public final RadioGroup popRg;

  /**
   * Private, so only bind creates instances, after all five buttons are found.
   */
  private PopupwindowCreditAddScreenRadioBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton Default, @NonNull RadioButton amount,
      @NonNull RadioButton deliverLongShort, @NonNull RadioButton deliverShortLong,
      @NonNull RadioButton pickUp, @NonNull RadioGroup popRg) {
    this.rootView = rootView;
    this.Default = Default;
    this.amount = amount;
    this.deliverLongShort = deliverLongShort;
    this.deliverShortLong = deliverShortLong;
    this.pickUp = pickUp;
    this.popRg = popRg;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowCreditAddScreenRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws; with false, the caller
   * receives a detached tree and must add it.
   */
  @NonNull
  public static PopupwindowCreditAddScreenRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow_credit_add_screen_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowCreditAddScreenRadioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is set before the search so that, if this button is missing, the message after the
      // block names _default.
      id = R.id._default;
      RadioButton Default = ViewBindings.findChildViewById(rootView, id);
      if (Default == null) {
        break missingId;
      }

      id = R.id.amount;
      RadioButton amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.deliver_long_short;
      RadioButton deliverLongShort = ViewBindings.findChildViewById(rootView, id);
      if (deliverLongShort == null) {
        break missingId;
      }

      id = R.id.deliver_short_long;
      RadioButton deliverShortLong = ViewBindings.findChildViewById(rootView, id);
      if (deliverShortLong == null) {
        break missingId;
      }

      id = R.id.pick_up;
      RadioButton pickUp = ViewBindings.findChildViewById(rootView, id);
      if (pickUp == null) {
        break missingId;
      }

      // Cast instead of looked up, since findChildViewById does not match the root; a root of
      // another type throws ClassCastException.
      RadioGroup popRg = (RadioGroup) rootView;

      return new PopupwindowCreditAddScreenRadioBinding((RadioGroup) rootView, Default, amount,
          deliverLongShort, deliverShortLong, pickUp, popRg);
    }
    // Reached only via break; with every button but pick_up present, the message names pick_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
