/*
 * Runs the coin recharge screen. It loads a price list from the server, shows it as a selectable
 * grid with a trailing custom-amount cell and two offers (daily and weekly), and starts a WeChat
 * or Alipay payment for the chosen option. init builds the adapter, registers a broadcast receiver
 * for WeChat results and requests the list. initListener handles grid taps, and onPayViewClicked
 * handles taps on pay methods, offers and the recharge button. The grid checks, mEveryday/mWeekly
 * and mCurrentPayWay together decide what recharge sends. Results arrive through the PayCallBack
 * methods and onWXPay, and a success opens PayCompleteActivity.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.DollCurrencyApi;
import cn.melbelia.dirvierwawa.dto.PriceListDto;
import cn.melbelia.dirvierwawa.dto.PricesBean;
import cn.melbelia.dirvierwawa.dto.ToRechargeDto;
import cn.melbelia.dirvierwawa.ui.mine.adapter.RechargeAdapter;
import cn.melbelia.dirvierwawa.utils.ToastUtils;
import cn.melbelia.dirvierwawa.utils.pay.PayCallBack;
import cn.melbelia.dirvierwawa.utils.pay.PayMessageBean;
import cn.melbelia.dirvierwawa.utils.pay.PayType;
import cn.melbelia.dirvierwawa.utils.pay.PayUtils;
import cn.melbelia.dirvierwawa.utils.pay.PayWeixin;
import cn.melbelia.dirvierwawa.utils.pay.WeiXinPayCallBack;
import cn.melbelia.dirvierwawa.utils.pay.WeiXinPayReceiver;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.NGridView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseActivity implements PayCallBack, WeiXinPayCallBack {
    /**
     * These view fields have package access because RechargeActivity$$ViewInjector assigns them
     * directly. They stay null until ButterKnife.inject runs in onCreate.
     */
    Toolbar mTitleToolbar;
    NGridView mGridView;
    EditText mEtCount;
    ImageView mIvWeChat;
    RadioButton mRbWeChat;
    RelativeLayout mRlWeChat;
    ImageView mIvAliPay;
    RadioButton mRbAliPay;
    RelativeLayout mRlAliPay;
    Button mBtnRecharge;
    TextView mTvPrice;
    TextView mTitle;
    ImageView mArrow;
    Button mRightBtn;
    View mLineEveryday;
    TextView mTvEveryday;
    TextView mTvEverydayDesc;
    Button mTvEverydayAmount;
    RelativeLayout mRlEveryday;
    View mLineWeekly;
    TextView mTvWeekly;
    TextView mTvWeeklyDesc;
    Button mTvWeeklyAmount;
    RelativeLayout mRlWeekly;
    TextView mTvDayScore;
    TextView mTvWeeklyScore;

    /**
     * Holds the amount of the selected daily or weekly offer. An empty string means that offer is
     * not selected. Every tap that sets one of them clears the other.
     */
    private String mEveryday = "";
    private String mWeekly = "";

    private DollCurrencyApi mDollCurrencyApi = Http.http.createApi(DollCurrencyApi.class);
    private RechargeAdapter mAdapter;
    private List<PricesBean> mData = new ArrayList<>();
    /**
     * Price of the checked grid package. It stays null until the list loads or a cell is tapped.
     */
    private String mPrice;
    private int mPos = 0;

    private IWXAPI api;
    private WeiXinPayReceiver receiver;
    private PayUtils payUtils;
    /**
     * Defaults to ALIPAY, so a recharge made before any pay-method tap goes through Alipay. The
     * same 1/2 value is also sent to the server as the pay-way argument.
     */
    private int mCurrentPayWay = 2;
    private static final int WEIXINPAY = 1;
    private static final int ALIPAY = 2;


    @Override
    protected int getViewId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields. Any code that reads them must run after this call.
        ButterKnife.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // receiver is only created in init, so this null check covers an activity destroyed before
        // init ran.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolbar(mTitleToolbar, "充值");

        // mData is handed to the adapter here. After that it is only changed in place, never
        // reassigned.
        mAdapter = new RechargeAdapter(context, mData);
        mGridView.setAdapter(mAdapter);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        receiver = new WeiXinPayReceiver();
        receiver.setWeiXinPayCallBack(this);
        // Broadcasts with this action reach the receiver, which was given this activity as its
        // WeiXinPayCallBack. It stays registered until onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("WEI_XI_PAY_CALLBACK");
        registerReceiver(receiver, filter);
        payUtils = new PayUtils(this, this);

        requestServer();
    }

    private void requestServer() {
        // Both success and fail dismiss the loading dialog, so every outcome of the request closes
        // it.
        showLoadingDialog();
        mDollCurrencyApi.getPriceList().compose(context.applySchedulers())
                .subscribe(new RequestCallBack<PriceListDto>() {
                    @Override
                    public void success(PriceListDto result) {
                        LogUtil.e("11111111111111111");
                        dismissLoadingDialog();
                        if (result != null) {
                            mTvPrice.setText("1元=" + result.getPrice() + "个娃娃币");
                            mData.clear();
                            // Server packages come first, then one empty PricesBean is appended as
                            // the custom-amount cell. For example, 3 packages give 4 cells, with
                            // the custom cell at index 3.
                            mData.addAll(result.getPrices());
                            mData.add(new PricesBean());
                            mTvDayScore.setText(result.getDayDiscountBalance() + "");
                            mTvEverydayAmount.setText("￥" + result.getDayDiscount());
                            mTvWeeklyAmount.setText("￥" + result.getWeekPrice());
                            // Joins three server values, so a discount of 300, a multiple of 7 and
                            // a balance of 30 show as "300+7*30".
                            mTvWeeklyScore.setText(result.getWeekDiscount() + "+" + result.getWeekDiscountMultiple() + "*" + result.getWeekDiscountBalance());
                            mTvWeeklyDesc.setText("立即获得" + result.getWeekDiscount() + "金币 连续七天每天领30金币");
                            // The appended entry guarantees at least one cell here. So the first
                            // cell is pre-checked and its price becomes the default mPrice. With
                            // no server packages, that first cell is the custom entry.
                            if (mData.size() > 0) {
                                mData.get(0).setCheck(true);
                                mPrice = mData.get(0).getPrice();
                            }
                            mAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        LogUtil.e("22222222222222222222");
                        dismissLoadingDialog();
                        ToastUtils.showToast(context,code,msg);
                    }
                });
    }

    @Override
    protected void initListener() {
        // mAdapter is created in init, so init must run before this listener is attached.
        mAdapter.setListener(new RechargeAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Tapping a grid cell cancels any daily or weekly offer, so the recharge button
                // falls back to the grid.
                mEveryday = "";
                mWeekly = "";
                mRlEveryday.setSelected(false);
                mRlWeekly.setSelected(false);
                // After this loop exactly one cell is checked, and mPrice and mPos follow it.
                for (int i = 0; i < mData.size(); i++) {
                    if (pos == i) {
                        mPos = pos;
                        mData.get(i).setCheck(true);
                        mPrice = mData.get(i).getPrice();
                    } else {
                        mData.get(i).setCheck(false);
                    }
                }
                // the last item is the custom amount entry
                if (pos == mData.size() - 1) {
                    mEtCount.setEnabled(true);
                } else {
                    // Leaving the custom cell disables the box and clears the typed amount, so an
                    // old value cannot be paid later.
                    mEtCount.setEnabled(false);
                    mEtCount.setText("");
                }

                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Called from the view injector's click listeners, so its name and single View parameter must
     * stay as they are.
     */
    public void onPayViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge:
                // Precedence is the daily offer (type 2), then the weekly offer (type 3), then the
                // grid as type 1. For the grid, the typed amount is used when the custom cell is
                // checked, otherwise mPrice.
                if (StringUtil.checkStr(mEveryday)) {
                    recharge(mEveryday, 2);
                } else if (StringUtil.checkStr(mWeekly)) {
                    recharge(mWeekly, 3);
                } else {
                    String count = mEtCount.getText().toString().trim();
                    // With no price list loaded there is no package, so only an entered amount can be paid.
                    if (mData.isEmpty() || mData.get(mData.size() - 1).isCheck()) {
                        if (CheckUtil.isNull(count)) {
                            showMessage("充值金额不能为空");
                        } else {
                            recharge(count, 1);
                        }
                    } else {
                        recharge(mPrice, 1);
                    }
                }
                break;
            case R.id.rb_ali_pay:
            case R.id.rl_ali_pay:
                // The background drawables act as the radio indicator. Both are set together so
                // that only one method looks chosen.
                mRbAliPay.setBackgroundResource(R.drawable.pay_ic_ok);
                mRbWeChat.setBackgroundResource(R.drawable.pay_ic_no);
                mCurrentPayWay = ALIPAY;
                break;
            case R.id.rb_we_chat:
            case R.id.rl_we_chat:
                mRbWeChat.setBackgroundResource(R.drawable.pay_ic_ok);
                mRbAliPay.setBackgroundResource(R.drawable.pay_ic_no);
                mCurrentPayWay = WEIXINPAY;
                break;
            case R.id.rl_everyday:
                mRlEveryday.setSelected(true);
                mRlWeekly.setSelected(false);
                // clearSelect unchecks every grid cell, so no package looks selected while the
                // offer is active.
                clearSelect();
                // This fixed amount string goes to recharge with type 2, and the weekly branch
                // sends its own with type 3.
                mEveryday = "9.9";
                mWeekly = "";
                break;
            case R.id.rl_weekly:
                mRlEveryday.setSelected(false);
                mRlWeekly.setSelected(true);
                clearSelect();
                mEveryday = "";
                mWeekly = "50";
                break;
        }
    }

    private void clearSelect() {
        for (PricesBean bean : mData) {
            bean.setCheck(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the amount string, the type code and the pay way to one of two endpoints. toRecharge3
     * (WeChat) returns signed order fields. toRecharge33 (Alipay) returns a single string that is
     * passed on to PayUtils as the order. Any other mCurrentPayWay value sends nothing.
     */
    private void recharge(String price, int type) {
        if (mCurrentPayWay == WEIXINPAY) {
            showLoadingDialog();
            mDollCurrencyApi.toRecharge3(type, price, mCurrentPayWay).compose(context.applySchedulers())
                    .subscribe(new RequestCallBack<ToRechargeDto>() {
                        @Override
                        public void success(ToRechargeDto result) {
                            dismissLoadingDialog();
                            LogUtil.e("使用微信支付");
                            payByWeChat(result);
                        }

                        @Override
                        public void fail(int code, String msg) {
                            dismissLoadingDialog();
                            ToastUtils.showToast(context,code,msg);
                        }
                    });
        } else if (mCurrentPayWay == ALIPAY) {
            showLoadingDialog();
            mDollCurrencyApi.toRecharge33(type, price, mCurrentPayWay).compose(context.applySchedulers())
                    .subscribe(new RequestCallBack<String>() {
                        @Override
                        public void success(String result) {
                            dismissLoadingDialog();

                            // The Alipay order string from the server travels to PayUtils inside a
                            // PayMessageBean.
                            PayMessageBean bean = new PayMessageBean();
                            bean.str = result;
                            payUtils.payByAliPay(bean);
                        }

                        @Override
                        public void fail(int code, String msg) {
                            dismissLoadingDialog();
                            ToastUtils.showToast(context,code,msg);
                        }
                    });
        }
    }

    private void payByWeChat(ToRechargeDto result) {
        // Copies the server's signed order fields into the request that PayUtils hands to WeChat.
        // mch_id takes the partner id, and packageX is a fixed value rather than one from the
        // response.
        PayWeixin bean = new PayWeixin();
        bean.appid = result.getAppid();
        bean.prepay_id = result.getPrepayid();
        bean.mch_id = result.getPartnerid();
        bean.nonce_str = result.getNoncestr();
        bean.timeStamp = result.getTimestamp();
        bean.packageX = "Sign=WXPay";
        bean.sign = result.getSign();
        payUtils.payByWXPay(bean);
    }

    /******************支付回调********************/
    @Override
    public void onPaySuccess(PayType payType) {
        // Finishing removes the recharge screen, so going back from PayCompleteActivity does not
        // return here.
        startActivity(null, PayCompleteActivity.class);
        finish();
    }

    @Override
    public void onPayFail(PayType payType) {
        showMessage("支付失败");
    }

    @Override
    public void onPayCancel(PayType payType) {
        showMessage("支付取消");
    }

    @Override
    public void onWXPay(String errCode) {
        // The result codes are handled as follows: "0" counts as success, "-2" as a user cancel,
        // and any other code is shown as a failure.
        if (errCode.equals("0")) {
            startActivity(null, PayCompleteActivity.class);
            finish();
        } else if (errCode.equals("-2")) {
            showMessage("支付取消");
        } else {
            showMessage("支付失败");
        }
    }


}
