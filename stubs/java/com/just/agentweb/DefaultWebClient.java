/*
 * Keeps http and https links in the web view. Every other link becomes an Intent: when some app
 * resolves it, a dialog asks before leaving and the page stays put; when none does, or the URI
 * cannot be parsed, interceptUnknownUrl alone decides whether the web view still tries to load it.
 */
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.net.URISyntaxException;

/**
 * Stand-in for AgentWeb's com.just.agentweb.DefaultWebClient: http(s) pages load in the web view;
 * a link to another app asks before leaving (OpenOtherPageWays.ASK), and one that no app handles
 * is dropped when unknown URLs are intercepted. While a page loads the indicator shows; a failed
 * main frame shows the error view.
 */
public class DefaultWebClient extends WebViewClient {

    public enum OpenOtherPageWays {
        ASK
    }

    private final Activity activity;
    private final boolean interceptUnknownUrl;
    private final ProgressBar indicator;
    private final View errorView;

    DefaultWebClient(Activity activity, boolean interceptUnknownUrl, ProgressBar indicator, View errorView) {
        this.activity = activity;
        this.interceptUnknownUrl = interceptUnknownUrl;
        this.indicator = indicator;
        this.errorView = errorView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        Intent intent;
        try {
            intent = url.startsWith("intent://") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (URISyntaxException e) {
            return interceptUnknownUrl;
        }
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return interceptUnknownUrl;
        }
        CharSequence appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("您需要离开" + appName + "前往其他应用吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("离开", (dialog, which) -> {
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        // The app went away since the check.
                    }
                })
                .show();
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        indicator.setProgress(0);
        indicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        indicator.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame() && errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }
}
