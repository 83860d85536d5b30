/*
 * Turns the item_dialog_order layout into typed view references. The two inflate methods build the
 * view tree and hand its root to bind. bind finds 27 descendants by id, takes the root itself as a
 * ConstraintLayout for both rootView and llDialogOrder, and passes everything to the private
 * constructor. A binding therefore exists only when every required view was found; the first id
 * that fails to resolve ends the lookup with a NullPointerException naming that id.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;
import com.jalbetec.android.widget.ExpandableTextView;
import com.jalbetec.android.widget.ZFlowLayout;

public final class ItemDialogOrderBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind stores the same object
   * in llDialogOrder.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView cusName;

  @NonNull
  public final View itemOrderDivide;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final View kmBg;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout llDialogOrder;

  @NonNull
  public final LinearLayout llEventMoney;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llRemarksContent;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ConstraintLayout llTimeAndMoney;

  @NonNull
  public final TextView quKm;

  @NonNull
  public final TextView sonKm;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView tvMoneyEvent;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderMoneyMore;

  @NonNull
  public final TextView tvOrderServeMeals;

  @NonNull
  public final TextView tvOrderShun;

  @NonNull
  public final TextView tvOrderStopTime;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderYu;

  @NonNull
  public final TextView tvOrderZhi;

  @NonNull
  public final ExpandableTextView tvRemarksNormal;

  @NonNull
  public final ZFlowLayout tvRiderTags;

  /**
   * Private so that instances come only from bind, which calls it only after all 27 lookups
   * returned non-null views; the non-null fields rely on that.
   */
  private ItemDialogOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull TextView cusName, @NonNull View itemOrderDivide,
      @NonNull ImageView iv1, @NonNull View kmBg, @NonNull LinearLayout llBtn,
      @NonNull ConstraintLayout llDialogOrder, @NonNull LinearLayout llEventMoney,
      @NonNull LinearLayout llMoney, @NonNull LinearLayout llRemarksContent,
      @NonNull LinearLayout llTime, @NonNull ConstraintLayout llTimeAndMoney,
      @NonNull TextView quKm, @NonNull TextView sonKm, @NonNull TextView storeAddress,
      @NonNull TextView storeName, @NonNull TextView tvMoneyEvent, @NonNull TextView tvOrderMoney,
      @NonNull TextView tvOrderMoneyMore, @NonNull TextView tvOrderServeMeals,
      @NonNull TextView tvOrderShun, @NonNull TextView tvOrderStopTime,
      @NonNull TextView tvOrderTime, @NonNull TextView tvOrderYu, @NonNull TextView tvOrderZhi,
      @NonNull ExpandableTextView tvRemarksNormal, @NonNull ZFlowLayout tvRiderTags) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.cusName = cusName;
    this.itemOrderDivide = itemOrderDivide;
    this.iv1 = iv1;
    this.kmBg = kmBg;
    this.llBtn = llBtn;
    this.llDialogOrder = llDialogOrder;
    this.llEventMoney = llEventMoney;
    this.llMoney = llMoney;
    this.llRemarksContent = llRemarksContent;
    this.llTime = llTime;
    this.llTimeAndMoney = llTimeAndMoney;
    this.quKm = quKm;
    this.sonKm = sonKm;
    this.storeAddress = storeAddress;
    this.storeName = storeName;
    this.tvMoneyEvent = tvMoneyEvent;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderMoneyMore = tvOrderMoneyMore;
    this.tvOrderServeMeals = tvOrderServeMeals;
    this.tvOrderShun = tvOrderShun;
    this.tvOrderStopTime = tvOrderStopTime;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderYu = tvOrderYu;
    this.tvOrderZhi = tvOrderZhi;
    this.tvRemarksNormal = tvRemarksNormal;
    this.tvRiderTags = tvRiderTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
    // cast.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a container
   * itself, and the root's layout_ attributes have no parent to build layout params from.
   */
  @NonNull
  public static ItemDialogOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching: the parent is still given so the root gets
    // layout params built from its layout_ attributes, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_dialog_order, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since parent.addView would
    // otherwise throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child id makes bind throw, so a layout lacking a required view fails here rather
    // than at first use.
    return bind(root);
  }

  /**
   * Accepts a view whose tree already holds this layout and never inflates; it throws if the root
   * is not a ConstraintLayout or any required id is absent.
   */
  @NonNull
  public static ItemDialogOrderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // Each lookup sets id before searching, so after any break the variable holds exactly the id
    // that was not found. Leaving the block is only possible through a break, because its last
    // statement returns.
    missingId: {
      // Lookups run in this fixed order and the first miss wins: if both btn_sure and store_name
      // were absent, only btn_sure would be reported.
      id = R.id.btn_cancel;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id. A view with the id but of another type fails with ClassCastException
      // at the typed assignment instead.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cus_name;
      TextView cusName = ViewBindings.findChildViewById(rootView, id);
      if (cusName == null) {
        break missingId;
      }

      id = R.id.item_order_divide;
      View itemOrderDivide = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDivide == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.km_bg;
      View kmBg = ViewBindings.findChildViewById(rootView, id);
      if (kmBg == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      // The root is cast here, between the ll_btn and ll_event_money lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before any id after ll_btn is
      // checked, even if one of those is also missing.
      ConstraintLayout llDialogOrder = (ConstraintLayout) rootView;

      id = R.id.ll_event_money;
      LinearLayout llEventMoney = ViewBindings.findChildViewById(rootView, id);
      if (llEventMoney == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_remarks_content;
      LinearLayout llRemarksContent = ViewBindings.findChildViewById(rootView, id);
      if (llRemarksContent == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_time_and_money;
      ConstraintLayout llTimeAndMoney = ViewBindings.findChildViewById(rootView, id);
      if (llTimeAndMoney == null) {
        break missingId;
      }

      id = R.id.qu_km;
      TextView quKm = ViewBindings.findChildViewById(rootView, id);
      if (quKm == null) {
        break missingId;
      }

      id = R.id.son_km;
      TextView sonKm = ViewBindings.findChildViewById(rootView, id);
      if (sonKm == null) {
        break missingId;
      }

      id = R.id.store_address;
      TextView storeAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.tv_money_event;
      TextView tvMoneyEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyEvent == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
      TextView tvOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_money_more;
      TextView tvOrderMoneyMore = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoneyMore == null) {
        break missingId;
      }

      id = R.id.tv_order_serve_meals;
      TextView tvOrderServeMeals = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderServeMeals == null) {
        break missingId;
      }

      id = R.id.tv_order_shun;
      TextView tvOrderShun = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderShun == null) {
        break missingId;
      }

      id = R.id.tv_order_stop_time;
      TextView tvOrderStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStopTime == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_yu;
      TextView tvOrderYu = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderYu == null) {
        break missingId;
      }

      id = R.id.tv_order_zhi;
      TextView tvOrderZhi = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderZhi == null) {
        break missingId;
      }

      id = R.id.tv_remarks_normal;
      ExpandableTextView tvRemarksNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksNormal == null) {
        break missingId;
      }

      id = R.id.tv_rider_tags;
      ZFlowLayout tvRiderTags = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderTags == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; rootView is cast again for the first argument,
      // so rootView and llDialogOrder are the same object.
      return new ItemDialogOrderBinding((ConstraintLayout) rootView, btnCancel, btnSure, cusName,
          itemOrderDivide, iv1, kmBg, llBtn, llDialogOrder, llEventMoney, llMoney,
          llRemarksContent, llTime, llTimeAndMoney, quKm, sonKm, storeAddress, storeName,
          tvMoneyEvent, tvOrderMoney, tvOrderMoneyMore, tvOrderServeMeals, tvOrderShun,
          tvOrderStopTime, tvOrderTime, tvOrderYu, tvOrderZhi, tvRemarksNormal, tvRiderTags);
    }
    // getResourceName turns the int id back into its full package:type/entry name, so a missing
    // tv_order_time ends the message with id/tv_order_time instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no catch; the message is the
    // only clue to which view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
