/*
 * Shows the withdrawal-success screen and sends the user back to the wallet from the button, the
 * top back arrow or the hardware back key. Each of these paths starts WalletActivity with
 * FLAG_ACTIVITY_CLEAR_TOP. If a wallet instance is already in the task, the activities above it,
 * this one included, are finished.
 */
package com.jalbetec.android.activity.my.wallet.payout;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.activity.my.wallet.WalletActivity;
import com.jalbetec.android.databinding.ActivityPayoutSuccessBinding;

/**
 * Describe:
 * 提现成功
 */
public class PayoutSyccActivity extends BaseActivity<ActivityPayoutSuccessBinding> {
    @Override
    protected ActivityPayoutSuccessBinding onCreateViewBinding() {
        return ActivityPayoutSuccessBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        getBind().btnPayout.setOnClickListener(v -> returnWallet());
        getBind().included.llTopBack.setOnClickListener(v->returnWallet());
    }

    private void returnWallet() {
        Intent intent =new Intent(this, WalletActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//清空到当前Activity
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled, so holding the key does not launch the wallet
        // again and again; other keys get the default handling.
        if(keyCode== KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0){
            returnWallet();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected String getResourceIdTitle() {
        return "提现";
    }
}
