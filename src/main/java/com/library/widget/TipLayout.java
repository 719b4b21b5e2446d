/*
 * Frame layout that lays a status overlay (spinner, message, reload button) on top of its content
 * children. The loading, empty and network-error methods all go through show, which sets the
 * background, spinner, text and reload button. showContent only hides the overlay. The overlay is
 * clickable, so while it shows, taps do not reach the content beneath it.
 */
package com.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 提示层：加载中、内容、空数据、网络异常（设了 OnReloadClick 时可点“重新加载”）。
 * 提示视图盖在自身子视图（内容）之上；showContent 时提示视图隐藏。
 */
public class TipLayout extends FrameLayout {
    private LinearLayout tipView;
    private ProgressBar progressBar;
    private TextView tipText;
    private Button reloadButton;
    private OnReloadClick onReloadClick;

    public TipLayout(Context context) {
        this(context, null);
    }

    public TipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipView = new LinearLayout(context);
        tipView.setOrientation(LinearLayout.VERTICAL);
        tipView.setGravity(Gravity.CENTER);
        tipView.setClickable(true);
        progressBar = new ProgressBar(context);
        tipView.addView(progressBar);
        tipText = new TextView(context);
        tipText.setTextColor(Color.parseColor("#999999"));
        tipText.setGravity(Gravity.CENTER);
        tipView.addView(tipText);
        reloadButton = new Button(context);
        reloadButton.setText("重新加载");
        reloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time. With none set, a tap does nothing.
                if (onReloadClick != null) {
                    onReloadClick.onReload();
                }
            }
        });
        tipView.addView(reloadButton);
        // Hidden until one of the show methods runs.
        tipView.setVisibility(GONE);
        // Added in the constructor, so it comes before any children inflated from layout XML.
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 布局里的子视图加在提示视图之后，把提示视图移到最上层
        bringChildToFront(tipView);
    }

    public void setOnReloadClick(OnReloadClick onReloadClick) {
        this.onReloadClick = onReloadClick;
    }

    public void showLoading() {
        show(Color.WHITE, true, "加载中...", false);
    }

    /**
     * 透明背景的加载中
     */
    public void showLoadingTranstan() {
        show(Color.TRANSPARENT, true, "加载中...", false);
    }

    public void showContent() {
        tipView.setVisibility(GONE);
    }

    public void showEmpty() {
        show(Color.WHITE, false, "暂无数据", false);
    }

    public void showNetError() {
        show(Color.WHITE, false, "网络异常，请检查网络后重试", true);
    }

    private void show(int background, boolean loading, String text, boolean reload) {
        // Also makes the layout itself visible, undoing a GONE set on it from outside.
        setVisibility(VISIBLE);
        tipView.setBackgroundColor(background);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        tipText.setText(text);
        // Decided at show time. The button appears only for the network-error state with a
        // listener already set, so setting the listener after showNetError leaves it hidden until
        // the next show.
        reloadButton.setVisibility(reload && onReloadClick != null ? VISIBLE : GONE);
        tipView.setVisibility(VISIBLE);
    }

    public interface OnReloadClick {
        void onReload();
    }
}
