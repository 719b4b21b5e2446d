/*
 * Shows a full-width red packet dialog that cannot be cancelled by touch or back. It closes itself
 * when a countdown of times seconds ends, or when the money or close view is tapped. The
 * constructor inflates the layout, binds the views and starts the timer. On each tick, if the
 * dialog is no longer showing, the tick posts a message whose handler cancels the timer. Tapping
 * money calls the registered Callback's onConfirm before dismissing.
 */
package cn.melbelia.dirvierwawa.dialog;

import am.lghcustomview.money.MoneyView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

import com.library.utils.LogUtil;

public class RedPacketDialog extends Dialog {

    ImageView ivClose;
    MoneyView money;
    private Callback callback;
    private int times;
    private CountDownTimer countDownTimer;
    private Activity activity;
    /**
     * A Handler built with no Looper binds to the looper of the thread that creates the dialog, so
     * handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countDownTimer.cancel();

            LogUtil.e("dshafakfjadl", "handler起作用");
        }
    };

    public RedPacketDialog(Context context, int times) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The context must be an Activity, or this cast throws ClassCastException. onStart needs
        // the Activity's window manager.
        this.activity = (Activity) context;
        setContentView(R.layout.dialog_red_packet);
        ButterKnife.inject(this);
        this.times = times;
        // The multiplication is int arithmetic. For example, times 5 gives 5000 ms, with onTick
        // roughly every 1000 ms.
        countDownTimer = new CountDownTimer(this.times * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stop the countdown once the dialog has been closed
                if (!isShowing()) {
                    // The timer is not cancelled here directly. It is cancelled when handleMessage
                    // runs, so later ticks may still arrive until then.
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFinish() {
                dismiss();
                LogUtil.e("dshafakfjadl", "onfinish");
            }
        }.start();

    }

    @Override
    public void onStart() {
        super.onStart();
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Sets the window width to the display width in pixels, so the dialog spans the full
        // screen width.
        layoutParams.width = display.getWidth();
        getWindow().setAttributes(layoutParams);
    }

    public void setCallback(RedPacketDialog.Callback callback) {
        this.callback = callback;

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.money:
                if (callback != null) {
                    callback.onConfirm();
                }
                break;

        }
        // Any bound click dismisses the dialog, whether or not a callback is set.
        dismiss();
    }

    public interface Callback {
        void onConfirm();

    }
}
