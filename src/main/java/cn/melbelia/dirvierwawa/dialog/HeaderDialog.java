/*
 * A bottom-sheet dialog offering take photo, choose photo or cancel. The constructor inflates the
 * layout and binds the views. onStart pins the window to the bottom at full display width with a
 * transparent background each time the dialog is shown. onViewClicked maps the tapped id to one
 * Callback method and then dismisses.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

import com.library.activity.BaseActivity;

public class HeaderDialog extends Dialog {

    private BaseActivity activity;
    TextView mTvTakePhoto;
    TextView mTvChoosePhoto;
    TextView mTvCancel;
    private Callback callback;

    public HeaderDialog(BaseActivity activity) {
        super(activity, R.style.Dialog);
        this.activity = activity;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_header);
        ButterKnife.inject(this);

    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        // Applied on every start, so each show gets the same placement and animation.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);

        // 获取屏幕宽高
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 宽度铺满屏幕，高度保持不变
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        // 设置透明背景
        window.setBackgroundDrawable(new ColorDrawable(0));
    }


    /**
     * The callback is optional; with none set, a click still closes the dialog.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_take_photo:
                if (callback != null) {
                    callback.onTakePhoto();
                }
                break;
            case R.id.tv_choose_photo:
                if (callback != null) {
                    callback.onChoose();
                }
                break;
            case R.id.tv_cancel:
                if (callback != null) {
                    callback.onCancel();
                }
                break;
        }
        dismiss();
    }

    public interface Callback {
        void onTakePhoto();

        void onChoose();

        void onCancel();
    }
}
