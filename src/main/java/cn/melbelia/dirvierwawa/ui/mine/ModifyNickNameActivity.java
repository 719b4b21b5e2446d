/*
 * Lets the user change a nickname and hands the result back to the caller. init fills the input
 * from the "name" extra, and a text watcher keeps a count of characters left out of ten. The save
 * button sends the trimmed text through PersonInfoApi.modUserInfo. On success the trimmed name
 * goes back as the "nickName" extra with RESULT_OK and the screen closes; on failure it stays
 * open. The four view fields are set by ModifyNickNameActivity$$ViewInjector, and init and
 * initListener dereference them, so binding has to come first.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.PersonInfoApi;
import cn.melbelia.dirvierwawa.dto.EmptyDto;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;

public class ModifyNickNameActivity extends BaseActivity {


    Toolbar mTitleToolbar;
    EditText mEtNickName;
    TextView mTvNickNameLength;
    Button mRightBtn;
    /**
     * Created once per activity instance when the object is constructed.
     */
    private PersonInfoApi mPersonInfoApi = Http.http.createApi(PersonInfoApi.class);



    @Override
    protected int getViewId() {
        return R.layout.activity_modify_nick_name;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setToolbar(mTitleToolbar, "修改昵称");

        mRightBtn.setVisibility(View.VISIBLE);
        // Alpha 0 on the background drawable hides the button's backdrop so only its text shows.
        mRightBtn.getBackground().setAlpha(0);
        mRightBtn.setText("保存");
        // getStringExtra gives null when the caller passed no name, and setText(null) leaves the
        // input empty.
        final String name = getIntent().getStringExtra("name");/**第一个参数为传递数据的键 */
        mEtNickName.setText(name);

    }


    @Override
    protected void initListener() {
        /**显示剩余可输入字数（上限10）*/
        mEtNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The count uses the trimmed text, so spaces at either end are free: "  abc "
                // leaves 7. At ten characters or more, for example 12 giving -2, the label shows 0
                // and a toast fires on each further change. Typing is not blocked here.
                int remaining = 10 - mEtNickName.getText().toString().trim().length();
                if (remaining > 0) {
                    mTvNickNameLength.setText(remaining + "");
                } else {
                    mTvNickNameLength.setText("0");
                    Toast.makeText(context, "最多不超过十个字", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    public void onViewClicked() {
        final String nickName = mEtNickName.getText().toString().trim();
        // Empty or all-space input only shows a toast, and nothing is sent.
        if (!TextUtils.isEmpty(nickName))
        {
            showLoadingDialog();
            mPersonInfoApi.modUserInfo(2,nickName)
                    .compose(context.<EmptyDto>applySchedulers())
                    .subscribe(new RequestCallBack<EmptyDto>() {
                        @Override
                        public void success(EmptyDto dto) {
                            dismissLoadingDialog();
                            Intent intent = new Intent();
                            // The caller receives the trimmed name, which is the same value that
                            // was sent.
                            intent.putExtra("nickName",nickName);
                            setResult(RESULT_OK,intent);
                            finish();

                        }

                        @Override
                        public void fail(int code, String error) {
                            // On failure the input keeps its text, so the user can tap save again.
                            dismissLoadingDialog();
                            ToastUtils.showToast(context,code,error);
                        }
                    });
        }else
        {
            Toast.makeText(context, "昵称不能为空",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
