/*
 * Shows the user's invite code and lets them enter a friend's code. requestServer puts the tip
 * layout in its loading state and loads InviteFriendDto, caching it in the dto field and showing
 * its code. On failure the tip layout offers a reload that repeats the request. onViewClicked uses
 * the cached dto for the share dialog and sends the typed code to InviteApi.giveIntegral.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.InviteApi;
import cn.melbelia.dirvierwawa.dialog.InviteDialog;
import cn.melbelia.dirvierwawa.dto.EmptyDto;
import cn.melbelia.dirvierwawa.dto.InviteFriendDto;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.TipLayout;

public class InviteFriendsActivity extends BaseActivity {


    Toolbar mTitleToolbar;
    EditText mEtCode;
    Button mBtnSubmit;
    TextView mTitle;
    Button mBtnInviteFriend;
    TextView mTvInviteCode;
    TipLayout tipLayout;
    private InviteApi mInviteApi = Http.http.createApi(InviteApi.class);
    private int flag;

    @Override
    protected int getViewId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolbar(mTitleToolbar, "我的邀请码");
        requestServer();
    }

    private void requestServer() {
        tipLayout.showLoading();
        mInviteApi.getInviteInfo()
                .compose(context.<InviteFriendDto>applySchedulers())
                .subscribe(new RequestCallBack<InviteFriendDto>() {
                    @Override
                    public void success(InviteFriendDto dto) {
                        tipLayout.showContent();
                        if (dto != null) {
                            // The qualified name is needed because the callback parameter dto
                            // shadows the field.
                            InviteFriendsActivity.this.dto = dto;
                            mTvInviteCode.setText("我的邀请码：" + dto.getCode());
                            flag = dto.getFlag();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Only the tip layout reports this failure; unlike the submit path, no
                        // toast is shown.
                        tipLayout.showNetError();
                    }
                });
    }


    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                requestServer();
            }
        });
    }

    /**
     * Null until the first successful load; the invite button relies on this to do nothing before
     * data arrives.
     */
    private InviteFriendDto dto;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_invite_friend:
                // Until a load has succeeded, the tap is ignored without feedback.
                if (dto == null) {
                    return;
                }
                InviteDialog dialog = new InviteDialog(context, "快来一起跟我抓娃娃吧~", "快来一起跟我抓娃娃吧~", dto.getUrl(), "");
                dialog.show();
                break;
            case R.id.btn_submit:
                // Trimming first means input of only spaces counts as empty and is rejected with a
                // toast before any request.
                String code = mEtCode.getText().toString().trim();
                if(TextUtils.isEmpty(code))
                {
                    Toast.makeText(context, "邀请码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                showLoadingDialog();
                mInviteApi.giveIntegral(code)
                        .compose(context.<EmptyDto>applySchedulers())
                        .subscribe(new RequestCallBack<EmptyDto>() {
                            // Here dto is the EmptyDto parameter, not the cached InviteFriendDto
                            // field.
                            @Override
                            public void success(EmptyDto dto) {
                                dismissLoadingDialog();
                                // After success the field is emptied, so a second tap hits the
                                // empty-code check instead of resending; on failure the text stays
                                // for editing.
                                mEtCode.setText("");
                                Toast.makeText(context, "互赠成功", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void fail(int code, String msg) {
                                dismissLoadingDialog();
                                ToastUtils.showToast(context, code, msg);
                            }
                        });
                break;
        }
    }
}
