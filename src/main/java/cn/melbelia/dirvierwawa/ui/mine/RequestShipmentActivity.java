/*
 * Shows the user's dolls in a paged, pull-to-refresh grid and lets them tick dolls. On confirm it
 * either opens SelectAddressActivity with the ticked order ids (mFrom 1) or sends them for
 * exchange (mFrom 2). initData fetches page pageNumber into mData, the list the adapter also
 * reads, and onLoad then sets which refresh directions are allowed. Pull-down resets to page 1 and
 * pull-up asks for the next page. A REQUEST_SENDS event closes the screen.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.HomeApi;
import cn.melbelia.dirvierwawa.api.MyDollApi;
import cn.melbelia.dirvierwawa.dto.DollsListDto;
import cn.melbelia.dirvierwawa.dto.EmptyDto;
import cn.melbelia.dirvierwawa.ui.mine.adapter.RequestShipmentAdapter;
import cn.melbelia.dirvierwawa.utils.ListUtil;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseActivity;
import com.library.dto.MessageEvent;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.EventBusConstans;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class RequestShipmentActivity extends BaseActivity {
    Toolbar titleToolbar;
    GridView gridView;
    Button btnConfrim;
    RefreshLayout refreshLayout;
    TipLayout tipLayout;


    /**
     * One-based page index. Page 1 replaces the list in initData, and any later page is appended.
     */
    private int pageNumber = 1;
    /**
     * Kept in step with the literal 10 in onLoad, which decides whether more pages may exist.
     */
    private int pageSize = 10;
    private RequestShipmentAdapter mAdapter;
    /**
     * The adapter is built on this same list instance, so every change must be followed by
     * notifyDataSetChanged.
     */
    private List<DollsListDto.DollListBean> mData = new ArrayList<>();
    private MyDollApi mDollApi = Http.http.createApi(MyDollApi.class);

    /*
            1:请求发货
            2:兑换
     */
    private int mFrom = 1;


    @Override
    protected void onGetBundle(Bundle bundle) {

        // Any mode other than 1 or 2 makes the confirm button do nothing after the selection
        // check.
        mFrom = bundle.getInt("from", 1);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolbar(titleToolbar, "我的娃娃");
        mAdapter = new RequestShipmentAdapter(context, mData);
        gridView.setAdapter(mAdapter);
        initData();
    }

    @Override
    protected boolean isRegisterEventBusHere() {
        return true;
    }

    /**
     * Fetches one page and merges it into mData. It is called from init, from both refresh
     * directions, and on each page change.
     */
    private void initData() {
        showLoadingDialog();
        LogUtil.e("调用：getDollsList2");
        mDollApi.getDollsList2(pageNumber, pageSize)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<DollsListDto>() {
                    @Override
                    public void success(DollsListDto response) {
                        dismissLoadingDialog();
                        if (response != null) {
                            // A refresh back to page 1 must drop the old rows, or they would
                            // repeat above the new ones.
                            if (pageNumber == 1)
                                mData.clear();
                            mData.addAll(response.getDollList());
                            mAdapter.notifyDataSetChanged();
                            // The empty tip depends on the whole list, so an empty later page
                            // still leaves the earlier rows visible.
                            if (mData.size() == 0) {
                                tipLayout.showEmpty();
                                tipLayout.setVisibility(View.VISIBLE);
                            } else {
                                tipLayout.showContent();
                                tipLayout.setVisibility(View.GONE);
                            }
                            // Passes this page's row count, not the list total, so onLoad can
                            // judge whether another page exists.
                            onLoad(response.getDollList().size());
                        }
                    }

                    @Override
                    public void fail(int error, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, error, msg);
                        // -1 is below the page size, so after a failure only pull-down stays
                        // enabled.
                        onLoad(-1);
                    }
                });
    }

    @Override
    protected void initListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The grid position indexes mData directly, and tapping flips that doll's ticked
                // state.
                mData.get(i).setCheck(!mData.get(i).isCheck());
                mAdapter.notifyDataSetChanged();
            }
        });

        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                pageNumber = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh() {
                pageNumber++;
                initData();
            }
        });
    }

    /**
     * Ends the refresh spinner and sets the allowed pull directions from the last page's size. For
     * example, 10 rows gives BOTH, so pull-up may load page 2, while 7 rows or -1 gives TOP only.
     */
    private void onLoad(int size) {
        // Callbacks can arrive after the views have been reset to null, so this returns early.
        if (refreshLayout == null)
            return;
        if (refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
        if (size < 10) {
            refreshLayout.setDirection(RefreshLayoutDirection.TOP);
        } else {
            refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confrim:

                // Gathers the order ids of the ticked dolls in grid order.
                List<String> orderIds = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isCheck())
                        orderIds.add(mData.get(i).getOrderId());
                }

                if (orderIds.size() == 0) {
                    showMessage("请选择娃娃");
                    return;
                }

                switch (mFrom){
                    case 1:
                        Bundle bundle = new Bundle();
                        // The ids travel as one string under "orderIds" for the address screen.
                        bundle.putString("orderIds", ListUtil.listToString(orderIds));
                        startActivity(bundle, SelectAddressActivity.class);

                        break;
                    case 2:
                        dollExchanges(ListUtil.listToString(orderIds));
                        break;
                }

         break;
        }
    }

    /**
     * Exchanges the dolls for the given joined order ids. The screen closes whether the request
     * succeeds or fails, after a toast.
     */
    private void dollExchanges(String orderId) {

        if (StringUtil.isEmpty(orderId)) {
            showToast("请选择娃娃");
            return;
        }

        Http.http.createApi(HomeApi.class)
                .dollExchanges(orderId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        showToast("兑换成功");
                        finish();
                    }

                    @Override
                    public void fail(int error, String msg) {
                        showToast(msg);
                        finish();
                    }
                });
    }

    @Override
    public void onMessageEvent(MessageEvent message) {
        super.onMessageEvent(message);

        // This event arrives only because isRegisterEventBusHere returns true, and it closes the
        // screen when shipment requests are done elsewhere.
        if (message.getEventCode() == EventBusConstans.REQUEST_SENDS){
            finish();
        }
    }
}
