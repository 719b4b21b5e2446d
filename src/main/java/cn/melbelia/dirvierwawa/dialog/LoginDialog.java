/*
 * A two-button prompt: tapping open calls the registered callback's openWechat, and any click
 * routed here then closes the dialog.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

import com.library.activity.BaseActivity;

public class LoginDialog extends Dialog {

    TextView tvCancle;
    TextView tvOpen;

    private BaseActivity activity;
    private Callback callback;

    public LoginDialog(BaseActivity activity) {
        super(activity, R.style.Dialog);
        this.activity = activity;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_login);
        ButterKnife.inject(this);
    }

    /**
     * Cancel has no case, so it only reaches the dismiss below, and a null callback just skips the
     * call.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                if (callback != null)
                    callback.openWechat();
                break;
        }
        dismiss();
    }

    /**
     * It may be set any time before the click, and passing null makes open act as a plain dismiss.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    public interface Callback {
        void openWechat();
    }
}
