/*
 * A dismissible notice dialog with a title, content text and a confirm button. Each constructor
 * applies the dialog style, sets the logout layout and binds its views, and confirm closes the
 * dialog.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

import com.library.activity.BaseActivity;

public class LogOutDialog extends Dialog {

    TextView tvTitle;
    TextView tvContent;
    TextView tvConfirm;

    private BaseActivity activity;

    public LogOutDialog(Context context) {
        super(context, R.style.Dialog);
        // The cast throws ClassCastException unless the context passed in is a BaseActivity.
        activity = (BaseActivity) context;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_logout);
        // Binding has to follow setContentView, because the views are looked up in the content
        // that was just set.
        ButterKnife.inject(this);
    }

    public LogOutDialog(Context context,String msg) {
        super(context, R.style.Dialog);
        activity = (BaseActivity) context;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_logout);
        ButterKnife.inject(this);

        // tvContent is non-null here only because inject ran on the line above.
        tvContent.setText(msg);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
            dismiss();
                break;
        }
    }


}
