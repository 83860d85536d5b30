/*
 * Shows the rider's insurance policies as swipeable pages and lets the user bind or unbind the
 * policy on the current page. On start it requests the policy list and the rider's own info. The
 * list response rebuilds the pager fragments and dot indicator, then calls initPolicy for the
 * current page. Selecting a page (through the listener attached in setDotLayout) also runs
 * initPolicy, which records the bean and id, reattaches the button handlers, requests that
 * policy's notice popup and toggles the bind and unbind buttons. A successful bind or unbind, and
 * a return from the my-policies screen, reload the whole list; currPosition, currBean,
 * currPolicyId and currBindPolicyName carry state between these steps.
 */
package com.jalbetec.android.activity.my.insurance;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.activity.WebActivity;
import com.jalbetec.android.beans.InsuranceBean;
import com.jalbetec.android.databinding.ActivityInsuranceBinding;
import com.jalbetec.android.databinding.DialogInsuranceBinding;
import com.jalbetec.android.databinding.DialogOrderBaseBinding;
import com.jalbetec.android.fragment.insurance.InsuranceFragment;
import com.jalbetec.android.request.insurance.PolicyBindRequest;
import com.jalbetec.android.request.insurance.PolicyConventionRequest;
import com.jalbetec.android.request.insurance.PolicyGuideRequest;
import com.jalbetec.android.request.insurance.PolicyInfoListRequest;
import com.jalbetec.android.request.insurance.PolicyIntroduceRequest;
import com.jalbetec.android.request.insurance.PolicyNoticeRequest;
import com.jalbetec.android.request.insurance.PolicyQueRequest;
import com.jalbetec.android.request.insurance.PolicySelfInfoRequest;
import com.jalbetec.android.request.insurance.PolicyUnbindRequest;
import com.jalbetec.android.util.ProgressDialogUtil;
import com.jalbetec.android.util.SingleClickListener;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 保单详情
 */
public class InsuranceActivity extends BaseActivity<ActivityInsuranceBinding> {
    /**
     * Cached from BaseActivity in onCreate; every view access below goes through it, so it must be
     * assigned before initView runs.
     */
    private ActivityInsuranceBinding bind;
    /**
     * Beans parsed from the latest list response in server order; index i matches mFragments and
     * the i-th dot view.
     */
    private List<InsuranceBean> policyList;//保单列表
    /**
     * Pager pages, rebuilt together with policyList on each list refresh and read by
     * MyPagerAdapter.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter adapter;
    /**
     * Replace-or-cancel confirmation dialog; kept as a field so onDestroy can dismiss it.
     */
    private Dialog dialog;
    /**
     * Notice popup; the field also lets showDia(String) skip building a second popup while one is
     * visible.
     */
    private Dialog insuranceDia;
    private LayoutInflater inflater;//动态添加view

    /**
     * Empty when no listed policy is bound; a non-empty value makes the bind button ask to replace
     * instead of binding directly.
     */
    private String currBindPolicyName;//当前绑定的保单名称
    private String currPolicyName;//当前选择的保单名称
    /**
     * Sent with the four info requests and, as a string, with the notice request.
     */
    private Long currPolicyId;//当前选择的保单keyId
    private String TAG = "InsuranceActivity";
    /**
     * Kept across list refreshes so the pager returns to the same page; reset to 0 when the new
     * list is too short.
     */
    private int currPosition = 0;//当前选中项
    /**
     * Bean of the page being shown; the bind and unbind buttons act on it.
     */
    private InsuranceBean currBean;
    /**
     * Its callback reloads the policy list whenever the my-policies screen returns, whatever the
     * result code.
     */
    private ActivityResultLauncher<Intent> launcher;
    private ProgressDialogUtil progressDialogUtil;

