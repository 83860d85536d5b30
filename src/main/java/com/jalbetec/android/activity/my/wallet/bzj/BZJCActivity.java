/*
 * Top-up screen for the deposit: the user picks an amount from six radio buttons split across two
 * RadioGroups and a payment method, and the top-up button asks the server for a payment link and
 * opens it with ACTION_VIEW. onCheckedChanged sends both groups into selected(), which clears the
 * other group so one amount is chosen at a time, recolours the labels and stores the chosen amount
 * text in currMoney. The WeChat and Alipay checkboxes uncheck each other. Both payment requests
 * take the stored save_id, the amount as a string and a payType of "1" for WeChat or "2" for
 * Alipay.
 */
package com.jalbetec.android.activity.my.wallet.bzj;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.VolleyError;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.databinding.ActivityBzjChongBinding;
import com.jalbetec.android.request.wallet.AppUrlLinkRequest;
import com.jalbetec.android.request.wallet.PayAliH5Request;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.SingleClickListener;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.gyf.immersionbar.ImmersionBar;

import org.json.JSONObject;

public class BZJCActivity extends BaseActivity<ActivityBzjChongBinding> implements RadioGroup.OnCheckedChangeListener {

    private String TAG = "BZJCActivity";
    private ActivityBzjChongBinding bind;

    /**
     * Re-entrancy flag: clearing the other group fires onCheckedChanged again, and while this is
     * true that nested call returns at once.
     */
    private boolean isSelect = false;

    /**
     * Amount label text with its first character removed; the starting "0" means no amount is
     * chosen, which the top-up click rejects.
     */
    private String currMoney = "0";

    @Override
    protected ActivityBzjChongBinding onCreateViewBinding() {
        return ActivityBzjChongBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getResourceIdTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        // Sets status and navigation bar colours; fitsSystemWindows(true) keeps the layout below
        // the system bars.
        ImmersionBar.with(this).statusBarColor(R.color.tv_417BFF).statusBarDarkFont(false)
                .navigationBarColor(R.color.white).navigationBarDarkIcon(true)
                .fitsSystemWindows(true).init();
        initView();
    }

