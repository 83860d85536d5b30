/*
 * Runs the registration screen: the user picks a delivery company from a picker filled by a
 * tenant-list request and enters a phone number, and the register button is enabled only once both
 * are present. Choosing a company loads that company's agreements and shows them as tappable
 * titles; tapping one fetches the agreement text and opens it in WebActivity. With the checkbox
 * ticked, register checks the phone, sends it with an encrypted copy, a timestamp and the chosen
 * tenant code, and on success opens CaptchaActivity. The flags isClick, inited and tenantLoading
 * handle a tap on the company field that arrives before the list has loaded.
 */
package com.jalbetec.android.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.WebActivity;
import com.jalbetec.android.activity.login.captcha.CaptchaActivity;
import com.jalbetec.android.databinding.ActivityRegisterBinding;
import com.jalbetec.android.request.agreement.RiderAgreementByCodeRequest;
import com.jalbetec.android.request.agreement.RiderAgreementByIdRequest;
import com.jalbetec.android.request.agreement.RiderAgreementByTypeRequest;
import com.jalbetec.android.request.login.TenantListRequest;
import com.jalbetec.android.request.register.RegisterCaptchaRequest;
import com.jalbetec.android.util.Clickable;
import com.jalbetec.android.util.PhoneNumberEncryptionUtil;
import com.jalbetec.android.util.RegexUtil;
import com.jalbetec.android.util.SoftKeyBoardUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @function 注册
 */
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * View binding created in onCreate; every handler reaches widgets through it, so it must be
     * set before initView runs.
     */
    private ActivityRegisterBinding bind;

    private String TAG = "RegisterActivity";
    /**
     * Built once in initPv; its options are set only after the tenant list arrives, and it is
     * shown only once inited is true.
     */
    private OptionsPickerView pvOptions;
    /**
     * tenantNames and tenantCodes are parallel lists: the picker's selected index reads the name
     * from one and the code from the other, so entries must be appended to both in the same order.
     */
    private List<String> tenantNames;
    private List<String> tenantCodes;
    /**
     * Null until a picker selection; sent with the agreement query, the captcha request and the
     * captcha screen intent.
     */
    private String currTenantCodes;
    private boolean inited = false;//配送商数据是否初始化成功
    private boolean isClick = false;//是否点击‘加盟配送商’
    private boolean hasTenant = false;//是否选择配送商
    private boolean hasPhone = false;//是否输入了正确的手机号码
    private boolean tenantLoading = false;//配送商列表是否正在请求
    /**
     * agreeTitleId and agreeTitleSize hold one entry per listed agreement, the id (null when
     * absent) and the length of its shown segment, used to place the click spans.
     */
    private List<Long> agreeTitleId;
    private List<Integer> agreeTitleSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        //根布局沉浸式
        ImmersionBar.with(this)
                .statusBarColor(R.color.blue)
                .statusBarDarkFont(true)
                //安卓虚拟按键
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                //沉浸式-解决与布局重叠
                .fitsSystemWindows(true)
                .init();
        // Order matters: initView creates the tenant lists and initPv builds the picker, both of
        // which the tenant-list callback uses.
        initView();
        initPv();
        initTenantList();
    }

    /**
     * 请求配送商列表
     */
    private void initTenantList() {
        //请求数据
        tenantLoading = true;
        TenantListRequest tenantListRequest = new TenantListRequest();
        tenantListRequest.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                // Cleared first so that a later tap on the company field can start a new load.
                tenantLoading = false;
                Log.e(TAG, "onMySuccess: " + result);
                // Both lists are appended to, not cleared; a second load is only started from
                // onClick while tenantNames is still empty and no load is running.
                int code = result.optInt("code");
                // Any nonzero code shows the server's "msg" text and adds nothing to the lists.
                if (code == 0) {
                    try {
                        // A missing "data" counts as no companies.
                        JSONArray data = result.optJSONArray("data");
                        if (data == null) {
                            data = new JSONArray();
                        }
                        for (int i = 0; i < data.length(); i++) {
                            //请求成功
                            JSONObject dataMap = (JSONObject) data.get(i);
                            String tName = dataMap.optString("tenantName");
                            tenantNames.add(tName);
                            tenantCodes.add(dataMap.optString("tenantCode"));
                        }
                        // The picker is filled and inited set only when at least one name arrived;
                        // an empty result leaves inited false, so the next tap requests the list
                        // again.
                        if (!tenantNames.isEmpty()) {
                            pvOptions.setPicker(tenantNames);
                            inited = true;
                            //若已点击加盟配送商，则直接展示
                            if (isClick) {
                                pvOptions.show();
                            }
                        }
                        Log.e(TAG, "onMySuccess: " + tenantNames);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(RegisterActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                // Clearing the flag on failure lets the next tap on the company field retry the
                // request.
                tenantLoading = false;
                ToastUtil.showError(RegisterActivity.this);
            }
        });
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Created here rather than at declaration; the click handler and network callbacks rely on
        // them being non-null.
        tenantNames = new ArrayList<>();
        tenantCodes = new ArrayList<>();
        //加盟配送商
        bind.tvRgPs.setOnClickListener(this);
        //注册
        bind.btnRgIn.setOnClickListener(this);
        // Stays disabled until btn() sees both a chosen tenant and a long enough phone number.
        bind.btnRgIn.setEnabled(false);
        //加盟配送商，提示文字
        bind.tvRgPsShowing.setOnClickListener(this);
        //返回登录
        bind.rgToLogin.setOnClickListener(this);
        //清空手机号
        bind.etRgPhoneClear.setOnClickListener(this);
        //输入手机号码
        bind.etRgPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is hidden only for empty text; INVISIBLE keeps its space in the
                // layout.
                if (bind.etRgPhone.getText().toString().length() == 0) {
                    bind.etRgPhoneClear.setVisibility(View.INVISIBLE);
                } else {
                    bind.etRgPhoneClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked here, so any 11 or more characters count; the
                // number's format is checked later in getCaptcha.
                if (bind.etRgPhone.getText().toString().length() >= 11) {
                    hasPhone = true;
                    btn();
                } else {
                    hasPhone = false;
                    btn();
                }
            }
        });
        //隐私协议-用户协议
        bind.tvYh.setOnClickListener(view -> getWebAgreement(3));
        //隐私协议-隐私政策
        bind.tvYs.setOnClickListener(view -> getWebAgreement(2));
    }

    /**
     * Asks for the agreements of the chosen tenant and passes the "data" array, possibly null, to
     * showAgreement; a network error is ignored.
     */
    private void initAgreement(String currTenantCodes) {
        RiderAgreementByTypeRequest byTypeRequest = new RiderAgreementByTypeRequest(currTenantCodes);
        byTypeRequest.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                int code = result.optInt("code");
                if (code == 0) {
                    JSONArray data = result.optJSONArray("data");//协议列表
                    showAgreement(data);
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(RegisterActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    /**
     * Builds "我已阅读并同意" followed by each title in 《》, joined by 、, and makes each title with an id
     * tappable. Example: titles "A" and "BC" give segments "《A》、" (4 chars) and "《BC》" (4 chars),
     * so click spans cover 7–11 and 11–15, blue covers 7–15 and grey 0–7.
     */
    private void showAgreement(JSONArray data) {
        // With no agreements the fixed user-agreement and privacy links are shown again.
        if (data == null || data.length() == 0) {
            bind.tvAgrTip.setVisibility(View.VISIBLE);
            bind.tvYh.setVisibility(View.VISIBLE);
            bind.tvYs.setVisibility(View.VISIBLE);
            bind.tvPt.setText("");
        } else {
            bind.tvAgrTip.setVisibility(View.GONE);
            bind.tvYh.setVisibility(View.GONE);
            bind.tvYs.setVisibility(View.GONE);
            // Both lists are replaced on each call, so the spans only ever refer to the latest
            // tenant's agreements.
            agreeTitleSize = new ArrayList<>();
            agreeTitleId = new ArrayList<>();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.optJSONObject(i);
                String agreementId = jsonObject.optString("id");
                String agreementTitle = jsonObject.optString("agreementTitle");
                String s;
                if (i != data.length() - 1) {
                    s = "《" + agreementTitle + "》、";
                } else {
                    s = "《" + agreementTitle + "》";
                }

                // An entry without an id still shows its title text and advances the offsets but
                // gets no click span.
                agreeTitleSize.add(s.length());
                // optString turns a JSON null into the text "null", so that is treated like a
                // missing id.
                if (!TextUtils.isEmpty(agreementId) && !TextUtils.equals(agreementId, "null")) {
                    agreeTitleId.add(Long.valueOf(agreementId));
                } else {
                    agreeTitleId.add(null);
                }
                stringBuffer.append(s);

            }
            SpannableString sp = new SpannableString("我已阅读并同意" + stringBuffer);
            // 7 is the length of the prefix "我已阅读并同意", where the first title starts.
            int i = 7;
            for (int j = 0; j < agreeTitleSize.size(); j++) {
                // Copied into a final local so each click handler keeps its own entry index.
                int index = j;
                if (agreeTitleId.get(index) != null) {
                    sp.setSpan(new Clickable((View view) -> {
                        getAgreeDetail(agreeTitleId.get(index));
                    }), i, i + agreeTitleSize.get(j), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // The offset advances for every entry, even ones without a span, so later spans
                // stay aligned with their titles.
                i += agreeTitleSize.get(j);
            }
            ForegroundColorSpan fcgreen = new ForegroundColorSpan(getResources().getColor(R.color.tv_0091FF, null));
            ForegroundColorSpan fcgrey = new ForegroundColorSpan(getResources().getColor(R.color.tv_333333, null));
            // Blue covers the whole run of titles and grey covers the prefix.
            sp.setSpan(fcgreen, 7, stringBuffer.length() + 7, Spanned.SPAN_POINT_MARK);
            sp.setSpan(fcgrey, 0, 7, Spanned.SPAN_POINT_MARK);
            bind.tvPt.setText(sp);
            //开始响应事件
            bind.tvPt.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    //跳转到详情页
    private void getAgreeDetail(Long id) {
        // Fetches one agreement by id and opens WebActivity with its title and text; nothing opens
        // when "data" is missing, and a network error is ignored.
        RiderAgreementByIdRequest agreementByIdRequest = new RiderAgreementByIdRequest(id);
        agreementByIdRequest.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "查自定义协议: " + result);
                int code = result.optInt("code");
                if (code == 0) {
                    JSONObject data = result.optJSONObject("data");//协议详情
                    if (data != null) {
                        String agreementText = data.optString("agreementText");
                        String agreementTitle = data.optString("agreementTitle");
                        Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                        intent.putExtra(WebActivity.WEBTITLE, agreementTitle);
                        intent.putExtra(WebActivity.WEBSTR, agreementText);
                        RegisterActivity.this.startActivity(intent);
                    }
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(RegisterActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    /**
     * 查固定协议
     */
    private void getWebAgreement(int code) {
        // Same flow as getAgreeDetail but looks the agreement up by a fixed numeric code; the
        // handlers pass 3 and 2.
        RiderAgreementByCodeRequest byCodeRequest = new RiderAgreementByCodeRequest(code);
        byCodeRequest.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                int code = result.optInt("code");
                if (code == 0) {
                    JSONObject data = result.optJSONObject("data");//协议详情
                    if (data != null) {
                        String agreementText = data.optString("agreementText");
                        String agreementTitle = data.optString("agreementTitle");
                        Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                        intent.putExtra(WebActivity.WEBTITLE, agreementTitle);
                        intent.putExtra(WebActivity.WEBSTR, agreementText);
                        RegisterActivity.this.startActivity(intent);
                    }
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(RegisterActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    /**
     * View的点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_rg_phone_clear://清空手机号码
                bind.etRgPhone.setText("");
                break;
            case R.id.btn_rg_in://注册
                // The checkbox is unticked whenever a tenant is picked, so agreements must be
                // accepted again after each selection.
                if (bind.CheckBox.isChecked()) {
                    getCaptcha();
                } else {
                    ToastUtil.showShort(RegisterActivity.this, "请先阅读并同意协议");
                }
                break;
            case R.id.rg_to_login://返回登录
                finish();
                //添加返回动画
                overridePendingTransition(R.anim.anim_left_enter_right, R.anim.anim_left_to_right);
                break;
            case R.id.tv_rg_ps://加盟配送商
            case R.id.tv_rg_ps_showing:
                //点击后，数据请求成功后展示
                isClick = true;
                // A new load starts only when no names exist and none is in flight, which keeps
                // repeated taps from appending duplicates; isClick lets that load's callback open
                // the picker.
                if (tenantNames.isEmpty() && !tenantLoading) {
                    initTenantList();
                }
                //隐藏键盘
                if (inited) {
                    SoftKeyBoardUtil.hideSoftKeyboard(this);
                    pvOptions.show();
                }
                break;
        }
    }

    private void getCaptcha() {
        String phone = bind.etRgPhone.getText().toString();
        // The phone format check lives here rather than in the text watcher, so a long but badly
        // formed number is refused only on submit.
        if (!RegexUtil.isPhone(phone)) {
            ToastUtil.showShort(RegisterActivity.this, "手机号输入不正确，请重新输入");
            return;
        }

        // One reading of the clock is used twice: milliseconds go to the encryption call and whole
        // seconds are sent as the timestamp, e.g. 12345678 ms gives "12345".
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis);
        String timestamp = String.valueOf(currentTimeSeconds);

        // 调用加密方法
        String encryptedPhone = PhoneNumberEncryptionUtil.encryptPhoneNumber(phone, currentTimeMillis);

        // Sends the plain phone, its encrypted form, the timestamp and the tenant code, which is
        // null if no company was picked.
        RegisterCaptchaRequest captchaRequest = new RegisterCaptchaRequest(phone, encryptedPhone, timestamp, currTenantCodes);
        captchaRequest.request(RegisterActivity.this, new VolleyListenerInterface<JSONObject>(RegisterActivity.this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "注册验证码: " + result.optInt("code"));
                int code = result.optInt("code");
                if (code == 0) {
                    //请求成功-->验证码页面
                    String captcha = result.optString("msg");
                    Intent intent = new Intent(RegisterActivity.this, CaptchaActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("captcha", captcha);
                    intent.putExtra("tenantCode", currTenantCodes);
                    startActivity(intent);
                } else {
                    //请求失败-->数据
                    String msg = result.optString("msg");
                    ToastUtil.showShort(RegisterActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    /**
     * 初始化 打开-选择配送商的弹窗
     */
    private void initPv() {
        //创建选择器-控制器-弹窗
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //获取选中的名字和编码
                String tenantName = tenantNames.get(options1);
                currTenantCodes = tenantCodes.get(options1);
                //选择的名字填充到TVPs上
                bind.tvRgPs.setText(tenantName);
                hasTenant = true;
                btn();
                //更改隐私政策上的文字
                bind.tvYs.setText(R.string.login_agreement_tv3);
                //查询协议
                initAgreement(currTenantCodes);
                // Unticked so that the new tenant's agreements have to be accepted again before
                // registering.
                bind.CheckBox.setChecked(false);
                //关闭弹窗
                pvOptions.dismiss();
            }
        })
                //确认按钮颜色
                .setSubmitColor(getResources().getColor(R.color.blue))
                .setSubmitText("确定")
                //取消按钮颜色
                .setCancelColor(getResources().getColor(R.color.tv_hint_color))
                .setCancelText("取消")
                //标题
                .setTitleText("请选择配送商")
                .setContentTextSize(18)
                .isCenterLabel(false)
                //是否循环滚动
                .setCyclic(false, false, false)
                .setSelectOptions(0)
                .setItemVisibleCount(4)
                .setOutSideCancelable(false)
                .build();

    }

    /**
     * Enables the button and swaps its background only when both hasTenant and hasPhone are true;
     * called from the text watcher and the picker listener.
     */
    private void btn() {
        if (hasTenant && hasPhone) {
            bind.btnRgIn.setEnabled(true);
            bind.btnRgIn.setBackgroundResource(R.drawable.btn_enable);
        } else {
            bind.btnRgIn.setEnabled(false);
            bind.btnRgIn.setBackgroundResource(R.drawable.btn_disable);
        }


    }

    /**
     * 安卓返回键，返回到初始界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back finishes with the same slide animation as the back-to-login link, and the
                // event is still passed on to the superclass.
                finish();
                //添加返回动画
                overridePendingTransition(R.anim.anim_left_enter_right, R.anim.anim_left_to_right);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    //点击非输入框的位置，隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and every event still goes through normal dispatch
        // afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * on-screen bounds; null or non-EditText focus returns false. The comparisons are strict, so a
     * touch exactly on an edge counts as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


}
