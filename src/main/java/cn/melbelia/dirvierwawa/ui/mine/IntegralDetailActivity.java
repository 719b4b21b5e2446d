/*
 * Lists the user's points history page by page from IntegralApi.getWalletLogList. pageNumber is
 * shared state: pull-down resets it to 1, pull-up advances it, and the tip layout's reload
 * re-requests the current value. requestServer sends pageNumber, pageSize and amountType. On
 * success it merges the rows into mData, switches the tip layout between empty and content, and
 * calls onLoad. onLoad stops the refresh spinner and decides from the row count whether pull-up
 * may fetch another page.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.IntegralApi;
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

public class IntegralDetailActivity extends BaseActivity {


    RecyclerView mRecyclerView;
    Toolbar mTitleToolbar;
    RefreshLayout mRefreshLayout;
    TipLayout mTipLayout;

    private IntegralApi mIntegralApi = Http.http.createApi(IntegralApi.class);
    private CurrencyDetailAdapter mAdapter;
    private List<WalletLogListDto> mData = new ArrayList<>();
    /**
     * Counts from 1; a value of 1 marks a fresh load, so success clears mData before adding rows.
     */
    private int pageNumber = 1;
    /**
     * Serves both as the requested page size and as the threshold in onLoad for whether more pages
     * may exist.
     */
    private int pageSize = 10;

    @Override
    protected int getViewId() {
        return R.layout.template_recyclerview;
    }


    @Override
    protected void initListener() {
        mTipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                requestServer();
            }
        });
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Resetting to 1 first makes the next success replace the list instead of
                // appending to it.
                pageNumber = 1;
                requestServer();
            }

            @Override
            public void onPullUpToRefresh() {
                pageNumber++;
                requestServer();
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolbar(mTitleToolbar, "明细");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new CurrencyDetailAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        requestServer();
    }

    private void requestServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("amountType", "2");
        showLoadingDialog();
        mIntegralApi.getWalletLogList(params)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<WalletLogListDto>>() {
                    @Override
                    public void success(List<WalletLogListDto> dtos) {
                        dismissLoadingDialog();
                        if (dtos != null) {
                            if (pageNumber == 1) {
                                mData.clear();
                            }
                            // Example: pages 1 and 2 with 10 rows each leave 20 rows; a pull-down
                            // then clears the list and refills it with page 1's 10 rows.
                            mData.addAll(dtos);
                            mAdapter.notifyDataSetChanged();
                            // The empty view shows only when the whole list is empty, not when a
                            // later page returns no rows.
                            if (mData.size() == 0) {
                                mTipLayout.showEmpty();
                            } else {
                                mTipLayout.showContent();
                            }
                            // Passes this page's row count. For example, a page of 7 rows
                            // gives 7 < 10: it was the last one, which disables pull-up.
                            onLoad(dtos.size());
                        } else {
                            // A null body counts as an empty page.
                            onLoad(0);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        mTipLayout.showNetError();
                        ToastUtils.showToast(context, code, msg);
                        // -1 is below any positive pageSize, so a failed request leaves only
                        // pull-down enabled.
                        onLoad(-1);
                    }
                });
    }

    private void onLoad(int size) {
        // Returns early once the injector's reset has nulled the field, so a late callback does
        // not touch it.
        if (mRefreshLayout == null) {
            return;
        }
        // Stops the spinner started by either pull gesture before the direction is updated.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // Fewer items than one page: only pull-down refresh is allowed
        if (size < pageSize) {
            mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
        } else {
            mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        }
    }

}
