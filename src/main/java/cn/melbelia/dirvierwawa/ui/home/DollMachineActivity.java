/*
 * Lists the machines of one doll type, received as a HomeDto, in a paged grid with
 * pull-to-refresh, and turns taps into starting a catch, booking or cancelling a booking, or
 * entering a machine's room. requestServer is the one loader: it sends pageNumber, replaces the
 * list on page 1 and appends otherwise, and onLoad then picks the refresh directions from the page
 * size. Server actions that change a machine reset pageNumber to 1 and reload. Each way into
 * CatchDollActivity first compares the Tencent IM login user with the stored account and logs in
 * with the stored account and sign when they differ.
 */
package cn.melbelia.dirvierwawa.ui.home;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.DollInfosDto;
import cn.melbelia.dirvierwawa.api.HomeApi;
import cn.melbelia.dirvierwawa.api.ZhiBoApi;
import cn.melbelia.dirvierwawa.dialog.OrderDialog;
import cn.melbelia.dirvierwawa.dto.EmptyDto;
import cn.melbelia.dirvierwawa.dto.HomeDto;
import cn.melbelia.dirvierwawa.dto.StartCatchDto;
import cn.melbelia.dirvierwawa.ui.home.adapter.DollMachineAdapter;
import cn.melbelia.dirvierwawa.ui.zhibo.CatchDollActivity;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseActivity;
import com.library.dto.MessageEvent;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.EventBusConstans;
import com.library.utils.GlideUtil;
import com.library.utils.LogUtil;
import com.library.widget.CircleImageView;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DollMachineActivity extends BaseActivity {

    /**
     * Filled through DollMachineActivity$$ViewInjector by these ids; its reset sets them back to
     * null.
     */
    @InjectView(R.id.title_toolbar)
    Toolbar mTitleToolbar;
    @InjectView(R.id.iv_head)
    CircleImageView mIvHead;
    @InjectView(R.id.tv_toy_name)
    TextView mTvToyName;
    @InjectView(R.id.grid_view)
    GridView mGridView;
    @InjectView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @InjectView(R.id.tv_count)
    TextView mTvCount;
    @InjectView(R.id.tv_price)
    TextView mTvPrice;
    /**
     * Taken from the bundle under "HomeDto"; its id selects the doll type for every list request
     * and its price is passed on to CatchDollActivity, and it is read without a null check in
     * several places, so the bundle must carry it.
     */
    private HomeDto dto;
    /**
     * Handed to the adapter in init; item click positions index into this list, and requestServer
     * clears or extends it.
     */
    private List<DollInfosDto> mData = new ArrayList<>();
    private DollMachineAdapter mAdapter;
    private HomeApi mHomeApi = Http.http.createApi(HomeApi.class);
    /**
     * 1-based page index, raised by pull-up, set to 1 before every full reload and lowered again
     * when a later page fails.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    private ZhiBoApi zhiBoApi = Http.http.createApi(ZhiBoApi.class);
    /**
     * Used only by the booking dialog's cancel request; all other calls go through mHomeApi.
     */
    private HomeApi homeApi = Http.http.createApi(HomeApi.class);
    private String mId;

    /**
     * Log tag for the IM login steps.
     */
    public static String tag = "TIMMessage";
    /**
     * Kept so a CANCLE_ORDER_TWO_PAGE event can dismiss the dialog opened by an earlier
     * MYRECEIVER_EXTRA event.
     */
    private OrderDialog dialog;

    /**
     * A one-shot 15000 ms timer: onTick is empty and onFinish reloads once from page 1. Nothing
     * restarts it, so it fires at most once per activity.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(15000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Setting page 1 first makes the success callback replace the list rather than append
            // to it.
            pageNumber = 1;
            requestServer(true);
        }
    };

    @Override
    protected int getViewId() {
        return R.layout.activity_doll_machine;
    }

    @Override
    protected boolean isRegisterEventBusHere() {
        return true;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing bundle or key leaves dto null, which the later dto.getId() calls do not allow
        // for.
        if (bundle != null) {
            dto = (HomeDto) bundle.getSerializable("HomeDto");
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolbar(mTitleToolbar, "娃娃机");

        // The adapter starts on the empty mData; rows appear once requestServer fills it and calls
        // notifyDataSetChanged.
        mAdapter = new DollMachineAdapter(context, mData);
        mGridView.setAdapter(mAdapter);

        if (dto != null) {
            mId = dto.getId();
            GlideUtil.loadAvatarPicture(dto.getImage(), mIvHead);
            mTvToyName.setText(dto.getName());
            // For example amount 5 and price "2" show "共5台" and "2币/次".
            mTvCount.setText("共" + dto.getAmount() + "台");
            mTvPrice.setText(dto.getPrice() + "币/次");
        }

        // The list itself is loaded by onResume, the timer, the refresh gestures and the item
        // actions, not here.
        mCountDownTimer.start();
        getPinchValue();
    }

    private void getPinchValue() {
        // Fetches a value for the doll type and only logs it, on success and on failure alike.
        mHomeApi.getPinchValue(dto.getId()).compose(applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String response) {
                LogUtil.e("TAG", response);
            }

            @Override
            public void fail(int code, String msg) {
                LogUtil.e("TAG", msg);
            }
        });
    }

    /**
     * When showLoading is true a loading dialog is shown; success and failure both dismiss it.
     */
    private void requestServer(boolean showLoading) {
        // The server receives the current page, the fixed size of 10 and dto's id as dollTypeId;
        // callers must set pageNumber before calling, since it is read both here and again in the
        // callbacks.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        map.put("dollTypeId", dto.getId());

        if (showLoading)
            showLoadingDialog();
        mHomeApi.getDollInfos(map).compose(context.<List<DollInfosDto>>applySchedulers()).subscribe(new RequestCallBack<List<DollInfosDto>>() {
            @Override
            public void success(List<DollInfosDto> response) {
                dismissLoadingDialog();
                // A null response dismisses the dialog but leaves the list and the refresh state
                // unchanged.
                if (response != null) {
                    // Page 1 replaces the list and later pages append: after page 1 and page 2 of
                    // ten each, mData holds 20 items.
                    if (pageNumber == 1) {
                        mData.clear();
                    }
                    mData.addAll(response);
                    mAdapter.notifyDataSetChanged();

                    // The returned size decides in onLoad whether pulling up stays available.
                    onLoad(response.size());
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
                // The page that failed is not kept, and -1 stops the refresh spinner.
                if (pageNumber > 1) pageNumber--;
                onLoad(-1);
            }
        });
    }

    @Override
    protected void initListener() {
        // Status 1 starts a catch; status 2 books the machine when appointment is 0 and cancels
        // the booking when it is 1; any other combination does nothing.
        mAdapter.setListener(new DollMachineAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mData.get(position).getStatus() == 1) {

                    getStartCatch(position);

                } else if (mData.get(position).getStatus() == 2) {
                    if (mData.get(position).getAppointment() == 0) {
                        setAppointmentCatch(position);
                    } else if (mData.get(position).getAppointment() == 1) {
                        cancelAppointmentCatch(position);
                    }
                }
            }

            @Override
            public void onEnterDetail(int position) {
                // Entering the detail always goes through inRoom, whatever the machine's status.
                inRoom(position);
            }
        });

        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down restarts at page 1 so the success callback clears the list.
                pageNumber = 1;
                requestServer(true);
            }

            @Override
            public void onPullUpToRefresh() {
                // Pull-up moves to the next page before the request; fail steps it back.
                pageNumber++;
                requestServer(true);
            }
        });
    }

    /**
     * Asks the server to start a catch on the tapped machine; on success it reloads page 1 without
     * a dialog and, unless the returned messageId is "0", opens CatchDollActivity with messageId,
     * dollId, dollTypeId, orderId and price.
     */
    private void getStartCatch(final int position) {
        showLoadingDialog();
        zhiBoApi.getStartCatch(mData.get(position).getId(), mData.get(position).getTypeId())
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<StartCatchDto>() {
                    @Override
                    public void success(final StartCatchDto response) {
                        dismissLoadingDialog();

                        pageNumber = 1;
                        requestServer(false);

                        // A messageId of "0" ends the flow after the reload; a null messageId
                        // throws a NullPointerException here.
                        if (!response.getMessageId().equals("0")) {
                            // 登录聊天室
                            if (TIMManager.getInstance().getLoginUser().equals(Hawk.get("account", ""))) {
                                LogUtil.e(tag, "已经登录");
                                Bundle bundle = new Bundle();
                                bundle.putString("messageId", response.getMessageId());
                                bundle.putString("dollId", mData.get(position).getId());
                                bundle.putString("dollTypeId", mData.get(position).getTypeId());
                                bundle.putString("orderId", response.getId());
                                bundle.putString("price", dto.getPrice());
                                startActivity(bundle, CatchDollActivity.class);
                            } else {
                                // When the IM user is not the stored account, the room opens only
                                // after login succeeds; a failed login is just logged and nothing
                                // opens.
                                TIMManager.getInstance().login(Hawk.get("account", ""), Hawk.get("sign", ""), new TIMCallBack() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        LogUtil.e(tag, "login im failed splash" + code + desc);

                                    }

                                    @Override
                                    public void onSuccess() {
                                        LogUtil.e(tag, "登录成功");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("messageId", response.getMessageId());
                                        bundle.putString("dollId", mData.get(position).getId());
                                        bundle.putString("dollTypeId", mData.get(position).getTypeId());
                                        bundle.putString("price", dto.getPrice());
                                        bundle.putString("orderId", response.getId());
                                        startActivity(bundle, CatchDollActivity.class);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }

    /**
     * Tells the server the user is entering the tapped machine's room, then opens
     * CatchDollActivity with dollId, dollTypeId and price only, without messageId or orderId and
     * without reloading the list.
     */
    private void inRoom(final int position) {
        showLoadingDialog();
        zhiBoApi.inRoom(mData.get(position).getId(), mData.get(position).getTypeId())
                .compose(context.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        dismissLoadingDialog();
                        // 登录聊天室
                        if (TIMManager.getInstance().getLoginUser().equals(Hawk.get("account", ""))) {
                            LogUtil.e(tag, "已经登录");
                            Bundle bundle = new Bundle();
                            bundle.putString("dollId", mData.get(position).getId());
                            bundle.putString("dollTypeId", mData.get(position).getTypeId());
                            bundle.putString("price", dto.getPrice());
                            startActivity(bundle, CatchDollActivity.class);

                        } else {
                            // Same IM login check as getStartCatch: navigation waits for a
                            // successful login, and an error only logs.
                            TIMManager.getInstance().login(Hawk.get("account", ""), Hawk.get("sign", ""), new TIMCallBack() {
                                @Override
                                public void onError(int code, String desc) {
                                    LogUtil.e(tag, "login im failed splash" + code + desc);
                                }

                                @Override
                                public void onSuccess() {
                                    LogUtil.e(tag, "登录成功");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("dollId", mData.get(position).getId());
                                    bundle.putString("dollTypeId", mData.get(position).getTypeId());
                                    bundle.putString("price", dto.getPrice());
                                    startActivity(bundle, CatchDollActivity.class);
                                }
                            });
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }

    /**
     * Cancels the booking of the tapped machine, then reloads page 1 with a loading dialog; a
     * failure only shows a toast.
     */
    private void cancelAppointmentCatch(final int position) {
        showLoadingDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("dollId", mData.get(position).getId());
        map.put("dollTypeId", mData.get(position).getTypeId());

        mHomeApi.cancelAppointmentCatch(map).compose(context.<EmptyDto>applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                dismissLoadingDialog();
                pageNumber = 1;
                requestServer(true);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
            }
        });
    }

    /**
     * Books the tapped machine with the same dollId and dollTypeId map as the cancel call and
     * reloads page 1 on success.
     */
    private void setAppointmentCatch(final int position) {

        Map<String, Object> map = new HashMap<>();
        map.put("dollId", mData.get(position).getId());
        map.put("dollTypeId", mData.get(position).getTypeId());

        showLoadingDialog();
        mHomeApi.setAppointmentCatch(map).compose(context.<EmptyDto>applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                dismissLoadingDialog();
                pageNumber = 1;
                requestServer(true);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
                // Unlike the cancel path, failure here also calls onLoad(-1), ending any refresh
                // spinner and limiting refresh to pull-down.
                onLoad(-1);
            }
        });
    }


    /**
     * count is compared with the literal 10, not pageSize. Fewer than 10 items (including -1 after
     * a failure) give TOP only; 10 or more give BOTH.
     */
    private void onLoad(int count) {
        // mRefreshLayout is null once the injector's reset has run, so responses arriving then
        // change nothing here.
        if (mRefreshLayout == null) {
            return;
        }
        // The spinner is stopped only if running, before the direction is set.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (count < 10) {
            mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
        } else {
            mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back, from page 1, which replaces the list.
        pageNumber = 1;
        requestServer(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a pending onFinish from reloading after destroy; the field is then
        // nulled, so a repeated call skips this block.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        // Only two event codes are handled here; others go only to the superclass.
        switch (messageEvent.getEventCode()) {
            case EventBusConstans.CANCLE_ORDER_TWO_PAGE:// 取消对话框的显示
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case EventBusConstans.MYRECEIVER_EXTRA:// 预约到自己时调用的Dialog
                LogUtil.e("dfsadfa", "预约到自己");
                String playload = (String) messageEvent.getData();

                // The payload needs at least three parts separated by "_": for "a_12_3" dollId is
                // "12" and dollTypeId "3"; fewer parts throw ArrayIndexOutOfBoundsException, and
                // part 0 is not read.
                String[] array = playload.split("_");

                final String dollId = array[1];
                final String dollTypeId = array[2];

                // A new dialog replaces the field each time, so CANCLE_ORDER_TWO_PAGE dismisses
                // only the latest one.
                dialog = new OrderDialog(context);
                dialog.show();
                dialog.setCallback(new OrderDialog.Callback() {
                    @Override
                    public void onConfirm() {

                        // Confirming posts CANCLE_ORDER first, then opens the room for the
                        // payload's ids with the same IM login check as the other paths and
                        // without an inRoom request.
                        EventBus.getDefault().post(new MessageEvent(EventBusConstans.CANCLE_ORDER));
                        // 登录聊天室
                        if (TIMManager.getInstance().getLoginUser().equals(Hawk.get("account", ""))) {
                            LogUtil.e(tag, "已经登录");
                            Bundle bundle = new Bundle();
                            bundle.putString("dollId", dollId);
                            bundle.putString("dollTypeId", dollTypeId);
                            bundle.putString("price", dto.getPrice());
                            startActivity(bundle, CatchDollActivity.class);
                        } else {
                            TIMManager.getInstance().login(Hawk.get("account", ""), Hawk.get("sign", ""), new TIMCallBack() {
                                @Override
                                public void onError(int code, String desc) {
                                    LogUtil.e(tag, "login im failed splash" + code + desc);

                                }

                                @Override
                                public void onSuccess() {
                                    LogUtil.e(tag, "登录成功");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("dollId", dollId);
                                    bundle.putString("dollTypeId", dollTypeId);
                                    bundle.putString("price", dto.getPrice());
                                    startActivity(bundle, CatchDollActivity.class);
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Declining cancels the booking through homeApi; success shows a message
                        // and posts CANCLE_ORDER, and the list is not reloaded here.
                        Map<String, Object> map = new HashMap<>();
                        map.put("dollId", dollId);
                        map.put("dollTypeId", dollTypeId);

                        homeApi.cancelAppointmentCatch(map).compose(context.<EmptyDto>applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
                            @Override
                            public void success(EmptyDto response) {
                                showMessage("取消预约成功");
                                EventBus.getDefault().post(new MessageEvent(EventBusConstans.CANCLE_ORDER));
                            }

                            @Override
                            public void fail(int code, String msg) {
                                ToastUtils.showToast(context, code, msg);
                            }
                        });
                    }
                });
                break;
        }
    }
}
