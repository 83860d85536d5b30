/*
 * Shows the account balance and the withdrawable amount, and gates the withdraw button on a server
 * permission check. onResume reloads the balance and runs the check in display mode, which hides
 * the button when the server returns 2 and shows it otherwise. The balance reply stores
 * withDrawableBalance and attaches the button's click handler. That handler reruns the check in
 * click mode and, when allowed, opens PayoutActivity with the amount as an extra. Three rows open
 * the account detail, BZJActivity and withdrawal-progress screens.
 */
package com.jalbetec.android.activity.my.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.android.volley.VolleyError;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.activity.my.wallet.bzj.BZJActivity;
import com.jalbetec.android.activity.my.wallet.payout.PayoutActivity;
import com.jalbetec.android.activity.my.wallet.payout.PayoutProgressActivity;
import com.jalbetec.android.databinding.ActivityWalletBinding;
import com.jalbetec.android.request.wallet.AccountBalanceRequest;
import com.jalbetec.android.request.wallet.WithdrawPermRequest;
import com.jalbetec.android.util.ProgressDialogUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;

import org.json.JSONObject;

/**
 * 钱包
 */
public class WalletActivity extends BaseActivity<ActivityWalletBinding> {

    private String TAG;
    private ActivityWalletBinding bind;
    /**
     * Null until the first successful balance reply; the button only gets its click handler in
     * that reply, after this is assigned.
     */
    private Double withDrawableBalance;
    private ProgressDialogUtil progressDialogUtil;

    @Override
    protected ActivityWalletBinding onCreateViewBinding() {
        return ActivityWalletBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        progressDialogUtil = new ProgressDialogUtil();
        initView();
    }

    private void initView() {
        // 账户明细
        bind.llAccountDetail.setOnClickListener(v -> startActivity(new Intent(this, AccountDetailActivity.class)));
        // 保证金
        bind.llBoundBalance.setOnClickListener(v -> startActivity(new Intent(this, BZJActivity.class)));
        // 提现进度
        bind.llWithdrawalProgress.setOnClickListener(v -> startActivity(new Intent(this,
                PayoutProgressActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both calls run on every resume, so returning from the payout screen refreshes the
        // balance and the button state.
        accountBalance();
        withdrawPrem(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialogUtil != null) {
            progressDialogUtil.dismissProcess();
        }
    }

    /**
     * 提现权限, 2 为不可提现
     */
    private void withdrawPrem(boolean isBtnClick) {
        //判断activity是否存在
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }
        if (progressDialogUtil != null) {
            progressDialogUtil.showProcess(WalletActivity.this, "加载中...", false, 2000);
        }
        new WithdrawPermRequest().request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject response) {
                // The dialog is dismissed on success and on error, so it does not stay up after
                // either outcome.
                if (progressDialogUtil != null) {
                    progressDialogUtil.dismissProcess();
                }
                Log.e(TAG, "提现权限: " + response);
                int code = response.optInt("code");
                if (code == 0) {
                    int data = response.optInt("data");
                    // A result of 2 hides the button in both modes. Any other value opens the
                    // payout screen in click mode and leaves the visibility unchanged, or shows
                    // the button in display mode.
                    if (2 == data) {
                        bind.btn.setVisibility(View.GONE);
                    } else {
                        if (isBtnClick) {
                            Intent intent = new Intent(WalletActivity.this, PayoutActivity.class);
                            intent.putExtra("withDrawableBalance", withDrawableBalance);
                            startActivity(intent);
                        } else {
                            bind.btn.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    String msg = response.optString("msg");
                    ToastUtil.showShort(WalletActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                if (progressDialogUtil != null) {
                    progressDialogUtil.dismissProcess();
                }
            }
        });
    }

    // 账户余额
    private void accountBalance() {
        new AccountBalanceRequest().request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject response) {
                Log.e(TAG, "账户: " + response);
                int code = response.optInt("code");
                if (code == 0) {
                    JSONObject data = response.optJSONObject("data");
                    if (data != null) {
                        //总余额
                        Double balance = data.optDouble("accountBalance");
                        //可提现
                        withDrawableBalance = data.optDouble("withDrawableBalance");


                        bind.tvWalletBalance.setText("￥" + balance);
                        bind.tvWalletDrawableBalance.setText(withDrawableBalance + "");
                        // The handler is attached again on each successful balance load, replacing
                        // the previous one.
                        bind.btn.setOnClickListener(v -> {
                            // A click checks the permission again with the server rather than
                            // trusting the button's visibility.
                            withdrawPrem(true);

                        });
                    }
                } else {
                    String msg = response.optString("msg");
                    ToastUtil.showShort(WalletActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
            }
        });
    }

    @Override
    protected String getResourceIdTitle() {
        return "我的钱包";
    }
}
