/*
 * Shows the user's game records in a grid, loaded page by page from the server. init sets the
 * adapter over mData and loads page 1. Pull-down resets pageNumber to 1, and pull-up increments
 * it, before each calls requestServer again. Each answer either replaces mData (page 1) or appends
 * to it, then switches the tip layout between content and empty. onLoad then uses the page's size
 * to decide whether pull-up stays enabled.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;

import cn.melbelia.dirvierwawa.api.MyDollApi;
import cn.melbelia.dirvierwawa.dto.RecordListDto;
import cn.melbelia.dirvierwawa.ui.mine.adapter.GameRecordAdapter;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class GameRecordActivity extends BaseActivity {
    Toolbar mTitleToolbar;
    GridView mGridView;
    RefreshLayout mRefreshLayout;
    TipLayout mTipLayout;

    private MyDollApi mDollApi = Http.http.createApi(MyDollApi.class);
    private List<RecordListDto> mData = new ArrayList<>();
    private GameRecordAdapter mAdapter;
    /**
     * The refresh listener sets this before the request starts, because the success callback reads
     * it to decide whether to clear the old rows.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolbar(mTitleToolbar, "游戏记录");
        mAdapter = new GameRecordAdapter(context, mData);
        mGridView.setAdapter(mAdapter);
        requestServer();
    }

    private void requestServer() {
        showLoadingDialog();
        mDollApi.getRecordList(pageNumber, pageSize).compose(context.applySchedulers()).subscribe(new RequestCallBack<List<RecordListDto>>() {
            @Override
            public void success(List<RecordListDto> recordListDtos) {
                dismissLoadingDialog();
                // A null list leaves the data, the tip layout and the refresh state as they were.
                if (recordListDtos != null) {
                    if (pageNumber == 1) {
                        mData.clear();
                    }
                    mData.addAll(recordListDtos);
                    mAdapter.notifyDataSetChanged();
                    if (mData.size() == 0) {
                        mTipLayout.showEmpty();
                    } else {
                        mTipLayout.showContent();
                    }
                    onLoad(recordListDtos.size());
                }
            }

            @Override
            public void fail(int errorCode, String message) {
                dismissLoadingDialog();
                mTipLayout.showNetError();
                ToastUtils.showToast(context, errorCode, message);
                // -1 is below the threshold, so a failed load stops the spinner and leaves only
                // pull-down enabled.
                onLoad(-1);
            }
        });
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

    private void onLoad(int size) {
        if (mRefreshLayout == null) return;
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // A page shorter than 10 rows, the page size, is treated as the last page. For example, 7
        // rows sets TOP, so only pull-down remains; exactly 10 rows sets BOTH, so pull-up can
        // fetch page pageNumber+1.
        if (size < 10) {
            mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
        } else {
            mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        }
    }

    @Override
    protected int getViewId() {
        return cn.melbelia.dirvierwawa.R.layout.activity_game_record;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }


}
