/*
 * Lets the user withdraw part of a wallet balance to a bound alipay account or bank card. On
 * creation it starts three requests (alipay account, bank card, withdrawal rules), and their
 * callbacks fill fields and switch between the bound and unbound layouts. It also reads the
 * withdrawable balance from the launching Intent. The typed amount, the two check boxes and the
 * rule limits set hasNum, isZFBCheck and isYHKCheck, which payoutBtn combines into the payout
 * button's enabled state. The button opens a confirmation dialog showing the fee or the full
 * amount, and confirming sends currMoney and paymentWay.
 */
package com.jalbetec.android.activity.my.wallet.payout;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.databinding.ActivityPayoutsBinding;
import com.jalbetec.android.databinding.DialogTixianBinding;
import com.jalbetec.android.request.wallet.QueryAlipayRequest;
import com.jalbetec.android.request.wallet.QueryYHKRequest;
import com.jalbetec.android.request.wallet.WithdrawalRequest;
import com.jalbetec.android.request.wallet.WithdrawalRuleRequest;
import com.jalbetec.android.util.SingleClickListener;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.TimeUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.gyf.immersionbar.ImmersionBar;

import org.json.JSONObject;

public class PayoutActivity extends BaseActivity<ActivityPayoutsBinding> {
    private String TAG;
    private ActivityPayoutsBinding bind;
    private String alipayName;
    private String alipayAccount;
    private boolean isZFBCheck = false;
    /**
     * Read from the launching Intent, 0.0 when the extra is absent; the typed amount may not
     * exceed it.
     */
    private Double withDrawableBalance;
    /**
     * Last amount parsed from etMoney; it is not reset when the field is cleared, but hasNum is,
     * so the button stays disabled.
     */
    private Double currMoney;
    /**
     * True only when the amount is within the balance and within the inclusive rule limits.
     */
    private boolean hasNum = false;
    private int paymentWay;//0支付宝  2银行卡
    private boolean isYHKCheck = false;
    private String bankCardAccount;
    private String bankName;
    private String bankProvinceName;
    private String bankCityName;
    private Dialog payoutDialog;
    /**
     * The four rule fields are filled only by a successful payoutRule response; until then the
     * ints are 0 and procedureFeePercent is null.
     */
    private int freeWithdrawalCount;
    private int withdrawalUpperLimit;
    private int withdrawalLowerLimit;
    /**
     * Multiplied directly by the amount, so 0.006 on 200 gives a fee of 1.20.
     */
    private Double procedureFeePercent;

