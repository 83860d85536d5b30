/*
 * Gives typed access to the child views of the item_order layout, whose root is a LinearLayout.
 * Each inflate overload inflates that layout and hands the root to bind. bind makes 30 lookups by
 * ID and casts each result to its field's type. The first lookup that finds nothing ends the
 * search with a NullPointerException that names the ID. Only when every lookup succeeds does bind
 * call the private constructor, which fixes all references in final fields tied to the single tree
 * returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;
import com.jalbetec.android.widget.SlideView;

/**
 * Created only by bind, because the constructor is private; the inflate overloads return whatever
 * bind builds.
 */
public final class ItemOrderBinding implements ViewBinding {
    /**
     * Holds the top of the tree; bind stores the same LinearLayout in llItem, so changes made
     * through either field affect one view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cusAddress;

    @NonNull
    public final TextView cusName;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView ivBtnLoadMore;

    @NonNull
    public final LinearLayout llEventMoney;

    /**
     * This field is not found by ID: bind casts the root into it, so it is always the same object
     * as getRoot().
     */
    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final LinearLayout llNoiQucanTag;

    @NonNull
    public final LinearLayout llOrderMoney;

    @NonNull
    public final LinearLayout llRemarksContent;

    /**
     * The view under this ID must be the app's SlideView; the cast in bind throws
     * ClassCastException for any other view type.
     */
    @NonNull
    public final SlideView orderBtnQiang;

    /**
     * This is a separate child with its own ID, looked up independently of orderBtnQiang; bind
     * requires both to be present.
     */
    @NonNull
    public final TextView orderBtnQiangTv;

    @NonNull
    public final LinearLayout orderZongbaoLlTab;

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
    public final TextView tvOrderMoneyTip;

    @NonNull
    public final TextView tvOrderServeMeals;

    @NonNull
    public final TextView tvOrderShun;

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
    public final TextView tvOrderYu;

    @NonNull
    public final TextView tvOrderZhi;

    /**
     * In this layout the view under this ID is only required to be a TextView, and the lookup
     * casts to nothing more specific.
     */
    @NonNull
    public final TextView tvRemarksNormal;

    /**
     * This field is likewise typed as a TextView, so a view of another class under this ID fails
     * the cast in bind.
     */
    @NonNull
    public final TextView tvRiderTags;

