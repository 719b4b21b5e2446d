// Stand-in for the Tencent live player (a renderer: no real video).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Tencent live player's video surface (the player cannot run on the JVM). It
 * shows no video: while a stream plays it turns dark and names the stream in its content
 * description.
 */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called by the stand-in player; null when the stream stops. */
    public void showStream(String url) {
        setBackgroundColor(url == null ? Color.TRANSPARENT : Color.rgb(24, 24, 24));
        setContentDescription(url);
    }

    public void onDestroy() {
        showStream(null);
    }
}
