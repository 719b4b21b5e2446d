/*
 * Uploads local files to Qiniu cloud storage and returns the resulting storage keys through
 * callbacks. init builds one shared instance whose UploadManager keeps chunked-upload records on
 * disk, and the static upload, updateVedio and uploads methods all delegate to it, so init must
 * run first. Each upload first fetches an upload token through LoginApi on the activity's
 * schedulers, then puts the data with a null key and reads the stored key from the response JSON.
 * Multi-file uploads run one after another, each completion starting the next, and any failure
 * reports null instead of a partial list.
 */
package cn.melbelia.dirvierwawa.utils;

import android.content.Context;
import android.util.Log;

import cn.melbelia.dirvierwawa.api.LoginApi;
import cn.melbelia.dirvierwawa.dto.QiniuDto;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.BitmapUtil;
import com.library.utils.SdCardUtil;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 七牛工具类
 */
public class QiniuUtils {

    private static QiniuUtils qiniuUtils;
    /**
     * Assigned only when the constructor's setup succeeds; every put call in this class uses it.
     */
    UploadManager uploadManager;
    /**
     * Built when each instance is constructed; getToken on it supplies the token for every upload.
     */
    private final LoginApi commonApi = Http.http.createApi(LoginApi.class);

    public QiniuUtils(Context context) {
        // FileRecorder keeps the state of chunked uploads in this directory under the external
        // cache dir.
        String dirPath = SdCardUtil.getExternalCacheDir(context) + "qiniu";
        FileRecorder fileRecorder;
        try {
            //设置缓存
            fileRecorder = new FileRecorder(dirPath);
            KeyGenerator keyGenerator = new KeyGenerator() {
                @Override
                public String gen(String key, File file) {
                    // The record key joins the upload key with the reversed absolute path; with
                    // key null and path /a/b.jpg it is null_._gpj.b/a/.
                    return key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
                }
            };
            //片设置
            Configuration config = new Configuration.Builder()
                    .chunkSize(256 * 1024)                 //分片上传时，每片的大小
                    .putThreshhold(512 * 1024)             // 启用分片上传阀值
                    .connectTimeout(10)                    // 链接超时，单位秒
                    .responseTimeout(60)                   // 服务器响应超时，单位秒
                    .recorder(fileRecorder)                     // recorder分片上传时，已上传片记录器
                    .recorder(fileRecorder, keyGenerator)       // keyGen 分片上传时，生成标识符，用于片记录器区分是那个文件的上传记录
                    .zone(new FixedZone(new String[]{System.getProperty("qiniu.up.host")})) // 上传域名：设置 qiniu.up.host
                    .build();
            // With the config above, files over 512 KiB go up in 256 KiB chunks, so a 1 MiB file
            // is sent as 4 chunks; the upload host comes from the qiniu.up.host system property.
            uploadManager = new UploadManager(config);

        } catch (IOException e) {
            // If the recorder cannot be created, the exception is only printed and uploadManager
            // is left unset.
            e.printStackTrace();
        }
    }

