/*
 * Fetches one doll's details by the dollTypeId stored in the fragment's arguments and renders the
 * returned content as HTML in a ProgressWebView. A loading dialog on the hosting context covers
 * the request and is dismissed on both success and failure.
 */
package cn.melbelia.dirvierwawa.ui.zhibo;

import android.os.Bundle;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.ZhiBoApi;
import cn.melbelia.dirvierwawa.dto.DollDetailsDto;

import com.library.activity.BaseFragment;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.ProgressWebView;

public class DollDetailsFragment extends BaseFragment {
    ProgressWebView webView;
    private ZhiBoApi zhiBoApi = Http.http.createApi(ZhiBoApi.class);
    @Override
    protected int getViewId() {
        return R.layout.fragment_doll_detail;
    }

    @Override
    protected void initListener() {

    }

    public static DollDetailsFragment newInstance(String title, String dollTypeId) {
        DollDetailsFragment fragment = new DollDetailsFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("dollTypeId",dollTypeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        context.showLoadingDialog();

        // dollTypeId is read from the arguments that newInstance sets.
        zhiBoApi.getDollDetails(getArguments().getString("dollTypeId")).compose(this.<DollDetailsDto>applySchedulers
                ()).subscribe(new RequestCallBack<DollDetailsDto>() {
            @Override
            public void success(DollDetailsDto dollDetailsDto) {
                context.dismissLoadingDialog();
              if(dollDetailsDto!=null){
                  // The content is passed through String.valueOf and loaded as UTF-8 text/html,
                  // with no base URL and no history URL.
                  webView.loadDataWithBaseURL(null, String.valueOf(dollDetailsDto.getContent()), "text/html", "UTF-8", null);

              }
            }

            @Override
            public void fail(int errorCode, String msg) {
                // Failure only closes the dialog; the web view stays blank and no message is
                // shown.
                context.dismissLoadingDialog();
            }
        });
    }
}
