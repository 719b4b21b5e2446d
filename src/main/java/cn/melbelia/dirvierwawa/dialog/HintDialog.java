/*
 * A message dialog with confirm and cancel buttons. Either constructor inflates and binds the
 * layout, and the second also sets the message text. Any click dismisses the dialog, and only
 * confirm first calls the stored callback.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

import com.library.activity.BaseActivity;

public class HintDialog extends Dialog {

    private BaseActivity activity;
    TextView tvConfirm;
    TextView tvCancle;
    TextView tvContent;

    /**
     * The field is typed as IntegralDialog.Callback, so setCallback accepts that interface rather
     * than the Callback nested in this class.
     */
    private IntegralDialog.Callback callback;

    public HintDialog(Context context) {
        super(context, R.style.Dialog);
        activity = (BaseActivity) context;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_hint);
        ButterKnife.inject(this);
    }

    public HintDialog(Context context, String content) {
        super(context, R.style.Dialog);
        activity = (BaseActivity) context;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_hint);
        ButterKnife.inject(this);
        tvContent.setText(content);
    }

    /**
     * A cancel tap matches no case and goes straight to dismiss without calling any callback.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (callback != null) {
                    callback.onConfirm();
                }
                break;
        }
        dismiss();
    }

    public void setCallback(IntegralDialog.Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onConfirm();
    }
}
