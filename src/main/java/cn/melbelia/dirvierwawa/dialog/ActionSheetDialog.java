/*
 * Bottom sheet with two choices and a close button. The constructor sets the content, binds the
 * three text views and blocks dismissal by the back key or an outside tap; onStart pins the window
 * to the bottom at full screen width. A tap reports 0, 1 or 2 to the registered listener, and the
 * sheet then always dismisses itself.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

import com.library.activity.BaseActivity;

/**
 * 功能：底部弹出的上下选择框
 */
public class ActionSheetDialog extends Dialog {
    TextView tvTop;
    TextView tvBottom;
    TextView tvClose;

    private BaseActivity activity;
    private OnClickCallbackListener mListener;

    public ActionSheetDialog(Context context) {
        super(context, R.style.Dialog);
        //点击dialog边界区域dialog消失
        setCanceledOnTouchOutside(true);

        setContentView(R.layout.widget_action_sheet_area_dialog);

        // With these settings the sheet ignores the back key and outside taps, so only its three
        // buttons close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Must follow setContentView, because the views are looked up in the content just set.
        ButterKnife.inject(this);
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Full display width; the height already in the window attributes is kept.
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    public void onViewClicked(View view) {
        // Codes are top 0, bottom 1 and close 2; any other id only dismisses.
        switch (view.getId()) {
            case R.id.tv_top:
                if (mListener != null) {
                    mListener.onClickCallback(0);
                }
                break;
            case R.id.tv_bottom:
                if (mListener != null) {
                    mListener.onClickCallback(1);
                }
                break;
            case R.id.tv_close:
                if (mListener != null) {
                    mListener.onClickCallback(2);
                }
                break;
        }
        // Reached for every click, with or without a listener.
        dismiss();
    }

    public void setListener(OnClickCallbackListener listener) {
        mListener = listener;
    }

    public interface OnClickCallbackListener {
        void onClickCallback(int which);
    }
}
