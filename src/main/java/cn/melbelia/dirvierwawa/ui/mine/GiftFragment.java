/*
 * Shows exchangeable gifts in a grid, filtered by a horizontal category bar, and exchanges a gift
 * for points once the user confirms. init wires both adapters and starts getTypes and the first
 * requestServer. getTypes fills the bar, putting a locally built entry ahead of the server's
 * categories. Category taps, pull-down and pull-up change pageNumber or type and call
 * requestServer, which replaces or appends to mData. Views are bound in onCreateView and reset in
 * onDestroyView, so the goods callbacks check for null views.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.api.IntegralApi;
import cn.melbelia.dirvierwawa.dialog.HintDialog;
import cn.melbelia.dirvierwawa.dialog.IntegralDialog;
import cn.melbelia.dirvierwawa.dto.ExchangeGoodsDto;
import cn.melbelia.dirvierwawa.dto.GiftCategoryDto;
import cn.melbelia.dirvierwawa.dto.GoodsListDto;
import cn.melbelia.dirvierwawa.ui.mine.adapter.GiftAdapter;
import cn.melbelia.dirvierwawa.ui.mine.adapter.GiftCategoryAdapter;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseFragment;
import com.library.activity.WebViewActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.listener.OnItemListener;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class GiftFragment extends BaseFragment {
    GridView mGridView;
    TipLayout mTipLayout;
    RefreshLayout mRefreshLayout;
    RecyclerView recyclerView;
    private GiftCategoryAdapter mCategoryAdapter;

    private GiftAdapter mAdapter;
    private List<GoodsListDto> mData = new ArrayList<>();
    private IntegralApi mIntegralApi = Http.http.createApi(IntegralApi.class);
    private int pageNumber = 1;
    private int pageSize = 20;
    private List<GiftCategoryDto> mCategoryData = new ArrayList<>();
    /**
     * The category id sent with each goods request; it stays unset until a category is tapped.
     */
    private String type;

    @Override
    protected void init(Bundle savedInstanceState) {
        mCategoryAdapter = new GiftCategoryAdapter(mCategoryData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mCategoryAdapter);


        mAdapter = new GiftAdapter(context, mData);
        mGridView.setAdapter(mAdapter);
        getTypes();
        requestServer();
    }

    private void getTypes() {
        // getTypes and requestServer start back to back from init. Each opens the host activity's
        // loading dialog and dismisses it in its own callback.
        context.showLoadingDialog();
        mIntegralApi.getTypes().compose(context.applySchedulers()).subscribe(new RequestCallBack<List<GiftCategoryDto>>() {
            @Override
            public void success(List<GiftCategoryDto> result) {
                context.dismissLoadingDialog();
                if (result != null) {
                    mCategoryData.clear();
                    // The first entry is built locally with only a title, so it sits at position 0
                    // ahead of the server's categories. Tapping it sends that object's id as the
                    // type.
                    GiftCategoryDto dto = new GiftCategoryDto();
                    dto.setTitle("全部");
                    mCategoryData.add(dto);
                    mCategoryData.addAll(result);
                    mCategoryAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(int errorCode, String message) {
                context.dismissLoadingDialog();
                ToastUtils.showToast(context, errorCode, message);

            }
        });
    }

    @Override
    protected void initListener() {
        mCategoryAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Tapping the selected category again does nothing. Tapping another marks it
                // selected, resets to page 1 and refetches by its id. For example, tapping
                // position 2 loads page 1 for mCategoryData.get(2).getId().
                if (mCategoryAdapter.current_position == position) return;
                mCategoryAdapter.current_position = position;
                mCategoryAdapter.notifyDataSetChanged();
                pageNumber=1;
                type=mCategoryData.get(position).getId();
                requestServer();
            }
        });
        mAdapter.setListener(new GiftAdapter.OnItemClickListener() {
            @Override
            public void onChange(int id, int position) {
                // exchangeGoods runs only from the confirm callback of this dialog.
                HintDialog hintDialog = new HintDialog(context);
                hintDialog.show();
                hintDialog.setCallback(new IntegralDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        exchangeGoods(id);
                    }
                });
            }

            @Override
            public void onDetail(int position) {
                // position indexes mData, the same list the grid adapter shows, and the gift's
                // content opens in a web view.
                WebViewActivity.open(context, "商品详情", "", mData.get(position).getContent());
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

    private void exchangeGoods(int id) {
        context.showLoadingDialog();
        // On success, a dialog reports the points deducted, taken from the response's integral
        // value. The goods list is not reloaded.
        mIntegralApi.exchangeGoods(id).compose(context.applySchedulers()).subscribe(new RequestCallBack<ExchangeGoodsDto>() {
            @Override
            public void success(ExchangeGoodsDto result) {
                context.dismissLoadingDialog();
                if (result != null) {
                    IntegralDialog integralDialog = new IntegralDialog(context, "提示", " 您已成功已扣除了" + result.getIntegral() + "积分，请于“我的娃娃币”模块查看", "确定");
                    integralDialog.show();
                    integralDialog.setCallback(new IntegralDialog.Callback() {
                        @Override
                        public void onConfirm() {

                        }
                    });
                }
            }

            @Override
            public void fail(int errorCode, String message) {
                context.dismissLoadingDialog();
                ToastUtils.showToast(context, errorCode, message);

            }
        });
    }

    private void requestServer() {
        context.showLoadingDialog();
        mIntegralApi.getGoodsList(pageNumber, pageSize,type).compose(context.applySchedulers()).subscribe(new RequestCallBack<List<GoodsListDto>>() {
            @Override
            public void success(List<GoodsListDto> result) {
                context.dismissLoadingDialog();
                if (result != null) {
                    // pageNumber is read when the answer arrives. Page 1, after a new category or
                    // a pull-down, clears the old rows, and later pages are appended.
                    if (pageNumber == 1) {
                        mData.clear();
                    }
                    mData.addAll(result);
                    mAdapter.notifyDataSetChanged();
                    // An answer that comes after the view was destroyed finds the views reset.
                    if (mTipLayout == null) return;
                    // The tip layout is visible only for an empty list and hidden otherwise, so it
                    // never covers a filled grid.
                    if (mData.size() == 0) {
                        mTipLayout.setVisibility(View.VISIBLE);
                        mTipLayout.showEmpty();
                    } else {
                        mTipLayout.setVisibility(View.GONE);
                        mTipLayout.showContent();
                    }
                    onLoad(result.size());
                }
            }

            @Override
            public void fail(int errorCode, String message) {
                context.dismissLoadingDialog();
                // After a failure, the tip layout's reload button refetches using the current
                // pageNumber and type.
                if (mTipLayout != null) mTipLayout.showNetError();
                ToastUtils.showToast(context, errorCode, message);
                onLoad(-1);
            }
        });
    }

    /**
     * Stops the refresh spinner and picks the pull directions from the page size. Fewer than 10
     * items, or -1 after a failure, leaves only pull-down; for example, 12 items enables BOTH.
     */
    private void onLoad(int size) {
        if (mRefreshLayout == null) return;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields from the inflated view; outside the network callbacks, the rest of
        // the fragment uses those fields without null checks.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the fields here is what the null checks in requestServer and onLoad rely on when
        // an answer arrives after the view is destroyed.
        ButterKnife.reset(this);
    }

    @Override
    protected int getViewId() {
        return cn.melbelia.dirvierwawa.R.layout.fragment_gift;
    }
}
