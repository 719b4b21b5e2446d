/*
 * Shows a sign-in dialog with a 42-cell calendar around the current month. SignAdapter colours
 * each cell using the signed-date strings passed in. The constructor binds the views and installs
 * the adapter over the shared mDatas list and currentCalendar. It then fills that list in
 * drawCalendar. drawCalendar calls notifyDataSetChanged on the adapter, so it must run after the
 * adapter exists. Tapping the sign button fires the Callback, and any handled click dismisses the
 * dialog.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dialog.adapter.SignAdapter;

import com.library.activity.BaseActivity;
import com.library.widget.NGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SignDialog extends Dialog {

    NGridView gridview;
    Button btnSign;
    ImageView ivClose;
    private SignAdapter signAdapter;
    private List<Date> mDatas = new ArrayList<>();
    private Calendar currentCalendar = Calendar.getInstance();
    private SignDialog.Callback callback;
    private BaseActivity activity;

    public SignDialog(BaseActivity activity, List<String> signList) {
        super(activity, R.style.Dialog);
        this.activity = activity;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_sign);
        ButterKnife.inject(this);
        // A transparent selector hides the grid's default pressed highlight on cells.
        gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        signAdapter = new SignAdapter(activity, mDatas, currentCalendar, signList);
        gridview.setAdapter(signAdapter);
        drawCalendar();

    }


    /**
     * 划线日历
     */
    private void drawCalendar() {
        mDatas.clear();
        // Works on a clone so that currentCalendar, which the adapter reads to pick the current
        // month, is not moved.
        Calendar calendar = (Calendar) currentCalendar.clone();
        calendar.set(Calendar.DATE, 1);
        // dayOfWeek代表这个月的第一天是周几
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK counts from Sunday as 1. If the 1st is a Wednesday (4), the result is 3, so
        // the grid starts three days earlier on a Sunday.
        dayOfWeek--;
        // 组装完整的日历元素
        calendar.add(Calendar.DATE, -dayOfWeek);
        // Forty-two cells is six weeks. That is enough for any month: 31 days plus at most 6
        // leading days is 37.
        while (mDatas.size() < 42) {
            mDatas.add(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
        }
        signAdapter.notifyDataSetChanged();
    }


    public void setCallback(SignDialog.Callback callback) {
        this.callback = callback;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sign:
                if (callback != null) {
                    callback.callBack();
                }
                break;
        }
        dismiss();
    }

    public interface Callback {
        void callBack();
    }

}
