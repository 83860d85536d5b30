/*
 * Binds the dialog_take_order layout: a LinearLayout root with a nested LinearLayout, two
 * SwitchCompat widgets, a TextView and a plain View. inflate builds the tree and bind resolves the
 * five children by id in field order, constructing the binding only when all exist. The first
 * missing one is reported in a NullPointerException.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class DialogTakeOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStoreAutoTakeOrder;

  @NonNull
  public final SwitchCompat sc;

  @NonNull
  public final SwitchCompat scStoreAutoTakeOrder;

  @NonNull
  public final TextView tvStoreAutoTakeOrderTip;

  /**
   * Typed as plain View, so any widget class under R.id.view_divide is accepted and no
   * ClassCastException can arise for it.
   */
  @NonNull
  public final View viewDivide;

  private DialogTakeOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStoreAutoTakeOrder, @NonNull SwitchCompat sc,
      @NonNull SwitchCompat scStoreAutoTakeOrder, @NonNull TextView tvStoreAutoTakeOrderTip,
      @NonNull View viewDivide) {
    this.rootView = rootView;
    this.llStoreAutoTakeOrder = llStoreAutoTakeOrder;
    this.sc = sc;
    this.scStoreAutoTakeOrder = scStoreAutoTakeOrder;
    this.tvStoreAutoTakeOrderTip = tvStoreAutoTakeOrderTip;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTakeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTakeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so root is the inflated LinearLayout; if attachToParent is
    // set, it is added to parent afterwards.
    View root = inflater.inflate(R.layout.dialog_take_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTakeOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The nested LinearLayout is resolved first, then R.id.sc and R.id.sc_store_auto_take_order;
      // if both switches are absent, only sc is reported.
      id = R.id.ll_store_auto_take_order;
      LinearLayout llStoreAutoTakeOrder = ViewBindings.findChildViewById(rootView, id);
      if (llStoreAutoTakeOrder == null) {
        break missingId;
      }

      id = R.id.sc;
      SwitchCompat sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.sc_store_auto_take_order;
      // The found view is cast on assignment, so a view with this id that is not a SwitchCompat
      // throws ClassCastException.
      SwitchCompat scStoreAutoTakeOrder = ViewBindings.findChildViewById(rootView, id);
      if (scStoreAutoTakeOrder == null) {
        break missingId;
      }

      id = R.id.tv_store_auto_take_order_tip;
      TextView tvStoreAutoTakeOrderTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAutoTakeOrderTip == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      return new DialogTakeOrderBinding((LinearLayout) rootView, llStoreAutoTakeOrder, sc,
          scStoreAutoTakeOrder, tvStoreAutoTakeOrderTip, viewDivide);
    }
    // Only reached by a break, with id holding the failing lookup; a missing view_divide, for
    // example, gives a message ending in :id/view_divide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
