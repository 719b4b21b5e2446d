/*
 * Shows delivery tracking for the order id passed in the bundle. initData fetches it and fills in
 * the courier name, the tracking number and the list of tracking steps. The response is kept in
 * dto so the copy label can put the tracking number on the clipboard. If the fetch fails, the tip
 * layout shows an error whose reload action calls initData again.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.MyDollApi;
import cn.melbelia.dirvierwawa.dto.ExpressDto;
import cn.melbelia.dirvierwawa.ui.mine.adapter.SeeLogicsAdapter;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.NListView;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

public class SeeLogicsActivity extends BaseActivity {

    Toolbar titleToolbar;
    TextView tvCom;
    TextView tvBn;
    NListView listView;
    TipLayout tipLayout;
    TextView tvCopy;

    private String orderId;

    private List<ExpressDto.ExpressBean> mData = new ArrayList<>();
    private SeeLogicsAdapter mAdapter;
    private MyDollApi myDollApi = Http.http.createApi(MyDollApi.class);
    /**
     * Null until the first successful response, and the copy click does nothing while it stays
     * null.
     */
    private ExpressDto dto ;

    @Override
    protected int getViewId() {
        return R.layout.activity_see_logistics;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

        if (null != bundle) {
            // orderId stays null when there is no bundle or no "orderId" key, and it is sent to
            // getExpress as it is.
            orderId = bundle.getString("orderId");
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolbar(titleToolbar, "物流信息");

        mAdapter = new SeeLogicsAdapter(context, mData);
        listView.setAdapter(mAdapter);

        initData();
    }

    private void initData() {
        tipLayout.showLoading();
        myDollApi.getExpress(orderId).
                compose(applySchedulers()).
                subscribe(new RequestCallBack<ExpressDto>() {
                    @Override
                    public void success(ExpressDto response) {
                        tipLayout.showContent();

                        if (null != response) {
                            dto = response;
                            tvCom.setText(response.getExpressname());
                            tvBn.setText(response.getExpressnum());
                            // Clearing before adding means a reload replaces the steps instead of
                            // repeating them.
                            mData.clear();
                            mData.addAll(response.getExpress());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void fail(int error, String msg) {
                        // The error view's reload action, set in initListener, retries with the
                        // same orderId.
                        tipLayout.showNetError();
                        ToastUtils.showToast(context, error, msg);
                    }
                });
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                initData();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and the copy click through the generated view injector.
        ButterKnife.inject(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                if(dto==null)return;
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // "Label" is only the clip's description, and the copied text is the tracking
                // number from the last response.
                ClipData clipData = ClipData.newPlainText("Label", dto.getExpressnum());
                cm.setPrimaryClip(clipData);
                showMessage("复制成功");
         break;
        }
    }
}
