/*
 * Lets the user pick one of their saved addresses and ask for shipment of the orders passed in
 * under "orderIds". The address list is fetched into mData, which SelectAddressAdapter shows; the
 * adapter also keeps the chosen row in current_positon. The adapter's delete and edit callbacks
 * change mData and refresh the list. Editing opens AddAddressActivity for a result, and
 * onActivityResult writes the returned fields back into the same row. Confirming shows a dialog,
 * then sends the order ids with the chosen address id; on success it posts REQUEST_SENDS over
 * EventBus and closes.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.AddressApi;
import cn.melbelia.dirvierwawa.api.MyDollApi;
import cn.melbelia.dirvierwawa.dialog.HintDialog;
import cn.melbelia.dirvierwawa.dialog.IntegralDialog;
import cn.melbelia.dirvierwawa.dto.DollsListDto;
import cn.melbelia.dirvierwawa.dto.EmptyDto;
import cn.melbelia.dirvierwawa.dto.MyAddressDto;
import cn.melbelia.dirvierwawa.ui.mine.adapter.SelectAddressAdapter;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseActivity;
import com.library.dto.MessageEvent;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.EventBusConstans;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//选择地址界面
public class SelectAddressActivity extends BaseActivity {
    /**
     * onActivityResult only applies results that come back with this code.
     */
    private static final int REQUEST_CODE_EDIT = 101;    //编辑地址
    Button rightBtn;
    Toolbar titleToolbar;
    ListView listView;
    TipLayout tipLayout;
    Button btnConfirm;
    private SelectAddressAdapter mAdapter;
    /**
     * The list handed to the adapter; this activity changes it in place and calls
     * notifyDataSetChanged after each change.
     */
    private List<MyAddressDto> mData = new ArrayList<>();
    /**
     * Row being edited, kept between edit() and onActivityResult; it is separate from the
     * adapter's current_positon, which marks the address chosen for shipping.
     */
    private int current_position;
    private AddressApi mAddressApi = Http.http.createApi(AddressApi.class);
    private MyDollApi myDollApi = Http.http.createApi(MyDollApi.class);
    private String orderIds;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Kept as given and passed unchanged to requestSends.
        orderIds = bundle.getString("orderIds");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolbar(titleToolbar, "我的地址");
        mAdapter = new SelectAddressAdapter(context, mData);
        listView.setAdapter(mAdapter);
        // The list starts empty and is filled only when this request succeeds.
        requestServer();
    }

    private void requestServer() {
        showLoadingDialog();
        mAddressApi.getAddressList()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<MyAddressDto>>() {
                    @Override
                    public void success(List<MyAddressDto> myAddressDtos) {
                        dismissLoadingDialog();
                        // A null response leaves the earlier list and tip state as they were; an
                        // empty list shows the empty tip, and a non-empty one hides it.
                        if (myAddressDtos != null) {
                            mData.clear();
                            mData.addAll(myAddressDtos);
                            mAdapter.notifyDataSetChanged();
                            if (mData.size() == 0) {
                                tipLayout.showEmpty();
                                tipLayout.setVisibility(View.VISIBLE);
                            } else {
                                tipLayout.showContent();
                                tipLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void fail(int errorCode, String error) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, errorCode, error);
                    }
                });
    }

    @Override
    protected void initListener() {
        // Needs mAdapter, which init creates, so init must have run first.
        mAdapter.setListener(new SelectAddressAdapter.OnViewClickListener() {
            @Override
            public void delete(long id, final int position) {
                showLoadingDialog();
                // The row is removed locally only after the server accepts the delete, using the
                // position captured when the row was tapped.
                mAddressApi.delAddress(id)
                        .compose(context.applySchedulers())
                        .subscribe(new RequestCallBack<EmptyDto>() {
                            @Override
                            public void success(EmptyDto emptyDto) {
                                dismissLoadingDialog();
                                mData.remove(position);
                                // The chosen index follows the rows removed before it and stays
                                // inside the list.
                                if (position < mAdapter.current_positon
                                        || mAdapter.current_positon == mData.size()) {
                                    mAdapter.current_positon--;
                                }
                                mAdapter.notifyDataSetChanged();
                                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                                if (mData.size() == 0) {
                                    tipLayout.showEmpty();
                                    tipLayout.setVisibility(View.VISIBLE);
                                } else {
                                    tipLayout.showContent();
                                    tipLayout.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void fail(int errorCode, String error) {
                                dismissLoadingDialog();
                                ToastUtils.showToast(context, errorCode, error);
                            }
                        });
            }

            @Override
            public void edit(long id, int position) {
                // Remembered so the result from AddAddressActivity is applied to this row.
                current_position = position;
                Bundle bundle = new Bundle();
                bundle.putSerializable("MyAddressDto", mData.get(position));
                startForResult(bundle, REQUEST_CODE_EDIT, AddAddressActivity.class);
            }
        });
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_confirm) {
            // An empty list has no address to send to, so the user is asked to pick one first.
            if (mData.size() != 0) {
                final HintDialog dialog = new HintDialog(context, "是否确定请求发货？");
                dialog.show();
                // requestSends runs only from the dialog's confirm callback.
                dialog.setCallback(new IntegralDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        requestSends();
                    }
                });
            } else {
                showMessage("请先选择地址");
            }
        }


    }

    private void requestSends() {
        showLoadingDialog();
        // Sends the id of the row the adapter marks as chosen, not the last edited row.
        myDollApi.requestSends(orderIds, mData.get(mAdapter.current_positon).getId())
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<DollsListDto>() {
                    @Override
                    public void success(DollsListDto result) {
                        dismissLoadingDialog();
                        showMessage("请求成功");
                        // Screens listening for REQUEST_SENDS can react before finishResult closes
                        // this one.
                        EventBus.getDefault().post(new MessageEvent(EventBusConstans.REQUEST_SENDS));
                        finishResult();
                    }

                    @Override
                    public void fail(int errorCode, String error) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, errorCode, error);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled edit or a result without data leaves the row unchanged.
        if (requestCode == REQUEST_CODE_EDIT && resultCode == RESULT_OK) {
            if (data != null) {
                String userName = data.getStringExtra("username");
                // A missing sex extra is stored as -1.
                int sex = data.getIntExtra("sex", -1);
                String phoneNumber = data.getStringExtra("phoneNum");
                String address = data.getStringExtra("address");
                String detailAddress = data.getStringExtra("detailAddress");
                // Updates the edited row in place without reloading the list from the server.
                mData.get(current_position).setAddress(address);
                mData.get(current_position).setDetailAddress(detailAddress);
                mData.get(current_position).setSex(sex);
                mData.get(current_position).setPhone(phoneNumber);
                mData.get(current_position).setUserName(userName);
                mAdapter.notifyDataSetChanged();
                Toast.makeText(context, "修改地址成功", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
