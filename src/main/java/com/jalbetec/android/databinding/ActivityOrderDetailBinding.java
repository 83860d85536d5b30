/*
 * Binds the views of the order detail screen layout into one object, so callers reach each view
 * through a typed final field instead of looking it up by id. The inflate methods build the view
 * tree from R.layout.activity_order_detail and pass its root to bind. bind looks up every required
 * id under that root in a fixed order and stops at the first one not found, throwing with that
 * id's resource name. When all ids are found, bind hands the views to the private constructor,
 * which stores them once. No state is shared between instances, and nothing changes after
 * construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;
import com.jalbetec.android.widget.ListViewForScrollView;
import com.jalbetec.android.widget.ZFlowLayout;

/**
 * Holds one reference per required view of a single inflated layout tree. Each instance is tied to
 * the tree it was bound from, so binding the same root twice gives two objects whose fields point
 * at the same views. While a caller keeps a reference to this object, every view it holds stays
 * reachable too.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. It comes from the cast
   * in bind, so bind can only succeed when the view it is given is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast. The same holds
   * for viewOrderMoney.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final TextView cusAddress;

  @NonNull
  public final TextView cusName;

  /**
   * Holds a nested binding object rather than a view. Views inside that part of the layout are
   * reached through this object's own fields, and the view whose id is R.id.included is the one
   * that was handed to TopBackBinding.bind.
   */
  @NonNull
  public final TopBackBinding included;

  @NonNull
  public final ImageView ivDhQu;

  @NonNull
  public final ImageView ivDhSon;

  @NonNull
  public final ImageView ivQuPoint;

  @NonNull
  public final ImageView ivSonPoint;

  /**
   * Despite its name, this is typed as NestedScrollView, because the view carrying
   * R.id.linearLayout2 is looked up and stored with that type.
   */
  @NonNull
  public final NestedScrollView linearLayout2;

  @NonNull
  public final LinearLayout llArrComKm;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Paired with the id R.id.ll_monet_base. Its spelling differs from the other llMoney fields, so
   * a rename of the id in the layout must also be made here and in bind.
   */
  @NonNull
  public final LinearLayout llMonetBase;

  @NonNull
  public final LinearLayout llMoneyEvent;

  @NonNull
  public final LinearLayout llMoneyPremium;

  @NonNull
  public final LinearLayout llMoneySubsidy;

  @NonNull
  public final LinearLayout llMoneyTip;

  @NonNull
  public final LinearLayout llMoneyTotal;

  @NonNull
  public final LinearLayout llMoneyTransfer;

  @NonNull
  public final LinearLayout llNoiQucanTag;

  @NonNull
  public final LinearLayout llOrderBtn;

  @NonNull
  public final LinearLayout llOrderCus;

  @NonNull
  public final LinearLayout llOrderPhone;

  @NonNull
  public final LinearLayout llOrderQues;

  @NonNull
  public final LinearLayout llOrderShangjia;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final LinearLayout llOrderStatus1;

  @NonNull
  public final LinearLayout llRemarksContent;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView orderDetailCopy;

  /**
   * Uses the app's own ListViewForScrollView type, so any code that needs list-specific calls
   * works on this field directly, with no cast.
   */
  @NonNull
  public final ListViewForScrollView orderGoodsList;

  @NonNull
  public final LinearLayout orderZongbaoLlTab;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView tvChuCan;

  @NonNull
  public final TextView tvExpectMealsTime;

  @NonNull
  public final TextView tvFailMsg;

  @NonNull
  public final TextView tvKmSon;

  @NonNull
  public final TextView tvMoneyBase;

  @NonNull
  public final TextView tvMoneyEvent;

  @NonNull
  public final TextView tvMoneyPremium;

  @NonNull
  public final TextView tvMoneySubsidy;

  @NonNull
  public final TextView tvMoneyTip;

  @NonNull
  public final TextView tvMoneyTotal;

  @NonNull
  public final TextView tvMoneyTransfer;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderInnerOrderNo;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderMoneyTip;

  @NonNull
  public final TextView tvOrderMoneyTitle;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatus1;

  @NonNull
  public final TextView tvOrderStopTime;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimeTip1;

  @NonNull
  public final TextView tvOrderTimeTip2;

  @NonNull
  public final TextView tvOrderTimeoutTip;

  @NonNull
  public final TextView tvRemarksNormal;

  /**
   * Typed as ZFlowLayout, not TextView, so TextView methods such as setText are not available on
   * it even though its name starts with tv.
   */
  @NonNull
  public final ZFlowLayout tvRiderTags;

  @NonNull
  public final TextView tvTimeArr;

  @NonNull
  public final TextView tvTimeCom;

  @NonNull
  public final TextView tvTimeEstimate;

  @NonNull
  public final TextView tvTimeExpected;

  @NonNull
  public final TextView tvTimeIssuance;

  @NonNull
  public final TextView tvTimeTake;

  @NonNull
  public final View viewOrderMoney;

  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull TextView cusAddress, @NonNull TextView cusName, @NonNull TopBackBinding included,
      @NonNull ImageView ivDhQu, @NonNull ImageView ivDhSon, @NonNull ImageView ivQuPoint,
      @NonNull ImageView ivSonPoint, @NonNull NestedScrollView linearLayout2,
      @NonNull LinearLayout llArrComKm, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llMonetBase, @NonNull LinearLayout llMoneyEvent,
      @NonNull LinearLayout llMoneyPremium, @NonNull LinearLayout llMoneySubsidy,
      @NonNull LinearLayout llMoneyTip, @NonNull LinearLayout llMoneyTotal,
      @NonNull LinearLayout llMoneyTransfer, @NonNull LinearLayout llNoiQucanTag,
      @NonNull LinearLayout llOrderBtn, @NonNull LinearLayout llOrderCus,
      @NonNull LinearLayout llOrderPhone, @NonNull LinearLayout llOrderQues,
      @NonNull LinearLayout llOrderShangjia, @NonNull LinearLayout llOrderStatus,
      @NonNull LinearLayout llOrderStatus1, @NonNull LinearLayout llRemarksContent,
      @NonNull LinearLayout llTime, @NonNull TextView orderDetailCopy,
      @NonNull ListViewForScrollView orderGoodsList, @NonNull LinearLayout orderZongbaoLlTab,
      @NonNull TextView storeAddress, @NonNull TextView storeName, @NonNull TextView tvChuCan,
      @NonNull TextView tvExpectMealsTime, @NonNull TextView tvFailMsg, @NonNull TextView tvKmSon,
      @NonNull TextView tvMoneyBase, @NonNull TextView tvMoneyEvent,
      @NonNull TextView tvMoneyPremium, @NonNull TextView tvMoneySubsidy,
      @NonNull TextView tvMoneyTip, @NonNull TextView tvMoneyTotal,
      @NonNull TextView tvMoneyTransfer, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderInnerOrderNo, @NonNull TextView tvOrderMoney,
      @NonNull TextView tvOrderMoneyTip, @NonNull TextView tvOrderMoneyTitle,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderStatus1,
      @NonNull TextView tvOrderStopTime, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderTimeTip1, @NonNull TextView tvOrderTimeTip2,
      @NonNull TextView tvOrderTimeoutTip, @NonNull TextView tvRemarksNormal,
      @NonNull ZFlowLayout tvRiderTags, @NonNull TextView tvTimeArr, @NonNull TextView tvTimeCom,
      @NonNull TextView tvTimeEstimate, @NonNull TextView tvTimeExpected,
      @NonNull TextView tvTimeIssuance, @NonNull TextView tvTimeTake,
      @NonNull View viewOrderMoney) {
    // Each assignment stores the reference as given, so every field points at the live view in the
    // tree, not at a snapshot of it.
    this.rootView = rootView;
    this.bgView = bgView;
    this.cusAddress = cusAddress;
    this.cusName = cusName;
    this.included = included;
    this.ivDhQu = ivDhQu;
    this.ivDhSon = ivDhSon;
    this.ivQuPoint = ivQuPoint;
    this.ivSonPoint = ivSonPoint;
    this.linearLayout2 = linearLayout2;
    this.llArrComKm = llArrComKm;
    this.llBottom = llBottom;
    this.llMonetBase = llMonetBase;
    this.llMoneyEvent = llMoneyEvent;
    this.llMoneyPremium = llMoneyPremium;
    this.llMoneySubsidy = llMoneySubsidy;
    this.llMoneyTip = llMoneyTip;
    this.llMoneyTotal = llMoneyTotal;
    this.llMoneyTransfer = llMoneyTransfer;
    this.llNoiQucanTag = llNoiQucanTag;
    this.llOrderBtn = llOrderBtn;
    this.llOrderCus = llOrderCus;
    this.llOrderPhone = llOrderPhone;
    this.llOrderQues = llOrderQues;
    this.llOrderShangjia = llOrderShangjia;
    this.llOrderStatus = llOrderStatus;
    this.llOrderStatus1 = llOrderStatus1;
    this.llRemarksContent = llRemarksContent;
    this.llTime = llTime;
    this.orderDetailCopy = orderDetailCopy;
    this.orderGoodsList = orderGoodsList;
    this.orderZongbaoLlTab = orderZongbaoLlTab;
    this.storeAddress = storeAddress;
    this.storeName = storeName;
    this.tvChuCan = tvChuCan;
    this.tvExpectMealsTime = tvExpectMealsTime;
    this.tvFailMsg = tvFailMsg;
    this.tvKmSon = tvKmSon;
    this.tvMoneyBase = tvMoneyBase;
    this.tvMoneyEvent = tvMoneyEvent;
    this.tvMoneyPremium = tvMoneyPremium;
    this.tvMoneySubsidy = tvMoneySubsidy;
    this.tvMoneyTip = tvMoneyTip;
    this.tvMoneyTotal = tvMoneyTotal;
    this.tvMoneyTransfer = tvMoneyTransfer;
    this.tvOrderId = tvOrderId;
    this.tvOrderInnerOrderNo = tvOrderInnerOrderNo;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderMoneyTip = tvOrderMoneyTip;
    this.tvOrderMoneyTitle = tvOrderMoneyTitle;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatus1 = tvOrderStatus1;
    this.tvOrderStopTime = tvOrderStopTime;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeTip1 = tvOrderTimeTip1;
    this.tvOrderTimeTip2 = tvOrderTimeTip2;
    this.tvOrderTimeoutTip = tvOrderTimeoutTip;
    this.tvRemarksNormal = tvRemarksNormal;
    this.tvRiderTags = tvRiderTags;
    this.tvTimeArr = tvTimeArr;
    this.tvTimeCom = tvTimeCom;
    this.tvTimeEstimate = tvTimeEstimate;
    this.tvTimeExpected = tvTimeExpected;
    this.tvTimeIssuance = tvTimeIssuance;
    this.tvTimeTake = tvTimeTake;
    this.viewOrderMoney = viewOrderMoney;
  }

  /**
   * Returns the exact ConstraintLayout that bind received and cast. Code that needs the whole
   * tree, for example to add it to a window or a parent, uses this value. It is never null,
   * because construction only happens with a root that passed the cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, by delegating with null and false. Because no parent
   * is given, the inflater has no parent from which to build layout params for the root's layout
   * attributes, and the caller must add the returned root itself.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws a NullPointerException after inflation has already
   * happened. Passing a parent while leaving attachToParent false still lets the inflater use it
   * for the root's layout params, without adding the root to it.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when the caller asked to attach, so the tree is
    // fully inflated before it joins the parent. Attaching is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Adding happens before bind runs. If bind then throws for a missing view, the root is already
    // a child of parent and is not removed by this method.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout that lacks any required id fails in bind with
    // the same NullPointerException as a direct bind call.
    return bind(root);
  }

  /**
   * Accepts any view, but succeeds only when every required id is found under it and the view
   * itself is a ConstraintLayout. Lookups run in the order written. For example, if every id up to
   * R.id.tv_money_transfer is found but R.id.tv_order_id is not, id still holds R.id.tv_order_id
   * at the break, and only that first missing id appears in the message. Ids further down the list
   * are never looked up.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // id is assigned before each lookup rather than after it, so that at any break it names the
      // view that failed. Reordering these two steps would make the message report the previous,
      // successful id.
      id = R.id.bg_view;
      // When more than one view under the root has the same id, the first one the search reaches
      // is bound here, and any others with that id are ignored.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.cus_address;
      // findChildViewById returns a generic type, so the cast to TextView happens when the result
      // is stored. If a view with this id exists but is not a TextView, a ClassCastException is
      // thrown here instead of the missing-view error.
      TextView cusAddress = ViewBindings.findChildViewById(rootView, id);
      if (cusAddress == null) {
        break missingId;
      }

      id = R.id.cus_name;
      TextView cusName = ViewBindings.findChildViewById(rootView, id);
      if (cusName == null) {
        break missingId;
      }

      // Looked up as a plain View, because what this binding stores is the result of wrapping it,
      // not the view itself.
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so TopBackBinding.bind never receives null
      // from this method. Any further requirements that type places on its own subtree are
      // enforced inside that call, not here.
      TopBackBinding binding_included = TopBackBinding.bind(included);

      id = R.id.iv_dh_qu;
      ImageView ivDhQu = ViewBindings.findChildViewById(rootView, id);
      if (ivDhQu == null) {
        break missingId;
      }

      id = R.id.iv_dh_son;
      ImageView ivDhSon = ViewBindings.findChildViewById(rootView, id);
      if (ivDhSon == null) {
        break missingId;
      }

      id = R.id.iv_qu_point;
      ImageView ivQuPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivQuPoint == null) {
        break missingId;
      }

      id = R.id.iv_son_point;
      ImageView ivSonPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivSonPoint == null) {
        break missingId;
      }

      // The stored type is NestedScrollView. If the layout changes this id to a different kind of
      // view, this assignment fails with a ClassCastException rather than a missing-view error.
      id = R.id.linearLayout2;
      NestedScrollView linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_arr_com_km;
      LinearLayout llArrComKm = ViewBindings.findChildViewById(rootView, id);
      if (llArrComKm == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_monet_base;
      LinearLayout llMonetBase = ViewBindings.findChildViewById(rootView, id);
      if (llMonetBase == null) {
        break missingId;
      }

      id = R.id.ll_money_event;
      LinearLayout llMoneyEvent = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyEvent == null) {
        break missingId;
      }

      id = R.id.ll_money_premium;
      LinearLayout llMoneyPremium = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyPremium == null) {
        break missingId;
      }

      id = R.id.ll_money_subsidy;
      LinearLayout llMoneySubsidy = ViewBindings.findChildViewById(rootView, id);
      if (llMoneySubsidy == null) {
        break missingId;
      }

      id = R.id.ll_money_tip;
      LinearLayout llMoneyTip = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyTip == null) {
        break missingId;
      }

      id = R.id.ll_money_total;
      LinearLayout llMoneyTotal = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyTotal == null) {
        break missingId;
      }

      id = R.id.ll_money_transfer;
      LinearLayout llMoneyTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyTransfer == null) {
        break missingId;
      }

      id = R.id.ll_noi_qucan_tag;
      LinearLayout llNoiQucanTag = ViewBindings.findChildViewById(rootView, id);
      if (llNoiQucanTag == null) {
        break missingId;
      }

      id = R.id.ll_order_btn;
      LinearLayout llOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (llOrderBtn == null) {
        break missingId;
      }

      id = R.id.ll_order_cus;
      LinearLayout llOrderCus = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCus == null) {
        break missingId;
      }

      id = R.id.ll_order_phone;
      LinearLayout llOrderPhone = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPhone == null) {
        break missingId;
      }

      id = R.id.ll_order_ques;
      LinearLayout llOrderQues = ViewBindings.findChildViewById(rootView, id);
      if (llOrderQues == null) {
        break missingId;
      }

      id = R.id.ll_order_shangjia;
      LinearLayout llOrderShangjia = ViewBindings.findChildViewById(rootView, id);
      if (llOrderShangjia == null) {
        break missingId;
      }

      id = R.id.ll_order_status;
      LinearLayout llOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatus == null) {
        break missingId;
      }

      id = R.id.ll_order_status_1;
      LinearLayout llOrderStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatus1 == null) {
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

      id = R.id.order_detail_copy;
      TextView orderDetailCopy = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailCopy == null) {
        break missingId;
      }

      id = R.id.order_goods_list;
      // Same pattern with the app's own list type. A view with this id must be a
      // ListViewForScrollView or a subclass of it, or the assignment throws.
      ListViewForScrollView orderGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsList == null) {
        break missingId;
      }

      id = R.id.order_zongbao_ll_tab;
      LinearLayout orderZongbaoLlTab = ViewBindings.findChildViewById(rootView, id);
      if (orderZongbaoLlTab == null) {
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

      id = R.id.tv_chu_can;
      TextView tvChuCan = ViewBindings.findChildViewById(rootView, id);
      if (tvChuCan == null) {
        break missingId;
      }

      id = R.id.tv_expect_meals_time;
      TextView tvExpectMealsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectMealsTime == null) {
        break missingId;
      }

      id = R.id.tv_failMsg;
      TextView tvFailMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFailMsg == null) {
        break missingId;
      }

      id = R.id.tv_km_son;
      TextView tvKmSon = ViewBindings.findChildViewById(rootView, id);
      if (tvKmSon == null) {
        break missingId;
      }

      id = R.id.tv_money_base;
      TextView tvMoneyBase = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyBase == null) {
        break missingId;
      }

      id = R.id.tv_money_event;
      TextView tvMoneyEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyEvent == null) {
        break missingId;
      }

      id = R.id.tv_money_premium;
      TextView tvMoneyPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyPremium == null) {
        break missingId;
      }

      id = R.id.tv_money_subsidy;
      TextView tvMoneySubsidy = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySubsidy == null) {
        break missingId;
      }

      id = R.id.tv_money_tip;
      TextView tvMoneyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTip == null) {
        break missingId;
      }

      id = R.id.tv_money_total;
      TextView tvMoneyTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTotal == null) {
        break missingId;
      }

      id = R.id.tv_money_transfer;
      TextView tvMoneyTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTransfer == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_innerOrderNo;
      TextView tvOrderInnerOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInnerOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
      TextView tvOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_money_tip;
      TextView tvOrderMoneyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoneyTip == null) {
        break missingId;
      }

      id = R.id.tv_order_money_title;
      TextView tvOrderMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status_1;
      TextView tvOrderStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus1 == null) {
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

      id = R.id.tv_order_time_tip_1;
      TextView tvOrderTimeTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeTip1 == null) {
        break missingId;
      }

      id = R.id.tv_order_time_tip_2;
      TextView tvOrderTimeTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeTip2 == null) {
        break missingId;
      }

      id = R.id.tv_order_timeout_tip;
      TextView tvOrderTimeoutTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeoutTip == null) {
        break missingId;
      }

      id = R.id.tv_remarks_normal;
      TextView tvRemarksNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksNormal == null) {
        break missingId;
      }

      id = R.id.tv_rider_tags;
      // The view with this id must be a ZFlowLayout or a subclass of it. A plain TextView with the
      // same id would make this assignment throw.
      ZFlowLayout tvRiderTags = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderTags == null) {
        break missingId;
      }

      id = R.id.tv_time_arr;
      TextView tvTimeArr = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeArr == null) {
        break missingId;
      }

      id = R.id.tv_time_com;
      TextView tvTimeCom = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCom == null) {
        break missingId;
      }

      id = R.id.tv_time_estimate;
      TextView tvTimeEstimate = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEstimate == null) {
        break missingId;
      }

      id = R.id.tv_time_expected;
      TextView tvTimeExpected = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeExpected == null) {
        break missingId;
      }

      id = R.id.tv_time_issuance;
      TextView tvTimeIssuance = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeIssuance == null) {
        break missingId;
      }

      id = R.id.tv_time_take;
      TextView tvTimeTake = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTake == null) {
        break missingId;
      }

      // Last lookup in the list. Reaching past this check means all required ids were found, so
      // construction below cannot see a null argument.
      id = R.id.view_order_money;
      View viewOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderMoney == null) {
        break missingId;
      }

      // This return is the only normal way out of the labeled block, so the lines after the block
      // run only after a break. The cast of rootView is unchecked: a root that is not a
      // ConstraintLayout throws a ClassCastException here, after all lookups have already
      // succeeded.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, bgView, cusAddress,
          cusName, binding_included, ivDhQu, ivDhSon, ivQuPoint, ivSonPoint, linearLayout2,
          llArrComKm, llBottom, llMonetBase, llMoneyEvent, llMoneyPremium, llMoneySubsidy,
          llMoneyTip, llMoneyTotal, llMoneyTransfer, llNoiQucanTag, llOrderBtn, llOrderCus,
          llOrderPhone, llOrderQues, llOrderShangjia, llOrderStatus, llOrderStatus1,
          llRemarksContent, llTime, orderDetailCopy, orderGoodsList, orderZongbaoLlTab,
          storeAddress, storeName, tvChuCan, tvExpectMealsTime, tvFailMsg, tvKmSon, tvMoneyBase,
          tvMoneyEvent, tvMoneyPremium, tvMoneySubsidy, tvMoneyTip, tvMoneyTotal, tvMoneyTransfer,
          tvOrderId, tvOrderInnerOrderNo, tvOrderMoney, tvOrderMoneyTip, tvOrderMoneyTitle,
          tvOrderStatus, tvOrderStatus1, tvOrderStopTime, tvOrderTime, tvOrderTimeTip1,
          tvOrderTimeTip2, tvOrderTimeoutTip, tvRemarksNormal, tvRiderTags, tvTimeArr, tvTimeCom,
          tvTimeEstimate, tvTimeExpected, tvTimeIssuance, tvTimeTake, viewOrderMoney);
    }
    // getResourceName gives the full resource name, for example "com.jalbetec.android:id/bg_view"
    // when bgView is missing. The ids come from R, so the lookup has a name to return.
    String missingId = rootView.getResources().getResourceName(id);
    // concat adds the resource name to the fixed prefix, giving for example "Missing required view
    // with ID: com.jalbetec.android:id/tv_order_id". A NullPointerException is used so the failure
    // comes from this point in bind, instead of a later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
