/*
 * Bottom-sheet dialog offering four share targets. Callers fill the public title, content, bitmap
 * and url fields before a row is tapped. onClick maps the row id to a ShareSDK platform name,
 * share builds the parameters and starts the share, and the dialog closes right away. Results come
 * back through a PlatformActionListener and are passed on to the ShareCallBack if one is set.
 */
package com.alrizo.sharesdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.melbelia.dirvierwawa.R;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

/**
 * 分享面板: the same bottom sheet as the invite dialog; a platform row shares title, content, link
 * and bitmap there and closes the sheet, and the result goes to the ShareCallBack.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * These fields are read when a row is tapped, not at construction, so they can be set or
     * changed after the dialog is built.
     */
    public String title;
    public String content;
    public Bitmap bitmap;
    public String url;

    /**
     * May stay null; each forwarding callback checks it first.
     */
    private ShareCallBack shareCall;

    public ShareDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_invite);
        findViewById(R.id.ll_wei_xin).setOnClickListener(this);
        findViewById(R.id.ll_room).setOnClickListener(this);
        findViewById(R.id.ll_qq).setOnClickListener(this);
        findViewById(R.id.ll_wei_bo).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setShareCall(ShareCallBack shareCall) {
        this.shareCall = shareCall;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        // Applied on each show, this pins the sheet to the bottom edge at full width with a height
        // that wraps its content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_wei_xin) {
            share(Wechat.NAME);
        } else if (id == R.id.ll_room) {
            share(WechatMoments.NAME);
        } else if (id == R.id.ll_qq) {
            share(QQ.NAME);
        } else if (id == R.id.ll_wei_bo) {
            share(SinaWeibo.NAME);
        }
        // Runs for every click, so the cancel row, which matches no branch, only closes the
        // dialog.
        dismiss();
    }

    private void share(String platformName) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(content);
        sp.setImageData(bitmap);
        // QQ takes the link through setTitleUrl, the other platforms through setUrl.
        sp.setUrl(url);
        sp.setTitleUrl(url);
        Platform platform = ShareSDK.getPlatform(platformName);
        // Installed before share is called so this share's result reaches shareCall; the int
        // action codes and the result map are dropped.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (shareCall != null) {
                    shareCall.onComplete(platform);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (shareCall != null) {
                    shareCall.onError(platform, throwable);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (shareCall != null) {
                    shareCall.onCancel(platform);
                }
            }
        });
        // onClick dismisses the dialog right after this call, so results are handled by shareCall
        // and not by views in the dialog.
        platform.share(sp);
    }
}
