package cn.melbelia.dirvierwawa.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the window's visible height to tell when the soft keyboard opens and closes.
 */
public class ScreenUtil {

    private Context context;

    /**
     * Whether the keyboard was open at the last layout pass; the listener hears only changes.
     */
    private boolean inputOpen = false;

    public ScreenUtil(Context context) {
        this.context = context;
    }

    /**
     * The keyboard counts as open when it hides more than a quarter of the root view's height.
     */
    public void observeInputlayout(final View decorView, final OnInputActionListener listener) {
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int rootHeight = decorView.getRootView().getHeight();
                boolean open = rootHeight - rect.bottom > rootHeight / 4;
                if (open == inputOpen) {
                    return;
                }
                inputOpen = open;
                if (open) {
                    listener.onOpen();
                } else {
                    listener.onClose();
                }
            }
        });
    }

    public interface OnInputActionListener {
        void onOpen();

        void onClose();
    }
}
