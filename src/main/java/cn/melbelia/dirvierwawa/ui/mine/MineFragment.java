/*
 * Screen whose only work is to show the activity_mine layout through getViewId; its init, bundle
 * and listener hooks are left empty.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.os.Bundle;

import cn.melbelia.dirvierwawa.R;

import com.library.activity.BaseActivity;

public class MineFragment extends BaseActivity{


    @Override
    protected int getViewId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }
}
