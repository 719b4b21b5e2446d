/*
 * A two-button confirmation dialog: the constructor fills the title, the content and both button
 * labels, and a click on either button reports to an optional Callback and then closes the dialog.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

import com.library.activity.BaseActivity;

public class DollDetailDialog extends Dialog {
    TextView mTvContent;
    TextView mTvConfirm;
    TextView mTvTitle;
    TextView mTvCancel;
    private Callback callback;
    private BaseActivity activity;

    public DollDetailDialog(Context context, String title, String content, String confirm, String cancel) {
        super(context, R.style.Dialog);
        // The cast throws ClassCastException unless the context passed in is a BaseActivity.
        activity = (BaseActivity) context;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_doll_detail);
        // Must come after setContentView, because the injector looks the views up in the inflated
        // layout, and the setText calls below need the fields it sets.
        ButterKnife.inject(this);
        mTvTitle.setText(title);
        mTvContent.setText(content);
        mTvConfirm.setText(confirm);
        mTvCancel.setText(cancel);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (callback != null) {
                    callback.onConfirm();
                }
                break;
            case R.id.tv_cancel:
                if (callback != null) {
                    callback.onCancel();
                }
                break;
        }
        // Runs for both buttons, after any callback has returned, so a callback cannot keep the
        // dialog open.
        dismiss();
    }

    public interface Callback{
        void onConfirm();
        void onCancel();
    }
}
