/*
 * A bottom-sheet share dialog that sends one invite through ShareSDK to WeChat friends, WeChat
 * Moments, QQ or Sina Weibo; the invite is a title, introduction, link and image URL fixed at
 * construction. onViewClicked maps the tapped row to one of four helpers. Each helper builds that
 * platform's ShareParams, attaches the app icon as image data, sets the shared listener and calls
 * share, after which the dialog dismisses. The result arrives on platformActionListener, which
 * reports it through the activity held in a field.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.library.activity.BaseActivity;
import com.library.utils.LogUtil;

import java.util.HashMap;

public class InviteDialog extends Dialog {

    private BaseActivity activity;
    TextView mTvCancel;
    LinearLayout mLlWeiXin;
    LinearLayout mLlRoom;
    LinearLayout mLlQq;
    LinearLayout mLlWeiBo;

    /**
     * Set once in the constructor and passed unchanged to whichever platform helper the click
     * selects.
     */
    private String title, introduction, link, imageUrl;

    public InviteDialog(BaseActivity activity, String title, String introduction, String link, String imageUrl) {
        super(activity, R.style.Dialog);
        this.activity = activity;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_invite);
        ButterKnife.inject(this);
        this.title = title;
        this.introduction = introduction;
        this.link = link;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The same placement as the header dialog: bottom gravity, the slide animation style, full
        // display width, the current height and a transparent background, reapplied on every
        // start.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);

        // 获取screen_width：屏幕宽度，screen_height：屏幕高度
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 宽度铺满屏幕，高度保持不变
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        // 设置透明背景
        window.setBackgroundDrawable(new ColorDrawable(0));
    }


    /**
     * The arguments land in different fields than in the other helpers. The title goes to the
     * title and the url argument becomes the text. The image URL is content and imgUrl joined, so
     * with the call from onViewClicked it is introduction followed by imageUrl. The icon bitmap is
     * also set as image data.
     */
    private void weibo(String title, String content, String url, String imgUrl) {
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setTitle(title);  //分享标题
        sp.setText(url);   //分享内容
        sp.setImageUrl(content+imgUrl);//网络图片url
        sp.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon));
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        weibo.share(sp);  //执行分享
    }


    private void moment(String title, String text, String url, String imgUrl) {
        WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(text);
        sp.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon));//设置本地图片
        sp.setUrl(url);
        Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
        moments.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        moments.share(sp);  //执行分享
    }


    /**
     * Sets the link with setTitleUrl instead of setUrl, and is public, unlike the other three
     * helpers.
     */
    public void qq(String title, String text, String titleUrl, String imgUrl) {
        QQ.ShareParams qq = new QQ.ShareParams();
        qq.setTitle(title);
        qq.setText(text);
        qq.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon));
        qq.setTitleUrl(titleUrl);
        Platform qqPlatform = ShareSDK.getPlatform(QQ.NAME);
        qqPlatform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        qqPlatform.share(qq);  //执行分享
    }

    private void wechat(String title, String text, String url, String imgUrl) {
        Wechat.ShareParams sp = new Wechat.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(text);
        sp.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon));//设置本地图片
        sp.setUrl(url);
        Platform wxf = ShareSDK.getPlatform(Wechat.NAME);
        // The missing-client message does not stop the method; setPlatformActionListener and share
        // still run afterwards.
        if (!wxf.isClientValid()) {
            activity.showMessage("没有安装微信");
        }
        wxf.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        wxf.share(sp);  //执行分享
    }

    /**
     * One listener serves all four platforms; each of its callbacks shows a message on the
     * activity and logs under the share tag.
     */
    private PlatformActionListener platformActionListener = new PlatformActionListener() {

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // String concatenation turns the throwable into its toString text, which includes the
            // class name, so this check matches the exception type by name.
            if ((throwable + "").contains("WechatClientNotExistException")) {//判定是否安装微信客户端
                activity.showMessage("您尚未安装微信客户端");
            } else {
                activity.showMessage("分享失败");
                LogUtil.e("share", throwable.getMessage());
                LogUtil.e("share", i + "");
            }
            LogUtil.e("share", "失败");

        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            activity.showMessage("分享成功");
            LogUtil.e("share", "成功");

        }

        @Override
        public void onCancel(Platform platform, int i) {
            activity.showMessage("取消分享");
            LogUtil.e("share", "取消");

        }
    };

    /**
     * Cancel, and any other id, matches no case and only dismisses.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wei_xin:
                wechat(title, introduction, link, imageUrl);
                break;
            case R.id.ll_room:
                moment(title, introduction, link, imageUrl);
                break;
            case R.id.ll_qq:
                qq(title, introduction, link, imageUrl);
                break;
            case R.id.ll_wei_bo:
                weibo(title, introduction, link, imageUrl);
                break;
        }
        // Runs right after share is called, without waiting for any callback on
        // platformActionListener.
        dismiss();
    }


}
