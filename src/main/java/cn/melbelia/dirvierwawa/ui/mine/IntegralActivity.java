/*
 * Shows the user's points balance with a toolbar and two buttons. init sets up the injected views,
 * and requestServer fetches the balance from IntegralApi each time the screen resumes, keeping a
 * loading dialog up until either callback closes it. onViewClicked dispatches on view id: the
 * right button opens IntegralDetailActivity, and the exchange button posts an EventBus event and
 * unwinds the activity stack toward MainActivity.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.IntegralApi;
import cn.melbelia.dirvierwawa.dto.IntegralDto;
import cn.melbelia.dirvierwawa.ui.MainActivity;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseActivity;
import com.library.dto.MessageEvent;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.library.utils.EventBusConstans;

import org.greenrobot.eventbus.EventBus;

public class IntegralActivity extends BaseActivity {


    Button mRightBtn;
    Toolbar mTitleToolbar;
    TextView mTvRemain;
    TextView mTvRemainCount;
    Button mBtnExchange;
    private IntegralApi mIntegralApi = Http.http.createApi(IntegralApi.class);

    @Override
    protected int getViewId() {
        return R.layout.activity_integral;
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolbar(mTitleToolbar, "我的积分");
        mRightBtn.setVisibility(View.VISIBLE);
        // Alpha 0 hides the button's background drawable so only its text remains visible.
        mRightBtn.getBackground().setAlpha(0);
        mRightBtn.setText("积分明细");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in init refreshes the balance whenever the user comes back,
        // for example after returning from IntegralDetailActivity.
        requestServer();
    }

    private void requestServer() {
        showLoadingDialog();
        mIntegralApi.getWallet(2)
                .compose(context.<IntegralDto>applySchedulers())
                .subscribe(new RequestCallBack<IntegralDto>() {
                    @Override
                    public void success(IntegralDto dto) {
                        dismissLoadingDialog();
                        mTvRemainCount.setText(dto.getIntegral());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, msg);
                    }
                });

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_btn:
                startActivity(null, IntegralDetailActivity.class);
                break;
            case R.id.btn_exchange:
                // The event goes out first, then AppManager's finishActivitiesWithoutTarget is
                // called with MainActivity; this screen does not call finish() itself.
                EventBus.getDefault().post(new MessageEvent(EventBusConstans.RB_CHANGE));
                AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
                break;
        }
    }
}
