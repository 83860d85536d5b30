/*
 * Lets the user enter a bank card number, look up its bank name, province and city on the server,
 * and then bind the card. Four flags record which parts of the lookup came back, and YhkBtn
 * enables the bind button only when all four are set. Any edit to the number clears the shown
 * results and the flags, which turns the button off until another lookup. A successful bind
 * returns result code 10087 and closes the screen.
 */
package com.jalbetec.android.activity.my.wallet.payout;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.android.volley.VolleyError;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.databinding.ActivityBindYhkBinding;
import com.jalbetec.android.request.wallet.BindYHKRequest;
import com.jalbetec.android.request.wallet.QueryYHKInfoRequest;
import com.jalbetec.android.util.SingleClickListener;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;

import org.json.JSONObject;

/**
 * Describe:
 * 绑定银行卡
 */
public class YHKActivity extends BaseActivity<ActivityBindYhkBinding> {
    private ActivityBindYhkBinding bind;
    /**
     * Trimmed length of the entered number, updated after each edit; the search button checks it
     * against the range 13 to 19.
     */
    private int yhkNumLength;
    private String TAG = "YHKActivity";
    /**
     * Set when the lookup returns a data object; the name, city and province flags are set only
     * when that detail is non-empty.
     */
    private boolean hasBackCardAcc = false;
    private boolean hasBackName = false;
    private boolean hasBackCity = false;
    private boolean hasBackProvince = false;

    @Override
    protected ActivityBindYhkBinding onCreateViewBinding() {
        return ActivityBindYhkBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        initView();
    }

    private void initView() {
        YhkBtn();
        bind.etYhk.addTextChangedListener(new TextWatcher() {
            // Guards against re-entry: the setText call in afterTextChanged fires this watcher
            // again, and the flag makes that nested call return at once.
            private boolean isFormatting = false;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the truncation below, and wipes the previous
                // lookup so bank details found for an earlier number cannot be bound.
                bind.tvTip.setVisibility(View.GONE);
                bind.tvTip.setText("");
                bind.tvYhName.setText("");
                bind.tvYhLocProvince.setText("");
                bind.tvYhLocCity.setText("");
                hasBackCardAcc = false;
                hasBackName = false;
                hasBackCity = false;
                hasBackProvince = false;
                YhkBtn();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFormatting) {
                    return;
                }
                final String text = s.toString().trim();
                // Input longer than 19 characters after trimming is cut to its first 19 and the
                // cursor moves to the end; for example, pasting 21 characters keeps the first 19.
                if (text.length() > 19) {
                    isFormatting = true;
                    String result = text.substring(0, 19);
                    bind.etYhk.setText(result);
                    bind.etYhk.setSelection(result.length());
                    isFormatting = false;
                }
                // Read after any truncation so the stored length matches the field.
                yhkNumLength = bind.etYhk.getText().toString().trim().length();
            }
        });
        bind.btnYhkSearch.setOnClickListener(v -> {
            // Lengths outside 13 to 19 show the format tip and send no request; for example, a
            // 12-character entry only shows the tip.
            if (yhkNumLength < 13 || yhkNumLength > 19) {
                bind.tvTip.setText(R.string.tv_yhk_num);
                bind.tvTip.setVisibility(View.VISIBLE);
                return;
            }
            String cardNum = bind.etYhk.getText().toString().trim();
            QueryYHKInfoRequest request = new QueryYHKInfoRequest(cardNum);
            request.request(YHKActivity.this, new VolleyListenerInterface<JSONObject>(YHKActivity.this) {
                @Override
                public JSONObject onMySuccess(JSONObject result) {
                    Log.e(TAG, "查银行信息: " + result);
                    int code = result.optInt("code");
                    if (code == 0) {
                        JSONObject data = result.optJSONObject("data");
                        if (data != null) {
                            //银行名称
                            String bankName = data.optString("bankName");
                            //省份
                            String bankProvinceName = data.optString("bankProvinceName");
                            //城市
                            String bankCityName = data.optString("bankCityName");
                            //卡信息
                            hasBackCardAcc = true;
                            // The card flag is set as soon as data arrives, even if every detail
                            // below is empty. Each non-empty detail is shown and its flag set, and
                            // the button state is rechecked after each one.
                            YhkBtn();
                            if (StringUtils.isNotNull(bankName)) {
                                bind.tvYhName.setText(bankName);
                                hasBackName = true;
                                YhkBtn();
                            }
                            if (StringUtils.isNotNull(bankCityName)) {
                                bind.tvYhLocCity.setText(bankCityName);
                                hasBackCity = true;
                                YhkBtn();
                            }
                            if (StringUtils.isNotNull(bankProvinceName)) {
                                bind.tvYhLocProvince.setText(bankProvinceName);
                                hasBackProvince = true;
                                YhkBtn();
                            }
                        }
                    } else {
                        String msg = result.optString("msg");
                        // The error message is cut at the first '[' so any bracketed tail is left
                        // out of the toast; for example, "bad card[x]" shows as "bad card". With
                        // no bracket, the whole message is shown.
                        int end = msg.indexOf('[');
                        String substring = end >= 0 ? msg.substring(0, end) : msg;
                        Log.e(TAG, "substring: " + substring);
                        ToastUtil.showShort(YHKActivity.this, substring);
                    }
                    return null;
                }

                @Override
                public void onMyError(VolleyError error) {

                }
            });
        });
        bind.btnBindYhk.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                String yhk = bind.etYhk.getText().toString().trim();
                String name = bind.tvYhName.getText().toString().trim();
                String city = bind.tvYhLocCity.getText().toString().trim();
                String province = bind.tvYhLocProvince.getText().toString().trim();
                // Checks again that the number and all three shown details are non-empty before
                // sending, and shows a toast if any is missing.
                if (!StringUtils.isNotNull(yhk) || !StringUtils.isNotNull(name) || !StringUtils.isNotNull(city) || !StringUtils.isNotNull(province)) {
                    ToastUtil.showShort(YHKActivity.this, getString(R.string.tv_yhk_isnull));
                    return;
                }
                // Arguments go in the order number, bank name, province, city.
                BindYHKRequest request = new BindYHKRequest(yhk, name, province, city);
                request.request(YHKActivity.this, new VolleyListenerInterface<JSONObject>(YHKActivity.this) {
                    @Override
                    public JSONObject onMySuccess(JSONObject result) {
                        Log.e(TAG, "绑定银行卡: " + result);
                        int code = result.optInt("code");
                        if (code == 0) {
                            // Result code 10087 is what the opening screen receives when a card is
                            // bound; the Alipay screen uses 10086.
                            setResult(10087);
                            ToastUtil.showShort(YHKActivity.this, "绑定成功");
                            finish();
                        } else {
                            String msg = result.optString("msg");
                            ToastUtil.showShort(YHKActivity.this, msg);
                        }
                        return null;
                    }

                    @Override
                    public void onMyError(VolleyError error) {

                    }
                });
            }
        });
    }

    /**
     * Sets the bind button's enabled state and background from the four flags; it is called after
     * each flag change.
     */
    private void YhkBtn() {
        if (hasBackCardAcc && hasBackName && hasBackCity && hasBackProvince) {
            bind.btnBindYhk.setEnabled(true);
            bind.btnBindYhk.setBackgroundResource(R.drawable.btn_enable);
        } else {
            bind.btnBindYhk.setEnabled(false);
            bind.btnBindYhk.setBackgroundResource(R.drawable.btn_disable);
        }
    }

    @Override
    protected String getResourceIdTitle() {
        return "我的银行卡";
    }
}
