/*
 * A confirm or cancel prompt that closes itself after fifteen seconds. The constructor binds the
 * views and starts a countdown that rewrites the cancel label each second. A click on either
 * button reports to the optional callback before dismissing, and dismissing stops the timer.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

import com.library.activity.BaseActivity;

public class OrderDialog extends Dialog {

    TextView tvTitle;
    TextView tvContent;
    TextView tvCancel;
    TextView tvConfirm;

    private BaseActivity activity;
    private Callback callback;

    /**
     * Runs for 15000 ms in 1000 ms steps, and onTick shows whole seconds left through integer
     * division, so 14600 ms left shows as 14s.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(15 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvCancel.setText("暂不开始" + (millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // Reaching zero dismisses without calling the callback, so a timeout counts as neither
            // cancel nor confirm.
            dismiss();
        }
    };

    public OrderDialog(Context context) {
        super(context, R.style.Dialog);
        activity = (BaseActivity) context;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_order);
        ButterKnife.inject(this);

        // Started only after inject, because onTick writes to tvCancel.
        countDownTimer.start();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (callback != null)
                    callback.onCancel();
                break;
            case R.id.tv_confirm:
                if (callback != null)
                    callback.onConfirm();
                break;
        }
        // Runs for both buttons after the callback and goes through the overriding dismiss, which
        // cancels the timer.
        dismiss();
    }

    /** However the dialog closes, its countdown stops with it. */
    @Override
    public void dismiss() {
        countDownTimer.cancel();
        super.dismiss();
    }

    /**
     * It can be set after construction, and until then clicks only dismiss.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    public interface Callback {

        void onCancel();

        void onConfirm();
    }
}
