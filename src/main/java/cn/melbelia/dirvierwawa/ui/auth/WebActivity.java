/*
 * Shows an HTML string, passed in as an intent extra, in a WebView under a toolbar titled with the
 * usage agreement. The static startActivity stores the HTML under the key url, onGetBundle reads
 * it back, and init loads it as page data.
 */
package cn.melbelia.dirvierwawa.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

import com.library.activity.BaseActivity;
import com.library.utils.LogUtil;

/**
 * 协议页
 */

public class WebActivity extends BaseActivity {
    WebView mWebView;


    private String mHtml;

    public static void startActivity(Context context, String html) {
        Intent intent = new Intent(context, WebActivity.class);
        // The key url carries the HTML text itself; init loads it as data rather than by address.
        intent.putExtra("url", html);
        context.startActivity(intent);
    }


    @Override
    protected void onGetBundle(Bundle bundle) {

        // Reads from the activity's own intent, not from the bundle parameter.
        mHtml = getIntent().getStringExtra("url");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolbar(mTitleToolbar, "用户使用协议与隐私条款");
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient());
        LogUtil.e(mHtml);
       // Empty base and history URLs; the text is loaded as text/html in UTF-8.
       mWebView.loadDataWithBaseURL("",mHtml,"text/html","UTF-8","");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);

    }

    ImageView mArrow;
    Button mRightBtn;
    TextView mTitle;
    Toolbar mTitleToolbar;
}
