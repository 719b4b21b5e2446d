/*
 * Shows the user's saved addresses and lets them add, edit, delete or, in picking mode, choose
 * one. requestServer loads the list from AddressApi into mData, which backs AddressAdapter. Every
 * handler changes mData in place and then calls notifyDataSetChanged, while TipLayout switches
 * between empty, content and network-error states. The adapter's delete callback removes a row
 * after the server confirms. Edit and the add button open AddAddressActivity for a result that
 * onActivityResult applies. back returns a selected address to the caller when the screen was
 * opened with isWaWaDetail.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.AddressApi;
import cn.melbelia.dirvierwawa.dto.EmptyDto;
import cn.melbelia.dirvierwawa.dto.MyAddressDto;
import cn.melbelia.dirvierwawa.ui.mine.adapter.AddressAdapter;
import cn.melbelia.dirvierwawa.utils.ToastUtils;
import cn.melbelia.dirvierwawa.widget.RecycleViewDivider;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

public class MyAddressActivity extends BaseActivity {
    Toolbar mTitleToolbar;
    RecyclerView mRecyclerView;
    Button mBtnConfirm;
    TipLayout mTipLayout;
    /**
     * Passed to the adapter in init. Handlers clear, add to, remove from or edit this list instead
     * of replacing it, then notify the adapter.
     */
    private List<MyAddressDto> mData = new ArrayList<>();
    private AddressAdapter mAdapter;
    private AddressApi mAddressApi = Http.http.createApi(AddressApi.class);
    private static final int REQUEST_CODE_ADD_ADDRESS = 100;
    /**
     * One above REQUEST_CODE_ADD_ADDRESS, so onActivityResult can tell the two results apart.
     */
    private static final int REQUEST_CODE_EDIT = 101;

    /**
     * Read from the "isWaWaDetail" bundle key, and false when the key is absent. When true it
     * hides the add button and lets back() return an address.
     */
    private boolean mIsWaWaDetail;
    /**
     * Row index saved by edit() so that the REQUEST_CODE_EDIT result patches that row.
     */
    private int current_position;
    /**
     * These three fields are written and read only inside back().
     */
    private long mAddressId;
    private boolean mSelected;
    private String mTotalAddress;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // With no bundle the flag keeps its default false, so the screen acts as a plain address
        // list.
        if (bundle != null) {
            mIsWaWaDetail = bundle.getBoolean("isWaWaDetail");
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolbar(mTitleToolbar, "我的地址");
        if (mIsWaWaDetail) {
            mBtnConfirm.setVisibility(View.GONE);
        } else {
            mBtnConfirm.setVisibility(View.VISIBLE);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(
                new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, 8, R.color.c_divider));
        mAdapter = new AddressAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);

        // Runs after the adapter is set, because a successful load notifies mAdapter.
        requestServer();

    }

    /**
     * Shows the loading dialog and fetches the list. A non-null result replaces mData's contents
     * and picks the tip state by size: 0 rows shows empty, otherwise content. A null result only
     * closes the dialog and leaves the old rows and tip state as they were. On failure the tip
     * layout shows the network error, and its reload tap calls this method again.
     */
    private void requestServer() {
        showLoadingDialog();
        mAddressApi.getAddressList()
                .compose(context.<List<MyAddressDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<MyAddressDto>>() {
                    @Override
                    public void success(List<MyAddressDto> dto) {
                        dismissLoadingDialog();
                        if (dto != null) {
                            // Clearing and refilling keeps the same list object the adapter was
                            // given.
                            mData.clear();
                            mData.addAll(dto);
                            mAdapter.notifyDataSetChanged();
                            if (mData.size() == 0) {
                                mTipLayout.showEmpty();
                                mTipLayout.setVisibility(View.VISIBLE);
                            } else {
                                mTipLayout.showContent();
                                mTipLayout.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    public void fail(int code, String error) {
                        dismissLoadingDialog();
                        mTipLayout.showNetError();
                        ToastUtils.showToast(context, code, error);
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

        mAdapter.setListener(new AddressAdapter.OnViewClickListener() {
            @Override
            public void delete(long id, final int position) {
                showLoadingDialog();
                mAddressApi.delAddress(id)
                        .compose(context.<EmptyDto>applySchedulers())
                        .subscribe(new RequestCallBack<EmptyDto>() {
                            @Override
                            public void success(EmptyDto dto) {
                                dismissLoadingDialog();
                                mData.remove(position);
                                mAdapter.notifyDataSetChanged();
                                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                                if (mData.size() == 0) {
                                    mTipLayout.showEmpty();
                                    mTipLayout.setVisibility(View.VISIBLE);
                                } else {
                                    mTipLayout.showContent();
                                    mTipLayout.setVisibility(View.GONE);
                                }

                            }

                            @Override
                            public void fail(int code, String error) {
                                dismissLoadingDialog();
                                mTipLayout.showNetError();
                                ToastUtils.showToast(context, code, error);
                            }
                        });
            }

            @Override
            public void edit(long addressId, int position) {
                current_position = position;
                Bundle bundle = new Bundle();
                bundle.putSerializable("MyAddressDto", mData.get(position));
                startForResult(bundle, REQUEST_CODE_EDIT, AddAddressActivity.class);
            }

            @Override
            public void back(long addressId, int position) {
                if (mIsWaWaDetail) {
                    mAddressId = addressId;
                    mSelected = mData.get(position).isSelected();
                    mTotalAddress = mData.get(position).getAddress()+mData.get(position).getDetailAddress();

                    if (mSelected) {
                        Intent intent = new Intent();
                        intent.putExtra("address", mTotalAddress);
                        intent.putExtra("addressId", mAddressId);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }

        });
    }

    /**
     * btn_confirm starts AddAddressActivity with no bundle. Any other id, such as right_btn,
     * matches no case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                startForResult(null, REQUEST_CODE_ADD_ADDRESS, AddAddressActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_ADD_ADDRESS:
                // The new entry is built from the returned extras and shown at once; the reload
                // below brings its id, which delete and edit send.
                if (resultCode == RESULT_OK && data != null) {

                    String username = data.getStringExtra("username");
                    // sex falls back to -1 when the extra is missing.
                    int sex = data.getIntExtra("sex", -1);
                    String phoneNum = data.getStringExtra("phoneNum");
                    String address = data.getStringExtra("address");
                    String detailAddress = data.getStringExtra("detailAddress");


                    // Only the five returned fields are set on this entry.
                    MyAddressDto myAddressDto = new MyAddressDto();
                    myAddressDto.setAddress(address);
                    myAddressDto.setDetailAddress(detailAddress);
                    myAddressDto.setSex(sex);
                    myAddressDto.setPhone(phoneNum);
                    myAddressDto.setUserName(username);

                    mData.add(myAddressDto);
                    mAdapter.notifyDataSetChanged();

                    // Only the tip state is switched here; its visibility is set again when
                    // requestServer succeeds.
                    if (mData.size() != 0) {
                        mTipLayout.showContent();
                    }
                    requestServer();
                }
                break;
            case REQUEST_CODE_EDIT:
                if (resultCode == RESULT_OK && data != null) {
                    String username = data.getStringExtra("username");
                    int sex = data.getIntExtra("sex", -1);
                    String phoneNum = data.getStringExtra("phoneNum");
                    String address = data.getStringExtra("address");
                    String detailAddress = data.getStringExtra("detailAddress");

                    // Edits the saved row in place with the returned values. No reload follows, so
                    // the row shows exactly what the editor returned.
                    mData.get(current_position).setAddress(address);
                    mData.get(current_position).setDetailAddress(detailAddress);
                    mData.get(current_position).setSex(sex);
                    mData.get(current_position).setPhone(phoneNum);
                    mData.get(current_position).setUserName(username);
                    mAdapter.notifyDataSetChanged();
                    Toast.makeText(context, "修改地址成功", Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }
}
