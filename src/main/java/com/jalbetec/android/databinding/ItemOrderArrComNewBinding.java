/*
 * Gives typed access to the child views of the item_order_arr_com_new layout through one object.
 * Each inflate overload builds the view tree from that layout and passes its root to bind. bind
 * looks up every required child by ID, stops at the first one that is absent, and then passes all
 * of them to the private constructor. Every field is final, so each reference stays fixed for the
 * life of the binding and points into the single tree that getRoot returns.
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
 * Instances can only come from bind, because the constructor is private; both inflate overloads
 * also go through bind.
 */
public final class ItemOrderArrComNewBinding implements ViewBinding {
    /**
     * Holds the top of the tree; bind stores this same object in llItem as well, so both names
     * refer to one ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cusName;

    @NonNull
    public final View itemOrderDivide;

    @NonNull
    public final ImageView ivQjm;

    @NonNull
    public final ImageView ivQuPoint;

    @NonNull
    public final ImageView ivSonPoint;

    @NonNull
    public final LinearLayout llEventMoney;

    /**
     * This field is not found by ID: bind casts the root itself into it, so it is always identical
     * to getRoot().
     */
    @NonNull
    public final ConstraintLayout llItem;

    @NonNull
    public final LinearLayout llRemarksContent;

    @NonNull
    public final SlideView orderBtnArrDdCom;

    @NonNull
    public final LinearLayout orderLlPhone;

    @NonNull
    public final TextView storeAddress;

    @NonNull
    public final TextView storeName;

    @NonNull
    public final TextView tvKmSon;

    @NonNull
    public final TextView tvMoneyEvent;

    @NonNull
    public final TextView tvOrderId;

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
     * In this layout the view must be the app's ExpandableTextView; any other type under this ID
     * fails the cast that bind performs when it assigns the lookup result.
     */
    @NonNull
    public final ExpandableTextView tvRemarksNormal;

