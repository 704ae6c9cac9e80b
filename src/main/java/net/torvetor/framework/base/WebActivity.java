/*
 * Opens a URL in an in-app web screen built in code: start packs the URL and title as extras,
 * getExtraDatas reads them during BasicActivity.onCreate, and onCreate lays out the toolbar and
 * web view, turns on JavaScript and DOM storage, extends the user agent, registers the bridge and
 * loads the page. Back first walks the page history. Bridge calls are passed on only while the
 * shown page's host equals the start host.
 */
package net.torvetor.framework.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import net.torvetor.framework.Config;

/**
 * Shows a web page in a BaseWebView under a toolbar with a back button and the title (the given
 * one, or the page's own when none is given). Pages can call the app through the "android"
 * JavaScript object, which hands over to Config.getWebAction().
 */
public class WebActivity extends BasicActivity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    private String url;
    private String title;
    private BaseWebView webView;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title);
        // startActivity from a context that is not an Activity, such as an application context,
        // needs NEW_TASK.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void getExtraDatas(Intent intent) {
        url = intent.getStringExtra(EXTRA_URL);
        title = intent.getStringExtra(EXTRA_TITLE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate calls getExtraDatas, so url and title are set before the toolbar reads
        // them.
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        toolbar.setTitle(title);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webView = new BaseWebView(this);
        // Height 0 with weight 1 lets the web view fill the space the toolbar leaves.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The default agent is kept and Config's text is added after a space.
        settings.setUserAgentString(settings.getUserAgentString() + " " + Config.getInstance().getWebUserAgent());
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The page title is used only when the caller gave none, and it changes with each
                // new page.
                if (TextUtils.isEmpty(title)) toolbar.setTitle(pageTitle);
            }
        });
        // Registered before loadUrl so the android object is present for the first page.
        webView.addJavascriptInterface(new Bridge(), "android");
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) webView.destroy();
        super.onDestroy();
    }

    /** True when the page now shown is on the same host as the page this screen was opened with. */
    private boolean isTrustedPage() {
        // A start host and a current host that differ only in letter case count as the same; no
        // page yet, or a URL without a host, gives false.
        if (webView == null || url == null) return false;
        String current = webView.getUrl();
        if (current == null) return false;
        String startHost = Uri.parse(url).getHost();
        String currentHost = Uri.parse(current).getHost();
        return startHost != null && startHost.equalsIgnoreCase(currentHost);
    }

    /** Calls from the page; they arrive on a binder thread and are handed to the main thread. */
    private class Bridge {
        @JavascriptInterface
        public void ptLogin() {
            // The check and the action run on the main thread, where WebView.getUrl must be
            // called, so the host is read from the page shown at that moment.
            runOnUiThread(() -> {
                if (isTrustedPage() && Config.getInstance().getWebAction() != null) Config.getInstance().getWebAction().onPtLogin(WebActivity.this);
            });
        }

        @JavascriptInterface
        public void payExtendFunc(String funcType) {
            runOnUiThread(() -> {
                if (isTrustedPage() && Config.getInstance().getWebAction() != null) Config.getInstance().getWebAction().onPayExtendFunc(WebActivity.this, funcType);
            });
        }

        @JavascriptInterface
        public void openPage(String pageUrl) {
            runOnUiThread(() -> {
                if (isTrustedPage() && Config.getInstance().getWebAction() != null) Config.getInstance().getWebAction().onOpenPage(WebActivity.this, pageUrl);
            });
        }
    }
}
