/*
 * Holds typed references to the fourteen child views of the item_my_list_invite_detail layout,
 * whose root is a LinearLayout. Callers either inflate the layout with one of the two inflate
 * methods or pass an already inflated view to bind. Both paths end in bind, which looks up each
 * child by id and builds the object only when all of them are found. The references are final, so
 * callers can keep the object with its view and read the public fields instead of repeating id
 * lookups.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ItemMyListInviteDetailBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, which narrows the ViewBinding return type to
     * LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCom;

    @NonNull
    public final LinearLayout llOverTime;

    @NonNull
    public final LinearLayout llTask;

    @NonNull
    public final LinearLayout llUnCom;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvTaskComMoney;

    @NonNull
    public final TextView tvTaskCount;

    @NonNull
    public final TextView tvTaskName;

    @NonNull
    public final TextView tvTaskNum;

    @NonNull
    public final TextView tvTaskStatus;

    @NonNull
    public final TextView tvTaskTime;

    @NonNull
    public final TextView tvTaskUncomMoney;

    @NonNull
    public final TextView tvTaskUncomNum;

    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewTask;

    /**
     * Private, so bind is the only way to get an instance, and it passes a non-null reference for
     * every parameter.
     */
    private ItemMyListInviteDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCom,
            @NonNull LinearLayout llOverTime, @NonNull LinearLayout llTask, @NonNull LinearLayout llUnCom,
            @NonNull ProgressBar progressBar, @NonNull TextView tvTaskComMoney, @NonNull TextView tvTaskCount,
            @NonNull TextView tvTaskName, @NonNull TextView tvTaskNum, @NonNull TextView tvTaskStatus,
            @NonNull TextView tvTaskTime, @NonNull TextView tvTaskUncomMoney, @NonNull TextView tvTaskUncomNum,
            @NonNull View viewTask) {
        this.rootView = rootView;
        this.llCom = llCom;
        this.llOverTime = llOverTime;
        this.llTask = llTask;
        this.llUnCom = llUnCom;
        this.progressBar = progressBar;
        this.tvTaskComMoney = tvTaskComMoney;
        this.tvTaskCount = tvTaskCount;
        this.tvTaskName = tvTaskName;
        this.tvTaskNum = tvTaskNum;
        this.tvTaskStatus = tvTaskStatus;
        this.tvTaskTime = tvTaskTime;
        this.tvTaskUncomMoney = tvTaskUncomMoney;
        this.tvTaskUncomNum = tvTaskUncomNum;
        this.viewTask = viewTask;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters are not resolved against any
     * container.
     */
    @NonNull
    public static ItemMyListInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyListInviteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout parameters are built for it. Attaching
        // stays false here and is done by addView below, because attaching through the inflater
        // would return the parent rather than the inflated root that bind must search and cast.
        View root = inflater.inflate(R.layout.item_my_list_invite_detail, parent, false);
        // Passing true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyListInviteDetailBinding bind(@NonNull View rootView) {
        // Each lookup stores its id here before searching, so after a break out of the labeled
        // block, id still names the view that was missing.
        int id;
        // Lookups run in field order and the first failure ends the block, so when several views
        // are absent only the first one in this sequence is reported.
        missingId: {
            id = R.id.ll_com;
            // findChildViewById searches below the root and returns null when no view there has
            // the id. Its result is cast to the declared type at this assignment, so a view of
            // another class under this id fails with ClassCastException rather than the
            // missing-view error.
            LinearLayout llCom = ViewBindings.findChildViewById(rootView, id);
            if (llCom == null) {
                break missingId;
            }

            id = R.id.ll_over_time;
            LinearLayout llOverTime = ViewBindings.findChildViewById(rootView, id);
            if (llOverTime == null) {
                break missingId;
            }

            id = R.id.ll_task;
            LinearLayout llTask = ViewBindings.findChildViewById(rootView, id);
            if (llTask == null) {
                break missingId;
            }

            id = R.id.ll_unCom;
            LinearLayout llUnCom = ViewBindings.findChildViewById(rootView, id);
            if (llUnCom == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_task_com_money;
            TextView tvTaskComMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskComMoney == null) {
                break missingId;
            }

            id = R.id.tv_task_count;
            TextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskCount == null) {
                break missingId;
            }

            id = R.id.tv_task_name;
            TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskName == null) {
                break missingId;
            }

            id = R.id.tv_task_num;
            TextView tvTaskNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskNum == null) {
                break missingId;
            }

            id = R.id.tv_task_status;
            TextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskStatus == null) {
                break missingId;
            }

            id = R.id.tv_task_time;
            TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTime == null) {
                break missingId;
            }

            id = R.id.tv_task_uncom_money;
            TextView tvTaskUncomMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskUncomMoney == null) {
                break missingId;
            }

            id = R.id.tv_task_uncom_num;
            TextView tvTaskUncomNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskUncomNum == null) {
                break missingId;
            }

            id = R.id.view_task;
            View viewTask = ViewBindings.findChildViewById(rootView, id);
            if (viewTask == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout; otherwise this cast throws
            // ClassCastException after every lookup has succeeded.
            return new ItemMyListInviteDetailBinding((LinearLayout) rootView, llCom, llOverTime, llTask, llUnCom,
                    progressBar, tvTaskComMoney, tvTaskCount, tvTaskName, tvTaskNum, tvTaskStatus, tvTaskTime,
                    tvTaskUncomMoney, tvTaskUncomNum, viewTask);
        }
        // Reached only through a break; getResourceName turns the failed numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
