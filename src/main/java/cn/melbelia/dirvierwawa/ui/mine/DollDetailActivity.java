/*
 * Shows one doll order's details, loaded with the "ordId" intent extra. It then offers to exchange
 * the doll for points or to open its logistics screen. requestServer fills the text fields and
 * picture, and chooses which sections are visible from the reply's type, order status and status
 * text. It also stores the order id that both buttons use. A successful exchange reloads the
 * details and posts an EventBus event, so other screens can update.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.MyDollApi;
import cn.melbelia.dirvierwawa.dialog.IntegralDialog;
import cn.melbelia.dirvierwawa.dto.DollDetailDto;
import cn.melbelia.dirvierwawa.dto.EmptyDto;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseActivity;
import com.library.dto.MessageEvent;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.EventBusConstans;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;
import com.library.widget.TipLayout;

import org.greenrobot.eventbus.EventBus;

public class DollDetailActivity extends BaseActivity {

    TextView mTitle;
    ImageView mArrow;
    Button mRightBtn;
    Toolbar mTitleToolbar;
    CircleImageView mIvHead;
    TextView mTvToyName;
    TextView mTvTime;
    TextView mTvState;
    TextView mTvCount;
    TextView mTvNum;
    TextView mTvToyState;
    TextView mTvRechargeIntegral;
    Button mBtnRecharge;
    RelativeLayout mRlRechargeIntegral;
    LinearLayout llChange;
    TipLayout tipLayout;
    Button btnLogistics;
    RelativeLayout mRlKuaidi;
    TextView tvKuaidi;
    private MyDollApi mDollApi = Http.http.createApi(MyDollApi.class);
    /**
     * Set only by a successful detail load, and 0 before that. Both the exchange request and the
     * logistics screen use this value.
     */
    private long mOrderId;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolbar(mTitleToolbar, "娃娃详情");
        requestServer();
    }

    private void requestServer() {
        // The intent must carry a numeric string under "ordId". Long.parseLong throws
        // NumberFormatException if the extra is absent or not a number.
        String ordId = getIntent().getStringExtra("ordId");
        tipLayout.showLoading();

        mDollApi.getOrderDetail(Long.parseLong(ordId))
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<DollDetailDto>() {
                    @Override
                    public void success(DollDetailDto response) {
                        // The tip layout switches to content before the null check, so a null
                        // reply shows the layout without filling it.
                        tipLayout.showContent();
                        if (null != response) {
                            GlideUtil.loadAvatarPicture(response.getImage(), mIvHead);
                            mTvToyName.setText(response.getDollName());
                            mTvState.setText(response.getStatusString());
                            mTvTime.setText(response.getCreateTimeString());
                            mTvNum.setText(response.getDollNo());
                            mTvToyState.setText(response.getOrderStatusString());
                            mTvRechargeIntegral.setText(response.getIntegral());
                            tvKuaidi.setText(response.getExpressnum());

                            mOrderId = response.getOrderId();
                            // Type 2 hides the exchange row and button, and type 1 shows them. Any
                            // other type leaves their visibility as it was before.
                            if (response.getType() == 2) {
                                mRlRechargeIntegral.setVisibility(View.GONE);
                                mBtnRecharge.setVisibility(View.GONE);
                            } else if (response.getType() == 1) {
                                mRlRechargeIntegral.setVisibility(View.VISIBLE);
                                mBtnRecharge.setVisibility(View.VISIBLE);
                            }

                            // The change area is visible only when the order status is 1.
                            if (response.getOrderStatus() != 1) {
                                llChange.setVisibility(View.GONE);
                            } else {
                                llChange.setVisibility(View.VISIBLE);
                            }
                            // The express row depends on an exact text match with the status
                            // label, not on the numeric order status checked above.
                            if(response.getOrderStatusString().equals("已发货")){
                                mRlKuaidi.setVisibility(View.VISIBLE);
                            }else {
                                mRlKuaidi.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void fail(int errorType, String error) {
                        tipLayout.showNetError();
                        ToastUtils.showToast(context, errorType, error);
                    }
                });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_doll_detail;
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                requestServer();
            }
        });
    }

    public void onViewClicked(View view) {
        // The bundle is filled only in the logistics branch. The exchange branch does not use it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_recharge:
                showLoadingDialog();
                // Exchanges the order loaded most recently, through mOrderId. Sending it before
                // any load succeeds would send 0.
                mDollApi.dollExchange(mOrderId)
                        .compose(context.applySchedulers())
                        .subscribe(new RequestCallBack<EmptyDto>() {
                            @Override
                            public void success(EmptyDto response) {
                                dismissLoadingDialog();
                                // Reloading the details updates the visibility of the exchange row
                                // and button after the exchange. The DOLL_DETAIL event lets
                                // EventBus subscribers elsewhere refresh too.
                                requestServer();
                                EventBus.getDefault().post(new MessageEvent(EventBusConstans.DOLL_DETAIL));

                                IntegralDialog dialog = new IntegralDialog(context, "提示", "兑换积分成功，可在我的积分中查看", "我知道了");
                                dialog.show();
                                dialog.setCallback(new IntegralDialog.Callback() {
                                    @Override
                                    public void onConfirm() {
                                    }
                                });
                            }

                            @Override
                            public void fail(int errorType, String error) {
                                dismissLoadingDialog();
                                ToastUtils.showToast(context, errorType, error);
                            }
                        });
                break;
            case R.id.btn_logistics:
                // The id is passed as a string under the key "orderId", which is not the "ordId"
                // key this screen reads.
                bundle.putString("orderId", mOrderId + "");
                startActivity(bundle, SeeLogicsActivity.class);
                break;
        }
    }
}
