/*
 * Shows a screen titled "在线客服" that only sets up its toolbar. It reads nothing from the bundle and
 * registers no listeners; everything else comes from the activity_call_center layout.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import cn.melbelia.dirvierwawa.R;

import com.library.activity.BaseActivity;

public class CallCenterActivity extends BaseActivity {
    Toolbar mTitleToolbar;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_call_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolbar(mTitleToolbar, "在线客服");

    }

    @Override
    protected void initListener() {

    }
}
