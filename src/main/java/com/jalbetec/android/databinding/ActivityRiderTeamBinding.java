/*
 * Gives typed access to the five required views of the activity_rider_team layout, with the
 * top-bar subtree wrapped in a TopBackBinding. inflate builds the tree and hands it to bind, which
 * looks up each ID in order and throws on the first one missing.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRiderTeamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every view field here, it is assigned once from bind's lookups and is never null.
     */
    @NonNull
    public final TextView btnTeam;

    @NonNull
    public final TopBackBinding included;

    @NonNull
    public final LinearLayout llTeamNo;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SmartRefreshLayout sr;

    private ActivityRiderTeamBinding(@NonNull LinearLayout rootView, @NonNull TextView btnTeam,
            @NonNull TopBackBinding included, @NonNull LinearLayout llTeamNo, @NonNull RecyclerView rv,
            @NonNull SmartRefreshLayout sr) {
        this.rootView = rootView;
        this.btnTeam = btnTeam;
        this.included = included;
        this.llTeamNo = llTeamNo;
        this.rv = rv;
        this.sr = sr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRiderTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root is neither attached nor given parent-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRiderTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies LayoutParams to the inflater; attaching is done by addView, which
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_rider_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRiderTeamBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // After a break, id still holds the ID that failed. For example, if btn_team is found
            // but included is not, R.id.included is reported.
            id = R.id.btn_team;
            TextView btnTeam = ViewBindings.findChildViewById(rootView, id);
            if (btnTeam == null) {
                break missingId;
            }

            id = R.id.included;
            View included = ViewBindings.findChildViewById(rootView, id);
            if (included == null) {
                break missingId;
            }
            // This runs before ll_team_no, rv and sr are checked, so it happens even if one of
            // them is missing.
            TopBackBinding binding_included = TopBackBinding.bind(included);

            id = R.id.ll_team_no;
            LinearLayout llTeamNo = ViewBindings.findChildViewById(rootView, id);
            if (llTeamNo == null) {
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

            return new ActivityRiderTeamBinding((LinearLayout) rootView, btnTeam, binding_included, llTeamNo, rv, sr);
        }
        // Converts the failing ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
