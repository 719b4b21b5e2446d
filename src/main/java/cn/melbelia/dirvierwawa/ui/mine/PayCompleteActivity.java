/*
 * Shows a payment completion screen with a toolbar titled 支付; its one action, the button its
 * injector wires up, closes the activity through onViewClicked.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;

import cn.melbelia.dirvierwawa.R;

import com.library.activity.BaseActivity;

public class PayCompleteActivity extends BaseActivity {

    Toolbar mTitleToolbar;
    ImageView mImageView;
    Button mBtnKnow;

    @Override
    protected int getViewId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setToolbar(mTitleToolbar, "支付");

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * Reached from the injector's click listener on btn_know; it only closes this activity.
     */
    public void onViewClicked() {
        finish();
    }
}
