/*
 * Holds typed references to the item_order_arr_com layout. These are its LinearLayout root,
 * exposed both through getRoot and as llItem, plus thirty-one child views found by id: seventeen
 * TextViews, six LinearLayouts, four ImageViews, three SlideViews and one Guideline. Both inflate
 * methods create the view tree and pass its root to bind, and bind can also be called directly on
 * a view inflated elsewhere. bind walks the ids in a fixed order and stops at the first one absent
 * from the tree, then throws NullPointerException with that id's resource name. An instance
 * therefore exists only when every reference is non-null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;
import com.jalbetec.android.widget.SlideView;

public final class ItemOrderArrComBinding implements ViewBinding {
    /**
     * Returned by getRoot, typed as LinearLayout so callers need no cast. It is the same object as
     * llItem.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cusAddress;

    @NonNull
    public final TextView cusName;

    /**
     * A ConstraintLayout Guideline. bind requires it under the root just like the visible
     * children, so removing it from the layout makes every bind throw.
     */
    @NonNull
    public final Guideline gl;

    @NonNull
    public final ImageView ivBtnLoadMore;

    @NonNull
    public final ImageView ivQjm;

    @NonNull
    public final ImageView ivQuPoint;

    @NonNull
    public final ImageView ivSonPoint;

    @NonNull
    public final LinearLayout llArrComKm;

    /**
     * Same object as rootView, taken from the root by a cast rather than found by id.
     */
    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final LinearLayout llNoiQucanTag;

    @NonNull
    public final LinearLayout llOrderShangjia;

    @NonNull
    public final LinearLayout llRemarksContent;

    @NonNull
    public final TextView orderBtnArrTvDd;

    @NonNull
    public final SlideView orderBtnArrTvDdSlide;

    @NonNull
    public final TextView orderBtnArrTvQu;

    @NonNull
    public final SlideView orderBtnArrTvQuSlide;

    @NonNull
    public final SlideView orderBtnComSlide;

    @NonNull
    public final TextView orderBtnComSlideTv;

    @NonNull
    public final LinearLayout orderLlPhone;

    @NonNull
    public final LinearLayout orderZongbaoLlTab;

    @NonNull
    public final TextView storeAddress;

    @NonNull
    public final TextView storeName;

    @NonNull
    public final TextView tvKmSon;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvOrderServeMeals;

    @NonNull
    public final TextView tvOrderStopTime;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvOrderYu;

    @NonNull
    public final TextView tvQuGuiCode;

    @NonNull
    public final TextView tvRemarksNormal;

    @NonNull
    public final TextView tvRiderTags;

    @NonNull
    public final TextView tvTicketStatus;

    /**
     * Private, and bind passes its locals in parameter order. Adding or removing a view means
     * changing the field, this signature, the assignments and the call in bind together, since
     * neighbouring parameters of the same type would silently swap if misordered.
     */
    private ItemOrderArrComBinding(@NonNull LinearLayout rootView, @NonNull TextView cusAddress,
            @NonNull TextView cusName, @NonNull Guideline gl, @NonNull ImageView ivBtnLoadMore,
            @NonNull ImageView ivQjm, @NonNull ImageView ivQuPoint, @NonNull ImageView ivSonPoint,
            @NonNull LinearLayout llArrComKm, @NonNull LinearLayout llItem, @NonNull LinearLayout llNoiQucanTag,
            @NonNull LinearLayout llOrderShangjia, @NonNull LinearLayout llRemarksContent,
            @NonNull TextView orderBtnArrTvDd, @NonNull SlideView orderBtnArrTvDdSlide,
            @NonNull TextView orderBtnArrTvQu, @NonNull SlideView orderBtnArrTvQuSlide,
            @NonNull SlideView orderBtnComSlide, @NonNull TextView orderBtnComSlideTv,
            @NonNull LinearLayout orderLlPhone, @NonNull LinearLayout orderZongbaoLlTab,
            @NonNull TextView storeAddress, @NonNull TextView storeName, @NonNull TextView tvKmSon,
            @NonNull TextView tvOrderId, @NonNull TextView tvOrderServeMeals, @NonNull TextView tvOrderStopTime,
            @NonNull TextView tvOrderTime, @NonNull TextView tvOrderYu, @NonNull TextView tvQuGuiCode,
            @NonNull TextView tvRemarksNormal, @NonNull TextView tvRiderTags, @NonNull TextView tvTicketStatus) {
        this.rootView = rootView;
        this.cusAddress = cusAddress;
        this.cusName = cusName;
        this.gl = gl;
        this.ivBtnLoadMore = ivBtnLoadMore;
        this.ivQjm = ivQjm;
        this.ivQuPoint = ivQuPoint;
        this.ivSonPoint = ivSonPoint;
        this.llArrComKm = llArrComKm;
        this.llItem = llItem;
        this.llNoiQucanTag = llNoiQucanTag;
        this.llOrderShangjia = llOrderShangjia;
        this.llRemarksContent = llRemarksContent;
        this.orderBtnArrTvDd = orderBtnArrTvDd;
        this.orderBtnArrTvDdSlide = orderBtnArrTvDdSlide;
        this.orderBtnArrTvQu = orderBtnArrTvQu;
        this.orderBtnArrTvQuSlide = orderBtnArrTvQuSlide;
        this.orderBtnComSlide = orderBtnComSlide;
        this.orderBtnComSlideTv = orderBtnComSlideTv;
        this.orderLlPhone = orderLlPhone;
        this.orderZongbaoLlTab = orderZongbaoLlTab;
        this.storeAddress = storeAddress;
        this.storeName = storeName;
        this.tvKmSon = tvKmSon;
        this.tvOrderId = tvOrderId;
        this.tvOrderServeMeals = tvOrderServeMeals;
        this.tvOrderStopTime = tvOrderStopTime;
        this.tvOrderTime = tvOrderTime;
        this.tvOrderYu = tvOrderYu;
        this.tvQuGuiCode = tvQuGuiCode;
        this.tvRemarksNormal = tvRemarksNormal;
        this.tvRiderTags = tvRiderTags;
        this.tvTicketStatus = tvTicketStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument form with no parent and no attachment, so the root's XML layout
     * parameters are not applied against any container.
     */
    @NonNull
    public static ItemOrderArrComBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderArrComBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here. Attaching through it would return the parent, which
        // bind would then search and cast as if it were the row. addView below attaches the same
        // root instead.
        View root = inflater.inflate(R.layout.item_order_arr_com, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, after inflation
        // has already happened.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderArrComBinding bind(@NonNull View rootView) {
        // Set before each lookup, so once a lookup breaks out of the labeled block, id still names
        // the view that was not found.
        int id;
        missingId: {
            // Lookups follow field order and the first failure ends the block. For example, if
            // both cus_address and store_name were missing, only cus_address would be reported.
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

            id = R.id.gl;
            // The lookup result is cast to the declared type at this assignment. A view of another
            // class carrying this id throws ClassCastException here instead of the missing-view
            // error.
            Guideline gl = ViewBindings.findChildViewById(rootView, id);
            if (gl == null) {
                break missingId;
            }

            id = R.id.iv_btn_load_more;
            ImageView ivBtnLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnLoadMore == null) {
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

            id = R.id.ll_arr_com_km;
            LinearLayout llArrComKm = ViewBindings.findChildViewById(rootView, id);
            if (llArrComKm == null) {
                break missingId;
            }

            // The root is cast here, in the middle of the lookups. A root that is not a
            // LinearLayout throws ClassCastException only if the eight earlier lookups succeeded;
            // otherwise the missing-view error comes first. findChildViewById searches only below
            // the root, which is why the root is not found by id.
            LinearLayout llItem = (LinearLayout) rootView;

            id = R.id.ll_noi_qucan_tag;
            LinearLayout llNoiQucanTag = ViewBindings.findChildViewById(rootView, id);
            if (llNoiQucanTag == null) {
                break missingId;
            }

            id = R.id.ll_order_shangjia;
            LinearLayout llOrderShangjia = ViewBindings.findChildViewById(rootView, id);
            if (llOrderShangjia == null) {
                break missingId;
            }

            id = R.id.ll_remarks_content;
            LinearLayout llRemarksContent = ViewBindings.findChildViewById(rootView, id);
            if (llRemarksContent == null) {
                break missingId;
            }

            id = R.id.order_btn_arr_tv_dd;
            TextView orderBtnArrTvDd = ViewBindings.findChildViewById(rootView, id);
            if (orderBtnArrTvDd == null) {
                break missingId;
            }

            id = R.id.order_btn_arr_tv_dd_slide;
            // SlideView comes from the app's widget package; the binding only stores the reference
            // and sets nothing on it.
            SlideView orderBtnArrTvDdSlide = ViewBindings.findChildViewById(rootView, id);
            if (orderBtnArrTvDdSlide == null) {
                break missingId;
            }

            id = R.id.order_btn_arr_tv_qu;
            TextView orderBtnArrTvQu = ViewBindings.findChildViewById(rootView, id);
            if (orderBtnArrTvQu == null) {
                break missingId;
            }

            id = R.id.order_btn_arr_tv_qu_slide;
            SlideView orderBtnArrTvQuSlide = ViewBindings.findChildViewById(rootView, id);
            if (orderBtnArrTvQuSlide == null) {
                break missingId;
            }

            id = R.id.order_btn_com_slide;
            SlideView orderBtnComSlide = ViewBindings.findChildViewById(rootView, id);
            if (orderBtnComSlide == null) {
                break missingId;
            }

            id = R.id.order_btn_com_slide_tv;
            TextView orderBtnComSlideTv = ViewBindings.findChildViewById(rootView, id);
            if (orderBtnComSlideTv == null) {
                break missingId;
            }

            id = R.id.order_ll_phone;
            LinearLayout orderLlPhone = ViewBindings.findChildViewById(rootView, id);
            if (orderLlPhone == null) {
                break missingId;
            }

            // Like every other child, this id must be present under the root; removing it from the
            // layout causes a NullPointerException on bind.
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

            id = R.id.tv_km_son;
            TextView tvKmSon = ViewBindings.findChildViewById(rootView, id);
            if (tvKmSon == null) {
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

            id = R.id.tv_qu_gui_code;
            TextView tvQuGuiCode = ViewBindings.findChildViewById(rootView, id);
            if (tvQuGuiCode == null) {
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

            // Last lookup in the sequence, so a missing ticket-status view is reported only when
            // every earlier view was found.
            id = R.id.tv_ticket_status;
            TextView tvTicketStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketStatus == null) {
                break missingId;
            }

            // The root is cast again here, so the first argument and llItem are the same object.
            return new ItemOrderArrComBinding((LinearLayout) rootView, cusAddress, cusName, gl, ivBtnLoadMore, ivQjm,
                    ivQuPoint, ivSonPoint, llArrComKm, llItem, llNoiQucanTag, llOrderShangjia, llRemarksContent,
                    orderBtnArrTvDd, orderBtnArrTvDdSlide, orderBtnArrTvQu, orderBtnArrTvQuSlide, orderBtnComSlide,
                    orderBtnComSlideTv, orderLlPhone, orderZongbaoLlTab, storeAddress, storeName, tvKmSon, tvOrderId,
                    tvOrderServeMeals, tvOrderStopTime, tvOrderTime, tvOrderYu, tvQuGuiCode, tvRemarksNormal,
                    tvRiderTags, tvTicketStatus);
        }
        // Reached only through a break; getResourceName turns the failed numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