    @Override
    protected ActivityInsuranceBinding onCreateViewBinding() {
        return ActivityInsuranceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        bind.included.tvTopOther.setText("我的保单");
        bind.included.tvTopOther.setTextColor(getResources().getColor(R.color.tv_333333,null));
        bind.included.tvTopOther.setVisibility(View.VISIBLE);
        // Going through the launcher means the list is refreshed when the user comes back from the
        // my-policies screen.
        bind.included.tvTopOther.setOnClickListener(v -> {
            Intent intent = new Intent(this, InsuranceMyActivity.class);
            launcher.launch(intent);
        });
        progressDialogUtil = new ProgressDialogUtil();
        initView();
        // Registered during onCreate, which the Activity Result API requires; a tap on the top-bar
        // text can only come after onCreate returns, so the launcher is set by then.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            getInsuranceList();
        });
    }

    private void initView() {
        policyList = new ArrayList<>();
        // Gap in pixels between neighbouring pager pages.
        bind.vp.setPageMargin(40);
        inflater = LayoutInflater.from(this);
        // Both requests run independently: the list response drives pages and buttons, the
        // self-info response only fills the name and ID fields.
        getInsuranceList();
        getPolicySelfInfo();
    }

    //初始化保单
    private void initPolicyDetail() {
        //产品介绍
        bind.introduce.setOnClickListener(v -> {
            // All four info buttons share one pattern: currPolicyId is read at tap time, so it
            // follows the page shown; code 0 opens WebActivity with the data string under a fixed
            // title, any other code toasts the server msg, and network errors do nothing.
            new PolicyIntroduceRequest(currPolicyId).request(this, new VolleyListenerInterface<JSONObject>(this) {
                @Override
                public void onMyError(VolleyError error) {

                }

                @Override
                public JSONObject onMySuccess(JSONObject jsonObject) {
                    Log.e(TAG, "产品介绍: " + jsonObject);
                    if (jsonObject.optInt("code") == 0) {
                        String data = jsonObject.optString("data");
                        Intent intent = new Intent(InsuranceActivity.this, WebActivity.class);
                        intent.putExtra(WebActivity.WEBTITLE, "产品介绍");
                        intent.putExtra(WebActivity.WEBSTR, data);
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort(InsuranceActivity.this, jsonObject.optString("msg"));
                    }
                    return null;
                }
            });
        });

        //理赔指南
        bind.guide.setOnClickListener(v -> {
            new PolicyGuideRequest(currPolicyId).request(this, new VolleyListenerInterface<JSONObject>(this) {
                @Override
                public void onMyError(VolleyError error) {

                }

                @Override
                public JSONObject onMySuccess(JSONObject jsonObject) {
                    Log.e(TAG, "理赔指南: " + jsonObject);
                    if (jsonObject.optInt("code") == 0) {
                        String data = jsonObject.optString("data");
                        Intent intent = new Intent(InsuranceActivity.this, WebActivity.class);
                        intent.putExtra(WebActivity.WEBTITLE, "理赔指南");
                        intent.putExtra(WebActivity.WEBSTR, data);
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort(InsuranceActivity.this, jsonObject.optString("msg"));
                    }


                    return null;
                }
            });

        });

        // 常见问题
        bind.ques.setOnClickListener(v -> {
            new PolicyQueRequest(currPolicyId).request(this, new VolleyListenerInterface<JSONObject>(this) {
                @Override
                public void onMyError(VolleyError error) {

                }

                @Override
                public JSONObject onMySuccess(JSONObject jsonObject) {
                    Log.e(TAG, "常见问题: " + jsonObject);
                    if (jsonObject.optInt("code") == 0) {
                        String data = jsonObject.optString("data");
                        Intent intent = new Intent(InsuranceActivity.this, WebActivity.class);
                        intent.putExtra(WebActivity.WEBTITLE, "常见问题");
                        intent.putExtra(WebActivity.WEBSTR, data);
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort(InsuranceActivity.this, jsonObject.optString("msg"));
                    }

                    return null;
                }
            });

        });

        //特别约定
        bind.convention.setOnClickListener(v -> {
            new PolicyConventionRequest(currPolicyId).request(this, new VolleyListenerInterface<JSONObject>(this) {
                @Override
                public void onMyError(VolleyError error) {

                }

                @Override
                public JSONObject onMySuccess(JSONObject jsonObject) {
                    Log.e(TAG, "特别约定: " + jsonObject);
                    if (jsonObject.optInt("code") == 0) {
                        String data = jsonObject.optString("data");
                        Intent intent = new Intent(InsuranceActivity.this, WebActivity.class);
                        intent.putExtra(WebActivity.WEBTITLE, "特别约定");
                        intent.putExtra(WebActivity.WEBSTR, data);
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort(InsuranceActivity.this, jsonObject.optString("msg"));
                    }
                    return null;
                }
            });

        });

        //确定保险
        bind.policyBind.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // currBindPolicyName is set by showPolicy, initPolicy and the bind and unbind
                // callbacks; empty means nothing is bound yet.
                if (TextUtils.isEmpty(currBindPolicyName)) {
                    //未选择过任何保单，直接绑定
                    bindPolicy(currBean);
                } else {
                    // true selects the replace wording, which names the policy currently bound.
                    showDia(true, currBean);//弹出提示弹窗
                }
            }
        });

        //取消保险
        bind.policyUnbind.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // false selects the cancel wording; the unbind request is sent only after the user
                // confirms.
                showDia(false, currBean);
            }
        });
    }

    //isRebind 是否为更换保险弹窗
    private void showDia(boolean isRebind, InsuranceBean bean) {
        // Each call builds a new dialog and overwrites the field, so onDestroy only sees the
        // latest one.
        dialog = new Dialog(this, R.style.MyDialogQRBottom);
        DialogOrderBaseBinding binding = DialogOrderBaseBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        //初始化布局数据
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isRebind) {
            binding.tvTitle.setText("更换保险");
            // The text uses currBindPolicyName at show time; with policy A bound and policy B on
            // screen, it names A while the sure button binds B.
            binding.tvMessage.setText("您已购买保险" + currBindPolicyName + "，是否需要更换为当前保险？");
            binding.btnSure.setText("确认更换");
            binding.btnSure.setOnClickListener(v -> {
                //点击确定，更换保险
                bindPolicy(bean);
                dialog.dismiss();
            });
        } else {
            binding.tvTitle.setText("取消保险");
            binding.tvMessage.setText("取消保险后将无法继续接单，是否确认取消");
            binding.btnSure.setText("确认取消");
            binding.btnSure.setOnClickListener(v1 -> {
                unBindPolicy(bean);
                dialog.dismiss();
            });
        }
        dialog.show();
        // Cancel only closes the dialog; no request is sent.
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
    }

    private void unBindPolicy(InsuranceBean bean) {
        // Uses the id of the bean passed in, which was currBean when the dialog opened.
        new PolicyUnbindRequest(bean.getPolicyId()).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public void onMyError(VolleyError error) {
            }

            @Override
            public JSONObject onMySuccess(JSONObject jsonObject) {
                Log.e(TAG, "更换保险: " + jsonObject);
                if (jsonObject.optInt("code") == 0) {
                    // The reload rebuilds pages and recomputes the bound name from server data;
                    // the lines below update the buttons at once, before that response arrives.
                    getInsuranceList();
                    ToastUtil.showShort(InsuranceActivity.this, "取消保险成功");
                    // An empty name makes the next bind tap bind directly, without the replace
                    // dialog.
                    currBindPolicyName = "";
                    bind.policyBind.setVisibility(View.VISIBLE);
                    bind.policyUnbind.setVisibility(View.GONE);
                } else {
                    ToastUtil.showShort(InsuranceActivity.this, jsonObject.optString("msg"));
                }
                return null;
            }
        });

    }

    //绑定当前保险
    private void bindPolicy(InsuranceBean currBean) {
        // The parameter shadows the currBean field; the request and the stored name both come from
        // the bean passed in.
        new PolicyBindRequest(currBean.getPolicyId()).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public void onMyError(VolleyError error) {

            }

            @Override
            public JSONObject onMySuccess(JSONObject jsonObject) {
                Log.e(TAG, "确定保险: " + jsonObject);
                if (jsonObject.optInt("code") == 0) {
                    getInsuranceList();
                    ToastUtil.showShort(InsuranceActivity.this, "已确认保险方案");
                    // Recording the name makes a later bind tap on another page open the replace
                    // dialog.
                    currBindPolicyName = currBean.getPolicyName();
                    bind.policyBind.setVisibility(View.GONE);
                    bind.policyUnbind.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showShort(InsuranceActivity.this, jsonObject.optString("msg"));
                }
                return null;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here avoids leaking dialog windows of a destroyed activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (insuranceDia != null && insuranceDia.isShowing()) {
            insuranceDia.dismiss();
        }
        if (progressDialogUtil != null) {
            // Also hides a loading indicator left open by a pending notice request.
            progressDialogUtil.dismissProcess();
        }
    }

    //获取骑手基本信息
    private void getPolicySelfInfo() {
        new PolicySelfInfoRequest().request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public void onMyError(VolleyError error) {

            }

            @Override
            public JSONObject onMySuccess(JSONObject jsonObject) {
                Log.e(TAG, "保险骑手信息: " + jsonObject);
                if (jsonObject.optInt("code") == 0) {
                    // Missing or non-object data leaves both fields as the layout set them.
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        String idCardNumber = data.optString("idCardNumber");
                        String name = data.optString("name");
                        if (!TextUtils.isEmpty(name)) {
                            // Masks every character but the last: a three-character name becomes
                            // two asterisks plus its last character, and a one-character name is
                            // shown unmasked.
                            String hindName = "";
                            int nameLen = name.length();
                            for (int i = 0; i < nameLen - 1; i++) {
                                hindName = hindName + "*";
                            }
                            hindName = hindName + name.substring(nameLen - 1);
                            bind.name.setText(hindName);
                        }
                        if (!TextUtils.isEmpty(idCardNumber)) {
                            // The ID number is shown exactly as received.
                            bind.idCardNum.setText(idCardNumber);
                        }
                    }
                } else {
                    ToastUtil.showShort(InsuranceActivity.this, jsonObject.optString("msg"));
                }
                return null;
            }
        });
    }

    //获取保险列表
    private void getInsuranceList() {
        // Called at start, after a successful bind or unbind, and after returning from
        // my-policies; each successful response fully rebuilds the pager.
        new PolicyInfoListRequest().request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public void onMyError(VolleyError error) {

            }

            @Override
            public JSONObject onMySuccess(JSONObject jsonObject) {
                Log.e(TAG, "保险信息列表: " + jsonObject);
                if (jsonObject.optInt("code") == 0) {
                    // optJSONArray gives null when data is missing or not an array; showPolicy
                    // then returns early.
                    JSONArray data = jsonObject.optJSONArray("data");
                    showPolicy(data);
                } else {
                    ToastUtil.showShort(InsuranceActivity.this, jsonObject.optString("msg"));
                }
                return null;
            }
        });
    }

    //显示保险列表
    private void showPolicy(JSONArray data) {
        // An empty or missing list leaves the previous pages, dots, currBean and buttons
        // untouched.
        if (data == null || data.length() == 0) {
            return;
        }
        mFragments.clear();
        policyList.clear();
        // Cleared so only a bound entry in this response sets it; if several entries are bound,
        // the last one in list order wins.
        currBindPolicyName = "";
        // Example: currPosition 2 with a new list of two policies has no page 2, so the pager
        // restarts at page 0.
        if (currPosition > data.length() - 1) {
            currPosition = 0;//防止数组角标越界
        }
        for (int i = 0; i < data.length(); i++) {
            JSONObject jsonObject = data.optJSONObject(i);
            InsuranceBean bean = new InsuranceBean(jsonObject);
            policyList.add(bean);
            // Boolean.TRUE.equals treats a null flag as unbound here.
            if (Boolean.TRUE.equals(bean.getBing())) {
                currBindPolicyName = bean.getPolicyName();
            }
            InsuranceFragment fragment = new InsuranceFragment(bean);
            mFragments.add(fragment);
        }
        // A fresh adapter over fresh fragments on every refresh; with getItemId below,
        // FragmentPagerAdapter looks up fragments by item id, so old instances are not returned
        // for the new list.
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        bind.vp.setAdapter(adapter);
        // The old listener is cleared first and the new one is attached in setDotLayout, so this
        // call does not run initPolicy. It is called explicitly below instead.
        bind.vp.clearOnPageChangeListeners();
        bind.vp.setCurrentItem(currPosition);
        setDotLayout();
        initPolicy(currPosition);
    }

    //初始化点的布局
    private void setDotLayout() {
        //列表刷新时先清掉旧的点
        bind.llDots.removeAllViews();
        // Dots are added only for two or more policies; a single policy shows none.
        if (policyList != null && policyList.size() > 1) {
            for (int i = 0; i < policyList.size(); i++) {
                View view = inflater.inflate(R.layout.dotview, null);
                bind.llDots.addView(view);
            }
            // Must run after the dots are added; showPolicy has already bounded currPosition to
            // the list size.
            bind.llDots.getChildAt(currPosition).setSelected(true);//选中当前项
        }
        bind.vp.clearOnPageChangeListeners();
        bind.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The old dot is cleared through currPosition before it is overwritten with the
                // new index.
                bind.llDots.getChildAt(currPosition).setSelected(false);
                bind.llDots.getChildAt(position).setSelected(true);
                currPosition = position;
                // Each swipe reloads handlers, button visibility and the notice popup for the new
                // page.
                initPolicy(currPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //请求保险弹窗
    private void getPolicyNotice(String policyId) {
        // The loading indicator covers only this request and is dismissed in both the error and
        // success callbacks.
        if (progressDialogUtil != null) {
            progressDialogUtil.showProcess(this, "加载中...", false, 2 * 1000);
        }
        new PolicyNoticeRequest(policyId).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public void onMyError(VolleyError error) {
                if (progressDialogUtil != null) {
                    progressDialogUtil.dismissProcess();
                }
            }

            @Override
            public JSONObject onMySuccess(JSONObject jsonObject) {
                if (progressDialogUtil != null) {
                    progressDialogUtil.dismissProcess();
                }
                Log.e(TAG, "保险弹窗: " + jsonObject);
                if (jsonObject.optInt("code") == 0) {
                    String data = jsonObject.optString("data");
                    // The popup is built only when StringUtils.isNotNull accepts the data; an
                    // exception while building it is just logged, so the activity keeps running.
                    if (StringUtils.isNotNull(data)) {
                        try {
                            showDia(data);
                        } catch (Exception e) {
                            LogUtils.e("保险弹窗异常：" + e);
                        }

                    }
                } else {
                    ToastUtil.showShort(InsuranceActivity.this, jsonObject.optString("msg"));
                }
                return null;
            }
        });
    }

    //保险弹窗
    private void showDia(String data) {
        // Every page selection requests a notice, so while one popup is visible further notices
        // are dropped.
        if (insuranceDia != null && insuranceDia.isShowing()) {
            return;
        }
        insuranceDia = new Dialog(this, R.style.MyDialogQRBottom);
        DialogInsuranceBinding binding = DialogInsuranceBinding.inflate(getLayoutInflater());
        insuranceDia.setContentView(binding.getRoot());
        // Outside taps do not close it; only the button does.
        insuranceDia.setCanceledOnTouchOutside(false);
        // The data string is loaded directly as the HTML of the page.
        binding.web.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
        // The dialog is shown only after the HTML finishes loading, and not if the activity is
        // finishing or destroyed by then, since showing a dialog for a dead activity throws.
        binding.web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!InsuranceActivity.this.isFinishing() && !InsuranceActivity.this.isDestroyed()) {
                    insuranceDia.show();
                }
            }
        });
        Window window = insuranceDia.getWindow();
        // A transparent window background leaves only the layout's own background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        // Width wraps the content; height is 80% of the screen, e.g. 1280 px on a 1600 px screen.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (ScreenUtils.getScreenHeight() * 0.8));
        binding.btn.setOnClickListener(v -> {
            insuranceDia.dismiss();
        });
        // The WebView is released whenever the popup closes, by the button or otherwise.
        insuranceDia.setOnDismissListener(dialog -> {
            binding.web.destroy();
        });
    }

    //选择保险后，初始化保险
    private void initPolicy(int position) {
        // position must be a valid index; callers pass currPosition bounded in showPolicy or the
        // index the pager reports as selected.
        InsuranceBean bean = policyList.get(position);
        currBean = bean;
        // This local shadows the binding field, so the views below are reached through this.bind.
        Boolean bind = bean.getBing();
        currPolicyName = bean.getPolicyName();
        currPolicyId = bean.getPolicyId();
        // setOnClickListener replaces earlier listeners, so running this on every page change does
        // not stack handlers.
        initPolicyDetail();
        getPolicyNotice(String.valueOf(currPolicyId));
        // The flag is unboxed here, so it is read as a plain true or false.
        if (bind) {
            this.bind.policyBind.setVisibility(View.GONE);
            this.bind.policyUnbind.setVisibility(View.VISIBLE);
            // The page of a bound policy also records its name. That name later decides between
            // binding directly and asking to replace.
            currBindPolicyName = currPolicyName;
        } else {
            this.bind.policyBind.setVisibility(View.VISIBLE);
            this.bind.policyUnbind.setVisibility(View.GONE);
        }
    }

    /**
     * Pager adapter over mFragments; the list is swapped by replacing the adapter in showPolicy.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Each fragment instance's hashCode serves as its id, so a rebuilt list gets new ids
            // and the manager creates the new fragments instead of reusing ones stored under the
            // same position.
            return mFragments.get(position).hashCode();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE marks every existing item as removed whenever the pager rechecks
            // positions.
            return POSITION_NONE;
        }
    }

    @Override
    protected String getResourceIdTitle() {
        // Title handed to BaseActivity; separate from the top-bar text set in onCreate.
        return "产品详情";
    }

}