    /**
     * Stores the references without checking them; bind calls it only after all 30 lookups have
     * returned non-null.
     */
    private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView cusAddress,
            @NonNull TextView cusName, @NonNull ImageView imageView2,
            @NonNull ImageView ivBtnLoadMore, @NonNull LinearLayout llEventMoney,
            @NonNull LinearLayout llItem, @NonNull LinearLayout llNoiQucanTag,
            @NonNull LinearLayout llOrderMoney, @NonNull LinearLayout llRemarksContent,
            @NonNull SlideView orderBtnQiang, @NonNull TextView orderBtnQiangTv,
            @NonNull LinearLayout orderZongbaoLlTab, @NonNull TextView quKm,
            @NonNull TextView sonKm, @NonNull TextView storeAddress,
            @NonNull TextView storeName, @NonNull TextView tvMoneyEvent,
            @NonNull TextView tvOrderMoney, @NonNull TextView tvOrderMoneyMore,
            @NonNull TextView tvOrderMoneyTip, @NonNull TextView tvOrderServeMeals,
            @NonNull TextView tvOrderShun, @NonNull TextView tvOrderStopTime,
            @NonNull TextView tvOrderTime, @NonNull TextView tvOrderTimeTip1,
            @NonNull TextView tvOrderTimeTip2, @NonNull TextView tvOrderTimeoutTip,
            @NonNull TextView tvOrderYu, @NonNull TextView tvOrderZhi,
            @NonNull TextView tvRemarksNormal, @NonNull TextView tvRiderTags) {
        this.rootView = rootView;
        this.cusAddress = cusAddress;
        this.cusName = cusName;
        this.imageView2 = imageView2;
        this.ivBtnLoadMore = ivBtnLoadMore;
        this.llEventMoney = llEventMoney;
        this.llItem = llItem;
        this.llNoiQucanTag = llNoiQucanTag;
        this.llOrderMoney = llOrderMoney;
        this.llRemarksContent = llRemarksContent;
        this.orderBtnQiang = orderBtnQiang;
        this.orderBtnQiangTv = orderBtnQiangTv;
        this.orderZongbaoLlTab = orderZongbaoLlTab;
        this.quKm = quKm;
        this.sonKm = sonKm;
        this.storeAddress = storeAddress;
        this.storeName = storeName;
        this.tvMoneyEvent = tvMoneyEvent;
        this.tvOrderMoney = tvOrderMoney;
        this.tvOrderMoneyMore = tvOrderMoneyMore;
        this.tvOrderMoneyTip = tvOrderMoneyTip;
        this.tvOrderServeMeals = tvOrderServeMeals;
        this.tvOrderShun = tvOrderShun;
        this.tvOrderStopTime = tvOrderStopTime;
        this.tvOrderTime = tvOrderTime;
        this.tvOrderTimeTip1 = tvOrderTimeTip1;
        this.tvOrderTimeTip2 = tvOrderTimeTip2;
        this.tvOrderTimeoutTip = tvOrderTimeoutTip;
        this.tvOrderYu = tvOrderYu;
        this.tvOrderZhi = tvOrderZhi;
        this.tvRemarksNormal = tvRemarksNormal;
        this.tvRiderTags = tvRiderTags;
    }

    /**
     * Required by ViewBinding; returns the LinearLayout that the constructor received, which is
     * the root of every field here.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the returned root is free-standing and
     * gets no LayoutParams derived from a parent.
     */
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only affects how the root's LayoutParams are created during inflation. When
     * attachToParent is true, a null parent makes addView throw NullPointerException before bind
     * runs.
     */
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because a true value would make the inflater return
        // parent instead of the inflated root that bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.item_order, parent, false);
        if (attachToParent) {
            // The root is added before binding, so if bind later throws on an absent view, the
            // root is still a child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails with NullPointerException on the first absent child, and with ClassCastException when
     * rootView is not a LinearLayout or when a found view does not match its field type.
     */
    @NonNull
    public static ItemOrderBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Each null result breaks out with id still set to the ID that failed; the return at the
        // end of the block is reached only when nothing was missing. The checks follow
        // alphabetical order of ID name, for example tv_order_time, tv_order_time_tip_1,
        // tv_order_time_tip_2 and then tv_order_timeout_tip, because '_' sorts before 'o'.
        missingId: {
            id = R.id.cus_address;
            // The search covers the views below rootView and never matches rootView itself, and
            // this assignment casts the result to TextView.
            TextView cusAddress = ViewBindings.findChildViewById(rootView, id);
            if (cusAddress == null) {
                break missingId;
            }

            id = R.id.cus_name;
            TextView cusName = ViewBindings.findChildViewById(rootView, id);
            if (cusName == null) {
                break missingId;
            }

            // The ID name is in camel case unlike the others, and it is passed to the lookup
            // exactly as it is named.
            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.iv_btn_load_more;
            ImageView ivBtnLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnLoadMore == null) {
                break missingId;
            }

            id = R.id.ll_event_money;
            LinearLayout llEventMoney = ViewBindings.findChildViewById(rootView, id);
            if (llEventMoney == null) {
                break missingId;
            }

            // The root becomes llItem with no lookup and no null check, so id is not updated here.
            // A root of any other class throws ClassCastException at this line instead of
            // producing the missing-view message.
            LinearLayout llItem = (LinearLayout) rootView;

            id = R.id.ll_noi_qucan_tag;
            LinearLayout llNoiQucanTag = ViewBindings.findChildViewById(rootView, id);
            if (llNoiQucanTag == null) {
                break missingId;
            }

            id = R.id.ll_order_money;
            LinearLayout llOrderMoney = ViewBindings.findChildViewById(rootView, id);
            if (llOrderMoney == null) {
                break missingId;
            }

            id = R.id.ll_remarks_content;
            LinearLayout llRemarksContent = ViewBindings.findChildViewById(rootView, id);
            if (llRemarksContent == null) {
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

            id = R.id.order_zongbao_ll_tab;
            LinearLayout orderZongbaoLlTab = ViewBindings.findChildViewById(rootView, id);
            if (orderZongbaoLlTab == null) {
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

            id = R.id.tv_order_money_tip;
            TextView tvOrderMoneyTip = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderMoneyTip == null) {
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

            // A view that is found but is not a TextView throws here at the assignment, so the
            // error is raised at this lookup and not later.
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
            TextView tvRemarksNormal = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarksNormal == null) {
                break missingId;
            }

            id = R.id.tv_rider_tags;
            TextView tvRiderTags = ViewBindings.findChildViewById(rootView, id);
            if (tvRiderTags == null) {
                break missingId;
            }

            // The same rootView is cast again, so the first argument and the seventh argument,
            // llItem, refer to one LinearLayout.
            return new ItemOrderBinding((LinearLayout) rootView, cusAddress, cusName, imageView2,
                    ivBtnLoadMore, llEventMoney, llItem, llNoiQucanTag, llOrderMoney,
                    llRemarksContent, orderBtnQiang, orderBtnQiangTv, orderZongbaoLlTab, quKm,
                    sonKm, storeAddress, storeName, tvMoneyEvent, tvOrderMoney, tvOrderMoneyMore,
                    tvOrderMoneyTip, tvOrderServeMeals, tvOrderShun, tvOrderStopTime, tvOrderTime,
                    tvOrderTimeTip1, tvOrderTimeTip2, tvOrderTimeoutTip, tvOrderYu, tvOrderZhi,
                    tvRemarksNormal, tvRiderTags);
        }
        // getResourceName gives the package:type/entry form; if tv_order_time_tip_2 is absent
        // while tip_1 is present, the message ends in ":id/tv_order_time_tip_2".
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so callers either receive a binding with every
        // field filled or no binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
