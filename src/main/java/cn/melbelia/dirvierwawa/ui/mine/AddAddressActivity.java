/*
 * Lets the user create a new address or edit an existing one, then returns the entered values to
 * the calling screen. When the launching bundle carries a MyAddressDto, the form is prefilled and
 * submit sends a modify request with that address's id. Without a dto, submit sends an add
 * request. Province, city and district come from ChooseOtherAddrDialog and are joined into one
 * address string, and the radio group listener keeps the sex field current. onViewClicked checks
 * the form in order, stops at the first failing field with a message, and on a successful server
 * reply puts the values in a result Intent and finishes.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.AddressApi;
import cn.melbelia.dirvierwawa.dialog.ChooseOtherAddrDialog;
import cn.melbelia.dirvierwawa.dto.EmptyDto;
import cn.melbelia.dirvierwawa.dto.MyAddressDto;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.http.RequestCallBack;
import com.library.utils.LogUtil;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;

public class AddAddressActivity extends BaseActivity {

    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 100;
    Toolbar mTitleToolbar;
    EditText mEtName;
    EditText mEtPhoneNum;
    RelativeLayout mRlChooseDist;
    EditText mEtAddress;
    RadioButton mRbMale;
    RadioButton mRbFemale;
    RadioGroup mRgSex;
    TextView mTvChooseAddress;
    Button mBtnAddAddress;
    TextView mTvAddress;
    /**
     * Created once per activity instance from the shared Http instance; both the add and the
     * modify request go through it.
     */
    private AddressApi mAddressApi = Http.http.createApi(AddressApi.class);


    private String mName;
    /**
     * 1 for male and 2 for female; it stays 0 until a button is checked or a value is loaded from
     * the dto.
     */
    private int sex;
    private String mPhoneNum;
    /**
     * Full region string shown in mTvAddress. In edit mode it is the value sent; in add mode the
     * request rebuilds the string from the separate parts.
     */
    private String mTotalAddress;
    private String mDetailAddress;
    private String mProvince;
    private String mCity;
    private String mAdName;
    private String mTitle;
    /**
     * Non-null only in edit mode; on submit, its presence decides between adding and modifying.
     */
    private MyAddressDto dto;
    private long id;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (null != bundle) {
            // The "MyAddressDto" key must match the one the caller used. If the key is absent, dto
            // stays null and the screen opens in add mode.
            dto = (MyAddressDto) bundle.getSerializable("MyAddressDto");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolbar(mTitleToolbar, "我的地址");

        //如果dto不为空，加载数据
        if (null != dto) {
            // id is read back only by the modify request.
            id = dto.getId();
            mName = dto.getUserName();
            sex = dto.getSex();
            mPhoneNum = dto.getPhone();
            mTotalAddress = dto.getAddress();
            mDetailAddress = dto.getDetailAddress();
            mEtName.setText(mName);
            mEtPhoneNum.setText(mPhoneNum);
            mEtAddress.setText(mDetailAddress);
            mTvAddress.setText(mTotalAddress);
            // Any other sex value leaves both buttons unchecked, so submit rejects the form until
            // the user picks one.
            if (sex == 1) {
                mRbMale.setChecked(true);
            } else if (sex == 2) {
                mRbFemale.setChecked(true);
            }
            // Hides the choose-address hint when a region is already present, as the dialog
            // callback also does.
            if (!TextUtils.isEmpty(mTotalAddress)){
                mTvChooseAddress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initListener() {
        mRgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checkedId other than the two buttons leaves sex unchanged.
                switch (checkedId) {
                    case R.id.rb_male:
                        sex = 1;
                        break;
                    case R.id.rb_female:
                        sex = 2;
                        break;
                }
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_dist:
                // The callback is set after show() and runs when the user confirms a region in the
                // dialog.
                ChooseOtherAddrDialog dialog = new ChooseOtherAddrDialog(context, context);
                dialog.show();
                dialog.setOnAddressCallBack(new ChooseOtherAddrDialog.OnAddressCallBack() {
                    @Override
                    public void OnAddressCallBack(String province, String city, String district, String detailAdd) {
                        mTvChooseAddress.setVisibility(View.GONE);
                        mProvince = province;
                        mCity = city;
                        mAdName = district;
                        mTitle = "";
                        // mTitle is always empty at this point, so the result is just province +
                        // city + district; for example "A", "B" and "C" give "ABC".
                        mTotalAddress = mProvince + mCity + mAdName + mTitle;
                        // Also stores the string under "total_address" in Hawk, where it outlives
                        // this activity.
                        Hawk.put("total_address", mTotalAddress);
                        mTvAddress.setText(mTotalAddress);
                    }
                });

                break;

            case R.id.btn_add_address:
                // Checks run in this order: name, sex, phone, region, detail. The first failure
                // shows a message and returns without sending any request.
                mName = mEtName.getText().toString().trim();
                if (TextUtils.isEmpty(mName)) {
                    Toast.makeText(context, "姓名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!mRbFemale.isChecked() && !mRbMale.isChecked()) {
                    Toast.makeText(context, "性别不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                mPhoneNum = mEtPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(mPhoneNum)) {
                    showMessage("手机号不能为空");
                    return;
                }
                // Only the length is checked: any 11 characters pass, for example "13800000000".
                if (mPhoneNum.length() != 11) {
                    showMessage("请输入11位的手机号码");
                    return;
                }
                // Reads the displayed region text rather than mTotalAddress, so an address
                // prefilled in edit mode passes this check.
                if (TextUtils.isEmpty(mTvAddress.getText().toString())) {
                    showMessage("地址不能为空");
                    return;
                }
                mDetailAddress = mEtAddress.getText().toString().trim();
                if (TextUtils.isEmpty(mDetailAddress)) {
                    showMessage("详细地址不能为空");
                    return;
                }
                //非编辑页面，新建地址
                if (null == dto) {

                    // The map keys are the request field names passed to toAddress.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("sex", sex);
                    map.put("phone", mPhoneNum);
                    map.put("address", mProvince + mCity + mAdName + mTitle);
                    map.put("detailAddress", mDetailAddress);
                    map.put("userName", mName);
                    //请求接口，插入地址
                    showLoadingDialog();
                    // applySchedulers on the activity sets the threading. Both callbacks dismiss
                    // the loading dialog before doing anything else.
                    mAddressApi.toAddress(map).compose(context.<EmptyDto>applySchedulers())
                            .subscribe(new RequestCallBack<EmptyDto>() {
                                @Override
                                public void success(EmptyDto response) {
                                    dismissLoadingDialog();
                                    Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent();
                                    // The result extras use "username", while the request map uses
                                    // "userName".
                                    intent.putExtra("username", mName);
                                    intent.putExtra("sex", sex);
                                    intent.putExtra("phoneNum", mPhoneNum);
                                    intent.putExtra("address", mProvince + mCity + mAdName + mTitle);
                                    intent.putExtra("detailAddress", mDetailAddress);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }

                                @Override
                                public void fail(int code, String msg) {
                                    dismissLoadingDialog();
                                    ToastUtils.showToast(context, code, msg);
                                }
                            });


                }
                //编辑页面
                else {
                    // Carries the same fields as the add request plus the address id. The address
                    // is mTotalAddress, which is either the prefilled value or the newly chosen
                    // one.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("sex", sex);
                    map.put("phone", mPhoneNum);
                    map.put("address", mTotalAddress);
                    map.put("detailAddress", mDetailAddress);
                    map.put("userName", mName);
                    map.put("id", id);
                    LogUtil.e("adfadhfa", JsonUtil.toJson(map));
                    //请求接口
                    showLoadingDialog();
                    mAddressApi.modAddress(map).compose(context.<EmptyDto>applySchedulers())
                            .subscribe(new RequestCallBack<EmptyDto>() {
                                @Override
                                public void success(EmptyDto response) {
                                    dismissLoadingDialog();
                                    //把修改完成返回的数据带回上一页
                                    Intent intent = new Intent();
                                    intent.putExtra("username", mName);
                                    intent.putExtra("sex", sex);
                                    intent.putExtra("phoneNum", mPhoneNum);
                                    LogUtil.e("地址",mTotalAddress);
                                    intent.putExtra("address", mTotalAddress);
                                    intent.putExtra("detailAddress", mDetailAddress);
                                    // RESULT_OK with these extras lets the caller read the edited
                                    // values from the returned Intent.
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }

                                @Override
                                public void fail(int code, String msg) {
                                    dismissLoadingDialog();
                                    ToastUtils.showToast(context, code, msg);
                                }
                            });
                }
                break;
        }
    }


}
