package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;
import com.necer.calendar.NCalendar;

/**
 * Class for managing view access to a layout using View Binding
 */
public final class ActivityScheduleBinding implements ViewBinding {
    /**
     * The root view of this binding instance
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final TopBackBinding included;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final ImageView ivNext;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final ImageView ivPrevious;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final ImageView ivUpDown;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final NCalendar monthCalendar;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final RecyclerView rv;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final TextView tvAbnormalNum;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final TextView tvDay;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final TextView tvNormalNum;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final TextView tvRestNum;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final View tvTip;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final TextView tvTotal;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final View view;

    /**
     * Private. Reached only from bind once all fourteen views are found, so every argument is
     * non-null.
     */
    private ActivityScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull TopBackBinding included,
            @NonNull ImageView ivNext, @NonNull ImageView ivPrevious, @NonNull ImageView ivUpDown,
            @NonNull NCalendar monthCalendar, @NonNull RecyclerView rv, @NonNull TextView tvAbnormalNum,
            @NonNull TextView tvDay, @NonNull TextView tvNormalNum, @NonNull TextView tvRestNum, @NonNull View tvTip,
            @NonNull TextView tvTitle, @NonNull TextView tvTotal, @NonNull View view) {
        this.rootView = rootView;
        this.included = included;
        this.ivNext = ivNext;
        this.ivPrevious = ivPrevious;
        this.ivUpDown = ivUpDown;
        this.monthCalendar = monthCalendar;
        this.rv = rv;
        this.tvAbnormalNum = tvAbnormalNum;
        this.tvDay = tvDay;
        this.tvNormalNum = tvNormalNum;
        this.tvRestNum = tvRestNum;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvTotal = tvTotal;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the ConstraintLayout root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is handled by hand after inflating with the parent for layout params. It
        // requires a non-null parent when true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up views in field order from included to view and throws NullPointerException naming
     * the first one missing. A found view, or a root, of the wrong type throws ClassCastException
     * instead.
     */
    @NonNull
    public static ActivityScheduleBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.included;
            View included = ViewBindings.findChildViewById(rootView, id);
            if (included == null) {
                break missingId;
            }
            // The top bar is bound immediately, so an exception from TopBackBinding.bind comes
            // before iv_next and the later IDs are checked.
            TopBackBinding binding_included = TopBackBinding.bind(included);

            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_previous;
            ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
            if (ivPrevious == null) {
                break missingId;
            }

            id = R.id.iv_up_down;
            ImageView ivUpDown = ViewBindings.findChildViewById(rootView, id);
            if (ivUpDown == null) {
                break missingId;
            }

            id = R.id.monthCalendar;
            // The lookup result is cast to NCalendar on assignment. A view of another type under
            // monthCalendar throws ClassCastException, not the missing-view exception.
            NCalendar monthCalendar = ViewBindings.findChildViewById(rootView, id);
            if (monthCalendar == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_abnormal_num;
            TextView tvAbnormalNum = ViewBindings.findChildViewById(rootView, id);
            if (tvAbnormalNum == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_normal_num;
            TextView tvNormalNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalNum == null) {
                break missingId;
            }

            id = R.id.tv_rest_num;
            TextView tvRestNum = ViewBindings.findChildViewById(rootView, id);
            if (tvRestNum == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            // tvTip is held only as View, so TextView methods need a cast by the caller, and no
            // type check happens here.
            View tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.view;
            // Held as a plain View. Any view type under this ID satisfies the binding.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Unlike the other activity bindings here, the root must be a ConstraintLayout. The
            // cast runs only after every child was found.
            return new ActivityScheduleBinding((ConstraintLayout) rootView, binding_included, ivNext, ivPrevious,
                    ivUpDown, monthCalendar, rv, tvAbnormalNum, tvDay, tvNormalNum, tvRestNum, tvTip, tvTitle, tvTotal,
                    view);
        }
        // id still holds the ID that failed, since it is set before each search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
