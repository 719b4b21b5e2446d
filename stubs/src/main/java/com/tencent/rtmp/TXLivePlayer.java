// Stand-in for the Tencent live player (a renderer: no real video).
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the Tencent live player, whose native decoder cannot run on the JVM. It is a
 * renderer without video: it takes the stream URL, marks its view as playing it, and a snapshot
 * is a small Bitmap drawn from that view (null while nothing plays), delivered on the main thread.
 */
public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bitmap);
    }

    private final Context context;
    private TXCloudVideoView view;
    private TXLivePlayConfig config = new TXLivePlayConfig();
    private String playUrl;
    private boolean mute;

    public TXLivePlayer(Context context) {
        this.context = context;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    /** 0 when started; -1 for a URL that the play type cannot open. */
    public int startPlay(String url, int playType) {
        if (url == null) return -1;
        boolean ok = playType == PLAY_TYPE_LIVE_RTMP ? url.startsWith("rtmp://")
                : playType == PLAY_TYPE_LIVE_FLV && (url.startsWith("http://") || url.startsWith("https://"));
        if (!ok) return -1;
        playUrl = url;
        if (view != null) view.showStream(url);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playUrl = null;
        if (view != null && clearLastFrame) view.showStream(null);
        return 0;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void snapshot(final ITXSnapshotListener listener) {
        final Bitmap frame = playUrl == null ? null : frame();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSnapshot(frame);
            }
        });
    }

    private Bitmap frame() {
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888);
        }
        int w = Math.max(1, view.getWidth() / 4);
        int h = Math.max(1, view.getHeight() / 4);
        Bitmap full = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(full));
        Bitmap small = Bitmap.createScaledBitmap(full, w, h, true);
        if (small != full) full.recycle();
        return small;
    }
}
