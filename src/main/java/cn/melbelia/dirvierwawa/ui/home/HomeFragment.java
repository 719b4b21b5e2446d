/*
 * Drives the home screen: a horizontal category strip, an ad banner and a paged grid of doll
 * entries fetched from HomeApi, plus sign-in, start-up ad and booking dialogs. init builds the
 * adapters and starts the banner, start-up ad, category, grid and daily sign-in requests. Category
 * taps, pull-to-refresh and reload all lead into requestServer, which reads the shared pageNumber
 * and type fields. A grid tap on an entry whose amount is 1 chains getDollInfos into inRoom, which
 * needs homeDto already set. onMessageEvent answers a booking broadcast by letting the user join
 * or cancel.
 */
package cn.melbelia.dirvierwawa.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.DollInfosDto;
import cn.melbelia.dirvierwawa.api.HomeApi;
import cn.melbelia.dirvierwawa.api.ZhiBoApi;
import cn.melbelia.dirvierwawa.dialog.ADDialog;
import cn.melbelia.dirvierwawa.dialog.NewSignDialog;
import cn.melbelia.dirvierwawa.dialog.OrderDialog;
import cn.melbelia.dirvierwawa.dto.AdDto;
import cn.melbelia.dirvierwawa.dto.DailyDto;
import cn.melbelia.dirvierwawa.dto.EmptyDto;
import cn.melbelia.dirvierwawa.dto.HomeDto;
import cn.melbelia.dirvierwawa.dto.TypesDtto;
import cn.melbelia.dirvierwawa.ui.MainActivity;
import cn.melbelia.dirvierwawa.ui.auth.LoginActivity;
import cn.melbelia.dirvierwawa.ui.home.adapter.CategoryAdapter;
import cn.melbelia.dirvierwawa.ui.home.adapter.HomeAdapter;
import cn.melbelia.dirvierwawa.ui.mine.RechargeActivity;
import cn.melbelia.dirvierwawa.ui.zhibo.CatchDollActivity;
import cn.melbelia.dirvierwawa.utils.ToastUtils;
import cn.melbelia.dirvierwawa.widget.BannerLayout;
import cn.melbelia.dirvierwawa.widget.MyScrollView;

