/*
 * Single-line text view that slides its text from right to left at a fixed speed, using a linear
 * translation animation.
 */
package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

/**
 * 一行从右向左飘过的弹幕：setContent 设置文字，init 重新开始飘
 */
public class BarrageView extends TextView {

    public BarrageView(Context context) {
        super(context);
        setSingleLine(true);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public void setContent(String text) {
        setText(text);
    }

    public void init() {
        float density = getResources().getDisplayMetrics().density;
        // Starts at the view's width, or the screen width before layout. Ends once the whole text
        // has moved left past x=0.
        float start = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        float end = -getPaint().measureText(getText().toString());
        // Cancelling the running animation first lets init be called again to restart from the
        // right edge.
        animate().cancel();
        setTranslationX(start);
        // 每秒 100dp
        long duration = (long) ((start - end) / (100 * density) * 1000);
        animate().translationX(end).setDuration(duration).setInterpolator(new LinearInterpolator()).start();
    }
}
