/*
 * Gives typed access to the views of the activity_rider_tags layout, so callers need no separate
 * lookups. Instances come only from bind, which takes an existing view tree; inflate first builds
 * that tree from the layout resource and then calls bind. bind looks up each required child by ID
 * in a fixed order. It either builds the binding with all of them or throws, naming the first one
 * that is absent. The nested top-bar section is wrapped in its own TopBackBinding instead of being
 * kept as a plain View.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRiderTagsBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the passed view to LinearLayout, and getRoot returns it with
     * that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnQuit;

    @NonNull
    public final FrameLayout flEvents;

    /**
     * Binding for the subtree under R.id.included, built by TopBackBinding.bind from the view
     * found there.
     */
    @NonNull
    public final TopBackBinding included;

    @NonNull
    public final LinearLayout llCityTagIsNull;

    @NonNull
    public final NestedScrollView llRiderTagsDetail;

    @NonNull
    public final LinearLayout llRiderTagsRegister;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SmartRefreshLayout sr;

    @NonNull
    public final TextView tvRiderTagsCurrName;

    @NonNull
    public final TextView tvRiderTagsNameDetail;

    @NonNull
    public final TextView tvRiderTagsTip;

    @NonNull
    public final TextView tvTagDetailBei;

    @NonNull
    public final TextView tvTagDetailZhuang;

    @NonNull
    public final TextView tvTagKan;

    /**
     * Private, so every instance passes through bind, which has already checked each argument for
     * null before calling this.
     */
    private ActivityRiderTagsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnQuit, @NonNull FrameLayout flEvents, @NonNull TopBackBinding included,
            @NonNull LinearLayout llCityTagIsNull, @NonNull NestedScrollView llRiderTagsDetail,
            @NonNull LinearLayout llRiderTagsRegister, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr,
            @NonNull TextView tvRiderTagsCurrName, @NonNull TextView tvRiderTagsNameDetail,
            @NonNull TextView tvRiderTagsTip, @NonNull TextView tvTagDetailBei, @NonNull TextView tvTagDetailZhuang,
            @NonNull TextView tvTagKan) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnQuit = btnQuit;
        this.flEvents = flEvents;
        this.included = included;
        this.llCityTagIsNull = llCityTagIsNull;
        this.llRiderTagsDetail = llRiderTagsDetail;
        this.llRiderTagsRegister = llRiderTagsRegister;
        this.rv = rv;
        this.sr = sr;
        this.tvRiderTagsCurrName = tvRiderTagsCurrName;
        this.tvRiderTagsNameDetail = tvRiderTagsNameDetail;
        this.tvRiderTagsTip = tvRiderTagsTip;
        this.tvTagDetailBei = tvTagDetailBei;
        this.tvTagDetailZhuang = tvTagDetailZhuang;
        this.tvTagKan = tvTagKan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRiderTagsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater turns none of the root's layout_ attributes into
        // LayoutParams and attaches nothing, so the caller must still place getRoot() in a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRiderTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the inflater can build LayoutParams for the root, and
        // attachToRoot is always false here. Attaching, when asked, is done by addView below, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_rider_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The bind runs after any attaching, so a missing view throws only once the root is
        // already in parent.
        return bind(root);
    }

    @NonNull
    public static ActivityRiderTagsBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_quit;
            TextView btnQuit = ViewBindings.findChildViewById(rootView, id);
            if (btnQuit == null) {
                break missingId;
            }

            id = R.id.fl_events;
            FrameLayout flEvents = ViewBindings.findChildViewById(rootView, id);
            if (flEvents == null) {
                break missingId;
            }

            id = R.id.included;
            View included = ViewBindings.findChildViewById(rootView, id);
            if (included == null) {
                break missingId;
            }
            // The included view is bound at once, before the remaining lookups, so
            // TopBackBinding.bind runs even when a later required view turns out to be missing.
            TopBackBinding binding_included = TopBackBinding.bind(included);

            id = R.id.ll_city_tag_is_null;
            LinearLayout llCityTagIsNull = ViewBindings.findChildViewById(rootView, id);
            if (llCityTagIsNull == null) {
                break missingId;
            }

            id = R.id.ll_rider_tags_detail;
            NestedScrollView llRiderTagsDetail = ViewBindings.findChildViewById(rootView, id);
            if (llRiderTagsDetail == null) {
                break missingId;
            }

            id = R.id.ll_rider_tags_register;
            LinearLayout llRiderTagsRegister = ViewBindings.findChildViewById(rootView, id);
            if (llRiderTagsRegister == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.sr;
            SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
            if (sr == null) {
                break missingId;
            }

            id = R.id.tv_rider_tags_currName;
            TextView tvRiderTagsCurrName = ViewBindings.findChildViewById(rootView, id);
            if (tvRiderTagsCurrName == null) {
                break missingId;
            }

            id = R.id.tv_rider_tags_name_detail;
            TextView tvRiderTagsNameDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvRiderTagsNameDetail == null) {
                break missingId;
            }

            id = R.id.tv_rider_tags_tip;
            TextView tvRiderTagsTip = ViewBindings.findChildViewById(rootView, id);
            if (tvRiderTagsTip == null) {
                break missingId;
            }

            id = R.id.tv_tag_detail_bei;
            TextView tvTagDetailBei = ViewBindings.findChildViewById(rootView, id);
            if (tvTagDetailBei == null) {
                break missingId;
            }

            id = R.id.tv_tag_detail_zhuang;
            TextView tvTagDetailZhuang = ViewBindings.findChildViewById(rootView, id);
            if (tvTagDetailZhuang == null) {
                break missingId;
            }

            id = R.id.tv_tag_kan;
            TextView tvTagKan = ViewBindings.findChildViewById(rootView, id);
            if (tvTagKan == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded, so every field of the new binding
            // is non-null.
            return new ActivityRiderTagsBinding((LinearLayout) rootView, btnCancel, btnQuit, flEvents, binding_included, llCityTagIsNull, llRiderTagsDetail, llRiderTagsRegister, rv, sr, tvRiderTagsCurrName, tvRiderTagsNameDetail, tvRiderTagsTip, tvTagDetailBei, tvTagDetailZhuang, tvTagKan);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as an exception here rather than as a null field, which is what
        // keeps the @NonNull fields true for every instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
