/*
 * A one-button notice dialog whose title, content and button label come from the constructor.
 * Tapping confirm runs the optional callback and closes the dialog, and a touch outside also
 * closes it.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

import com.library.activity.BaseActivity;

public class IntegralDialog extends Dialog {

    private BaseActivity activity;
    TextView mTvContent;
    TextView mTvConfirm;
    TextView mTvTitle;

    private Callback callback;


    public IntegralDialog(Context context, String title, String content, String confirm) {
        super(context, R.style.Dialog);
        activity = (BaseActivity) context;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_interal);
        ButterKnife.inject(this);
        mTvTitle.setText(title);
        mTvContent.setText(content);
        mTvConfirm.setText(confirm);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Here dismiss sits inside the confirm case, so a click from any other id would leave
            // the dialog open.
            case R.id.tv_confirm:
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
                break;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback{
        void onConfirm();
    }
}
