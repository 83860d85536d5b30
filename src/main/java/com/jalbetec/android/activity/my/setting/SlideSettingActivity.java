/*
 * Shows four switches that decide whether grabbing, arriving, pick-up and delivery are confirmed
 * with a slide button. Each switch reads its preference key at start and writes it back on every
 * change.
 */
package com.jalbetec.android.activity.my.setting;

import android.os.Bundle;

import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.databinding.ActivitySlideSettingBinding;
import com.jalbetec.android.util.SharedPreferencesUtil;

/**
 * 滑动按钮设置：抢单、到店、取货、送达是否用滑动按钮确认。开关即存，订单页按同一键读取，默认开启。
 */
public class SlideSettingActivity extends BaseActivity<ActivitySlideSettingBinding> {
    private ActivitySlideSettingBinding bind;

    @Override
    protected ActivitySlideSettingBinding onCreateViewBinding() {
        return ActivitySlideSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getResourceIdTitle() {
        return "滑动按钮设置";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        initView();
    }

    private void initView() {
        //抢单
        bind.scQiang.setChecked(SharedPreferencesUtil.getBoolean(this, "save_qiang_order", true));
        //到店
        bind.scDd.setChecked(SharedPreferencesUtil.getBoolean(this, "save_arr_order", true));
        //取货
        bind.scQu.setChecked(SharedPreferencesUtil.getBoolean(this, "save_qu_order", true));
        //送达
        bind.scSon.setChecked(SharedPreferencesUtil.getBoolean(this, "save_com_order", true));

        // Listeners are attached only after the initial states are set, so filling in the switches
        // does not write the values back.
        bind.scQiang.setOnCheckedChangeListener((buttonView, isChecked) ->
                SharedPreferencesUtil.putBoolean(this, "save_qiang_order", isChecked));
        bind.scDd.setOnCheckedChangeListener((buttonView, isChecked) ->
                SharedPreferencesUtil.putBoolean(this, "save_arr_order", isChecked));
        bind.scQu.setOnCheckedChangeListener((buttonView, isChecked) ->
                SharedPreferencesUtil.putBoolean(this, "save_qu_order", isChecked));
        bind.scSon.setOnCheckedChangeListener((buttonView, isChecked) ->
                SharedPreferencesUtil.putBoolean(this, "save_com_order", isChecked));
    }
}
