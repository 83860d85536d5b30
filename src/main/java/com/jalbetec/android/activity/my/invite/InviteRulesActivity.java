/*
 * Shows the invite campaign rules as a fixed layout: it inflates its binding, keeps the reference
 * after onCreate and supplies the screen title, with no data loaded and no intent extras read.
 */
package com.jalbetec.android.activity.my.invite;

import android.os.Bundle;

import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.databinding.ActivityInviteRulesBinding;

/**
 * 活动规则
 */
public class InviteRulesActivity extends BaseActivity<ActivityInviteRulesBinding> {

    private ActivityInviteRulesBinding bind;

    @Override
    protected ActivityInviteRulesBinding onCreateViewBinding() {
        return ActivityInviteRulesBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
    }

    @Override
    protected String getResourceIdTitle() {
        return "活动规则";
    }


}
