/*
 * Shows one user's dolls in a paged grid under a header with avatar and name, in one of two modes
 * chosen by the bundle's catchSuccess flag. With the flag set, the header comes from the bundle
 * and the pages come from getDollsListByUserId, converted to MyDollDto.DollListBean. Otherwise
 * getRecordList supplies both the header and the pages. Both loaders share pageNumber, mData and
 * onLoad, and the refresh listener picks the loader by the same flag.
 */
package cn.melbelia.dirvierwawa.ui.zhibo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.ZhiBoApi;
import cn.melbelia.dirvierwawa.dto.CatchSuccessDto;
import cn.melbelia.dirvierwawa.dto.MyDollDto;
import cn.melbelia.dirvierwawa.ui.zhibo.adapter.UserDollAdapter;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.GlideUtil;
import com.library.utils.LogUtil;
import com.library.widget.CircleImageView;
import com.library.widget.NGridView;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class UserRecordActivity extends BaseActivity {
    Toolbar titleToolbar;
    CircleImageView ivPhoto;

    TextView tvName;
    TextView tvCaughtCount;
    NGridView recyclerView;
    RefreshLayout refreshLayout;
    TipLayout tipLayout;
    TipLayout tipLayout2;
    private UserDollAdapter mAdapter;
    /**
     * Accumulates every page received since the last page-1 load; the adapter holds this same
     * list.
     */
    private List<MyDollDto.DollListBean> mData = new ArrayList<>();
    /**
     * This is a 1-based page index sent with pageSize 10, and onLoad compares each page's length
     * to pageSize.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    private ZhiBoApi zhiBoApi = Http.http.createApi(ZhiBoApi.class);
    private String userId;
    /**
     * Read once from the bundle with a default of false, it fixes which loader init and both
     * refresh callbacks use.
     */
    private boolean catchSuccess = false;
    private String userName;
    private String userAvatar;

    @Override
    protected int getViewId() {
        return R.layout.activity_user_record;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        userId = bundle.getString("userId");
        catchSuccess = bundle.getBoolean("catchSuccess", false);
        userName = bundle.getString("userName");
        userAvatar = bundle.getString("userAvatar");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolbar(titleToolbar, "用户记录");
        mAdapter = new UserDollAdapter(context, mData);
        mAdapter.isVisible = true;
        recyclerView.setAdapter(mAdapter);
        // In catch-success mode tvCaughtCount is never set and neither TipLayout changes state.
        if (catchSuccess) {

            GlideUtil.loadAvatarPicture(userAvatar, ivPhoto);
            tvName.setText(userName);
            getCatchSuccessList();
        } else {
            initData();
        }
    }

    private void getCatchSuccessList() {

        zhiBoApi.getDollsListByUserId(userId, pageNumber, pageSize).compose(this.<CatchSuccessDto>applySchedulers()).subscribe(new RequestCallBack<CatchSuccessDto>() {
            @Override
            public void success(CatchSuccessDto catchSuccessDto) {
                LogUtil.e("---------成功了没有--------");
                // Each CatchSuccessDto entry is wrapped in the adapter's bean type, so both modes
                // can share mData and UserDollAdapter.
                List<MyDollDto.DollListBean> dollListBeanList = new ArrayList<>();
                if (catchSuccessDto != null && catchSuccessDto.getDollList() != null) {
                    for (CatchSuccessDto.DollListBean dollListBean : catchSuccessDto.getDollList()) {
                        dollListBeanList.add(new MyDollDto.DollListBean(dollListBean));
                    }
                }
                // A missing list counts as an empty page, so the refresh still stops.
                onLoad(dollListBeanList.size());
                // Page 1 replaces the list and later pages append. For example, a second pull-up
                // sends page 3, and its rows go after the first two pages.
                if (pageNumber == 1) {
                    mData.clear();
                }
                mData.addAll(dollListBeanList);
                LogUtil.e("---------有没有记录--------"+mData.toString());
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void fail(int errorCode, String msg) {
                ToastUtils.showToast(context, errorCode, msg);
                // -1 is below the page size, so a failure stops the spinner and leaves only
                // pull-down, which starts again at page 1.
                onLoad(-1);
            }
        });
    }

    private void initData() {
        // tipLayout2 tracks this request: loading here, content on success, network error on
        // failure.
        tipLayout2.showLoading();
        zhiBoApi.getRecordList(pageNumber, pageSize, userId).compose(this.<MyDollDto>applySchedulers
                ()).subscribe(new RequestCallBack<MyDollDto>() {
            @Override
            public void success(MyDollDto myDollDto) {
                tipLayout2.showContent();
                if (myDollDto != null) {
                    // The header is refreshed from the user object on every page, not only on page
                    // 1.
                    GlideUtil.loadAvatarPicture(myDollDto.getUser().getAvatar(), ivPhoto);
                    tvName.setText(myDollDto.getUser().getUserName());
                    tvCaughtCount.setText("共抓住" + myDollDto.getUser().getCount() + "次");

                    if (pageNumber == 1) {
                        mData.clear();

                    }
                    mData.addAll(myDollDto.getDollList());
                    mAdapter.notifyDataSetChanged();

                    // Emptiness is tested on the accumulated mData, so an empty later page keeps
                    // the content view.
                    if (mData.size() == 0) {
                        tipLayout.showEmpty();
                    } else {
                        tipLayout.showContent();
                    }
                    // The page's own length drives onLoad: 10 rows leaves pull-up enabled, while 4
                    // rows stops it.
                    onLoad(myDollDto.getDollList().size());
                } else {
                    // A null body counts as an empty page, which ends the refresh and allows only
                    // pull-down.
                    onLoad(0);
                }
            }

            @Override
            public void fail(int errorCode, String msg) {
                tipLayout2.showNetError();
                ToastUtils.showToast(context, errorCode, msg);
                onLoad(-1);

            }
        });

    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down resets to the first page, so the loader replaces mData instead of
                // appending.
                pageNumber = 1;
                if (catchSuccess) {
                    getCatchSuccessList();
                } else {
                    initData();
                }

            }

            @Override
            public void onPullUpToRefresh() {
                // pageNumber advances before the request, so the loader fetches the next page and
                // appends it.
                pageNumber++;
                if (catchSuccess) {
                    getCatchSuccessList();
                } else {
                    initData();
                }
            }
        });
    }

    //停止刷新
    private void onLoad(int size) {
        // refreshLayout is null before the views are bound or after the injector's reset, so a
        // late response does nothing here.
        if (refreshLayout == null) return;
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // A short page means no more data. With pageSize 10, a page of 7 limits the layout to
        // pull-down (TOP), and a page of 10 allows pull-up too (BOTH).
        if (size < pageSize) {
            refreshLayout.setDirection(RefreshLayoutDirection.TOP);
        } else {
            refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        }
    }
}
