/*
 * Binds the views of the activity_gd_map layout to typed, non-null fields, so callers reach each
 * view through one object instead of making their own id lookups. The inflate methods build the
 * view tree and then call bind. bind can also be called directly with a tree that is already
 * inflated. bind looks up every required id under the root in a fixed order and stops at the first
 * one it cannot find, throwing an exception that carries that id's resource name. Only when every
 * lookup succeeds does it call the private constructor, which copies each view into its field and
 * keeps no other state.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.jalbetec.android.R;
import com.jalbetec.android.widget.ListViewForScrollView;
import com.jalbetec.android.widget.SlideView;
import com.jalbetec.android.widget.ZFlowLayout;

/**
 * Implements ViewBinding, whose one method is getRoot. Every field is final, so the binding never
 * changes which views it points to. The views themselves stay mutable and belong to the root's
 * view tree, not to this object.
 */
public final class ActivityGdMapBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout. bind casts the incoming root to this type only after
   * all child lookups succeed. If the layout's top element is anything other than a
   * ConstraintLayout, bind throws ClassCastException at that last step even though every child
   * view was found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view whose layout id maps to the field name by dropping
   * underscores and capitalising the next letter. For example, action_cancel becomes actionCancel
   * and ll_order_status_1 becomes llOrderStatus1. bind throws before construction if any lookup
   * fails, so none of these fields is ever null.
   */
  @NonNull
  public final LinearLayoutCompat actionCancel;

  @NonNull
  public final LinearLayoutCompat actionFullScr;

  @NonNull
  public final LinearLayoutCompat actionLoc;

  @NonNull
  public final LinearLayoutCompat actionMore;

  /**
   * Declared as plain View, so any widget class that carries the bg_view id is accepted. No
   * narrower type is checked.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayoutCompat bottomSheet;

  /**
   * The type comes from the app's own widget package. The binding only stores the reference; the
   * code that uses it decides how the widget is set up or listened to.
   */
  @NonNull
  public final SlideView btnOrderDd;

  @NonNull
  public final SlideView btnOrderQu;

  @NonNull
  public final TextView cusAddress;

  @NonNull
  public final TextView cusName;

  @NonNull
  public final ImageView ivDhQu;

  @NonNull
  public final ImageView ivDhSon;

  /**
   * The only image field typed as AppCompatImageView; the other image fields are plain ImageView.
   * Changing the element type in the layout without changing this field makes the assignment in
   * bind fail.
   */
  @NonNull
  public final AppCompatImageView ivOrderBtnFullScr;

  @NonNull
  public final ImageView ivOrderDetailJt;

  @NonNull
  public final ImageView ivQuPoint;

  @NonNull
  public final ImageView ivSonPoint;

  @NonNull
  public final ImageView ivTopBackNew;

  /**
   * A CoordinatorLayout nested inside the root ConstraintLayout. Like every field here, it is
   * found by id from the root and not through its own parent.
   */
  @NonNull
  public final CoordinatorLayout layoutBottomSheet;

  @NonNull
  public final LinearLayoutCompat leftActions;

  @NonNull
  public final LinearLayout llArrComKm;

  /**
   * Typed RelativeLayout even though the name starts with ll. The field type follows the element
   * class the lookup expects, not the id, so the layout element and this declaration must change
   * together.
   */
  @NonNull
  public final RelativeLayout llBottom;

  /**
   * The name follows the id ll_monet_base exactly as spelled. The text field tvMoneyBase comes
   * from the separate id tv_money_base, and neither is fetched through the other.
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
  public final LinearLayout llOrderZhuan;

  @NonNull
  public final LinearLayout llRemarksContent;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTopBack;

  /**
   * The only view from the com.amap.api.maps package. The binding stores the reference and makes
   * no calls on it, so any setup the map needs is left to whatever code uses this binding.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final TextView orderBtnArrTvDd;

  @NonNull
  public final TextView orderBtnArrTvQu;

  /**
   * orderBtnCom and orderBtnQiang share the SlideView type with btnOrderDd and btnOrderQu. Their
   * matching labels are separate TextView fields, each found by its own id.
   */
  @NonNull
  public final SlideView orderBtnCom;

  @NonNull
  public final TextView orderBtnComTv;

  @NonNull
  public final SlideView orderBtnQiang;

  @NonNull
  public final TextView orderBtnQiangTv;

  @NonNull
  public final TextView orderDetailCopy;

  /**
   * Typed as the app's own list widget, not as ListView. Adapter or data wiring is not part of
   * this class.
   */
  @NonNull
  public final ListViewForScrollView orderGoodsList;

  @NonNull
  public final LinearLayout orderZongbaoLlTab;

  /**
   * rbMapRide and rbMapWalk are looked up from the root independently of rgMapType. Each field
   * stays bound wherever the buttons sit in the tree, and checked-state handling is left to the
   * caller.
   */
  @NonNull
  public final RadioButton rbMapRide;

  @NonNull
  public final RadioButton rbMapWalk;

  @NonNull
  public final RadioGroup rgMapType;

  @NonNull
  public final LinearLayoutCompat rightActions;

  @NonNull
  public final RelativeLayout rlGdMap;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final LinearLayoutCompat topActions;

  @NonNull
  public final RelativeLayout topTitle;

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
   * The name starts with tv, but the field is a ZFlowLayout. A TextView carrying the tv_rider_tags
   * id would fail the implicit cast in bind instead of being bound.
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
  public final TextView tvTopTitleNew;

  /**
   * Declared as plain View, like bgView, so only the id's presence is checked and not the widget
   * class.
   */
  @NonNull
  public final View viewOrderMoney;

  /**
   * Private, so instances come only from bind, either directly or through inflate. It takes the
   * root and every view by position and checks nothing, relying on bind to have rejected any
   * missing view first.
   */
  private ActivityGdMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat actionCancel, @NonNull LinearLayoutCompat actionFullScr,
      @NonNull LinearLayoutCompat actionLoc, @NonNull LinearLayoutCompat actionMore,
      @NonNull View bgView, @NonNull LinearLayoutCompat bottomSheet,
      @NonNull SlideView btnOrderDd, @NonNull SlideView btnOrderQu, @NonNull TextView cusAddress,
      @NonNull TextView cusName, @NonNull ImageView ivDhQu, @NonNull ImageView ivDhSon,
      @NonNull AppCompatImageView ivOrderBtnFullScr, @NonNull ImageView ivOrderDetailJt,
      @NonNull ImageView ivQuPoint, @NonNull ImageView ivSonPoint, @NonNull ImageView ivTopBackNew,
      @NonNull CoordinatorLayout layoutBottomSheet, @NonNull LinearLayoutCompat leftActions,
      @NonNull LinearLayout llArrComKm, @NonNull RelativeLayout llBottom,
      @NonNull LinearLayout llMonetBase, @NonNull LinearLayout llMoneyEvent,
      @NonNull LinearLayout llMoneyPremium, @NonNull LinearLayout llMoneySubsidy,
      @NonNull LinearLayout llMoneyTip, @NonNull LinearLayout llMoneyTotal,
      @NonNull LinearLayout llMoneyTransfer, @NonNull LinearLayout llNoiQucanTag,
      @NonNull LinearLayout llOrderBtn, @NonNull LinearLayout llOrderCus,
      @NonNull LinearLayout llOrderPhone, @NonNull LinearLayout llOrderQues,
      @NonNull LinearLayout llOrderShangjia, @NonNull LinearLayout llOrderStatus,
      @NonNull LinearLayout llOrderStatus1, @NonNull LinearLayout llOrderZhuan,
      @NonNull LinearLayout llRemarksContent, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llTopBack, @NonNull MapView map, @NonNull TextView orderBtnArrTvDd,
      @NonNull TextView orderBtnArrTvQu, @NonNull SlideView orderBtnCom,
      @NonNull TextView orderBtnComTv, @NonNull SlideView orderBtnQiang,
      @NonNull TextView orderBtnQiangTv, @NonNull TextView orderDetailCopy,
      @NonNull ListViewForScrollView orderGoodsList, @NonNull LinearLayout orderZongbaoLlTab,
      @NonNull RadioButton rbMapRide, @NonNull RadioButton rbMapWalk, @NonNull RadioGroup rgMapType,
      @NonNull LinearLayoutCompat rightActions, @NonNull RelativeLayout rlGdMap,
      @NonNull TextView storeAddress, @NonNull TextView storeName,
      @NonNull LinearLayoutCompat topActions, @NonNull RelativeLayout topTitle,
      @NonNull TextView tvChuCan, @NonNull TextView tvExpectMealsTime, @NonNull TextView tvFailMsg,
      @NonNull TextView tvKmSon, @NonNull TextView tvMoneyBase, @NonNull TextView tvMoneyEvent,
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
      @NonNull TextView tvTopTitleNew, @NonNull View viewOrderMoney) {
    // Plain assignments into final fields. Nothing here reads from or changes the views, so
    // building the binding has no effect on the view tree.
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionFullScr = actionFullScr;
    this.actionLoc = actionLoc;
    this.actionMore = actionMore;
    this.bgView = bgView;
    this.bottomSheet = bottomSheet;
    this.btnOrderDd = btnOrderDd;
    this.btnOrderQu = btnOrderQu;
    this.cusAddress = cusAddress;
    this.cusName = cusName;
    this.ivDhQu = ivDhQu;
    this.ivDhSon = ivDhSon;
    this.ivOrderBtnFullScr = ivOrderBtnFullScr;
    this.ivOrderDetailJt = ivOrderDetailJt;
    this.ivQuPoint = ivQuPoint;
    this.ivSonPoint = ivSonPoint;
    this.ivTopBackNew = ivTopBackNew;
    this.layoutBottomSheet = layoutBottomSheet;
    this.leftActions = leftActions;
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
    this.llOrderZhuan = llOrderZhuan;
    this.llRemarksContent = llRemarksContent;
    this.llTime = llTime;
    this.llTopBack = llTopBack;
    // The map reference is stored like any other view. No lifecycle or configuration call is made
    // here or anywhere else in this class.
    this.map = map;
    this.orderBtnArrTvDd = orderBtnArrTvDd;
    this.orderBtnArrTvQu = orderBtnArrTvQu;
    this.orderBtnCom = orderBtnCom;
    this.orderBtnComTv = orderBtnComTv;
    this.orderBtnQiang = orderBtnQiang;
    this.orderBtnQiangTv = orderBtnQiangTv;
    this.orderDetailCopy = orderDetailCopy;
    this.orderGoodsList = orderGoodsList;
    this.orderZongbaoLlTab = orderZongbaoLlTab;
    this.rbMapRide = rbMapRide;
    this.rbMapWalk = rbMapWalk;
    this.rgMapType = rgMapType;
    this.rightActions = rightActions;
    this.rlGdMap = rlGdMap;
    this.storeAddress = storeAddress;
    this.storeName = storeName;
    this.topActions = topActions;
    this.topTitle = topTitle;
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
    this.tvTopTitleNew = tvTopTitleNew;
    // The last assignment. After the constructor returns, every field refers to a view inside the
    // tree under rootView.
    this.viewOrderMoney = viewOrderMoney;
  }

  /**
   * Returns the root stored at construction, the same instance on every call. The covariant
   * override narrows the type from View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment. Because no parent is passed,
   * the inflater has no parent to build layout params from for the root's layout attributes, and
   * the root comes back detached.
   */
  @NonNull
  public static ActivityGdMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is handed to the inflater so the root can get layout params suited to
   * that parent. attachToParent only decides whether the root is then added to it.
   */
  @NonNull
  public static ActivityGdMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. This makes the
    // inflater return the layout's own root rather than the parent, which bind needs; attaching is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_gd_map, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly with
    // the default layout params built during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If a required view is missing, the root has already been
    // added to the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated. It inflates, attaches and changes nothing; it only
   * reads ids, then either returns a new binding or throws NullPointerException naming the first
   * id it could not find.
   */
  @NonNull
  public static ActivityGdMapBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block works as a structured jump. Each failed lookup breaks out to the error
    // code after the block, and the block's only normal exit is the return at its end, so the
    // lines after the block run only on failure.
    missingId: {
      // id is reassigned before every lookup, so at any break it holds exactly the id just tried.
      // For example, if action_cancel is found but action_full_scr is not, the break leaves id
      // equal to R.id.action_full_scr and that is the name reported.
      id = R.id.action_cancel;
      // findChildViewById is generic in its return type, so this assignment carries an implicit
      // cast to LinearLayoutCompat. A view with this id but an unrelated class throws
      // ClassCastException here instead of being reported as missing.
      LinearLayoutCompat actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_full_scr;
      LinearLayoutCompat actionFullScr = ViewBindings.findChildViewById(rootView, id);
      if (actionFullScr == null) {
        break missingId;
      }

      id = R.id.action_loc;
      LinearLayoutCompat actionLoc = ViewBindings.findChildViewById(rootView, id);
      if (actionLoc == null) {
        break missingId;
      }

      id = R.id.action_more;
      LinearLayoutCompat actionMore = ViewBindings.findChildViewById(rootView, id);
      if (actionMore == null) {
        break missingId;
      }

      // With View as the target type, this lookup can fail only when the id is absent, never on
      // the view's class.
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayoutCompat bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // The implicit cast here is to SlideView. A layout element of another class with id
      // btn_order_dd fails at this assignment.
      id = R.id.btn_order_dd;
      SlideView btnOrderDd = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDd == null) {
        break missingId;
      }

      id = R.id.btn_order_qu;
      SlideView btnOrderQu = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderQu == null) {
        break missingId;
      }

      id = R.id.cus_address;
      TextView cusAddress = ViewBindings.findChildViewById(rootView, id);
      if (cusAddress == null) {
        break missingId;
      }

      id = R.id.cus_name;
      TextView cusName = ViewBindings.findChildViewById(rootView, id);
      if (cusName == null) {
        break missingId;
      }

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

      id = R.id.iv_order_btn_full_scr;
      // The implicit cast is to AppCompatImageView. A plain ImageView element with this id would
      // not satisfy it, even though the other image lookups accept ImageView.
      AppCompatImageView ivOrderBtnFullScr = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderBtnFullScr == null) {
        break missingId;
      }

      id = R.id.iv_order_detail_jt;
      ImageView ivOrderDetailJt = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDetailJt == null) {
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

      id = R.id.iv_top_back_new;
      ImageView ivTopBackNew = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBackNew == null) {
        break missingId;
      }

      // The lookup starts from the root, like all the others, not from layout_bottom_sheet's
      // parent. Moving the element deeper in the tree does not affect this line as long as the id
      // stays the same.
      id = R.id.layout_bottom_sheet;
      CoordinatorLayout layoutBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheet == null) {
        break missingId;
      }

      // leftActions is written in camelCase in the layout, as are rightActions and topActions,
      // unlike most ids here. The field keeps that spelling unchanged.
      id = R.id.leftActions;
      LinearLayoutCompat leftActions = ViewBindings.findChildViewById(rootView, id);
      if (leftActions == null) {
        break missingId;
      }

      id = R.id.ll_arr_com_km;
      LinearLayout llArrComKm = ViewBindings.findChildViewById(rootView, id);
      if (llArrComKm == null) {
        break missingId;
      }

      // The implicit cast is to RelativeLayout. If the ll_bottom element is turned into a
      // LinearLayout in the layout, this line throws ClassCastException.
      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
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

      // Shows the digit suffix rule: ll_order_status_1 keeps the 1 and drops the underscore,
      // giving llOrderStatus1 next to llOrderStatus.
      id = R.id.ll_order_status_1;
      LinearLayout llOrderStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatus1 == null) {
        break missingId;
      }

      id = R.id.ll_order_zhuan;
      LinearLayout llOrderZhuan = ViewBindings.findChildViewById(rootView, id);
      if (llOrderZhuan == null) {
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

      id = R.id.ll_top_back;
      LinearLayout llTopBack = ViewBindings.findChildViewById(rootView, id);
      if (llTopBack == null) {
        break missingId;
      }

      // The map is found and checked for presence here and nothing more. Because the lookups run
      // in sequence, a missing map is reported only if every earlier id was found.
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.order_btn_arr_tv_dd;
      TextView orderBtnArrTvDd = ViewBindings.findChildViewById(rootView, id);
      if (orderBtnArrTvDd == null) {
        break missingId;
      }

      id = R.id.order_btn_arr_tv_qu;
      TextView orderBtnArrTvQu = ViewBindings.findChildViewById(rootView, id);
      if (orderBtnArrTvQu == null) {
        break missingId;
      }

      id = R.id.order_btn_com;
      SlideView orderBtnCom = ViewBindings.findChildViewById(rootView, id);
      if (orderBtnCom == null) {
        break missingId;
      }

      id = R.id.order_btn_com_tv;
      TextView orderBtnComTv = ViewBindings.findChildViewById(rootView, id);
      if (orderBtnComTv == null) {
        break missingId;
      }

      id = R.id.order_btn_qiang;
      SlideView orderBtnQiang = ViewBindings.findChildViewById(rootView, id);
      if (orderBtnQiang == null) {
        break missingId;
      }

      id = R.id.order_btn_qiang_tv;
      TextView orderBtnQiangTv = ViewBindings.findChildViewById(rootView, id);
      if (orderBtnQiangTv == null) {
        break missingId;
      }

      id = R.id.order_detail_copy;
      TextView orderDetailCopy = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailCopy == null) {
        break missingId;
      }

      // The implicit cast is to the app's own list class, so the layout must use that class and
      // not a plain ListView for order_goods_list.
      id = R.id.order_goods_list;
      ListViewForScrollView orderGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsList == null) {
        break missingId;
      }

      id = R.id.order_zongbao_ll_tab;
      LinearLayout orderZongbaoLlTab = ViewBindings.findChildViewById(rootView, id);
      if (orderZongbaoLlTab == null) {
        break missingId;
      }

      id = R.id.rb_map_ride;
      RadioButton rbMapRide = ViewBindings.findChildViewById(rootView, id);
      if (rbMapRide == null) {
        break missingId;
      }

      id = R.id.rb_map_walk;
      RadioButton rbMapWalk = ViewBindings.findChildViewById(rootView, id);
      if (rbMapWalk == null) {
        break missingId;
      }

      // The group is fetched on its own after both buttons. A layout that drops the group but
      // keeps the buttons still fails here with rg_map_type named.
      id = R.id.rg_map_type;
      RadioGroup rgMapType = ViewBindings.findChildViewById(rootView, id);
      if (rgMapType == null) {
        break missingId;
      }

      id = R.id.rightActions;
      LinearLayoutCompat rightActions = ViewBindings.findChildViewById(rootView, id);
      if (rightActions == null) {
        break missingId;
      }

      id = R.id.rl_gd_map;
      RelativeLayout rlGdMap = ViewBindings.findChildViewById(rootView, id);
      if (rlGdMap == null) {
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

      id = R.id.topActions;
      LinearLayoutCompat topActions = ViewBindings.findChildViewById(rootView, id);
      if (topActions == null) {
        break missingId;
      }

      // top_title is typed RelativeLayout. Its child views ivTopBackNew and tvTopTitleNew were
      // found directly from the root, not through this layout.
      id = R.id.top_title;
      RelativeLayout topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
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

      // A mixed-case id keeps its inner capital: tv_failMsg becomes tvFailMsg, and
      // tv_order_innerOrderNo further down becomes tvOrderInnerOrderNo.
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

      // The implicit cast is to ZFlowLayout despite the tv prefix. The id and the field type must
      // match the element class in the layout, not the naming pattern of nearby text fields.
      id = R.id.tv_rider_tags;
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

      id = R.id.tv_top_title_new;
      TextView tvTopTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitleNew == null) {
        break missingId;
      }

      // The last lookup. Getting past it means every id was found, so no argument passed to the
      // constructor below is null.
      id = R.id.view_order_money;
      View viewOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderMoney == null) {
        break missingId;
      }

      // All arguments are positional, and many have the same type, TextView. Swapping two of them
      // still compiles but binds a field to the wrong view, so the order must mirror the
      // constructor's parameter list exactly. The root cast to ConstraintLayout happens here,
      // after all lookups.
      return new ActivityGdMapBinding((ConstraintLayout) rootView, actionCancel, actionFullScr,
          actionLoc, actionMore, bgView, bottomSheet, btnOrderDd, btnOrderQu, cusAddress, cusName,
          ivDhQu, ivDhSon, ivOrderBtnFullScr, ivOrderDetailJt, ivQuPoint, ivSonPoint, ivTopBackNew,
          layoutBottomSheet, leftActions, llArrComKm, llBottom, llMonetBase, llMoneyEvent,
          llMoneyPremium, llMoneySubsidy, llMoneyTip, llMoneyTotal, llMoneyTransfer, llNoiQucanTag,
          llOrderBtn, llOrderCus, llOrderPhone, llOrderQues, llOrderShangjia, llOrderStatus,
          llOrderStatus1, llOrderZhuan, llRemarksContent, llTime, llTopBack, map, orderBtnArrTvDd,
          orderBtnArrTvQu, orderBtnCom, orderBtnComTv, orderBtnQiang, orderBtnQiangTv,
          orderDetailCopy, orderGoodsList, orderZongbaoLlTab, rbMapRide, rbMapWalk, rgMapType,
          rightActions, rlGdMap, storeAddress, storeName, topActions, topTitle, tvChuCan,
          tvExpectMealsTime, tvFailMsg, tvKmSon, tvMoneyBase, tvMoneyEvent, tvMoneyPremium,
          tvMoneySubsidy, tvMoneyTip, tvMoneyTotal, tvMoneyTransfer, tvOrderId, tvOrderInnerOrderNo,
          tvOrderMoney, tvOrderMoneyTip, tvOrderMoneyTitle, tvOrderStatus, tvOrderStatus1,
          tvOrderStopTime, tvOrderTime, tvOrderTimeTip1, tvOrderTimeTip2, tvOrderTimeoutTip,
          tvRemarksNormal, tvRiderTags, tvTimeArr, tvTimeCom, tvTimeEstimate, tvTimeExpected,
          tvTimeIssuance, tvTimeTake, tvTopTitleNew, viewOrderMoney);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, for example ending in id/bg_view, so the message names the layout
    // id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull return. concat joins the fixed
    // prefix and the name, giving for example Missing required view with ID: followed by the
    // package:id/bg_view name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