import com.library.activity.BaseFragment;
import com.library.activity.WebViewActivity;
import com.library.dto.MessageEvent;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.listener.OnItemListener;
import com.library.utils.EventBusConstans;
import com.library.utils.LogUtil;
import com.library.widget.NGridView;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.library.zxing.CaptureActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment {
    /**
     * Filled by HomeFragment$$ViewInjector and set back to null by its reset, which is why
     * requestServer and onLoad check mTipLayout and mRefreshLayout for null.
     */
    ImageView mIvBack;
    ImageView mTvGameRecord;
    NGridView mGridView;
    RefreshLayout mRefreshLayout;
    TipLayout mTipLayout;
    RelativeLayout rlTitle;
    MyScrollView scrollView;
    BannerLayout bannerLayout;
    RecyclerView recyclerView;
    ImageView ivScan;
    RelativeLayout rlRoot;

    /**
     * Grid rows; handed to HomeAdapter in init and afterwards only cleared and refilled, never
     * reassigned, with notifyDataSetChanged after each change.
     */
    private List<HomeDto> mData = new ArrayList<>();
    /**
     * Ads behind the banner, filled in the same order as urls, so a banner position indexes
     * straight into this list.
     */
    private List<AdDto> mAdData=new ArrayList<>();
    private HomeAdapter mAdapter;
    private HomeApi homeApi = Http.http.createApi(HomeApi.class);
    /**
     * Page requested by requestServer, starting at 1; a value of 1 makes the answer replace mData
     * instead of being appended. Pull-down and a category change reset it to 1, and pull-up
     * increments it.
     */
    private int pageNumber = 1;
    /**
     * Page length sent with grid and doll-info requests; onLoad compares page sizes against its
     * own literal 10, which equals this value.
     */
    private int pageSize = 10;
    /**
     * 轮播图图片地址
     */
    private List<String> urls = new ArrayList<>();
    /**
     * Last tapped grid entry; inRoom reads its price when opening CatchDollActivity, so it must be
     * set before getDollInfos starts that chain.
     */
    private HomeDto homeDto;
    /**
     * Category strip data; after getTypes succeeds, index 0 is the locally added "全部" entry and
     * the server's categories follow.
     */
    private List<TypesDtto> mCatagoryData = new ArrayList<>();

    private CategoryAdapter categoryAdapter;
    /**
     * Category id sent with getDollTypes; null until a category is tapped, and tapping "全部" sets
     * it to the id of a TypesDtto whose id was never set.
     */
    private String type;
    @Override
    protected void init(Bundle savedInstanceState) {
        // Both adapters are built on still-empty lists that the requests below fill in place.
        categoryAdapter = new CategoryAdapter(mCatagoryData);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(categoryAdapter);

        mAdapter = new HomeAdapter(context, mData);
        mGridView.setAdapter(mAdapter);
        // These requests run concurrently and each updates its own part of the screen; all but
        // getDaily show the loading dialog and dismiss it on success or failure.
        getAdList();
        getStartAdList();
        getTypes();
        requestServer();
        getDaily();
    }

    private void getTypes() {
        context.showLoadingDialog();
        homeApi.getTypes().compose(applySchedulers()).subscribe(new RequestCallBack<List<TypesDtto>>() {
            @Override
            public void success(List<TypesDtto> data) {
                context.dismissLoadingDialog();
                if (data != null) {
                    mCatagoryData.clear();

                    // A local entry with only a title is placed first, so the server's categories
                    // start at index 1 of the strip.
                    TypesDtto dtto = new TypesDtto();
                    dtto.setTitle("全部");
                    mCatagoryData.add(dtto);
                    mCatagoryData.addAll(data);
                    categoryAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(int code, String error) {
                context.dismissLoadingDialog();
                ToastUtils.showToast(context, code, error);
            }
        });
    }

    private void getDaily() {
        homeApi.getDaily().compose(applySchedulers()).subscribe(new RequestCallBack<DailyDto>() {
            @Override
            public void success(DailyDto daily) {
                if (daily != null) {
                    LogUtil.e("是否签到："+daily.getDay());
                    // A day value of 0 is the only case that shows the sign-in dialog; any other
                    // value, a null answer or a failed request shows nothing.
                    if (daily.getDay() == 0) {
                        NewSignDialog dialog = new NewSignDialog(getFragmentManager(), daily.getDay());
                        dialog.setOnSignClickedListener(new NewSignDialog.OnSignClickedListener() {
                            @Override
                            public void onSign(int Sign) {
                                context.showLoadingDialog();
                                // The sign-in is sent only when the user acts in the dialog; the
                                // int passed to onSign is not used.
                                homeApi.toDaily().compose(context.applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
                                    @Override
                                    public void success(EmptyDto data) {
                                        context.dismissLoadingDialog();
                                        context.showMessage("签到成功");
                                    }

                                    @Override
                                    public void fail(int code, String error) {
                                        context.dismissLoadingDialog();
                                        ToastUtils.showToast(context, code, error);
                                    }
                                });
                            }
                        });
                        dialog.show();
                    }
                }
            }

            @Override
            public void fail(int code, String error) {
            }
        });
    }

    private void getAdList() {
        context.showLoadingDialog();
        // Called again on pull-down, so the banner is refreshed together with the first grid page.
        homeApi.getAdList(1).compose(context.applySchedulers()).subscribe(new RequestCallBack<List<AdDto>>() {
            @Override
            public void success(List<AdDto> data) {
                context.dismissLoadingDialog();
                if (data != null) {

                    mAdData.clear();
                    mAdData.addAll(data);
                    urls.clear();
                    // Example: three ads give three image urls, and a tap on banner position 2
                    // opens the third ad's title, url and content in WebViewActivity.
                    for (int i = 0; i < data.size(); i++) {
                        urls.add(data.get(i).getImage());
                    }

                    bannerLayout.setViewUrls(urls);
                    // Click and refresh-control listeners are attached only when at least one
                    // image came back.
                    if (urls.size() > 0) {
                        bannerLayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                String url = mAdData.get(position).getUrl();
                                String title = mAdData.get(position).getTitle();
                                WebViewActivity.open(context,title,url,mAdData.get(position).getContent());
                            }
                        });
                        // The banner switches pull-to-refresh off through stopListener and back on
                        // through startListener.
                        bannerLayout.setiControlerRefreshlayout(new BannerLayout.IControlerRefreshlayout() {
                            @Override
                            public void startListener() {
                                mRefreshLayout.setEnabled(true);
                            }

                            @Override
                            public void stopListener() {
                                mRefreshLayout.setEnabled(false);
                            }
                        });
                    }
                }
            }

            @Override
            public void fail(int code, String error) {
                context.dismissLoadingDialog();
                ToastUtils.showToast(context, code, error);
            }
        });
    }

    private void getStartAdList() {
        context.showLoadingDialog();
        homeApi.getStartAdList().compose(context.applySchedulers()).subscribe(new RequestCallBack<AdDto>() {
            @Override
            public void success(AdDto ad) {
                context.dismissLoadingDialog();
                if (ad != null) {
                    // The single start-up ad is wrapped in a one-element list because ADDialog
                    // takes a list.
                    List<AdDto> list=new ArrayList<>();
                    list.add(ad);

                    new ADDialog(getFragmentManager(),list).show();
                }
            }

            @Override
            public void fail(int code, String error) {
                context.dismissLoadingDialog();
                ToastUtils.showToast(context, code, error);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_home;
    }

    @Override
    protected boolean isRegisterEventBusHere() {
        return true;
    }

    private void requestServer() {
        context.showLoadingDialog();
        // type narrows the grid to one category, while pageNumber and pageSize select the slice.
        homeApi.getDollTypes(pageNumber,pageSize,type)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<HomeDto>>() {
                    @Override
                    public void success(List<HomeDto> data) {
                        context.dismissLoadingDialog();
                        if (data != null) {
                            // Page 1 replaces the list and later pages append; example: after
                            // pages 1 and 2 of 10 rows each, mData holds 20 entries.
                            if (pageNumber == 1)
                                mData.clear();
                            mData.addAll(data);
                            mAdapter.notifyDataSetChanged();
                            // An answer that comes after the view was destroyed finds the views reset.
                            if (mTipLayout == null) return;
                            if (mData.size() == 0)
                                mTipLayout.showEmpty();
                            else
                                mTipLayout.showContent();
                            // Besides switching state, the tip layout itself is shown only when
                            // the list is empty and hidden whenever rows exist.
                            if (mData.size() == 0) {
                                mTipLayout.setVisibility(View.VISIBLE);
                                mTipLayout.showEmpty();
                            } else {
                                mTipLayout.setVisibility(View.GONE);
                                mTipLayout.showContent();
                            }
                            // Passing this page's own size rather than the list total lets onLoad
                            // tell whether the page was full.
                            onLoad(data.size());
                        }
                    }

                    @Override
                    public void fail(int code, String error) {
                        context.dismissLoadingDialog();
                        // -1 is below 10, so a failure stops the refresh spinner and leaves only
                        // pull-down enabled.
                        onLoad(-1);
                        if (mTipLayout != null) mTipLayout.showNetError();
                        ToastUtils.showToast(context, code, error);
                        // A fail code of 5000102 also opens LoginActivity after the toast.
                        if (code == 5000102) {
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        categoryAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int current_position) {
                // Tapping the already selected category does nothing; otherwise the highlight
                // moves, paging restarts at 1 and the grid reloads with that category's id.
                if (categoryAdapter.current_position==current_position)
                    return;
                categoryAdapter.current_position = current_position;
                categoryAdapter.notifyDataSetChanged();
                pageNumber=1;
                type=mCatagoryData.get(current_position).getId();

                requestServer();
            }
        });

        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Title opacity follows the scroll. With a title 100 px tall, scrollY 25 gives
                // alpha 0.5, and scrollY 50 reaches 1. height / 2 is integer division before the
                // float divide.
                rlTitle.setAlpha((float) scrollY / (rlTitle.getHeight() / 2));
            }
        });

        mTipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                requestServer();
            }
        });
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down reloads the banner and the first page; pull-up only advances
                // pageNumber and appends the next page.
                pageNumber = 1;
                getAdList();
                requestServer();
            }

            @Override
            public void onPullUpToRefresh() {
                pageNumber++;
                requestServer();
            }
        });
        mAdapter.setListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(long id, int postion) {
                homeDto = mData.get(postion);
                // amount is a numeric string, and parseInt throws NumberFormatException on
                // anything else. An amount of 1 goes straight into a room; any other value opens
                // DollMachineActivity with the whole entry.
                if (Integer.parseInt(homeDto.getAmount()) == 1) {
                    getDollInfos(homeDto.getId());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("HomeDto", mData.get(postion));
                    startActivity(bundle, DollMachineActivity.class);
                }
            }
        });
    }
    public static String tag = "TIMMessage";

    /**
     * Enters the room on the server first, then makes sure the IM SDK is logged in as the account
     * stored in Hawk before opening CatchDollActivity. If that IM login fails, only a log line is
     * written and no screen opens.
     */
    private void inRoom(final String id, final String typeId) {
        // The null check covers a fragment no longer attached when the call starts; the loading
        // dialog is then simply skipped.
        final MainActivity activity = (MainActivity) getActivity();
        if (activity!=null)
            activity.showLoadingDialog();
        ZhiBoApi zhiBoApi = Http.http.createApi(ZhiBoApi.class);
        zhiBoApi.inRoom(id, typeId).compose(context.applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                if (activity!=null)
                    activity.dismissLoadingDialog();
                // If the current IM user differs from the stored account, a fresh login with the
                // stored account and sign runs first.
                if (TIMManager.getInstance().getLoginUser().equals(Hawk.get("account", ""))) {
                    LogUtil.e(tag, "已经登录");
                    Bundle bundle = new Bundle();
                    bundle.putString("dollId", id);
                    bundle.putString("dollTypeId", typeId);
                    bundle.putString("price", homeDto.getPrice());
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
                            bundle.putString("dollId", id);
                            bundle.putString("dollTypeId", typeId);
                            bundle.putString("price", homeDto.getPrice());
                            startActivity(bundle, CatchDollActivity.class);
                        }
                    });
                }
            }

            @Override
            public void fail(int code, String error) {
                if (activity!=null)
                    activity.dismissLoadingDialog();
                ToastUtils.showToast(context, code, error);
            }
        });
    }

    private void getDollInfos(String typeId) {
        Map<String, Object> map = new HashMap<>();
        // Asks for the first page of machines of this type and enters the first one returned; a
        // null or empty list leaves the tap without effect.
        map.put("pageNumber", 1);
        map.put("pageSize", pageSize);
        map.put("dollTypeId", typeId);
        homeApi.getDollInfos(map).compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<DollInfosDto>>() {
                    @Override
                    public void success(List<DollInfosDto> data) {
                        if (data != null && data.size() > 0) {
                            DollInfosDto info = data.get(0);
                            inRoom(info.getId(), info.getTypeId());
                        }
                    }

                    @Override
                    public void fail(int code, String error) {

                        ToastUtils.showToast(context, code, error);
                    }
                });
    }

    /**
     * Shared handler for the three views wired in HomeFragment$$ViewInjector, told apart by view
     * id. The back icon posts RB_MINE on the default EventBus, and the scan icon starts
     * CaptureActivity with request code 101.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                EventBus.getDefault().post(new MessageEvent(EventBusConstans.RB_MINE));
                break;
            case R.id.iv_scan:
                startActivityForResult(new Intent(context, CaptureActivity.class), 101);
                break;
            case R.id.tv_game_record:
                startActivity(null, RechargeActivity.class);
                break;
        }
    }

    private void getDailyList() {
        context.showLoadingDialog();
        homeApi.getDailyList().compose(applySchedulers()).subscribe(new RequestCallBack<List<String>>() {
            @Override
            public void success(List<String> data) {
                context.dismissLoadingDialog();
                if (data != null) {
                    List<String> list = new ArrayList<String>();
                    list.addAll(data);
                }
            }

            @Override
            public void fail(int code, String error) {
                context.dismissLoadingDialog();
                ToastUtils.showToast(context, code, error);
            }
        });
    }

    /**
     * Ends a running refresh and sets which pull directions stay active. A page of 10 or more rows
     * allows both directions. Anything shorter, including the -1 used on failure, allows only
     * pull-down; for example, a 7-row page offers no further page.
     */
    private void onLoad(int size) {
        if (mRefreshLayout == null) return;
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (size < 10) {
            mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
        }else{
            mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if (event.getEventCode() == EventBusConstans.MYRECEIVER_EXTRA) {
            // The event data is an underscore-separated string whose second and third fields are
            // used: for "a_12_3", dollId is "12" and dollTypeId is "3". A string with fewer than
            // three fields throws ArrayIndexOutOfBoundsException.
            final String[] parts = ((String) event.getData()).split("_");
            final String dollId=parts[1];//娃娃机id
            final String dollTypeId=parts[2];
            LogUtil.e("预约到我了？");
            OrderDialog orderDialog = new OrderDialog(context);
            orderDialog.show();
            orderDialog.setCallback(new OrderDialog.Callback() {
                @Override
                public void onConfirm() {
                    Bundle bundle = new Bundle();
                    bundle.putString("dollId", dollId);
                    bundle.putString("dollTypeId", dollTypeId);
                    startActivity(bundle, CatchDollActivity.class);
                }

                @Override
                public void onCancel() {
                    // Cancelling asks the server to drop the booking for the same ids and reports
                    // the outcome with a message or a toast.
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("dollId", dollId);
                    map.put("dollTypeId", dollTypeId);
                    homeApi.cancelAppointmentCatch(map).compose(context.applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
                        @Override
                        public void success(EmptyDto data) {
                            context.showMessage("取消预约成功");

                        }

                        @Override
                        public void fail(int code, String error) {
                            ToastUtils.showToast(context, code, error);
                        }
                    });
                }
            });
        }
    }
}
