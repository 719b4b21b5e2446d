/*
 * Receives the outcome of a share, with one method per result and the platform it went to.
 */
package com.alrizo.sharesdk;

import cn.sharesdk.framework.Platform;

/**
 * 分享结果回调
 */
public interface ShareCallBack {

    void onComplete(Platform platform);

    void onError(Platform platform, Throwable throwable);

    void onCancel(Platform platform);
}
