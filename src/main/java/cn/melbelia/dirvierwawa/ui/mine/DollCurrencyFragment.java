/*
 * Shows the user's balance entries as a paged list and lets them exchange an entry after they
 * confirm. requestServer loads page pageNumber of pageSize items into mData, which is the same
 * list the adapter reads. Pulling down resets to page 1 and pulling up moves to the next page.
 * onLoad then stops the refresh animation and chooses which pull directions stay allowed.
 * Confirming the dialog for an item calls exchangeBalance with that item's id.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.IntegralApi;
import cn.melbelia.dirvierwawa.dialog.HintDialog;
import cn.melbelia.dirvierwawa.dialog.IntegralDialog;
import cn.melbelia.dirvierwawa.dto.BalanceListDto;
import cn.melbelia.dirvierwawa.dto.ExchangeBalanceDto;
import cn.melbelia.dirvierwawa.ui.mine.adapter.DollCurrencyAdapter;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseFragment;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class DollCurrencyFragment extends BaseFragment {

    RecyclerView mRecyclerView;
    TipLayout mTipLayout;
    RefreshLayout mRefreshLayout;
    private DollCurrencyAdapter mAdapter;
    private IntegralApi mIntegralApi = Http.http.createApi(IntegralApi.class);
    /**
     * The adapter gets this same list instance, so the clear/addAll calls followed by
     * notifyDataSetChanged are how new pages reach the screen.
     */
    private List<BalanceListDto> mData = new ArrayList<>();
    /**
     * One-based page index. Page 1 means the results replace the list, and any higher page is
     * appended.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    @Override
    protected void init(Bundle savedInstanceState) {
        mAdapter = new DollCurrencyAdapter(mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        // The first page loads as soon as the views are set up. Later loads come only from reload
        // or refresh gestures.
        requestServer();
    }

    @Override
    protected void initListener() {
        mAdapter.setListener(new DollCurrencyAdapter.OnItemClickListener() {
            @Override
            public void onChange(final int id, int position) {

                // Shows a confirmation dialog first. The exchange request is sent only from its
                // onConfirm, using the id captured from the clicked item.
                final HintDialog dialog = new HintDialog(context);
                dialog.show();
                dialog.setCallback(new IntegralDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        exchangeBalance(id);
                    }
                });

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
                // Going back to page 1 makes the success branch clear mData before adding the new
                // results.
                pageNumber = 1;
                requestServer();
            }

            @Override
            public void onPullUpToRefresh() {
                // The page number goes up before the request, so requestServer asks for the next
                // page and appends it.
                pageNumber++;
                requestServer();
            }
        });
    }

    /**
     * Sends an exchange for one entry. If the reply is not null, a notice shows how many points
     * were deducted. A null reply only closes the loading dialog.
     */
    private void exchangeBalance(int id) {
        context.showLoadingDialog();
        mIntegralApi.exchangeBalance(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<ExchangeBalanceDto>() {
                    @Override
                    public void success(ExchangeBalanceDto response) {
                        context.dismissLoadingDialog();
                        if (null != response) {
                            final IntegralDialog dialog = new IntegralDialog(context,
                                    "提示", " 您已成功已扣除了" + response.getIntegral() + "积分，请于“我的娃娃币”模块查看",
                                    "确定");
                            dialog.show();
                            dialog.setCallback(new IntegralDialog.Callback() {
                                @Override
                                public void onConfirm() {
                                }
                            });
                        }
                    }

                    @Override
                    public void fail(int errorType, String error) {
                        context.dismissLoadingDialog();
                        ToastUtils.showToast(context, errorType, error);
                    }
                });
    }

    /**
     * Shared by the first load, the tip layout's reload button and both refresh gestures. Which
     * page it loads depends only on the current pageNumber.
     */
    private void requestServer() {
        context.showLoadingDialog();
        mIntegralApi.getBalanceList(pageNumber, pageSize)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<BalanceListDto>>() {
                    @Override
                    public void success(List<BalanceListDto> response) {
                        context.dismissLoadingDialog();
                        // When the reply is null, both the list and onLoad are skipped, so the
                        // refresh indicator is left as it was.
                        if (null != response) {
                            // Example: page 1 returns 10 items, so mData has 10. A pull-up then
                            // loads page 2 with 10 more, and they are appended to make 20.
                            if (pageNumber == 1) {
                                mData.clear();
                            }
                            mData.addAll(response);
                            mAdapter.notifyDataSetChanged();
                            // An answer that comes after the view was destroyed finds the views reset.
                            if (mTipLayout == null) return;
                            // The empty tip can appear only when page 1 came back empty, because
                            // later pages only add to a non-empty list.
                            if (mData.size() == 0) {
                                mTipLayout.showEmpty();
                            } else {
                                mTipLayout.showContent();
                            }
                            // The size of this page alone, not the total, decides whether pulling
                            // up stays allowed.
                            onLoad(response.size());
                        }
                    }

                    @Override
                    public void fail(int errorType, String error) {
                        context.dismissLoadingDialog();
                        if (mTipLayout != null) mTipLayout.showNetError();
                        ToastUtils.showToast(context, errorType, error);
                        // -1 is below the threshold, so after a failure only pull-down refresh
                        // stays enabled.
                        onLoad(-1);
                    }
                });
    }

    /**
     * Stops any running refresh animation and sets the allowed pull direction from the page size.
     * Example: 10 items gives BOTH, so a pull-up can fetch more, while 7 items gives TOP only. The
     * threshold of 10 is written here as a literal and does not read pageSize.
     */
    private void onLoad(int size) {
        // The layout is null after the injector's reset, so a reply that arrives late returns
        // without touching views.
        if (mRefreshLayout == null) {
            return;
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (size < 10) {
            mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
        } else {
            mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_doll_currency;
    }
}