    /**
     * Fetches a token, then puts the file with a null key; one CompetitionHandle acts as both
     * completion and progress handler, and a token failure reports complete(null) with no
     * progress.
     */
    private void doSubmit(BaseActivity context, File file, final CallBack callBack) {
        commonApi.getToken()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<QiniuDto>() {
                    @Override
                    public void success(final QiniuDto result) {
                        CompetitionHandle handle = new CompetitionHandle(callBack);
                        uploadManager.put(file, null, result.getToken(), handle, new UploadOptions(null, null, false, handle, null));
                    }

                    @Override
                    public void fail(int code, String message) {
                        callBack.complete(null);
                    }
                });
    }

    /**
     * Starts the two-step video upload at index 0 (thumbnail) with a fresh key list once the token
     * arrives; a token failure reports null.
     */
    private void doVedioSubmit(BaseActivity context, final String filePath, final ListBack callBack) {
        commonApi.getToken()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<QiniuDto>() {
                    @Override
                    public void success(final QiniuDto result) {
                        List<String> keyList = new ArrayList<>();
                        doVedio(keyList, filePath, callBack, 0, result.getToken());
                    }

                    @Override
                    public void fail(int code, String message) {
                        callBack.complete(null);
                    }
                });
    }

    /**
     * One token is fetched and shared by every file in dataList; a token failure reports null
     * before anything is uploaded.
     */
    private void doSubmitList(BaseActivity context, final List<String> dataList, final ListBack listBack) {

        commonApi.getToken()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<QiniuDto>() {
                    @Override
                    public void success(final QiniuDto result) {
                        List<String> keyList = new ArrayList<>();
                        uploadRemaining(keyList, result.getToken(), dataList, listBack);
                    }

                    @Override
                    public void fail(int code, String message) {
                        listBack.complete(null);
                    }
                });
    }

    /**
     * Uploads dataList in order, one at a time, using keyList's size as the index of the next
     * path. With three paths, after two successes the size is 2, so dataList.get(2) goes next, and
     * after the third the full list is returned. An empty dataList completes at once with an empty
     * list.
     */
    private void uploadRemaining(final List<String> keyList, final String token, final List<String> dataList, final ListBack listBack) {
        if (keyList.size() == dataList.size()) {
            listBack.complete(keyList);
            return;
        }
        int size = keyList.size();
        uploadManager.put(dataList.get(size), null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // A failed upload or a response without a key stops the rest and reports null;
                // keys already collected are dropped.
                if (info.isOK()) {
                    try {
                        Log.d("key:", response.getString("key"));
                        keyList.add(response.getString("key"));

                        uploadRemaining(keyList, token, dataList, listBack);
                    } catch (JSONException e) {
                        listBack.complete(null);
                        e.printStackTrace();
                    }
                } else {
                    listBack.complete(null);
                }
            }
        }, new UploadOptions(null, null, false, null, null));
    }

    /**
     * index 0 uploads thumbnail bytes made by BitmapUtil.getThumbByte, index 1 the video file
     * itself, both with the same token. keyList therefore ends as thumbnail key then video key, as
     * updateVedio's doc states.
     */
    private void doVedio(final List<String> keyList, final String filePath, final ListBack listBack, final int index, final String token) {
        UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        keyList.add(response.getString("key"));
                        // After the index 1 upload the list is complete; after index 0 the method
                        // calls itself again for the video.
                        if (index == 1) {
                            listBack.complete(keyList);
                        } else {
                            doVedio(keyList, filePath, listBack, 1, token);
                        }
                    } catch (JSONException e) {
                        listBack.complete(null);
                        e.printStackTrace();
                    }
                } else {
                    listBack.complete(null);
                }
            }
        };
        if (index == 0) {
            uploadManager.put(BitmapUtil.getThumbByte(filePath), null, token, upCompletionHandler, new UploadOptions(null, null, false, null, null));
        } else {
            uploadManager.put(filePath, null, token, upCompletionHandler, new UploadOptions(null, null, false, null, null));
        }
    }

    /**
     * Adapts Qiniu's completion and progress callbacks to one CallBack, skipping calls when the
     * CallBack is null.
     */
    private class CompetitionHandle implements UpCompletionHandler, UpProgressHandler {
        private CallBack callBack;

        public CompetitionHandle(CallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void complete(String key, ResponseInfo info, JSONObject jsonObject) {
            // On success the key is passed on and the method returns; a failed upload or a missing
            // key falls through to complete(null).
            if (info.isOK() && callBack != null) {
                try {
                    callBack.complete(jsonObject.getString("key"));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (callBack != null)
                callBack.complete(null);
        }

        @Override
        public void progress(String key, double percent) {
            if (callBack != null)
                callBack.process(percent);
        }
    }

    public interface CallBack {
        void process(double percent);

        void complete(String key);
    }

    public interface ListBack {
        void complete(List<String> keyList);
    }

    public static void init(Context context) {
        // Each call replaces the shared instance; it must run before any static upload method.
        qiniuUtils = new QiniuUtils(context);
    }

    public static void upload(BaseActivity context, File file, final CallBack callBack) {
        qiniuUtils.doSubmit(context, file, callBack);
    }

    public static void upload(BaseActivity context, String path, final CallBack callBack) {
        File file = new File(path);
        // A missing path reports null at once, without fetching a token or reporting progress.
        if (!file.exists()) {
            callBack.complete(null);
        } else
            qiniuUtils.doSubmit(context, file, callBack);

    }

    /**
     * 1 保存封面key到第0位，保存视频key到第1位。
     * 2 null为失败
     */
    public static void updateVedio(BaseActivity context, String path, final ListBack callBack) {
        // The path must point to a video that BitmapUtil.getThumbByte can read, because the
        // thumbnail is uploaded first.
        qiniuUtils.doVedioSubmit(context, path, callBack);
    }


    /**
     * Keys come back in the same order as pathList, or null if the token request or any single
     * upload fails.
     */
    public static void uploads(BaseActivity context, List<String> pathList, final ListBack callBack) {
        qiniuUtils.doSubmitList(context, pathList, callBack);
    }

}