    /**
     * The view under this ID must be a ZFlowLayout, for the same reason as the field above.
     */
    @NonNull
    public final ZFlowLayout tvRiderTags;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    /**
     * Only stores what it receives and checks nothing itself; bind passes a value here only after
     * every lookup has returned non-null.
     */
    private ItemOrderArrComNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cusName,
            @NonNull View itemOrderDivide, @NonNull ImageView ivQjm, @NonNull ImageView ivQuPoint,
            @NonNull ImageView ivSonPoint, @NonNull LinearLayout llEventMoney,
            @NonNull ConstraintLayout llItem, @NonNull LinearLayout llRemarksContent,
            @NonNull SlideView orderBtnArrDdCom, @NonNull LinearLayout orderLlPhone,
            @NonNull TextView storeAddress, @NonNull TextView storeName, @NonNull TextView tvKmSon,
            @NonNull TextView tvMoneyEvent, @NonNull TextView tvOrderId,
            @NonNull TextView tvOrderServeMeals, @NonNull TextView tvOrderShun,
            @NonNull TextView tvOrderStopTime, @NonNull TextView tvOrderTime,
            @NonNull TextView tvOrderYu, @NonNull TextView tvOrderZhi,
            @NonNull ExpandableTextView tvRemarksNormal, @NonNull ZFlowLayout tvRiderTags,
            @NonNull View view1, @NonNull View view2) {
        this.rootView = rootView;
        this.cusName = cusName;
        this.itemOrderDivide = itemOrderDivide;
        this.ivQjm = ivQjm;
        this.ivQuPoint = ivQuPoint;
        this.ivSonPoint = ivSonPoint;
        this.llEventMoney = llEventMoney;
        this.llItem = llItem;
        this.llRemarksContent = llRemarksContent;
        this.orderBtnArrDdCom = orderBtnArrDdCom;
        this.orderLlPhone = orderLlPhone;
        this.storeAddress = storeAddress;
        this.storeName = storeName;
        this.tvKmSon = tvKmSon;
        this.tvMoneyEvent = tvMoneyEvent;
        this.tvOrderId = tvOrderId;
        this.tvOrderServeMeals = tvOrderServeMeals;
        this.tvOrderShun = tvOrderShun;
        this.tvOrderStopTime = tvOrderStopTime;
        this.tvOrderTime = tvOrderTime;
        this.tvOrderYu = tvOrderYu;
        this.tvOrderZhi = tvOrderZhi;
        this.tvRemarksNormal = tvRemarksNormal;
        this.tvRiderTags = tvRiderTags;
        this.view1 = view1;
        this.view2 = view2;
    }

    /**
     * Required by ViewBinding; returns the ConstraintLayout that was handed to the constructor.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so nothing is attached and the inflater creates no parent-based
     * LayoutParams for the root.
     */
    @NonNull
    public static ItemOrderArrComNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only to create LayoutParams during inflation, and addView below does the
     * attaching. If attachToParent is true, parent must be non-null, because otherwise
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static ItemOrderArrComNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed whatever the caller asks for, so the inflater returns the layout root
        // rather than parent, and bind needs that root.
        View root = inflater.inflate(R.layout.item_order_arr_com_new, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs, so if bind then throws, the root has already
            // been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException when a required child is absent, and ClassCastException when
     * rootView is not a ConstraintLayout or when a child has an unexpected type.
     */
    @NonNull
    public static ItemOrderArrComNewBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Any failed lookup leaves this block with id still holding the ID it just tried, and only
        // a full pass reaches the return. The 24 lookups run in alphabetical order of ID name, so
        // if both cus_name and view_2 were absent, cus_name is the one reported.
        missingId: {
            id = R.id.cus_name;
            // findChildViewById searches the children of rootView, not rootView itself, and the
            // result is cast to the declared type at this assignment.
            TextView cusName = ViewBindings.findChildViewById(rootView, id);
            if (cusName == null) {
                break missingId;
            }

            id = R.id.item_order_divide;
            View itemOrderDivide = ViewBindings.findChildViewById(rootView, id);
            if (itemOrderDivide == null) {
                break missingId;
            }

            id = R.id.iv_qjm;
            ImageView ivQjm = ViewBindings.findChildViewById(rootView, id);
            if (ivQjm == null) {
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

            id = R.id.ll_event_money;
            LinearLayout llEventMoney = ViewBindings.findChildViewById(rootView, id);
            if (llEventMoney == null) {
                break missingId;
            }

            // No lookup and no null check happen here, so id is left unchanged. A root that is not
            // a ConstraintLayout throws ClassCastException at this line and never reaches the
            // message below.
            ConstraintLayout llItem = (ConstraintLayout) rootView;

            id = R.id.ll_remarks_content;
            LinearLayout llRemarksContent = ViewBindings.findChildViewById(rootView, id);
            if (llRemarksContent == null) {
                break missingId;
            }

            id = R.id.order_btn_arr_dd_com;
            SlideView orderBtnArrDdCom = ViewBindings.findChildViewById(rootView, id);
            if (orderBtnArrDdCom == null) {
                break missingId;
            }

            id = R.id.order_ll_phone;
            LinearLayout orderLlPhone = ViewBindings.findChildViewById(rootView, id);
            if (orderLlPhone == null) {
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

            id = R.id.tv_km_son;
            TextView tvKmSon = ViewBindings.findChildViewById(rootView, id);
            if (tvKmSon == null) {
                break missingId;
            }

            id = R.id.tv_money_event;
            TextView tvMoneyEvent = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyEvent == null) {
                break missingId;
            }

            id = R.id.tv_order_id;
            TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) {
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

            id = R.id.view_1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view_2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so the first argument and llItem are the
            // same object.
            return new ItemOrderArrComNewBinding((ConstraintLayout) rootView, cusName,
                    itemOrderDivide, ivQjm, ivQuPoint, ivSonPoint, llEventMoney, llItem,
                    llRemarksContent, orderBtnArrDdCom, orderLlPhone, storeAddress, storeName,
                    tvKmSon, tvMoneyEvent, tvOrderId, tvOrderServeMeals, tvOrderShun,
                    tvOrderStopTime, tvOrderTime, tvOrderYu, tvOrderZhi, tvRemarksNormal,
                    tvRiderTags, view1, view2);
        }
        // getResourceName returns the package:type/entry form, so an absent tv_order_id gives a
        // message ending in ":id/tv_order_id".
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so a caller can never hold a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
