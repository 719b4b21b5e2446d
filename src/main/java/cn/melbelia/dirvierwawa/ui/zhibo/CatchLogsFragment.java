/*
 * Shows a list of catch logs fetched from ZhiBoApi.getCatchLogs, with a TipLayout covering the
 * loading, empty and network-error states. init builds an adapter around mData and starts the
 * request. The callback refills mData in place, so the adapter, which holds the same list, sees
 * the new rows after notifyDataSetChanged. The reload button runs init again.
 */
package cn.melbelia.dirvierwawa.ui.zhibo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.ZhiBoApi;
import cn.melbelia.dirvierwawa.dto.CatchLogsDto;
import cn.melbelia.dirvierwawa.ui.zhibo.adapter.CatchLogsAdapter;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseFragment;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.NListView;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

public class CatchLogsFragment extends BaseFragment {
    NListView listView;
    TipLayout tipLayout;
    TextView tvBottom;
    private CatchLogsAdapter mAdapter;
    private ZhiBoApi zhiBoApi = Http.http.createApi(ZhiBoApi.class);
    private List<CatchLogsDto> mData = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.fragment_dolltanlant;
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Reload goes through init, so a fresh adapter over the same mData is set on
                // listView before the request repeats.
                init(null);
            }
        });
    }

    public static CatchLogsFragment newInstance(String title, String dollTypeId) {
        CatchLogsFragment fragment = new CatchLogsFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("dollTypeId", dollTypeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mAdapter = new CatchLogsAdapter(context, mData);
        listView.setAdapter(mAdapter);
        initData();
    }

    private void initData() {
        // tvBottom stays hidden while loading and is shown only once a non-empty result arrives.
        tvBottom.setVisibility(View.GONE);
        tipLayout.showLoadingTranstan();
        zhiBoApi.getCatchLogs().compose(context.<List<CatchLogsDto>>applySchedulers()).subscribe
                (new RequestCallBack<List<CatchLogsDto>>() {
                    @Override
                    public void success(List<CatchLogsDto> catchLogsDtos) {
                        // Content is shown first so that a null body still clears the loading
                        // state, leaving whatever rows mData already held.
                        tipLayout.showContent();
                        if(catchLogsDtos!=null){
                            mData.clear();
                            mData.addAll(catchLogsDtos);
                            mAdapter.notifyDataSetChanged();
                            // Emptiness is judged after the copy: a list of size 0 swaps to the
                            // empty tip and keeps tvBottom hidden.
                            if(mData.size()==0){
                                tipLayout.showEmpty();
                                tvBottom.setVisibility(View.GONE);
                            }else {
                                tipLayout.showContent();
                                tvBottom.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        // On failure mData is left as it was, and the error view offers the reload
                        // button wired in initListener.
                        tipLayout.showNetError();
                        ToastUtils.showToast(context,errorCode,msg);
                    }
                });
    }
}
