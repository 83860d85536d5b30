/*
 * Shows one notice. The notice ID comes from the launching Intent, the detail is fetched over the
 * network, and the returned title, time and HTML body are put into the bound views. Once the
 * WebView finishes a page, injected JavaScript resizes every image and routes image clicks back
 * through a JavaScript bridge to a full-size photo dialog. Link clicks inside the body open in an
 * external app, not in the WebView.
 */
package com.jalbetec.android.activity.my.notice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.volley.VolleyError;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.databinding.ActivityNoticeDetailBinding;
import com.jalbetec.android.dialog.BigPhotoDialog;
import com.jalbetec.android.request.notice.NoticeDetailRequest;
import com.jalbetec.android.util.ProgressDialogUtil;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.TimeUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;

import org.json.JSONObject;

/**
 * @Desc消息详情
 */
public class NoticeDetailActivity extends BaseActivity<ActivityNoticeDetailBinding> {

    /**
     * Intent extra key that callers must use to pass the notice ID as a String.
     */
    public static String MessageId = "messageID";
    private ActivityNoticeDetailBinding bind;
    private ProgressDialogUtil progressDialogUtil;

    @Override
    protected ActivityNoticeDetailBinding onCreateViewBinding() {
        return ActivityNoticeDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getResourceIdTitle() {
        return "";
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        initView();

    }

    /**
     * The progress helper is created only when an ID is present, and getMessageDetailHtml depends
     * on it, so the fetch must never run without this branch.
     */
    private void initView() {
        String messageId = getIntent().getStringExtra(MessageId);
        if (StringUtils.isNotNull(messageId)) {
            progressDialogUtil = new ProgressDialogUtil();
            getMessageDetailHtml(messageId);
        } else {
            ToastUtil.showShort(this, "消息ID为空");
        }

    }

    private void getMessageDetailHtml(String id) {
        // The dialog is dismissed in both the success and the error callback, so it never outlives
        // the request.
        progressDialogUtil.showProcess(this, "加载中...", false, 2000);
        new NoticeDetailRequest(id).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e("TAG", "消息详情: " + result);
                progressDialogUtil.dismissProcess();
                // A code of 0 means success. Any other code shows the server's msg text instead,
                // and the views stay untouched.
                if (result.optInt("code") == 0) {
                    JSONObject data = result.optJSONObject("data");
                    if (data != null) {
                        String title = data.optString("noticeTitle");
                        String publishTime = data.optString("publishTime");
                        String context = data.optString("noticeContext");
                        // Each field is set only when non-empty, so a missing title or time leaves
                        // the layout's existing text in place.
                        if (StringUtils.isNotNull(title)) bind.tvTitle.setText(title);
                        if (StringUtils.isNotNull(publishTime))
                            bind.tvTime.setText(TimeUtil.formatTime(publishTime));
                        if (StringUtils.isNotNull(context)) loadHtml(context);
                    }
                } else {
                    ToastUtil.showShort(NoticeDetailActivity.this, result.optString("msg"));
                }
                // The return value is not used by this activity, so null is returned.
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                // On a network error the spinner is only dismissed and the error logged, so the
                // screen stays blank with no user-visible message.
                progressDialogUtil.dismissProcess();
                Log.e("TAG", "消息详情: " + error);
            }
        });
    }

    private void loadHtml(String context) {
        if (StringUtils.isNotNull(context)) {
            String s = webViewBreak(context);
            WebSettings settings = bind.web.getSettings();
            settings.setSupportZoom(true);
            settings.setJavaScriptEnabled(true);
            bind.web.setWebViewClient(new MyWebViewClient());
            // The bridge name must match window.imageListener in the script injected by
            // imgResetAndAddClickListener, or image clicks do nothing.
            bind.web.addJavascriptInterface(new JavaScriptInterface(this), "imageListener");
            bind.web.loadDataWithBaseURL("", s, "text/html", "UTF-8", "");
        }
    }

    /**
     * Rewrites only exact <p> tags, so "<p>ab</p>" becomes "<p
     * style=\"word-break:break-all\">ab</p>". A tag with attributes, such as <p class=x>, is left
     * as is. Bodies without both tags are returned unchanged.
     */
    public static String webViewBreak(String body) {
        try {
            boolean hasParagraphTags = body.length() > 7 && body.contains("<p>") && body.contains("</p>");
            if (hasParagraphTags) {
                body = body.replaceAll("<p>", "<p style=\"word-break:break-all\">");
                return body;
            }
        } catch (Exception e) {
            Log.e("TAG", "webViewBreak: " + e);
        }
        return body;
    }

    //解决webview 里面图片过大问题和添加点击事件
    private void imgResetAndAddClickListener() {
        // Runs after each page load, because the img elements only exist once the HTML is parsed.
        // Width is capped at the screen and height scales to match.
        bind.web.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img');" +
                "for(var i=0;i<objs.length;i++)" +
                "{" +
                "var img = objs[i];" +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';" +
                "img.onclick=function(){" +
                "window.imageListener.openImage(this.src);" +
                "}" +
                "}" +
                "})()");
    }

    /**
     * @Desc 打开大图
     */
    public static class JavaScriptInterface {
        private Context context;

        public JavaScriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Called from page JavaScript with the clicked image's src. It opens the dialog only when
         * the context is a FragmentActivity; otherwise, or for an empty URL, it does nothing.
         */
        @JavascriptInterface
        public void openImage(String url) {
            if (StringUtils.isNotNull(url)) {
                Log.e("TAG", "openImage url:  " + url);
                if (context instanceof FragmentActivity) {
                    FragmentManager childFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                    BigPhotoDialog bigPhotoDialog = new BigPhotoDialog(url);
                    bigPhotoDialog.show(childFragmentManager, "");
                }
            }
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing any component and selector leaves app resolution to the VIEW action,
                // the URI and the BROWSABLE category alone.
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
            } catch (Exception e) {
                // If no app can handle the URI, startActivity throws. The exception is logged and
                // the click is ignored.
                Log.e("TAG", "Exception: " + e);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgResetAndAddClickListener();
        }
    }
}
