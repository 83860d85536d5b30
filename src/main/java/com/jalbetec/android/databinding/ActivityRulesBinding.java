package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;
import com.jalbetec.android.widget.ListViewForScrollView;

/**
 * Class for managing view access to a layout using View Binding
 */
public final class ActivityRulesBinding implements ViewBinding {
    /**
     * The root view of this binding instance
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final TopBackBinding included;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final LinearLayout llEventRuleViolations;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final LinearLayout llEventStore;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final LinearLayout llRule;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final LinearLayout llTerms;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final LinearLayout llTime;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final ListViewForScrollView lvCondition;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final ListViewForScrollView lvTime;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final TextView tvEventCode;

    /**
     * View property; access directly only if type can't be null
     */
    @NonNull
    public final TextView tvEventStore;

    /**
     * Private. Only bind calls it, after every lookup succeeded, so no argument is null.
     */
    private ActivityRulesBinding(@NonNull LinearLayout rootView, @NonNull TopBackBinding included,
            @NonNull LinearLayout llEventRuleViolations, @NonNull LinearLayout llEventStore,
            @NonNull LinearLayout llRule, @NonNull LinearLayout llTerms, @NonNull LinearLayout llTime,
            @NonNull ListViewForScrollView lvCondition, @NonNull ListViewForScrollView lvTime,
            @NonNull TextView tvEventCode, @NonNull TextView tvEventStore) {
        this.rootView = rootView;
        this.included = included;
        this.llEventRuleViolations = llEventRuleViolations;
        this.llEventStore = llEventStore;
        this.llRule = llRule;
        this.llTerms = llTerms;
        this.llTime = llTime;
        this.lvCondition = lvCondition;
        this.lvTime = lvTime;
        this.tvEventCode = tvEventCode;
        this.tvEventStore = tvEventStore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRulesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout params come from parent, but attaching is done manually. Passing attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first ID not found under rootView, in field order
     * from included to tv_event_store. Throws ClassCastException if a view under one of these IDs,
     * or the root, has another type.
     */
    @NonNull
    public static ActivityRulesBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.included;
            View included = ViewBindings.findChildViewById(rootView, id);
            if (included == null) {
                break missingId;
            }
            // The top bar binding is built before the later lookups, so its errors precede any
            // report of a missing ll_event_rule_violations.
            TopBackBinding binding_included = TopBackBinding.bind(included);

            id = R.id.ll_event_rule_violations;
            LinearLayout llEventRuleViolations = ViewBindings.findChildViewById(rootView, id);
            if (llEventRuleViolations == null) {
                break missingId;
            }

            id = R.id.ll_event_store;
            LinearLayout llEventStore = ViewBindings.findChildViewById(rootView, id);
            if (llEventStore == null) {
                break missingId;
            }

            id = R.id.ll_rule;
            LinearLayout llRule = ViewBindings.findChildViewById(rootView, id);
            if (llRule == null) {
                break missingId;
            }

            id = R.id.ll_terms;
            LinearLayout llTerms = ViewBindings.findChildViewById(rootView, id);
            if (llTerms == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.lv_condition;
            // The generic lookup result is cast on assignment, so a plain ListView under
            // lv_condition throws ClassCastException here rather than returning null.
            ListViewForScrollView lvCondition = ViewBindings.findChildViewById(rootView, id);
            if (lvCondition == null) {
                break missingId;
            }

            id = R.id.lv_time;
            ListViewForScrollView lvTime = ViewBindings.findChildViewById(rootView, id);
            if (lvTime == null) {
                break missingId;
            }

            id = R.id.tv_event_code;
            TextView tvEventCode = ViewBindings.findChildViewById(rootView, id);
            if (tvEventCode == null) {
                break missingId;
            }

            id = R.id.tv_event_store;
            TextView tvEventStore = ViewBindings.findChildViewById(rootView, id);
            if (tvEventStore == null) {
                break missingId;
            }

            // The root cast to LinearLayout runs last, after all ten lookups.
            return new ActivityRulesBinding((LinearLayout) rootView, binding_included, llEventRuleViolations,
                    llEventStore, llRule, llTerms, llTime, lvCondition, lvTime, tvEventCode, tvEventStore);
        }
        // id is assigned before each lookup, so it names the one that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
