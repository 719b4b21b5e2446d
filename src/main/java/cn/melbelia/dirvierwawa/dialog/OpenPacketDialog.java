/*
 * A dialog for opening a packet. Tapping the packet area shows the activity's loading dialog,
 * requests the packet for the stored redUuId and dollId, and then shows either the open panel with
 * the balance or the fail panel. The host activity supplies the loading dialog, the schedulers and
 * the toast context, and an optional callback is told to refresh after any non-null result.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.HomeApi;
import cn.melbelia.dirvierwawa.dto.LiveRedPacketsDto;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;

public class OpenPacketDialog extends Dialog {

    LinearLayout llPacket;
    TextView tvCount;
    LinearLayout llOpen;
    LinearLayout llFail;

    private BaseActivity activity;
    /**
     * Each dialog instance creates its own API client from the shared Http.http.
     */
    private HomeApi homeApi = Http.http.createApi(HomeApi.class);

    private String redUuId;
    private String dollId;
    private Callback callback;

    public OpenPacketDialog(Context context, String redUuId, String dollId) {
        super(context, R.style.Dialog);
        // The context must be a BaseActivity, because the loading dialog, the schedulers and the
        // toast all go through it.
        activity = (BaseActivity) context;
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_open_packet);
        ButterKnife.inject(this);

        // The ids are kept for the request sent on a packet tap and are not checked for null.
        this.redUuId = redUuId;
        this.dollId = dollId;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_packet:
                activity.showLoadingDialog();

                // The request is composed with the activity's applySchedulers before subscribing,
                // and each tap on the packet area sends a new request.
                homeApi.getLiveRedPackets(redUuId, dollId).compose(activity.<LiveRedPacketsDto>applySchedulers())
                        .subscribe(new RequestCallBack<LiveRedPacketsDto>() {
                            @Override
                            public void success(LiveRedPacketsDto liveRedPacketsDto) {
                                // The loading dialog is closed first in both success and fail, so
                                // it never stays up after a response.
                                activity.dismissLoadingDialog();

                                // A null result leaves all three panels as they were and shows no
                                // toast.
                                if (liveRedPacketsDto != null) {

                                    // The refresh callback fires for any non-null result, whether
                                    // the packet had a balance or not.
                                    if (callback != null)
                                        callback.onRefresh();

                                    // A balance above zero shows the amount, so a balance of 5
                                    // sets tvCount to "5"; zero or less shows the fail panel. Both
                                    // branches hide the packet area, so it cannot be tapped again.
                                    if (liveRedPacketsDto.getBalance() > 0) {
                                        llOpen.setVisibility(View.VISIBLE);
                                        llPacket.setVisibility(View.GONE);
                                        llFail.setVisibility(View.GONE);
                                        tvCount.setText(liveRedPacketsDto.getBalance() + "");
                                    } else {
                                        llOpen.setVisibility(View.GONE);
                                        llPacket.setVisibility(View.GONE);
                                        llFail.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            @Override
                            public void fail(int status, String message) {
                                activity.dismissLoadingDialog();
                                // The status and message go to the toast helper, and the panels
                                // stay unchanged, so the packet area can be tapped again.
                                ToastUtils.showToast(activity, status, message);
                            }
                        });
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }


    /**
     * Notified after a non-null packet response, before the panels are switched.
     */
    public interface Callback {
        void onRefresh();
    }
}
