/*
 * Shows either a web page or an HTML string under a toolbar with a back arrow. open packs title,
 * url and content as extras; onGetBundle reads them back, and init loads the url when it is
 * non-empty and renders content otherwise.
 */
package com.library.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.library.R;

/**
 * 网页：标题 + url；url 为空时显示 content（HTML）
 */
public class WebViewActivity extends BaseActivity {
    private String title;
    private String url;
    private String content;

    /**
     * These three extra keys must match the ones read in onGetBundle.
     */
    public static void open(Context context, String title, String url, String content) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        title = bundle.getString("title");
        url = bundle.getString("url");
        content = bundle.getString("content");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolbar(findViewById(R.id.title_toolbar), title);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }

    @Override
    protected void initListener() {
    }
}
