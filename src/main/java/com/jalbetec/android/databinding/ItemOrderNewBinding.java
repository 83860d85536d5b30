/*
 * Binds the item_order_new layout, a ConstraintLayout root with twenty-five looked-up descendants,
 * into a single object of typed references. The inflate overloads build the view tree and always
 * finish in bind; bind can also take a root inflated elsewhere. bind checks the ids one at a time
 * in a fixed order, from cus_name to tv_rider_tags. On the first absent id it leaves the labeled
 * block and throws a NullPointerException naming that id, so any binding it returns has every
 * field non-null.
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
import com.jalbetec.android.widget.SlideView;
import com.jalbetec.android.widget.ZFlowLayout;

/**
 * The constructor is private, so instances come only from bind; every field is final and fixed
 * when the binding is created.
 */
public final class ItemOrderNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cusName;

  /**
   * Held as a plain View, so the layout may use any view class at this id without breaking the
   * binding.
   */
  @NonNull
  public final View itemOrderDivide;

  @NonNull
  public final ImageView iv1;

  /**
   * Also held as a plain View, so any view class at km_bg is accepted.
   */
  @NonNull
  public final View kmBg;

  @NonNull
  public final LinearLayout llEventMoney;

  /**
   * Points at the root itself, the same object getRoot() returns, not at a separate child.
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llRemarksContent;

  @NonNull
  public final LinearLayout llTime;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout; only its id ties it to this field.
   */
  @NonNull
  public final ConstraintLayout llTimeAndMoney;

  /**
   * Typed as the app's SlideView; the view at order_btn_qiang must be of that class, or the
   * lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final SlideView orderBtnQiang;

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

  /**
   * Typed as the app's ExpandableTextView, so the view at tv_remarks_normal must be of that class.
   */
  @NonNull
  public final ExpandableTextView tvRemarksNormal;

  /**
   * Typed as the app's ZFlowLayout, so the view at tv_rider_tags must be of that class.
   */
  @NonNull
  public final ZFlowLayout tvRiderTags;

  /**
   * Takes the views in the order bind supplies them; the argument order must match, because
   * neighbouring parameters of the same type, such as the many TextViews, would silently swap if
   * reordered.
   */
  private ItemOrderNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cusName,
      @NonNull View itemOrderDivide, @NonNull ImageView iv1, @NonNull View kmBg,
      @NonNull LinearLayout llEventMoney, @NonNull ConstraintLayout llItem,
      @NonNull LinearLayout llMoney, @NonNull LinearLayout llRemarksContent,
      @NonNull LinearLayout llTime, @NonNull ConstraintLayout llTimeAndMoney,
      @NonNull SlideView orderBtnQiang, @NonNull TextView quKm, @NonNull TextView sonKm,
      @NonNull TextView storeAddress, @NonNull TextView storeName, @NonNull TextView tvMoneyEvent,
      @NonNull TextView tvOrderMoney, @NonNull TextView tvOrderMoneyMore,
      @NonNull TextView tvOrderServeMeals, @NonNull TextView tvOrderShun,
      @NonNull TextView tvOrderStopTime, @NonNull TextView tvOrderTime, @NonNull TextView tvOrderYu,
      @NonNull TextView tvOrderZhi, @NonNull ExpandableTextView tvRemarksNormal,
      @NonNull ZFlowLayout tvRiderTags) {
    this.rootView = rootView;
    this.cusName = cusName;
    this.itemOrderDivide = itemOrderDivide;
    this.iv1 = iv1;
    this.kmBg = kmBg;
    this.llEventMoney = llEventMoney;
    this.llItem = llItem;
    this.llMoney = llMoney;
    this.llRemarksContent = llRemarksContent;
    this.llTime = llTime;
    this.llTimeAndMoney = llTimeAndMoney;
    this.orderBtnQiang = orderBtnQiang;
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
    return rootView;
  }

  @NonNull
  public static ItemOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is left detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params, while attachToRoot false
    // defers attaching to the explicit addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_order_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Checks run in this order, so the first absent id in this list is the one reported, even if
      // later ones are absent too.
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

      id = R.id.ll_event_money;
      LinearLayout llEventMoney = ViewBindings.findChildViewById(rootView, id);
      if (llEventMoney == null) {
        break missingId;
      }

      // The root becomes llItem without a lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining checks run.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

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
      // Looked up as a ConstraintLayout, so this nested container must be one in the layout, or
      // the assignment throws ClassCastException.
      ConstraintLayout llTimeAndMoney = ViewBindings.findChildViewById(rootView, id);
      if (llTimeAndMoney == null) {
        break missingId;
      }

      id = R.id.order_btn_qiang;
      // The lookup's generic result is checked against SlideView on assignment, so a different
      // view class at this id fails here, not at a null check.
      SlideView orderBtnQiang = ViewBindings.findChildViewById(rootView, id);
      if (orderBtnQiang == null) {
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
      // Like SlideView above, ExpandableTextView and ZFlowLayout below must match the actual view
      // class at their ids.
      ExpandableTextView tvRemarksNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksNormal == null) {
        break missingId;
      }

      id = R.id.tv_rider_tags;
      ZFlowLayout tvRiderTags = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderTags == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed; the same root that became llItem is
      // cast again and passed as the binding's root.
      return new ItemOrderNewBinding((ConstraintLayout) rootView, cusName, itemOrderDivide, iv1,
          kmBg, llEventMoney, llItem, llMoney, llRemarksContent, llTime, llTimeAndMoney,
          orderBtnQiang, quKm, sonKm, storeAddress, storeName, tvMoneyEvent, tvOrderMoney,
          tvOrderMoneyMore, tvOrderServeMeals, tvOrderShun, tvOrderStopTime, tvOrderTime, tvOrderYu,
          tvOrderZhi, tvRemarksNormal, tvRiderTags);
    }
    // Example: a layout lacking both store_name and tv_order_time reports store_name, the earlier
    // check; getResourceName gives the full package:type/entry name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
