/*
 * Collects an Alipay name and account and binds them through the server. Each field's watcher sets
 * a flag for whether that field is non-empty and calls zfbBtn, which enables the bind button only
 * when both flags are true. The button starts disabled. On code 0 the screen sets result code
 * 10086 and finishes; otherwise the server's msg is shown as a toast.
 */
package com.jalbetec.android.activity.my.wallet.payout;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.android.volley.VolleyError;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.databinding.ActivityBindZfbBinding;
import com.jalbetec.android.request.wallet.BindAlipayRequest;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;

import org.json.JSONObject;

/**
 * Describe:
 * 我的支付宝
 */
public class ZFBActivity extends BaseActivity<ActivityBindZfbBinding> {
    private ActivityBindZfbBinding bind;
    private String TAG;
    /**
     * Whether the name and account fields each hold at least one character. Spaces count, because
     * the length is not trimmed.
     */
    private boolean isName = false , isAcc = false;

    @Override
    protected ActivityBindZfbBinding onCreateViewBinding() {
        return ActivityBindZfbBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        initView();
    }

    private void initView() {
        // Disabled at the start because the watchers fire only on an edit, so the button stays off
        // until both fields have been typed into.
        bind.btnBindZfb.setEnabled(false);
        bind.btnBindZfb.setBackgroundResource(R.drawable.btn_disable);
        bind.etZfbName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself rather than s; both refer to the same text.
                if (bind.etZfbName.getText().length() > 0) {
                    isName = true;
                }else {
                    isName = false;
                }
                zfbBtn();
            }
        });
        bind.etZfbAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (bind.etZfbAccount.getText().length() > 0) {
                    isAcc = true;
                } else {
                    isAcc= false;
                }
                zfbBtn();
            }
        });
        bind.btnBindZfb.setOnClickListener(v -> {
            // Sends the raw, untrimmed text, with the name first and the account second.
            new BindAlipayRequest(bind.etZfbName.getText().toString(),bind.etZfbAccount.getText().toString()).request(this, new VolleyListenerInterface<JSONObject>(this) {
                @Override
                public JSONObject onMySuccess(JSONObject result) {
                    Log.e(TAG, "绑定支付宝: " + result);
                    int code = result.optInt("code");
                    if (code == 0){
                        // Result code 10086 is what the opening screen receives when Alipay is
                        // bound; the bank card screen uses 10087.
                        setResult(10086);
                        ToastUtil.showShort(ZFBActivity.this,"绑定成功");
                        finish();
                    } else {
                        String msg = result.optString("msg");
                        ToastUtil.showShort(ZFBActivity.this,msg);
                    }
                    return null;
                }

                @Override
                public void onMyError(VolleyError error) {

                }
            });
        });
    }

    /**
     * Enables the button and gives it the enabled background only when both fields are non-empty;
     * otherwise it disables the button and uses the disabled background.
     */
    private void zfbBtn() {
        if (isName && isAcc){
            bind.btnBindZfb.setEnabled(true);
            bind.btnBindZfb.setBackgroundResource(R.drawable.btn_enable);
        }else {
            bind.btnBindZfb.setEnabled(false);
            bind.btnBindZfb.setBackgroundResource(R.drawable.btn_disable);
        }
    }

    @Override
    protected String getResourceIdTitle() {
        return "我的支付宝";
    }
}
