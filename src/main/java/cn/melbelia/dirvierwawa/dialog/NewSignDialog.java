/*
 * A seven-day sign-in dialog: the constructor stores a day index, init sizes the window and marks
 * the day containers up to that index as selected, and clicking sign or close dismisses it, with
 * sign also reporting to a registered listener. Views are bound in onCreateView on the view from
 * the base class and unbound in onDestroyView, so the day fields can only be used between those
 * two calls.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

public class NewSignDialog extends BaseDialog {


    // Index of the current sign-in day (0-6); that day and the ones before it are shown selected
    private int mDay = 1;

    ImageView mIvDay1;
    RelativeLayout mRlDay1;
    ImageView mIvDay2;
    RelativeLayout mRlDay2;
    ImageView mIvDay3;
    RelativeLayout mRlDay3;
    ImageView mIvDay4;
    RelativeLayout mRlDay4;
    ImageView mIvDay5;
    ImageView mIvDay6;
    RelativeLayout mRlDay6;
    ImageView mIvDay7;
    RelativeLayout mRlDay7;
    /**
     * Day five's container is a LinearLayout while the other six are RelativeLayouts, and
     * setSelected works the same on either.
     */
    LinearLayout mRlDay5;
    LinearLayout mLlContent;
    ImageButton mBtnSign;
    ImageButton mBtnClose;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign_new;
    }

    @Override
    protected void initListener() {

    }

    /**
     * signDay overwrites the default of 1, and a value outside 0 to 6 leaves every container's
     * selection untouched in init.
     */
    public NewSignDialog(FragmentManager fm, int signDay) {
        super(fm);
        mDay = signDay;
    }

    @Override
    protected void init() {
        // Fixes the window width to the px660dp dimension and lets the height follow the content,
        // so mDialog must exist by the time init runs.
        mDialog.getWindow().setLayout(getResources().getDimensionPixelOffset(R.dimen.px660dp), ViewGroup.LayoutParams.WRAP_CONTENT);

        // Containers are selected by position counting from zero up to mDay; for example, mDay 2
        // selects days 1 to 3 and clears days 4 to 7. Each case sets all seven, so no earlier
        // selection is left over.
        switch (mDay) {
            case 0:
                mRlDay1.setSelected(true);
                mRlDay2.setSelected(false);
                mRlDay3.setSelected(false);
                mRlDay4.setSelected(false);
                mRlDay5.setSelected(false);
                mRlDay6.setSelected(false);
                mRlDay7.setSelected(false);
                break;
            case 1:
                mRlDay1.setSelected(true);
                mRlDay2.setSelected(true);
                mRlDay3.setSelected(false);
                mRlDay4.setSelected(false);
                mRlDay5.setSelected(false);
                mRlDay6.setSelected(false);
                mRlDay7.setSelected(false);
                break;
            case 2:
                mRlDay1.setSelected(true);
                mRlDay2.setSelected(true);
                mRlDay3.setSelected(true);
                mRlDay4.setSelected(false);
                mRlDay5.setSelected(false);
                mRlDay6.setSelected(false);
                mRlDay7.setSelected(false);
                break;
            case 3:
                mRlDay1.setSelected(true);
                mRlDay2.setSelected(true);
                mRlDay3.setSelected(true);
                mRlDay4.setSelected(true);
                mRlDay5.setSelected(false);
                mRlDay6.setSelected(false);
                mRlDay7.setSelected(false);
                break;
            case 4:
                mRlDay1.setSelected(true);
                mRlDay2.setSelected(true);
                mRlDay3.setSelected(true);
                mRlDay4.setSelected(true);
                mRlDay5.setSelected(true);
                mRlDay6.setSelected(false);
                mRlDay7.setSelected(false);
                break;
            case 5:
                mRlDay1.setSelected(true);
                mRlDay2.setSelected(true);
                mRlDay3.setSelected(true);
                mRlDay4.setSelected(true);
                mRlDay5.setSelected(true);
                mRlDay6.setSelected(true);
                mRlDay7.setSelected(false);
                break;
            case 6:
                mRlDay1.setSelected(true);
                mRlDay2.setSelected(true);
                mRlDay3.setSelected(true);
                mRlDay4.setSelected(true);
                mRlDay5.setSelected(true);
                mRlDay6.setSelected(true);
                mRlDay7.setSelected(true);
                break;
            // Any other index, including a negative one or 7 and above, lands here and changes no
            // view.
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs on the view returned by the base class, so the fields are set before that
        // view is handed back.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields after the view is torn down, so they must not be touched again
        // until onCreateView runs.
        ButterKnife.reset(this);
    }

    public void onViewClicked(View view) {
        // Dismiss comes before the id check, so close and sign both close the dialog; sign then
        // passes type 0 to the listener if one is set.
        dismiss();
        switch (view.getId()) {
            case R.id.btn_sign:
                if (mListener != null) {
                    mListener.onSign(0);
                }
                break;
        }
    }

    /**
     * Null until setOnSignClickedListener is called, and a sign click without a listener only
     * dismisses.
     */
    private OnSignClickedListener mListener;

    public void setOnSignClickedListener(OnSignClickedListener listener) {
        mListener = listener;
    }

    /**
     * Called for the sign button with the type chosen in onViewClicked, which is 0 there.
     */
    public interface OnSignClickedListener {
        void onSign(int type);
    }



}
