/*
 * Lists the users returned by ZhiBoApi.getCatchUsers, using the same layout and TipLayout states
 * as the catch-log list. init attaches an adapter that shares mData, then initData shows the
 * loading tip and sends the request. Success refills mData in place and notifies the adapter,
 * while failure shows the network-error tip and a toast. Only a title is stored in the arguments,
 * and the request takes no parameter.
 */
package cn.melbelia.dirvierwawa.ui.zhibo;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.ZhiBoApi;
import cn.melbelia.dirvierwawa.dto.CatchUserDto;
import cn.melbelia.dirvierwawa.ui.zhibo.adapter.CatchUsersAdapter;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseFragment;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

public class CatchUsersFragment extends BaseFragment {
    ListView listView;
    TipLayout tipLayout;
    TextView tvBottom;
    private CatchUsersAdapter mAdapter;
    private ZhiBoApi zhiBoApi = Http.http.createApi(ZhiBoApi.class);
    private List<CatchUserDto> mData = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.fragment_dolltanlant;
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Reload calls initData directly, so the existing adapter is kept and only the
                // request and the tip states repeat.
                initData();
            }
        });
    }

    public static CatchUsersFragment newInstance(String title) {
        CatchUsersFragment fragment = new CatchUsersFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mAdapter = new CatchUsersAdapter(context, mData);
        listView.setAdapter(mAdapter);
        initData();
    }

    private void initData() {
        tvBottom.setVisibility(View.GONE);
        tipLayout.showLoadingTranstan();
        zhiBoApi.getCatchUsers().compose(this.<List<CatchUserDto>>applySchedulers()).subscribe
                (new RequestCallBack<List<CatchUserDto>>() {
                    @Override
                    public void success(List<CatchUserDto> catchUserDtos) {
                        // A null result leaves mData and the adapter untouched but still ends the
                        // loading state here.
                        tipLayout.showContent();
                        if (catchUserDtos != null) {
                            mData.clear();
                            mData.addAll(catchUserDtos);
                            mAdapter.notifyDataSetChanged();
                            // Zero users after the copy switches to the empty tip and keeps
                            // tvBottom hidden; otherwise tvBottom appears under the list.
                            if (mData.size() == 0) {
                                tipLayout.showEmpty();
                                tvBottom.setVisibility(View.GONE);
                            } else {
                                tipLayout.showContent();
                                tvBottom.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        // This shows the error state and a toast only; the previous rows in mData
                        // remain in the adapter.
                        tipLayout.showNetError();
                        ToastUtils.showToast(context, errorCode, msg);
                    }
                });

    }



}
