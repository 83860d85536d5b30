/*
 * Collects a phone number, looks up the tenants tied to it, and opens LoginActivity with the
 * chosen tenant code and the phone. onCreate builds the view and the tenant picker, then shows a
 * consent dialog unless the stored privacy flag is 0. Declining that dialog opens a second one,
 * whose decline finishes the activity; accepting either one stores 0 and calls the application's
 * initSdk. The next button enables at 11 or more characters, and onClick checks the number before
 * calling getTenantList. A single tenant goes straight to login, while several fill tenantNames
 * and tenantCodes and show the picker, whose selection reads tenantCodes by index.
 */
package com.jalbetec.android.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.WebActivity;
import com.jalbetec.android.activity.login.issue.IssueActivity;
import com.jalbetec.android.activity.register.RegisterActivity;
import com.jalbetec.android.databinding.ActivityLoginFirstBinding;
import com.jalbetec.android.databinding.DialogPrivacyBinding;
import com.jalbetec.android.request.agreement.RiderAgreementByCodeRequest;
import com.jalbetec.android.request.login.TenantListByPhoneRequest;
import com.jalbetec.android.util.Clickable;
import com.jalbetec.android.util.RegexUtil;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginFirstActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Built once in initPv and reused; getTenantList only swaps its items with setPicker before
     * each show.
     */
    private OptionsPickerView pvOptions;
    /**
     * Filled in the same loop as tenantCodes, so picker row i names the tenant whose code is
     * tenantCodes.get(i). Both lists are replaced by fresh ones on each multi-tenant response.
     */
    private List<String> tenantNames;
    private List<String> tenantCodes;
    /**
     * Holds the sole tenant's code or the one picked, and is sent to LoginActivity.
     */
    private String tenantCode;
    /**
     * Set by getTenantList before the request goes out, because the picker callback that forwards
     * it runs later, after a tap.
     */
    private String phone;

    private ActivityLoginFirstBinding bind;
    /**
     * Kept as a field so onDestroy can dismiss it if it is still showing.
     */
    private Dialog privacyDia;

    /**
     * Second-chance consent dialog, also dismissed in onDestroy if still showing.
     */
    private Dialog privacySecDia;

    /**
     * Used only to call initSdk once the user accepts the privacy terms.
     */
    DWApplication application;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityLoginFirstBinding.inflate(getLayoutInflater());

        // The cast requires the manifest's application class to be DWApplication, or a
        // ClassCastException is thrown here.
        application=(DWApplication)getApplication();

        setContentView(bind.getRoot());
        ImmersionBar.with(this).
                statusBarColor(R.color.blue).
                statusBarDarkFont(true).
                navigationBarColor(R.color.white).
                navigationBarDarkIcon(true).
                fitsSystemWindows(true)
                .init();

        // An optional "obj" extra carries a message from the screen that launched this one, and it
        // is shown once as a toast.
        Intent intent = getIntent();
        if (intent != null) {
            String issueAgainMessage = intent.getStringExtra("obj");
            if (StringUtils.isNotNull(issueAgainMessage)) {
                ToastUtil.showShort(this, issueAgainMessage);
            }
        }

        // initView wires the input and buttons, and initPv builds the picker before any lookup can
        // need it. The consent dialog is opened last, over the finished layout.
        initView();
        initPv();

        initPrivacyDialog();
    }

    /**
     * 初始化隐私弹窗
     */
    private void initPrivacyDialog() {
        // The default of 1 means a missing key (first launch) counts as not agreed. Only the 0
        // written on accept suppresses the dialog.
        int agreePrivacyAgreement = SharedPreferencesUtil.getSingleInt(this, "agree_privacy_agreement", 1);
        if (agreePrivacyAgreement != 0) {
            Log.e("TAG", "12341: 隐私协议");
            showPrivacyDia();
        }
    }

    private void showPrivacyDia() {
        // A fresh Dialog and binding are created on each call, so listeners from an earlier dialog
        // are never reused.
        privacyDia = new Dialog(this, R.style.MyDialogQRBottom);
        DialogPrivacyBinding binding = DialogPrivacyBinding.inflate(getLayoutInflater());
        privacyDia.setContentView(binding.getRoot());
        // Touching outside cannot close it, and a back-press cancel is routed to the decline
        // button, so every way out goes through either accept or decline.
        privacyDia.setCanceledOnTouchOutside(false);
        privacyDia.setOnCancelListener(dialog -> binding.btnCancel.performClick());
        //控制大小
        Window win = privacyDia.getWindow();
        win.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);

        //控制位置
        //放在中间
        win.setGravity(Gravity.CENTER);

        //控制宽度
        win.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        binding.tvTitle.setText("温馨提示");
        binding.tvTitle.setTypeface(Typeface.DEFAULT_BOLD);

        String privacyText = getString(R.string.tv_privacy);
        SpannableString spannableString = new SpannableString(privacyText);

        // Both links call getWebAgreement, with agreement codes 2 and 3, to fetch and display the
        // agreement text.
        Clickable clickUrl = new Clickable(v -> getWebAgreement(2));
        // The offsets are character indices into the tv_privacy string, which must be at least 136
        // characters long. Otherwise setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(clickUrl, 99, 105, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Clickable clickZc = new Clickable(v -> getWebAgreement(3));
        spannableString.setSpan(clickZc, 106, 116, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.tv_333333, null));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // The two link ranges get the same colour as their clickable spans, so the tappable words
        // stand out from the body text.
        ForegroundColorSpan foregroundColor99 = new ForegroundColorSpan(getResources().getColor(R.color.tv_0091FF, null));
        //设置span，达到部分文字用特殊颜色显示
        spannableString.setSpan(foregroundColor99, 99, 105, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColor106 = new ForegroundColorSpan(getResources().getColor(R.color.tv_0091FF, null));
        spannableString.setSpan(foregroundColor106, 106, 116, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // From offset 136 to the end the text is dark and bold. The end follows
        // privacyText.length(), but 136 must stay within the string.
        spannableString.setSpan(foregroundColorSpan, 136, privacyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(styleSpan, 136, privacyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvMessage.setText(spannableString);
        // LinkMovementMethod is what routes taps to the ClickableSpan objects. Without it, the
        // links would not respond.
        binding.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a tapped link from keeping a shaded background.
        binding.tvMessage.setHighlightColor(Color.TRANSPARENT);

        binding.btnCancel.setText("不同意");

        // The click listeners below are attached in the same UI-thread pass, before any tap can be
        // handled, so showing first is harmless.
        privacyDia.show();

        binding.btnCancel.setOnClickListener(v -> {
            // The second dialog opens before this one is dismissed, so the user is never left
            // without a consent prompt.
            showPrivacySecDia();
            privacyDia.dismiss();
        });

        binding.btnSure.setOnClickListener(v -> {
            // Storing 0 makes initPrivacyDialog skip the prompt on later launches, and the SDK is
            // started only after this consent.
            SharedPreferencesUtil.putSingleInt(this, "agree_privacy_agreement", 0);
            application.initSdk();
            privacyDia.dismiss();
        });
    }

    /**
     * Repeats the consent prompt with a shorter text. Here decline ends the activity instead of
     * opening another dialog.
     */
    private void showPrivacySecDia() {

        privacySecDia = new Dialog(this, R.style.MyDialogQRBottom);
        DialogPrivacyBinding binding = DialogPrivacyBinding.inflate(getLayoutInflater());
        privacySecDia.setContentView(binding.getRoot());
        privacySecDia.setCanceledOnTouchOutside(false);
        // Back-press cancel also leads to decline, which finishes the activity.
        privacySecDia.setOnCancelListener(dialog -> binding.btnCancel.performClick());
        //控制大小
        Window win = privacySecDia.getWindow();
        win.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);

        //控制位置
        //放在中间
        win.setGravity(Gravity.CENTER);

        //控制宽度
        win.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        binding.tvTitle.setText("您需同意后才能继续使用");
        binding.tvTitle.setTypeface(Typeface.DEFAULT_BOLD);

        String privacyText = getString(R.string.tv_privacy_sec);
        SpannableString spannableString = new SpannableString(privacyText);

        Clickable clickUrl = new Clickable(v -> getWebAgreement(2));
        // These offsets index into tv_privacy_sec, which must be at least 24 characters long for
        // setSpan not to throw.
        spannableString.setSpan(clickUrl, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Clickable clickZc = new Clickable(v -> getWebAgreement(3));
        spannableString.setSpan(clickZc, 14, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColor99 = new ForegroundColorSpan(getResources().getColor(R.color.tv_0091FF, null));
        //设置span，达到部分文字用特殊颜色显示
        spannableString.setSpan(foregroundColor99, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColor106 = new ForegroundColorSpan(getResources().getColor(R.color.tv_0091FF, null));
        spannableString.setSpan(foregroundColor106, 14, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvMessage.setText(spannableString);
        binding.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvMessage.setHighlightColor(Color.TRANSPARENT);

        binding.btnCancel.setText("不同意并退出");

        privacySecDia.show();

        binding.btnCancel.setOnClickListener(v -> {
            // Only this activity is finished, and the privacy flag stays unset, so the prompt
            // returns on the next launch.
            exit();
            privacySecDia.dismiss();
        });

        binding.btnSure.setOnClickListener(v -> {
            // Same acceptance path as the first dialog: store 0, start the SDK, then close.
            SharedPreferencesUtil.putSingleInt(this, "agree_privacy_agreement", 0);
            application.initSdk();
            privacySecDia.dismiss();
        });
    }

    private void exit() {
        finish();
    }

    private void initView() {
        KeyboardUtils.clickBlankArea2HideSoftInput();

        bind.btnNext.setOnClickListener(this);
        // The button starts disabled and is enabled only by afterTextChanged once the field
        // reaches 11 characters.
        bind.btnNext.setEnabled(false);

        // Clearing the text fires the watcher below, which hides this clear icon and disables the
        // next button again.
        bind.etLoginPhoneClear.setOnClickListener(v -> bind.etLoginPhone.setText(""));

        bind.etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // INVISIBLE rather than GONE keeps the icon's space, so the input does not change
                // width as text appears.
                if (bind.etLoginPhone.getText().toString().length() == 0) {
                    bind.etLoginPhoneClear.setVisibility(View.INVISIBLE);
                } else {
                    bind.etLoginPhoneClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String usernameString = bind.etLoginPhone.getText().toString();
                // This checks length only; the real format check is RegexUtil.isPhone in onClick.
                // For example, 10 digits keep the button disabled, while 11 digits enable it even
                // if the format is later rejected.
                if (usernameString.length() >= 11) {
                    bind.btnNext.setBackgroundResource(R.drawable.btn_enable);
                    bind.btnNext.setEnabled(true);
                } else {
                    bind.btnNext.setBackgroundResource(R.drawable.btn_disable);
                    bind.btnNext.setEnabled(false);
                }
            }
        });

        bind.loginFirstTvIssue.setOnClickListener(this);
        bind.loginFirstTvRegister.setOnClickListener(this);
    }

    /**
     * Fetches an agreement by code. On code 0 with a data object it opens WebActivity with the
     * returned title and text; any other code shows the server's msg. Network errors produce no
     * message here.
     */
    private void getWebAgreement(int userType) {
        new RiderAgreementByCodeRequest(userType).request(this
                , new VolleyListenerInterface<JSONObject>(LoginFirstActivity.this) {
                    @Override
                    public void onMyError(VolleyError error) {

                    }

                    @Override
                    public JSONObject onMySuccess(JSONObject result) {
                        Log.e("TAG", "协议: " + result);
                        int code = result.optInt("code");
                        if (code == 0) {
                            JSONObject data = result.optJSONObject("data");
                            // When code is 0 but data is missing, nothing is shown.
                            if (data != null) {
                                String content = data.optString("agreementText");
                                String title = data.optString("agreementTitle");
                                Intent intent = new Intent(LoginFirstActivity.this, WebActivity.class);
                                intent.putExtra(WebActivity.WEBTITLE, title);
                                intent.putExtra(WebActivity.WEBSTR, content);
                                startActivity(intent);
                            }
                        } else {
                            String msg = result.optString("msg");
                            ToastUtil.showShort(LoginFirstActivity.this, msg);
                        }
                        return null;
                    }
                });
    }

    /**
     * Builds the tenant picker as a centred dialog. Choosing a row dismisses it and opens
     * LoginActivity with that tenant's code and the stored phone.
     */
    private void initPv() {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tenantCode = tenantCodes.get(option1);

                pvOptions.dismiss();
                Intent intent = new Intent(LoginFirstActivity.this, LoginActivity.class);
                intent.putExtra("tenantCode", tenantCode);
                intent.putExtra("phone", phone);
                startActivity(intent);
                // A 0 exit animation means this activity leaves without animating while
                // LoginActivity slides in.
                overridePendingTransition(R.anim.anim_bottom_enter_top, 0);
            }
        })
                .setLayoutRes(R.layout.dialog_bus_id, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        ImageView imageView = v.findViewById(R.id.iv_cancel);
                        // The close icon and the cancel text only dismiss the picker; they do not
                        // change tenantCode.
                        imageView.setOnClickListener((v1) -> pvOptions.dismiss());
                        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        TextView tvTitle = v.findViewById(R.id.tvTitle);
                        tvTitle.setText("请选择配送商");
                        tv_cancel.setOnClickListener((v1) -> pvOptions.dismiss());
                        TextView tv_sure = v.findViewById(R.id.tv_sure);
                        // The confirm text hands the current selection to the
                        // OnOptionsSelectListener above, which performs the navigation.
                        tv_sure.setOnClickListener((v1) -> pvOptions.returnData());
                    }
                })
                .setContentTextSize(18)
                .isCenterLabel(false)        //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//是否循环滚动
                .setSelectOptions(0)//设置默认选中项
                .setItemVisibleCount(4)//设置可见条目数
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(true)//是否显示为对话框样式
                .build();
        // getDialog is usable here because isDialog(true) made the picker build a dialog.
        pvOptions.getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
        pvOptions.getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // This local variable shadows the phone field; getTenantList copies the value into
                // the field itself.
                String phone = bind.etLoginPhone.getText().toString();
                // A number that fails RegexUtil.isPhone stops here with a toast, so no lookup
                // request is sent.
                if (!RegexUtil.isPhone(phone)) {
                    ToastUtil.showShort(this, "手机号输入不正确，请重新输入");
                    return;
                }
                getTenantList(phone);
                break;
            case R.id.login_first_tv_register:
                startActivity(new Intent(LoginFirstActivity.this, RegisterActivity.class));
                overridePendingTransition(R.anim.anim_right_enter_left, R.anim.anim_right_to_left);
                break;
            case R.id.login_first_tv_issue:
                startActivity(new Intent(LoginFirstActivity.this, IssueActivity.class));
                overridePendingTransition(R.anim.anim_right_enter_left, R.anim.anim_right_to_left);
                break;
            default:
                break;
        }
    }

    private void getTenantList(String phone) {
        // 选择配送商后跳转登录时需要带上手机号
        this.phone = phone;
        new TenantListByPhoneRequest(phone).request(this
                , new VolleyListenerInterface<JSONObject>(this) {
                    @Override
                    public void onMyError(VolleyError error) {
                        Log.e("TAG", "onMyError: " + error);
                    }

                    @Override
                    public JSONObject onMySuccess(JSONObject result) {
                        Log.e("TAG", "手机查租户: " + result);
                        int code = result.optInt("code");
                        if (code == 0) {
                            JSONArray data = result.optJSONArray("data");
                            // A missing array is treated as empty, which matches neither branch
                            // below, so nothing happens and no message appears.
                            if (data == null) {
                                data = new JSONArray();
                            }
                            try {
                                // Exactly one tenant skips the picker and goes straight to
                                // LoginActivity. More than one fills the lists and shows the
                                // picker. An empty or missing array does nothing.
                                if (data.length() == 1) {
                                    JSONObject obj = data.optJSONObject(0);
                                    if (obj != null) {
                                        tenantCode = obj.optString("tenantCode");
                                        Intent intent = new Intent(LoginFirstActivity.this, LoginActivity.class);
                                        intent.putExtra("tenantCode", tenantCode);
                                        intent.putExtra("phone", phone);
                                        startActivity(intent);
                                        // The current screen plays bottom_silent on exit, while
                                        // LoginActivity enters from the bottom.
                                        overridePendingTransition(R.anim.anim_bottom_enter_top, R.anim.bottom_silent);
                                    }
                                } else if (data.length() > 1) {
                                    tenantNames = new ArrayList<>();
                                    tenantCodes = new ArrayList<>();
                                    for (int i = 0; i < data.length(); i++) {
                                        // The index stays inside length(), so get(i) does not fail
                                        // on bounds. Any JSONException raised is rethrown
                                        // unchecked.
                                        JSONObject obj = (JSONObject) data.get(i);
                                        String tenantCode1 = obj.optString("tenantCode");
                                        String tenantName = obj.optString("tenantName");
                                        tenantNames.add(tenantName);
                                        tenantCodes.add(tenantCode1);
                                    }
                                    // setPicker replaces the picker rows on each response, so a
                                    // second lookup never shows stale tenants.
                                    pvOptions.setPicker(tenantNames);
                                    pvOptions.show();
                                }
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        } else {
                            // A non-zero code shows the server's msg and opens neither the picker
                            // nor login.
                            ToastUtil.showShort(LoginFirstActivity.this, result.optString("msg"));
                        }
                        return null;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        if (privacyDia != null && privacyDia.isShowing()) {
            privacyDia.dismiss();
        }
        if (privacySecDia != null && privacySecDia.isShowing()) {
            privacySecDia.dismiss();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so each gesture is tested once at its start.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(getCurrentFocus(), ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true when the focused view is an EditText and the touch lies outside its on-screen
     * rectangle. For a field at left 40, top 300, width 600, height 120, the box is x 40 to 640
     * and y 300 to 420, so a touch at (700, 350) returns true. The comparisons are strict, so a
     * touch exactly on an edge also counts as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        // A null or non-EditText focus never hides the keyboard, because instanceof is false for
        // null.
        return false;
    }


}
