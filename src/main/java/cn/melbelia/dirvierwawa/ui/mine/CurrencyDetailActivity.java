/*
 * Shows a paged list of wallet log entries fetched from DollCurrencyApi with amountType "1".
 * requestServer sends the current page. On success it replaces the list when on page 1 or appends
 * to it otherwise, then switches the tip layout between its empty and content states. Pulling down
 * resets to page 1, pulling up moves to the next page, and reload from the error state repeats the
 * current page. onLoad then stops the refresh spinner and allows pulling up only when the last
 * page came back full.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.DollCurrencyApi;
import cn.melbelia.dirvierwawa.dto.WalletLogListDto;
import cn.melbelia.dirvierwawa.ui.mine.adapter.CurrencyDetailAdapter;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CurrencyDetailActivity extends BaseActivity {

    RecyclerView mRecyclerView;
    Toolbar titleToolbar;
    RefreshLayout mRefreshLayout;
    TipLayout mTipLayout;

    private CurrencyDetailAdapter mAdapter;
    /**
     * The activity owns this list and hands it to the adapter, so it is changed in place and then
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<WalletLogListDto> mData = new ArrayList<>();

    /**
     * 1-based page index, changed only by the refresh listener before each request.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    private DollCurrencyApi mDollCurrencyApi = Http.http.createApi(DollCurrencyApi.class);
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.template_recyclerview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolbar(titleToolbar, "明细");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new CurrencyDetailAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        // The first page is requested once the list is set up; the adapter must exist before the
        // callback writes into mData.
        requestServer();
    }

    private void requestServer() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        map.put("amountType", "1");
        showLoadingDialog();
        mDollCurrencyApi.getWalletLogList(map)
                .compose(this.<List<WalletLogListDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<WalletLogListDto>>() {
                    @Override
                    public void success(List<WalletLogListDto> walletLogListDtos) {
                        dismissLoadingDialog();
                        // A null list leaves the screen and the refresh state untouched, including
                        // a running spinner.
                        if (null != walletLogListDtos) {
                            // Page 1 replaces the old rows so a pull-down does not duplicate
                            // entries; later pages append.
                            if (pageNumber == 1) {
                                mData.clear();
                            }
                            mData.addAll(walletLogListDtos);
                            mAdapter.notifyDataSetChanged();
                            if (mData.size() == 0) {
                                mTipLayout.showEmpty();
                            } else {
                                mTipLayout.showContent();
                            }
                            // Passes the size of this page rather than the total, so onLoad can
                            // tell whether more pages may follow.
                            onLoad(walletLogListDtos.size());
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        mTipLayout.showNetError();
                        ToastUtils.showToast(context, code, msg);
                        // -1 is below 10, so after a failure pulling up is disabled until a
                        // refresh succeeds with a full page.
                        onLoad(-1);
                    }
                });
    }


    @Override
    protected void initListener() {
        //点击重连的监听
        mTipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                requestServer();
            }
        });

        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                pageNumber = 1;
                requestServer();
            }

            @Override
            public void onPullUpToRefresh() {
                // Advances before requesting; for example, from page 2 it asks for page 3 with
                // pageSize 10.
                pageNumber++;
                requestServer();
            }
        });

    }

    private void onLoad(int num) {
        // Guards against the callback arriving after the views were reset.
        if (mRefreshLayout == null) {
            return;
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // Compares against the literal 10, which equals pageSize. For example, a page of 7 rows
        // means the end was reached and only pull-down stays enabled, while a page of 10 rows
        // keeps both directions.
        if (num < 10) {
            mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
        } else {
            mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        }
    }

}
