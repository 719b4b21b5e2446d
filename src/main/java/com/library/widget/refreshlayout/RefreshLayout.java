/*
 * Frame layout that adds a header bar and a footer bar to its content, and moves content and bars
 * together by translationY. A drag is claimed only when it passes the touch slop in an allowed
 * direction and the content cannot scroll that way; onTouchEvent then moves everything by half the
 * finger distance. On release, an offset of at least one bar height enters refreshing, keeps that
 * bar in view and calls the listener; otherwise everything slides back. While refreshing, all
 * touches are ignored until setRefreshing(false).
 */
package com.library.widget.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.library.utils.Dp2PxUtil;

/**
 * 下拉刷新 / 上拉加载更多。内容（布局里的子视图）拉不动时才拦截手势；
 * 拉过头部高度松手即进入刷新，回调监听，调用 setRefreshing(false) 复位。
 */
public class RefreshLayout extends FrameLayout {
    /**
     * Drag state: no drag decided yet, pulling down from the top, or pulling up from the bottom.
     */
    private static final int NONE = 0;
    private static final int DOWN = 1;
    private static final int UP = 2;

    private TextView header;
    private TextView footer;
    /**
     * Bar height in px, from 50dp. It is also the pull distance needed to trigger a refresh.
     */
    private int barHeight;
    private int touchSlop;
    private RefreshLayoutDirection direction = RefreshLayoutDirection.TOP;
    private OnRefreshListener listener;
    private boolean refreshing;
    private int pulling = NONE;
    private float downY;
    /**
     * Current content translation: positive when pulled down, negative when pulled up.
     */
    private float offset;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = Dp2PxUtil.dip2px(context, 50);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = makeBar(context);
        footer = makeBar(context);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.TOP));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM));
        // Offset 0 hides both bars: the header sits one bar height above the top and the footer
        // one below the bottom.
        moveTo(0);
    }

    private TextView makeBar(Context context) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.parseColor("#999999"));
        return bar;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setDirection(RefreshLayoutDirection direction) {
        this.direction = direction;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * true always brings in the header, whatever the direction. false clears the drag and slides
     * everything back to 0.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            header.setText("正在刷新...");
            moveTo(barHeight);
        } else {
            pulling = NONE;
            moveTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves every touch to the content.
        if (!isEnabled() || refreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = NONE;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Once startPull picks a direction, returning true takes the rest of the gesture away
            // from the content.
            startPull(ev.getY() - downY);
        }
        return pulling != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // When the layout receives the touches itself, for example because no content
                // child took ACTION_DOWN, the pull direction is decided here instead.
                if (pulling == NONE) {
                    startPull(dy);
                }
                if (pulling == DOWN) {
                    // Half the finger distance, clamped at 0. For example, a 140px drag gives
                    // 70px; with barHeight 150px (50dp at density 3) the header still reads pull
                    // to refresh.
                    moveTo(Math.max(0, dy / 2));
                    header.setText(offset >= barHeight ? "释放立即刷新" : "下拉刷新");
                } else if (pulling == UP) {
                    moveTo(Math.min(0, dy / 2));
                    footer.setText(-offset >= barHeight ? "释放加载更多" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        // Other actions, such as a second finger going down, are consumed with no effect.
        return true;
    }

    private void startPull(float dy) {
        // BOTH allows both directions, TOP allows only the pull down, and BOTTOM only the pull up.
        boolean top = direction != RefreshLayoutDirection.BOTTOM;
        boolean bottom = direction != RefreshLayoutDirection.TOP;
        // canScrollVertically(-1) is true while the content can still scroll toward its top, so a
        // pull down starts only at the top edge. The same holds for 1 at the bottom.
        if (dy > touchSlop && top && !contentCanScroll(-1)) {
            pulling = DOWN;
        } else if (dy < -touchSlop && bottom && !contentCanScroll(1)) {
            pulling = UP;
        }
    }

    private void release() {
        // The refreshing state stays on until setRefreshing(false), which also resets pulling.
        if (pulling == DOWN && offset >= barHeight) {
            refreshing = true;
            header.setText("正在刷新...");
            moveTo(barHeight);
            if (listener != null) {
                listener.onPullDownToRefresh();
            }
        } else if (pulling == UP && -offset >= barHeight) {
            refreshing = true;
            footer.setText("正在加载...");
            moveTo(-barHeight);
            if (listener != null) {
                listener.onPullUpToRefresh();
            }
        } else {
            pulling = NONE;
            moveTo(0);
        }
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Any single content child that can still scroll blocks the pull.
            if (child != header && child != footer && child.canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 内容下移 y（负数为上移），头部/底部跟着露出
     */
    private void moveTo(float y) {
        offset = y;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                child.setTranslationY(y);
            }
        }
        // For example, at offset barHeight the header's translation is 0, so it is fully in view.
        header.setTranslationY(y - barHeight);
        footer.setTranslationY(y + barHeight);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Applies the current offset to children inflated after the constructor's moveTo ran.
        moveTo(offset);
    }

    public interface OnRefreshListener {
        void onPullDownToRefresh();

        void onPullUpToRefresh();
    }
}
