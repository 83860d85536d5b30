/*
 * Shows the current deposit balance and lets the user open the deposit history, start a top-up, or
 * ask for a refund. Every onResume fetches the balance through BondBalanceRequest, keeps it in
 * walletBalance and enables the refund button only when the amount is non-zero. A refund tap first
 * runs CheckBondBalanceRequest, and only a code of 0 opens the confirmation dialog. That dialog's
 * confirm button sends BondBalanceBackRequest, and a successful reply fetches the balance again so
 * the amount and button state follow the server. The dialog is kept in a field so onDestroy can
 * close it.
 */
package com.jalbetec.android.activity.my.wallet.bzj;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.text.HtmlCompat;

import com.android.volley.VolleyError;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.databinding.ActivityDepositBinding;
import com.jalbetec.android.databinding.DialogOrderBaseBinding;
import com.jalbetec.android.request.wallet.BondBalanceBackRequest;
import com.jalbetec.android.request.wallet.BondBalanceRequest;
import com.jalbetec.android.request.wallet.CheckBondBalanceRequest;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;

import org.json.JSONObject;

public class BZJActivity extends BaseActivity<ActivityDepositBinding> {

    private String TAG = "BZJActivity";
    /**
     * Binding cached once in onCreate and used by every network callback to update the balance
     * text and refund button.
     */
    private ActivityDepositBinding bind;

    private Dialog dialog;
    /**
     * Last balance reported by the server; it stays null until the first successful fetch and is
     * read when the refund dialog builds its message.
     */
    private Double walletBalance;

    @Override
    protected ActivityDepositBinding onCreateViewBinding() {
        return ActivityDepositBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getResourceIdTitle() {
        return "保证金";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        bind.included.tvTopOther.setText("明细");
        bind.included.tvTopOther.setVisibility(View.VISIBLE);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate means coming back from the top-up or history
        // screen refreshes the amount and the refund button.
        getBondBalance();
    }

    private void initView() {
        String str1 = getString(R.string.bzj_str);
        bind.tvBzjMsg.setText(HtmlCompat.fromHtml(str1, HtmlCompat.FROM_HTML_MODE_LEGACY));

        //明细
        bind.included.tvTopOther.setOnClickListener(v -> startActivity(new Intent(this, BZJDetailActivity.class)));
        //交保证金
        bind.btnBzjJiao.setOnClickListener(v -> startActivity(new Intent(this, BZJCActivity.class)));
        //退保证金
        bind.btnBzjTui.setEnabled(false);
        // With the disabled state set just above, the refund button looks and acts inert until
        // getBondBalance sees a non-zero amount.
        bind.btnBzjTui.setBackgroundResource(R.drawable.bg_grey);
        bind.btnBzjTui.setOnClickListener(v -> checkBZJ());

    }

    //保证金退还校验
    private void checkBZJ() {

        CheckBondBalanceRequest bzjCheck = new CheckBondBalanceRequest();
        bzjCheck.request(BZJActivity.this, new VolleyListenerInterface<JSONObject>(this) {

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "保证金退还校验: "+ result);
                // A code of 0 means the refund may go ahead; any other code shows the server's msg
                // and no dialog opens.
                int code = result.optInt("code");
                if (code == 0) {
                    showBZJT();
                }else{
                    String msg = result.optString("msg");
                    ToastUtil.showShort(BZJActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                // Network errors are only logged, so the user sees no feedback and no dialog.
                Log.e(TAG, "保证金退还校验:error "+ error );

            }
        });
    }


    private void showBZJT() {
        // Stored in the field rather than a local so dismissBZJT can close it if the activity is
        // destroyed while it is showing.
        dialog = new Dialog(this, R.style.MyDialogQRBottom);
        DialogOrderBaseBinding inflate = DialogOrderBaseBinding.inflate(getLayoutInflater());
        dialog.setContentView(inflate.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        inflate.tvTitle.setText("确认退还保证金 ");

        //金额部分标红
        SpannableString styledText = new SpannableString("当前可退还金额"+walletBalance+"元，确认后将退还至账户余额或原路退款至充值账户。");
        // The red span starts after the seven-character prefix and covers the raw Double text,
        // e.g. 12.5 gives "12.5", length 4, so characters 7 to 11 turn red.
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#ED3F3F")),7, String.valueOf(walletBalance).length() + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        inflate.tvMessage.setText(styledText);

        inflate.btnSure.setText("确认退还");
        dialog.show();

        inflate.btnCancel.setOnClickListener(v -> dialog.dismiss());
        inflate.btnSure.setOnClickListener(v -> {
            //退还保险金
            balanceBack();
            // balanceBack only queues the request, so the dialog closes at once and the result is
            // handled later in its callback.
            dialog.dismiss();
        });

    }

    //退还保险金
    private void balanceBack() {

        BondBalanceBackRequest back = new BondBalanceBackRequest();
        back.request(BZJActivity.this, new VolleyListenerInterface<JSONObject>(this) {

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "退还保险金: "+ result );
                int code = result.optInt("code");
                if (code == 0) {
                    // On success the balance is fetched again, so the shown amount and the refund
                    // button's enabled state reflect the server after the refund.
                    getBondBalance();
                }else{
                    String msg = result.optString("msg");
                    ToastUtil.showShort(BZJActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }


    private void dismissBZJT() {
        // The dialog exists only after a refund check has passed once, so the null test is needed
        // before dismissing.
        if (null != dialog && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing a dialog that is still showing when its activity is destroyed avoids a leaked
        // window.
        dismissBZJT();

    }

    //保险金余额
    private void getBondBalance() {

        BondBalanceRequest bond = new BondBalanceRequest();
        bond.request(BZJActivity.this, new VolleyListenerInterface<JSONObject>(this) {

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "保险金: "+ result );
                int code = result.optInt("code");
                if (code == 0) {

                    // JSONObject.optDouble returns NaN when data is missing or not numeric.
                    walletBalance = result.optDouble("data");
                    // The %.2f format rounds to two decimals, e.g. 12.5 is shown as ￥12.50.
                    bind.tvWalletBalance.setText("￥" + String.format("%.2f",walletBalance));

                    // Only an exact zero disables and greys the refund button; any other value
                    // enables it with the outlined background.
                    if (0d == walletBalance) {
                        bind.btnBzjTui.setEnabled(false);
                        bind.btnBzjTui.setBackgroundResource(R.drawable.bg_grey);
                    }else{
                        bind.btnBzjTui.setEnabled(true);
                        bind.btnBzjTui.setBackgroundResource(R.drawable.bg_stroke_grey);
                    }

                }else{
                    String msg = result.optString("msg");
                    ToastUtil.showShort(BZJActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

}
