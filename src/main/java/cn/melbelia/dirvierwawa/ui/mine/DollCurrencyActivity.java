/*
 * Shows the user's doll-coin balance, read from the wallet API, with a recharge button and a
 * detail button in the toolbar. The injector fills the view fields. init sets up the toolbar, and
 * every onResume calls requestServer again. Both buttons lead to onViewClicked, which opens the
 * matching screen.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.DollCurrencyApi;
import cn.melbelia.dirvierwawa.dto.WalletDto;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;

public class DollCurrencyActivity extends BaseActivity {

    Toolbar titleToolbar;
    Button rightBtn;
    Button mBtnRecharge;
    TextView mTvRemainCount;
    /**
     * Built from the shared Http client when the activity is created, and used for every wallet
     * request this screen makes.
     */
    private DollCurrencyApi mDollCurrencyApi = Http.http.createApi(DollCurrencyApi.class);

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setToolbar(titleToolbar, "我的娃娃币");

        rightBtn.setVisibility(View.VISIBLE);
        // Setting the background alpha to 0 hides the button's drawable, so the toolbar button
        // looks like plain text.
        rightBtn.getBackground().setAlpha(0);
        rightBtn.setText("明细");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_doll_currency;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the request runs on every resume, the balance is fetched again when the user
        // comes back from the recharge or detail screen.
        requestServer();
    }

    private void requestServer() {
        // The loading dialog opened here is closed in both success and fail, so it cannot stay
        // open after a request ends.
        showLoadingDialog();
        mDollCurrencyApi.getWallet(1)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<WalletDto>() {

                    @Override
                    public void success(WalletDto response) {
                        dismissLoadingDialog();
                        mTvRemainCount.setText(response.getBalance());
                    }

                    @Override
                    public void fail(int errorType, String error) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, errorType, error);
                    }
                });
    }

    /**
     * Both bound buttons lead here, and the view id picks the target screen. Any other id does
     * nothing. No extras are passed, so the Bundle argument is null.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge:
                startActivity(null, RechargeActivity.class);
                break;
            case R.id.right_btn:
                startActivity(null, CurrencyDetailActivity.class);
                break;
        }
    }
}
