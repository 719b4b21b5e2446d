/*
 * Shows the doll list in four tabs of one fragment class, each tab told which state to list, plus
 * buttons to leave, open the game record, or request exchange or shipment. onCreate binds the
 * views through ButterKnife, and init builds the toolbar and tabs from those bound fields.
 * onViewClicked is the single click target wired by the injector and switches on the view id. Two
 * event-bus codes trigger requestServer, which asks the API for the doll list behind a loading
 * dialog.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.MyDollApi;
import cn.melbelia.dirvierwawa.dto.MyDollDto;
import cn.melbelia.dirvierwawa.ui.mine.adapter.DollFragment;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseActivity;
import com.library.adapter.TabsAdapter;
import com.library.dto.MessageEvent;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.EventBusConstans;
import com.library.utils.LogUtil;
import com.library.widget.TipLayout;

public class MyDollActivity extends BaseActivity {

    TextView mTitle;
    ImageView mArrow;
    Button mRightBtn;
    Toolbar mTitleToolbar;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    Button mBtnExchange;
    Button mBtnSend;
    TipLayout mTipLayout;

    private TabsAdapter mTabsAdapter;
    /**
     * Created once per activity instance from the shared Http client and reused by every
     * requestServer call.
     */
    private MyDollApi mDollApi = Http.http.createApi(MyDollApi.class);

    @Override
    protected int getViewId() {
        return R.layout.activity_my_doll;
    }

    @Override
    protected boolean isRegisterEventBusHere() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setToolbar(mTitleToolbar, "我的娃娃");

        mRightBtn.setVisibility(View.VISIBLE);
        // Alpha 0 makes the button's background drawable fully transparent, so only the text 游戏记录
        // shows in the toolbar.
        mRightBtn.getBackground().setAlpha(0);
        mRightBtn.setText("游戏记录");

        mTabsAdapter = new TabsAdapter(this, mViewPager, mTabLayout);

        // The tabs pass state 1, 3, 4 and 5 to DollFragment under the key "state", matching the
        // titles 寄存中, 待发货, 已发货 and 已兑换; tab order follows the addTab calls below.
        Bundle bundle1 = new Bundle();
        bundle1.putInt("state", 1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("state", 3);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("state", 4);
        Bundle bundle4 = new Bundle();
        bundle4.putInt("state", 5);

        mTabsAdapter.addTab("寄存中", DollFragment.class, bundle1);
        mTabsAdapter.addTab("待发货", DollFragment.class, bundle2);
        mTabsAdapter.addTab("已发货", DollFragment.class, bundle3);
        mTabsAdapter.addTab("已兑换", DollFragment.class, bundle4);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * Both request buttons open RequestShipmentActivity and differ only in the "from" extra: 2 for
     * the exchange button and 1 for the send button. The Bundle is created on every click, but
     * only those two cases fill it.
     */
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.arrow:
                finish();
                break;
            case R.id.right_btn:
                startActivity(null, GameRecordActivity.class);
                break;
            case R.id.btn_exchange:
                bundle.putInt("from", 2);
                startActivity(bundle, RequestShipmentActivity.class);
                break;
            case R.id.btn_send:
                bundle.putInt("from", 1);
                startActivity(bundle, RequestShipmentActivity.class);
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        switch (event.getEventCode()) {

            // Either code falls through to the same reload; any other code is left to the
            // superclass call above.
            case EventBusConstans.DOLL_DETAIL:
            case EventBusConstans.REQUEST_SENDS:

                //刷新用户娃娃信息
                requestServer();

                break;
            default:
                break;
        }
    }

    /**
     * The loading dialog is shown before the call and both outcomes dismiss it; a failure also
     * toasts the error code and message.
     */
    private void requestServer() {
        showLoadingDialog();
        LogUtil.e("调用：getDollsList");
        mDollApi.getDollsList(1, 10)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<MyDollDto>() {
                    @Override
                    public void success(MyDollDto result) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void fail(int errorCode, String error) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, errorCode, error);
                    }
                });
    }

}
