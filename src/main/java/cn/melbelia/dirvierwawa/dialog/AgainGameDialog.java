/*
 * Shows a dialog after a round asking whether to play again, with its icon and message chosen by a
 * status code. A 30-second countdown on the cancel button closes the dialog if nobody answers.
 * Button clicks and the countdown's expiry are reported through Callback. Cancel and expiry
 * dismiss the dialog, while confirm leaves dismissing to the caller. If a tick finds the dialog
 * hidden, a message to the handler stops the timer.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

import com.library.activity.BaseActivity;
import com.library.utils.LogUtil;

/**
 * 是否开始新一机游戏
 */
public class AgainGameDialog extends Dialog {

    Button btnCancle;
    Button btnConfrim;

    TextView tvContent;
    ImageView ivPhoto;

    private BaseActivity activity;
    private Callback callback;

    /**
     * The handler is built without a Looper, so it uses the constructing thread's looper, and the
     * dialog must be created on such a thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countDownTimer.cancel();
            LogUtil.e("dshafakfjadl", "handler起作用");

        }
    };

    public AgainGameDialog(Context context, int status) {
        super(context, R.style.Dialog);
        // A context that is not a BaseActivity throws ClassCastException here.
        activity = (BaseActivity) context;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_again_game);
        // Injection must follow setContentView, or the required views would not be found.
        ButterKnife.inject(this);
        // Only status 0 shows the missed-prize icon and text, and 1 and every other value show the
        // won-prize version.
        if (status == 0) {
            ivPhoto.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_no));
            tvContent.setText("娃娃与你插肩而过，是否再试一局？");
        } else if (status == 1) {
            ivPhoto.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_yes));
            tvContent.setText("娃娃是你的啦，再战一局吧？");
        } else {
            ivPhoto.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_yes));
            tvContent.setText("娃娃是你的啦，再战一局吧？");
        }
        // Field initializers run before this constructor body, so countDownTimer already exists
        // here.
        countDownTimer.start();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                if (callback != null)
                    callback.onCancel();
                dismiss();
                break;
            // Confirm does not dismiss, so the timer keeps running until the dialog is hidden.
            case R.id.btn_confrim:
                if (callback != null)
                    callback.onConfirm();
                break;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    /**
     * The timer runs 30000 ms and ticks every 1000 ms, and integer division turns 29990 ms into
     * the label "取消29s".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(30000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Once the dialog is dismissed elsewhere, the next tick cancels the timer through the
            // handler.
            if (!isShowing()) {
                handler.sendEmptyMessage(0);
            } else {
                btnCancle.setText("取消" + millisUntilFinished / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            // An expired countdown is reported as a cancel.
            if (callback != null)
                callback.onCancel();
            dismiss();
            LogUtil.e("dshafakfjadl", "onfinish");

        }
    };

}