    private void initView() {

        //该账号不显示微信支付
        String saveId_p = SharedPreferencesUtil.getString(BZJCActivity.this, "save_id", "");
        // One particular stored save_id hides the WeChat row; every other value, including the
        // empty default, shows it.
        if (TextUtils.equals(saveId_p, "1777698438442860546")) {
            bind.llWx.setVisibility(View.GONE);
        }else{
            bind.llWx.setVisibility(View.VISIBLE);
        }

        bind.llBack.setOnClickListener(v -> finish());
        bind.rg1.setOnCheckedChangeListener(this);
        bind.rg2.setOnCheckedChangeListener(this);

        //充值
        bind.btnC.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Checks run in order (payment method, then amount, then save_id), and each
                // failure shows a toast and sends nothing.
                if (!bind.tvWx.isChecked() && !bind.tvZfb.isChecked()) {
                    ToastUtil.showShort(BZJCActivity.this, "请选择支付方式");
                    return;
                }

                try {
                    // A currMoney that is not an integer throws NumberFormatException, which the
                    // catch below only logs, so no request is sent.
                    int m = Integer.parseInt(currMoney);
                    if (m == 0) {
                        ToastUtil.showShort(BZJCActivity.this, "请选择充值金额");
                        return;
                    }
                    String saveId = SharedPreferencesUtil.getString(BZJCActivity.this, "save_id", "");
                    // If the stored save_id fails StringUtils.isNotNull, the user is told the
                    // rider id is empty and no payment is requested.
                    if (!StringUtils.isNotNull(saveId)) {
                        ToastUtil.showShort(BZJCActivity.this, "骑手id为空");
                        return;
                    }
                    // Both checks are separate ifs, but the listeners below keep at most one
                    // method checked, so one payment request goes out per tap.
                    if (bind.tvWx.isChecked()) {
                        payWechat(m, "1", saveId);
                    }
                    if (bind.tvZfb.isChecked()) {
                        payAliH5(m, "2", saveId);
                    }

                }catch (Exception e){
                    Log.e(TAG, "金额错误" + e );
                }

            }
        });

        // Checking either payment method unchecks the other, making the two checkboxes behave like
        // one radio choice.
        bind.tvZfb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                bind.tvWx.setChecked(false);
            }
        });
        bind.tvWx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                bind.tvZfb.setChecked(false);
            }
        });

    }

    //获取微信H5支付链接并跳转
    private void payWechat(int m, String payType, String saveId) {

        // The amount goes to the server as the decimal string of the parsed int, e.g. 100 becomes
        // "100".
        AppUrlLinkRequest request = new AppUrlLinkRequest(saveId, String.valueOf(m),payType);
        request.request(BZJCActivity.this, new VolleyListenerInterface<JSONObject>(this) {

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG,"获取微信链接:"+ result);
                int code = result.optInt("code");
                if (code == 0){

                    String str = result.optString("data");
                    // data holds the payment URL; an empty value opens nothing, and the user gets
                    // no message.
                    if (StringUtils.isNotNull(str)) {
                        Uri url = Uri.parse(str);
                        Intent intent = new Intent(Intent.ACTION_VIEW, url);
                        // ACTION_VIEW hands the URL to whatever app handles it, such as a browser,
                        // where the payment happens.
                        startActivity(intent);
                    }

                }else{
                    String msg = result.optString("msg");
                    ToastUtil.showShort(BZJCActivity.this, msg);
                }
                return null;
            }

            // Request errors are ignored here, so a failed link request leaves the screen
            // unchanged.
            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    //获取支付宝H5支付链接并跳转
    private void payAliH5(int m, String payType, String saveId) {

        PayAliH5Request request = new PayAliH5Request(saveId, String.valueOf(m),payType);
        request.request(BZJCActivity.this, new VolleyListenerInterface<JSONObject>(this) {

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG,"获取支付宝链接:"+ result);
                int code = result.optInt("code");
                if (code == 0){

                    String str = result.optString("data");
                    if (StringUtils.isNotNull(str)) {
                        Uri url = Uri.parse(str);
                        Intent intent = new Intent(Intent.ACTION_VIEW, url);
                        startActivity(intent);
                    }

                }else{
                    String msg = result.optString("msg");
                    ToastUtil.showShort(BZJCActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    //两个RadioGroup互斥选择，并记录所选金额
    private void selected(RadioGroup group, int checkedId, RadioGroup rg) {
        // Skips the nested callback that rg.clearCheck() below causes on the other group, which
        // arrives with checkedId -1.
        if (!isSelect) {
            isSelect = true;
            // Clearing the other group keeps just one of the six amounts selected across both
            // groups.
            rg.clearCheck();
            // Each case turns the other five amount labels black; the chosen label turns white
            // after the switch.
            switch (checkedId) {
                case R.id.btn_bzj_50:
                    getBind().btnBzj100.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj200.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj300.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj400.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj500.setTextColor(getResources().getColor(R.color.black, null));
                    break;
                case R.id.btn_bzj_100:
                    getBind().btnBzj200.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj300.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj400.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj500.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj50.setTextColor(getResources().getColor(R.color.black, null));
                    break;
                case R.id.btn_bzj_200:
                    getBind().btnBzj100.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj300.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj400.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj500.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj50.setTextColor(getResources().getColor(R.color.black, null));
                    break;
                case R.id.btn_bzj_300:
                    getBind().btnBzj100.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj200.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj400.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj500.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj50.setTextColor(getResources().getColor(R.color.black, null));
                    break;
                case R.id.btn_bzj_400:
                    getBind().btnBzj100.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj200.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj300.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj500.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj50.setTextColor(getResources().getColor(R.color.black, null));
                    break;
                case R.id.btn_bzj_500:
                    getBind().btnBzj100.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj200.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj300.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj400.setTextColor(getResources().getColor(R.color.black, null));
                    getBind().btnBzj50.setTextColor(getResources().getColor(R.color.black, null));
                    break;

            }

            // The flag is reset before reading the checked button, so the next real user choice is
            // handled normally.
            isSelect = false;
            RadioButton r = group.findViewById(checkedId);
            // Only a button that is still checked updates currMoney and turns white.
            if (r.isChecked()) {
                // Drops the label's first character and trims, e.g. a label such as a currency
                // sign followed by 100 gives "100".
                currMoney = r.getText().toString().substring(1);
                currMoney = currMoney.trim();
                r.setTextColor(getResources().getColor(R.color.white, null));
            }
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Routes each group to selected() together with the opposite group, which is the one that
        // gets cleared.
        switch (group.getId()) {
            case R.id.rg_1:
                selected(group, checkedId, getBind().rg2);
                break;
            case R.id.rg_2:
                selected(group, checkedId, getBind().rg1);
                break;
            default:
                break;
        }
    }
}
