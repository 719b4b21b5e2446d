/*
 * Displays and edits the user's profile, starting with init, which fetches the user info to fill
 * in the nickname and avatar. Tapping the avatar row offers camera or gallery; either result is
 * sent to a crop step whose output file, kept in tempImage, is uploaded to Qiniu by modifyInfo.
 * The returned URL is then saved to the server, shown and cached in Hawk. Tapping the nickname row
 * opens ModifyNickNameActivity, and the returned name is shown and cached. onActivityResult drives
 * each step by request code: 666 gallery, 1001 camera, 3001 crop, 4001 nickname.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.PersonInfoApi;
import cn.melbelia.dirvierwawa.dialog.HeaderDialog;
import cn.melbelia.dirvierwawa.dto.EmptyDto;
import cn.melbelia.dirvierwawa.dto.UserInfoDto;
import cn.melbelia.dirvierwawa.utils.QiniuConstants;
import cn.melbelia.dirvierwawa.utils.QiniuUtils;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.utils.GlideUtil;
import com.library.utils.LogUtil;
import com.library.utils.PhotoUtil;
import com.library.utils.SdCardUtil;
import com.library.widget.CircleImageView;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class PersonInfoActivity extends BaseActivity {

    Toolbar mTitleToolbar;
    RelativeLayout mRlHead;
    RelativeLayout mRlNickName;
    CircleImageView mIvHead;
    TextView mTvNickName;

    /**
     * Must stay distinct from 1001, 3001 and 4001, since onActivityResult dispatches on the code
     * alone.
     */
    private static final int REQUEST_CODE_CHOOSE_FROM_GALLERY = 666;
    private ArrayList<String> selectedPaths;
    /**
     * Crop output path, set when the crop is launched and read when result 3001 arrives, so the
     * launch must happen before that result is handled.
     */
    private String tempImage;

    private PersonInfoApi mPersonInfoApi = Http.http.createApi(PersonInfoApi.class);

    @Override
    protected int getViewId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setToolbar(mTitleToolbar, "个人资料");

        // Loads the profile once at start; afterwards only the edit flows below change the
        // nickname and avatar views.
        requestServer();
    }

    private void requestServer() {
        showLoadingDialog();
        mPersonInfoApi.getUserInfo()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<UserInfoDto>() {
                    @Override
                    public void success(UserInfoDto result) {
                        dismissLoadingDialog();
                        // The dialog is dismissed first in either case; a null result leaves the
                        // views as they are.
                        if (result != null) {
                            mTvNickName.setText(result.getNickname());
                            GlideUtil.loadAvatarPicture(result.getAvatar(), mIvHead);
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
    protected void onGetBundle(Bundle bundle) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head://头像
                // The dialog's callbacks route to the camera or the gallery flow; onCancel leaves
                // the profile unchanged.
                final HeaderDialog dialog = new HeaderDialog(context);
                dialog.show();
                dialog.setCallback(new HeaderDialog.Callback() {
                    @Override
                    public void onTakePhoto() {
                        openCamera();
                    }

                    @Override
                    public void onChoose() {
                        openPhotoDialog();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                break;
            case R.id.rl_nick_name://昵称
                Intent intent = new Intent(context, ModifyNickNameActivity.class);
                // Passes the shown nickname, trimmed, so the editor starts from it; the reply
                // arrives as request 4001.
                intent.putExtra("name", mTvNickName.getText().toString().trim());
                startActivityForResult(intent, 4001);
                break;
        }
    }

    private void openPhotoDialog() {

        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        // The picker opens without its camera tile, and its selection comes back under
        // "select_result" with code 666.
        intent.putExtra("show_camera", false);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_FROM_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result stops here, so a cancelled pick, shot, crop or edit leaves tempImage
        // and the profile as they were.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_FROM_GALLERY://从相册选取
                selectedPaths = data.getStringArrayListExtra("select_result");
                tempImage = SdCardUtil.getCacheTempImage(context);
                Uri photoUri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    // 普通方式 Uri
                    photoUri = Uri.fromFile(new File(selectedPaths.get(0)));
                } else {
                    // 7.0 及以上使用 FileProvider
                    photoUri = FileProvider.getUriForFile(this, "cn.melbelia.dirvierwawa.fileprovider",
                            new File(selectedPaths.get(0)));
                }
                //切除图片
                PhotoUtil.cropPhoto(context, 3001, photoUri, "file:///" + tempImage);
                break;
            // The camera output at SdCardUtil.TEMP goes to the crop app as the gallery's pick does:
            // a file Uri below Android 7.0, a content Uri from the FileProvider from 7.0.
            case 1001://拍照

                tempImage = SdCardUtil.getCacheTempImage(context);
                // SdCardUtil.TEMP is parsed as a Uri string, and its path part names the file the
                // camera wrote.
                Uri tempUri = Uri.parse(SdCardUtil.TEMP);
                File shot = new File(tempUri.getPath());
                Uri shotUri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(shot)
                        : FileProvider.getUriForFile(this, "cn.melbelia.dirvierwawa.fileprovider", shot);

                //切除图片

                PhotoUtil.cropPhoto(context, 3001, shotUri, "file:///" + tempImage);

                break;
            case 3001://切除图片后修改资料

                // Uploads the cropped file named by tempImage, which was set by whichever of the
                // gallery or camera cases launched the crop.
                modifyInfo(tempImage);

                break;
            case 4001://修改昵称

                // Without data the row keeps its current text; otherwise the returned "nickName"
                // extra is shown and stored in Hawk under "nickname".
                if (data != null) {

                    String nickname = data.getStringExtra("nickName");
                    mTvNickName.setText(nickname);
                    //更新缓存
                    Hawk.put("nickname", nickname);

                }

                break;
        }
    }

    /**
     * 修改资料
     */
    private void modifyInfo(String localPath) {

        // The loading dialog covers the Qiniu upload, is dismissed when the upload completes, and
        // is shown again for the server update.
        showLoadingDialog();

        QiniuUtils.upload(context, localPath, new QiniuUtils.CallBack() {
            @Override
            public void complete(String imgPath) {

                dismissLoadingDialog();

                // A path that CheckUtil.isNull rejects ends the flow with a message instead of a
                // profile update.
                if (!CheckUtil.isNull(imgPath)) {

                    // The uploaded key is appended to QiniuConstants.basePath to form the avatar
                    // URL sent to the server.
                    final String avatarUrl = QiniuConstants.basePath + imgPath;
                    LogUtil.e("afa", avatarUrl);

                    showLoadingDialog();
                    mPersonInfoApi.modUserInfo(1, avatarUrl)
                            .compose(context.applySchedulers())
                            .subscribe(new RequestCallBack<EmptyDto>() {
                                @Override
                                public void success(EmptyDto result) {

                                    dismissLoadingDialog();

                                    // The image and the cached avatar change only after the server
                                    // accepts the URL; on failure the old avatar stays and the
                                    // error is toasted.
                                    GlideUtil.loadPicture(avatarUrl, mIvHead);
                                    //更新缓存
                                    Hawk.put("avatar", avatarUrl);
                                }

                                @Override
                                public void fail(int errorCode, String error) {
                                    dismissLoadingDialog();
                                    ToastUtils.showToast(context, errorCode, error);
                                }
                            });

                } else {
                    showMessage("图片地址为空");
                }
            }

            @Override
            public void process(double percent) {

            }
        });
    }
}
