/*
 * Shows a paged two-column grid of dolls, loaded from MyDollApi.getDollsList3 and filtered by a
 * state taken from the fragment arguments. init reads the state, sets up the adapter and grid
 * once, and requests the current page. onResume and pull-down reset to page 1 and request again,
 * while pull-up moves to the next page. A successful response replaces the list on page 1 and
 * appends to it otherwise. onLoad then uses the item count to decide whether pull-up stays
 * enabled. Tapping a doll opens DollDetailActivity with its order id.
 */
package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.MyDollApi;
import cn.melbelia.dirvierwawa.dto.MyDollListDto;
import cn.melbelia.dirvierwawa.ui.mine.DollDetailActivity;
import cn.melbelia.dirvierwawa.utils.ToastUtils;
import cn.melbelia.dirvierwawa.widget.GridSpacingItemDecoration;

import com.library.activity.BaseFragment;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.Dp2PxUtil;
import com.library.utils.LogUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class DollFragment extends BaseFragment {

    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;

    private MyDollAdapter mAdapter;
    /**
     * Created from the shared Http.http instance when the fragment object is constructed.
     */
    private MyDollApi mDollApi = Http.http.createApi(MyDollApi.class);
    /**
     * Holds all loaded pages in order. requestServer clears it on page 1 and appends later pages.
     */
    private List<MyDollListDto.DollListBean> mData = new ArrayList<>();
    private int pageNumber = 1;
    /**
     * onLoad compares against the literal 10, not this field, so changing it alone does not change
     * when pull-up turns off.
     */
    private int pageSize = 10;
    /**
     * Default filter used when the arguments carry no "state".
     */
    private int state = 3;
    /**
     * Keeps init from adding a second adapter and a second item decoration if it runs again on
     * this instance.
     */
    private boolean mFirst = true;

    @Override
    protected int getViewId() {
        return R.layout.fragment_doll;
    }

    private void getBundle() {
        // getArguments must return non-null here. A fragment created without arguments fails on
        // this read.
        Bundle bundle = getArguments();
        state = bundle.getInt("state", 3);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getBundle();
        if (mFirst) {
            mAdapter = new MyDollAdapter(context, mData);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            // Spacing is 15dp, converted to pixels for the screen density by Dp2PxUtil.
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, Dp2PxUtil
                    .dip2px(context, 15), false));
            mFirst = false;
        }
        requestServer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on every resume, so returning from the detail screen reloads from page 1.
        pageNumber = 1;
        requestServer();
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                pageNumber = 1;
                requestServer();
            }

            @Override
            public void onPullUpToRefresh() {
                // The page is advanced before the request. If the load fails, the number stays
                // advanced and onLoad(-1) leaves only pull-down enabled.
                pageNumber++;
                requestServer();
            }
        });

        // Needs mAdapter, which init creates. Before init runs it is null.
        mAdapter.setListener(new MyDollAdapter.OnViewClickListener() {
            @Override
            public void onItemClick(int position, String orderId) {
                Intent intent = new Intent(context, DollDetailActivity.class);
                // DollDetailActivity must read the same "ordId" key.
                intent.putExtra("ordId", orderId);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(int position, String orderId) {

            }
        });
    }

    private void requestServer() {
        // The dialog is dismissed in both success and fail.
        context.showLoadingDialog();
        LogUtil.e("调用：getDollsList3");
        mDollApi.getDollsList3(pageNumber, pageSize, state)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<MyDollListDto>() {
                    @Override
                    public void success(MyDollListDto dto) {
                        context.dismissLoadingDialog();
                        // Clears only for page 1, so a refresh replaces the list and later pages
                        // append to it.
                        if (pageNumber == 1) mData.clear();
                        // A null body or a null list counts as an empty page.
                        if (dto == null || dto.getDollList() == null) {
                            mAdapter.notifyDataSetChanged();
                            // A missing list counts as zero items, which turns pull-up off.
                            onLoad(0);
                            return;
                        }

                        mData.addAll(dto.getDollList());
                        mAdapter.notifyDataSetChanged();
                        onLoad(dto.getDollList().size());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        context.dismissLoadingDialog();
                        ToastUtils.showToast(context, code, msg);
                        // -1 marks a failed load. It is below 10, so only pull-down stays
                        // available.
                        onLoad(-1);
                    }
                });
    }

    private void onLoad(int size) {
        // Skips the update when the refresh layout is not bound.
        if (mRefreshLayout == null) {
            return;
        }

        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // Fewer than 10 items means the last page. For example, 7 items leave only pull-down,
        // while 10 items keep both directions.
        if (size < 10) {
            mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
        } else {
            mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        }
    }

}
