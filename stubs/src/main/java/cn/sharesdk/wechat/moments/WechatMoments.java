// Stand-in for ShareSDK (sign-in and share service).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.wechat.friends.Wechat;

/**
 * Stand-in for ShareSDK's WeChat Moments platform (served by no registry): the WeChat account,
 * shared to Moments; the behaviour is in Platform.
 */
public class WechatMoments extends Wechat {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