    @Override
    protected ActivityPayoutsBinding onCreateViewBinding() {
        return ActivityPayoutsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        bind.llBack.setOnClickListener(v -> finish());

        // The three requests start one after another without waiting, so their callbacks may
        // update the layout in any order.
        getZfBAcc();
        getYHKAcc();
        payoutRule();
        initView();

        ImmersionBar.with(this)
                .statusBarColor(R.color.tv_417BFF)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    //查询支付宝账户
    private void getZfBAcc() {
        new QueryAlipayRequest().request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject jsonObject) {
                Log.e(TAG, "支付宝账户: " + jsonObject);
                int code = jsonObject.optInt("code");
                if (code == 0) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        alipayName = data.optString("alipayName");
                        alipayAccount = data.optString("alipayAccount");
                        // org.json's optString turns a JSON null into the text "null", so both
                        // empty and "null" leave the unbound layout showing.
                        if (!TextUtils.isEmpty(alipayAccount) && !TextUtils.equals(alipayAccount, "null")) {
                            bind.llNoBind.setVisibility(View.GONE);
                            bind.llBind.setVisibility(View.VISIBLE);
                            bind.checkZfb.setVisibility(View.VISIBLE);
                            bind.tvZfbPhone.setText(alipayAccount);
                        }
                    }
                } else {
                    String msg = jsonObject.optString("msg");
                    ToastUtil.showShort(PayoutActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    //查询银行卡账户
    private void getYHKAcc() {
        new QueryYHKRequest().request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject jsonObject) {
                Log.e(TAG, "银行卡账户: " + jsonObject);
                int code = jsonObject.optInt("code");
                if (code == 0) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        bankCardAccount = data.optString("bankCardAccount");
                        bankName = data.optString("bankName");
                        bankProvinceName = data.optString("bankProvinceName");
                        bankCityName = data.optString("bankCityName");
                        if (StringUtils.isNotNull(bankCardAccount)) {
                            bind.llYhkNoBind.setVisibility(View.GONE);
                            bind.llYhkBind.setVisibility(View.VISIBLE);
                            bind.checkYhk.setVisibility(View.VISIBLE);

                            // Keeps the last four characters, e.g. "6222020200001234" gives
                            // "1234"; it assumes the account has at least four characters.
                            String kaH3 = bankCardAccount.substring(bankCardAccount.length() - 4);
                            if (StringUtils.isNotNull(bankName)) {
                                bind.tvYhkPhone.setText(bankName + "【" + kaH3 + "】");
                            } else {
                                // A dash placeholder stands in for a missing bank name, so the
                                // card suffix still shows.
                                bind.tvYhkPhone.setText("——【" + kaH3 + "】");
                            }
                        }
                    }
                } else {
                    String msg = jsonObject.optString("msg");
                    ToastUtil.showShort(PayoutActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    private void initView() {
        withDrawableBalance = getIntent().getDoubleExtra("withDrawableBalance", 0.0);
        bind.tvMoney.setText("" + withDrawableBalance);
        // A one-element array lets the anonymous watcher's methods share and replace the text
        // captured before each edit.
        String[] discountStr = {""};
        bind.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot of the text before the edit, used by onTextChanged to undo a third
                // decimal digit.
                discountStr[0] = s.toString();
                Log.e(TAG, "beforeTextChanged: " + discountStr[0]);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString().trim();
                double number = 0;
                if (!TextUtils.isEmpty(content)) {
                    if (content.contains(".")) {
                        String[] split = content.split("\\.");
                        if (split.length > 1) {
                            String digit = split[1];
                            // Typing "5" after "12.34" gives "12.345", so the digit part has
                            // length 3 and the text goes back to "12.34" with the cursor at the
                            // end. The setText re-runs the watcher, but the restored text has only
                            // two decimals, so the rollback does not repeat.
                            if (!TextUtils.isEmpty(digit) && digit.length() == 3) {
                                Log.e(TAG, "onTextChanged: " + digit);
                                bind.etMoney.setText(discountStr[0]);
                                try {
                                    String content1 = bind.etMoney.getText().toString().trim();
                                    bind.etMoney.setSelection(content1.length());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = bind.etMoney.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    // A lone "." becomes "0." with the cursor after it, so Double.valueOf gets a
                    // parsable string. Returning is needed because the setText has already re-run
                    // this watcher with "0.".
                    if (!TextUtils.isEmpty(content) && content.length() == 1 && content.equals(".")) {
                        bind.etMoney.setText("0.");
                        bind.etMoney.setSelection(2);
                        return;
                    }
                    // Double.valueOf accepts a trailing dot, so "12." parses as 12.0.
                    currMoney = Double.valueOf(content);
                    // With a balance of 50, typing 60 shows the tip and disables the button. An
                    // amount of 0 with a balance of 0 is also rejected here.
                    if (currMoney > withDrawableBalance || (currMoney == 0 && withDrawableBalance == 0)) {
                        bind.tvTip.setVisibility(View.VISIBLE);
                        hasNum = false;
                        payoutBtn();
                        return;
                    }

                    bind.tvTip.setVisibility(View.INVISIBLE);
                    // Both limits are inclusive: with limits 10 and 5000, 9.99 leaves hasNum false
                    // and 10 sets it true.
                    if (currMoney >= withdrawalLowerLimit && currMoney <= withdrawalUpperLimit) {
                        hasNum = true;
                    } else {
                        hasNum = false;
                    }
                    payoutBtn();
                } else {
                    bind.tvTip.setVisibility(View.INVISIBLE);
                    hasNum = false;
                    payoutBtn();
                }
            }
        });

        //全部支出
        bind.tvAllPayout.setOnClickListener(v -> {
            // Unboxes the balance and fills the field only when it is non-zero. The setText runs
            // the watcher, so the filled amount is validated like typed input, e.g. 128.5 becomes
            // "128.5".
            if (withDrawableBalance != 0) {
                bind.etMoney.setText(withDrawableBalance + "");
            }
        });

        // Request code 10086 is matched, together with an equal result code, in onActivityResult
        // to reload the alipay account.
        bind.tvZfbBtn.setOnClickListener(v -> startActivityForResult(new Intent(PayoutActivity.this, ZFBActivity.class), 10086));
        bind.tvZfbBtnUpdate.setOnClickListener(v -> {
            Intent intent = new Intent(PayoutActivity.this, ZFBActivity.class);
            intent.putExtra("alipayName", alipayName);
            intent.putExtra("alipayAccount", alipayAccount);
            startActivityForResult(intent, 10086);
        });
        // The button starts disabled, and only payoutBtn enables it again.
        bind.btnPayout.setEnabled(false);
        bind.btnPayout.setBackgroundResource(R.drawable.btn_disable);
        bind.btnPayout.setOnClickListener(v -> {
            showPayoutDialog();
        });

        // Checking one box unchecks the other, whose own listener then runs with false and clears
        // its flag too. Unchecking leaves paymentWay at its last value, but payoutBtn then
        // disables the button while neither box is checked.
        bind.checkZfb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isZFBCheck = isChecked;
            if (isChecked) {
                bind.checkYhk.setChecked(false);
                isYHKCheck = false;
            }
            payoutBtn();
            if (isZFBCheck) {
                paymentWay = 0;
            }
        });

        bind.checkYhk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isYHKCheck = isChecked;
            if (isChecked) {
                bind.checkZfb.setChecked(false);
                isZFBCheck = false;
            }
            payoutBtn();
            if (isYHKCheck) {
                paymentWay = 2;
            }
        });
        bind.tvYhkBtn.setOnClickListener(v -> startActivityForResult(new Intent(PayoutActivity.this, YHKActivity.class), 10087));
        bind.tvYhkBtnUpdate.setOnClickListener(v -> {
            Intent intent = new Intent(PayoutActivity.this, YHKActivity.class);
            intent.putExtra("bankCardAccount", bankCardAccount);
            intent.putExtra("bankName", bankName);
            intent.putExtra("bankProvinceName", bankProvinceName);
            intent.putExtra("bankCityName", bankCityName);
            startActivityForResult(intent, 10087);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付宝设置返回
        if (resultCode == 10086 && requestCode == 10086) {
            getZfBAcc();
        }
        //银行卡设置返回
        if (resultCode == 10087 && requestCode == 10087) {
            getYHKAcc();
        }
    }

    private void showPayoutDialog() {
        // Returns early so repeated taps do not stack a second dialog over one already showing.
        if (payoutDialog != null && payoutDialog.isShowing()) {
            return;
        }
        //00.00-00.30 维护时段，不可提现
        boolean currentInTimeScope = TimeUtil.isCurrentInTimeScope(0, 0, 0, 30);
        if (currentInTimeScope) {
            ToastUtil.showShort(this, "00.00-00.30系统处与维护中");
            return;
        }
        // Rules not loaded yet: the rules are requested again and no dialog opens, so the user has
        // to press the button once more.
        if (freeWithdrawalCount <= 0 && procedureFeePercent == null) {
            payoutRule();
            return;
        }
        payoutDialog = new Dialog(this, R.style.MyDialogQRBottom);
        DialogTixianBinding dialogTXBinding = DialogTixianBinding.inflate(getLayoutInflater());
        payoutDialog.setContentView(dialogTXBinding.getRoot());
        payoutDialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = payoutDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        //针对不同价出不同结果
        if (freeWithdrawalCount > 0) {
            dialogTXBinding.tvPoNum.setText("免手续费");
            dialogTXBinding.tvPoMoney.setText("￥" + currMoney);
        } else {
            double poundage = procedureFeePercent * currMoney;
            double payoutMoney = currMoney - poundage;
            dialogTXBinding.tvPoMoney.setText("￥" + String.format("%.2f", payoutMoney)); //提现金额
            dialogTXBinding.tvPoNum.setText("￥" + String.format("%.2f", poundage));
        }

        payoutDialog.show();
        dialogTXBinding.btnCancel.setOnClickListener(v -> payoutDialog.dismiss());

        // Confirming only sends the request; the dialog stays open until a success response
        // dismisses it.
        dialogTXBinding.btnSure.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                payout();
            }
        });
    }

    //规则
    private void payoutRule() {
        new WithdrawalRuleRequest().request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject jsonObject) {
                Log.e(TAG, "提现规则: " + jsonObject);
                int code = jsonObject.optInt("code");
                if (code == 0) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        withdrawalLowerLimit = data.optInt("withdrawalLowerLimit");
                        withdrawalUpperLimit = data.optInt("withdrawalUpperLimit");
                        freeWithdrawalCount = data.optInt("freeWithdrawalCount");
                        procedureFeePercent = data.optDouble("procedureFeePercent");
                        bind.tvPayoutTip2.setText("2.每次提现最低" + (withdrawalLowerLimit) + "元，最高" + (withdrawalUpperLimit) + "元");
                        bind.tvPayoutTip3.setText("3.每月免费提现次数剩余" + freeWithdrawalCount + "次，超出次数后将收取一定手续费");
                    }
                } else {
                    String msg = jsonObject.optString("msg");
                    ToastUtil.showShort(PayoutActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });

    }

    //提现
    private void payout() {
        // Sends currMoney and paymentWay as they are at confirmation time, not when the dialog
        // opened.
        new WithdrawalRequest(currMoney, paymentWay).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject jsonObject) {
                Log.e(TAG, "提现成功: " + jsonObject);
                int code = jsonObject.optInt("code");
                if (code == 0) {
                    // On success the dialog is closed and the success screen opened, but this
                    // activity is not finished. Code 1014 finishes it, and any other code shows
                    // the server message.
                    if (payoutDialog != null && payoutDialog.isShowing()) {
                        payoutDialog.dismiss();
                    }
                    Intent intent = new Intent(PayoutActivity.this, PayoutSyccActivity.class);
                    startActivity(intent);
                } else if (1014 == code) {
                    finish();
                } else {
                    String msg = jsonObject.optString("msg");
                    ToastUtil.showShort(PayoutActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    private void payoutBtn() {
        // The button is enabled only when a payment method is checked and hasNum is true.
        if ((!isZFBCheck && !isYHKCheck) || !hasNum) {
            bind.btnPayout.setEnabled(false);
            bind.btnPayout.setBackgroundResource(R.drawable.btn_disable);
        } else {
            bind.btnPayout.setEnabled(true);
            bind.btnPayout.setBackgroundResource(R.drawable.btn_enable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog still showing before the activity goes away keeps Android from
        // reporting a leaked window.
        if (payoutDialog != null && payoutDialog.isShowing()) {
            payoutDialog.dismiss();
        }
    }

    /*dispatchTouchEvent  事件分发*/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, before normal dispatch, so the tap still reaches its target
        // after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * on-screen bounds. Raw coordinates match getLocationOnScreen, and the comparisons are strict:
     * for a field with left 40 and width 600, only x from 41 to 639 counts as inside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationOnScreen(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }

    @Override
    protected String getResourceIdTitle() {
        // Returns no title resource for this screen.
        return null;
    }
}
