/*
 * Shows a titled page that renders either a remote URL through AgentWeb or an inline HTML string
 * in the layout's web view, both taken from intent extras. initView reads the extras, wires the
 * header and loads the content. For activity_type 1 or 2 it also shows a rider-tag switch: its
 * state is fetched from the server, and each user toggle is sent back. updateFlag and revertFlag
 * share the revertingFlag field, so a rejected change can restore the switch without sending
 * another request. backWeb and onKeyDown step back through web history only for one exact title;
 * otherwise they close the screen.
 */
package com.jalbetec.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.jalbetec.android.R;
import com.jalbetec.android.databinding.ActivityWebBinding;
import com.jalbetec.android.request.riderTags.RiderRecommendFlagRequest;
import com.jalbetec.android.request.riderTags.RiderUpdateRecommendFlagRequest;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

import org.json.JSONObject;

public class WebActivity extends AppCompatActivity {

    public static String WEBURL = "WEB_URL";
    public static String WEBSTR = "WEB_STR";
    public static String WEBTITLE = "WEB_TITLE";
    public static String ACTIVITYTYPE = "activity_type";
    private AgentWeb mAgentWeb;
    private ActivityWebBinding bind;
    private boolean isAllowBack = true;
    /**
     * True only while revertFlag changes the switch in code, so the change listener can tell that
     * change apart from a user toggle.
     */
    private boolean revertingFlag;
    /**
     * 0 hides the rider-tag panel. 1 shows the switch checked and enabled. 2 shows it unchecked
     * and disabled until the server reply decides.
     */
    public int activityType = 0;
    private String TAG = WebActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());

        //设置状态栏深色字体图标
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true)
                .navigationBarColor(R.color.white).navigationBarDarkIcon(true)
                .fitsSystemWindows(true).init();
        // 初始化
        initView();
    }

    private void initView() {
        String url = getIntent().getStringExtra(WebActivity.WEBURL);
        String title = getIntent().getStringExtra(WebActivity.WEBTITLE);
        String str = getIntent().getStringExtra(WebActivity.WEBSTR);
        //骑手标签0代表隐藏
        activityType = getIntent().getIntExtra(ACTIVITYTYPE, 0);
        // Without a title nothing else is set up: no back listener, no content and no rider-tag
        // panel.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        //返回
        bind.included.llTopBack.setOnClickListener(v -> backWeb());
        //头部标题
        bind.included.tvTopTitleNew.setText(title);

        // Both branches run when both extras are present. A URL alone leaves wv hidden, because
        // AgentWeb places its own view inside llWeb.
        if (!TextUtils.isEmpty(url)) {
            bind.wv.setVisibility(View.GONE);
            loadUrl(url);
        }
        if (!TextUtils.isEmpty(str)) {
            bind.wv.setVisibility(View.VISIBLE);
            loadHtmlStr(str);
        }
        //只有骑士话卡页面允许网页内回退
        isAllowBack = TextUtils.equals("骑士话卡", title);

        //骑手标签
        if (1 == activityType || 2 == activityType) {
            bind.llRiderTags.setVisibility(View.VISIBLE);
            bind.scJie.setChecked(1 == activityType);
            bind.scJie.setEnabled(1 == activityType);
            new RiderRecommendFlagRequest().request(this, new VolleyListenerInterface<JSONObject>(this) {
                @Override
                public void onMyError(VolleyError error) {
                    Log.e(TAG, "查询自动接起推荐单: " + error);
                }

                @Override
                public JSONObject onMySuccess(JSONObject result) {
                    Log.e(TAG, "查询自动接起推荐单: " + result);
                    final int code = result.optInt("code");
                    if (code == 0) {
                        final JSONObject data = result.optJSONObject("data");
                        if (null != data) {
                            int isLabel = data.optInt("isRiderLabel");
                            int isAutoRecommend
                                    = data.optInt("isAutoRecommend");
                            String msg = data.optString("msg");
                            if (StringUtils.isNotNull(msg)) {
                                final CharSequence text = bind.tvJdMsg.getText();
                                bind.tvJdMsg.setText(text + "(" +msg +")");
                            }
                            // The server values replace the initial state from activityType. The
                            // switch is usable only when isRiderLabel is 1, and it shows as on
                            // when isAutoRecommend is 0, the same encoding updateFlag sends.
                            bind.scJie.setEnabled(1 == isLabel);
                            bind.scJie.setChecked(isAutoRecommend == 0);
                        }
                    } else {
                        ToastUtil.showShort(WebActivity.this, result.optString("msg"));
                    }
                    return null;
                }
            });
            // Checked sends 0 and unchecked sends 1, matching the encoding the server reply uses.
            bind.scJie.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (revertingFlag) {
                    return;
                }
                if (isChecked) {
                    updateFlag(0);
                } else {
                    updateFlag(1);
                }
            });

        }
    }

    /**
     * 修改自动接单状态
     *
     * @param isAutoRecommend 0 接 1 关. A failed or refused change puts the switch back.
     */
    private void updateFlag(int isAutoRecommend) {
        new RiderUpdateRecommendFlagRequest(isAutoRecommend).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public void onMyError(VolleyError error) {
                Log.e(TAG, "修改自动接单设置: " + error);
                revertFlag(isAutoRecommend);
            }

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "修改自动接单设置: " + result);
                final int code = result.optInt("code");
                if (code != 0) {
                    revertFlag(isAutoRecommend);
                    ToastUtil.showShort(WebActivity.this, result.optString("msg"));
                }
                return null;
            }
        });
    }

    /**
     * Puts the switch back where it was before the rejected change: a failed request for 0
     * (turning on) sets it unchecked, and a failed 1 sets it checked. The flag is raised around
     * setChecked because that call runs the change listener at once, which would otherwise send
     * the opposite update.
     */
    private void revertFlag(int isAutoRecommend) {
        revertingFlag = true;
        bind.scJie.setChecked(isAutoRecommend != 0);
        revertingFlag = false;
    }

    private void loadHtmlStr(String str) {
        bind.wv.loadDataWithBaseURL("", str, "text/html", "UTF-8", "");
    }

    private void backWeb() {
        // Finishes when there is no AgentWeb (HTML content or no content), when AgentWeb reports
        // it could not go back, or when in-page back is not allowed for this title.
        if (mAgentWeb == null || !mAgentWeb.back() || !isAllowBack) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes the key only under the same three conditions as backWeb; otherwise the
            // default key handling runs.
            if (mAgentWeb != null && mAgentWeb.back() && isAllowBack) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Builds the AgentWeb instance and keeps it in mAgentWeb for back navigation. Other apps are
     * opened only after asking the user, unknown URL schemes are intercepted, and main-frame load
     * failures show the library's error page.
     */
    private void loadUrl(String url) {
        // The web view fills llWeb with weight 1.
        mAgentWeb = AgentWeb.with(this)
                //使用 AgentWeb 载入上面布局  传入 AgentWebView 的父控件。
                .setAgentWebParent(bind.llWeb, -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1))
                //使用默认进度条
                .useDefaultIndicator(-1, 3)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(com.just.agentweb.filechooser.R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(url);
    }
}
