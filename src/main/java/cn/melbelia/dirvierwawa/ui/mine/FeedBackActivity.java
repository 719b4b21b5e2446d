/*
 * Lets the user write feedback text, pick images with a multi-image picker, and send both to the
 * server. The injector supplies the views, and init builds the image grid adapter over mData.
 * initListener opens the picker when a grid item is tapped, and onActivityResult copies the
 * picker's result into mData and mPath. A tap on submit runs requestServer, which uploads the
 * picture first when mPath is set and then passes the hosted url to toFeedback. toFeedback closes
 * the activity on success.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import cn.melbelia.dirvierwawa.api.SettingApi;
import cn.melbelia.dirvierwawa.dto.EmptyDto;
import cn.melbelia.dirvierwawa.ui.mine.adapter.FeedBackAdapter;
import cn.melbelia.dirvierwawa.utils.Constants;
import cn.melbelia.dirvierwawa.utils.QiniuConstants;
import cn.melbelia.dirvierwawa.utils.QiniuUtils;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class FeedBackActivity extends BaseActivity {
    Toolbar mTitleToolbar;
    EditText mEtFeedback;
    GridView mGridView;
    Button mBtnSubmit;
    private FeedBackAdapter mAdapter;
    private SettingApi mSettingApi = Http.http.createApi(SettingApi.class);
    /**
     * The adapter and the picker's preselection both use this list object, so it is changed in
     * place with clear and addAll rather than replaced.
     */
    private ArrayList<String> mData = new ArrayList<>();
    /**
     * Empty until the picker returns RESULT_OK; requestServer uses it to decide whether an upload
     * is needed.
     */
    private String mPath;


    @Override
    protected void init(Bundle savedInstanceState) {
        setToolbar(mTitleToolbar, "意见反馈");
        mAdapter = new FeedBackAdapter(context, mData, Constants.MAX_IMAGE_COUNT);
        mGridView.setAdapter(mAdapter);
    }

    private void requestServer() {
        final String content = mEtFeedback.getText().toString().trim();
        // When both the text and the picture are empty, nothing is sent, no message is shown and
        // no loading dialog opens.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(mPath)) {
            return;
        }
        showLoadingDialog();
        // Without a picture the feedback is sent with no image and nothing is uploaded.
        if (TextUtils.isEmpty(mPath)) {
            toFeedback(content, null);
            return;
        }
        QiniuUtils.upload(context, mPath, new QiniuUtils.CallBack() {
            @Override
            public void complete(String url) {
                // A null url ends the request here, so a picture's feedback is only sent after the
                // upload callback returns a url.
                if (CheckUtil.isNull(url)) {
                    dismissLoadingDialog();
                    showMessage("图片上传失败");
                    return;
                }
                // The value sent is QiniuConstants.basePath with the string returned by the upload
                // appended to it.
                toFeedback(content, QiniuConstants.basePath + url);
            }

            @Override
            public void process(double precent) {

            }
        });

    }

    private void toFeedback(String content, String image) {
        // Both callbacks close the loading dialog opened in requestServer. Only success closes the
        // activity, so after a failure the text and the selection stay for another try.
        mSettingApi.toFeedback(content, image).compose(context.applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoadingDialog();
                showMessage("反馈成功");
                finish();
            }

            @Override
            public void fail(int errorCode, String message) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, errorCode, message);
            }
        });
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClick(new FeedBackAdapter.OnItemClick() {
            @Override
            public void onclick(int position) {
                Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                // whether show camera
                intent.putExtra("show_camera", true);
                // max select image amount
                intent.putExtra("max_select_count", Constants.MAX_IMAGE_COUNT);
                intent.putExtra("select_count_mode", 1);
                // default select images (support array list)
                intent.putStringArrayListExtra("default_list", mData);
                // 2001 is the request code that onActivityResult checks, so the two values must
                // stay equal.
                startActivityForResult(intent, 2001);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2001) {
            if (resultCode == RESULT_OK) {
                List<String> result = data.getStringArrayListExtra("select_result");
                // Replacing the contents in place keeps the grid and the next picker preselection
                // in step with the new choice.
                mData.clear();
                mData.addAll(result);
                mAdapter.notifyDataSetChanged();
                StringBuilder builder = new StringBuilder();
                for (String path : result) {
                    builder.append(path);
                }
                // Set only on RESULT_OK, so a cancelled picker leaves the previous path and grid
                // unchanged.
                mPath = builder.toString();
            }
        }
    }

    @Override
    protected int getViewId() {
        return cn.melbelia.dirvierwawa.R.layout.activity_feed_back;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * Called by the submit-button listener that the injector installs.
     */
    public void onViewClicked() {
        requestServer();
    }
}
