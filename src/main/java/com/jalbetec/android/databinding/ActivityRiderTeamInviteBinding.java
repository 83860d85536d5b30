/*
 * Gives typed access to the activity_rider_team_invite layout: its top-bar subtree as a
 * TopBackBinding, plus llIsNull, rv and sr. inflate builds the tree and calls bind, which checks
 * the four IDs in order and throws on the first absent one.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRiderTeamInviteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TopBackBinding included;

    @NonNull
    public final LinearLayout llIsNull;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SmartRefreshLayout sr;

    /**
     * Private, so every instance is built by bind, after all four lookups have succeeded.
     */
    private ActivityRiderTeamInviteBinding(@NonNull LinearLayout rootView, @NonNull TopBackBinding included,
            @NonNull LinearLayout llIsNull, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr) {
        this.rootView = rootView;
        this.included = included;
        this.llIsNull = llIsNull;
        this.rv = rv;
        this.sr = sr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRiderTeamInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached and without parent-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRiderTeamInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent gives the inflater LayoutParams only; attaching is done by addView, so a null
        // parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.activity_rider_team_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRiderTeamInviteBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // included comes first, so if it is missing, R.id.included is reported even when the
            // other three views are also absent.
            id = R.id.included;
            View included = ViewBindings.findChildViewById(rootView, id);
            if (included == null) {
                break missingId;
            }
            // The subtree is bound before ll_is_null, rv and sr are checked.
            TopBackBinding binding_included = TopBackBinding.bind(included);

            id = R.id.ll_is_null;
            LinearLayout llIsNull = ViewBindings.findChildViewById(rootView, id);
            if (llIsNull == null) {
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

            return new ActivityRiderTeamInviteBinding((LinearLayout) rootView, binding_included, llIsNull, rv, sr);
        }
        // id still holds the last ID tried, which is the missing one, and it is turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
