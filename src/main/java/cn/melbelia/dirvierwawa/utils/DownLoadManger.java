/*
 * Downloads a file through the system DownloadManager into the public Downloads folder and, once
 * it has finished successfully, opens the package installer on it. downloadAPK builds and enqueues
 * the request, keeps the task id and the expected file path in fields, then registers a completion
 * receiver. That receiver queries the stored task's status once and unregisters itself.
 * checkDownloadStatus and installAPK read downloadManager, mTaskId and downloadPath, so they only
 * work after downloadAPK has run.
 */
package cn.melbelia.dirvierwawa.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.library.utils.LogUtil;

import java.io.File;

public class DownLoadManger {
    private Context mContext;
    private DownloadManager downloadManager;
    /**
     * Id returned by enqueue; it is the only task this instance tracks, and a second downloadAPK
     * call overwrites it.
     */
    private long mTaskId;
    /**
     * Built to match the destination set on the request, because installAPK opens this path
     * directly instead of asking DownloadManager for the file location.
     */
    private String downloadPath;


    public DownLoadManger(Context context) {
        this.mContext = context;

    }


    /**
     * 下载开始
     *
     * @param url
     */
    public void downloadAPK(String url, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);//漫游网络是否可以下载

        //设置文件类型，可以在下载结束后自动打开该文件
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // The MIME type comes from the URL's extension, so a URL ending in .apk gives the
        // package-archive type; an unknown extension can give null.
        String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        request.setMimeType(mimeString);

        //在通知栏中显示，默认就是显示的
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);

        //sdcard的目录下的download文件夹，必须设置
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // Must stay in step with setDestinationInExternalPublicDir above, or installAPK will look
        // for the file in the wrong place.
        downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + fileName;

        //将下载请求加入下载队列
        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        //加入下载队列后会给该任务返回一个long型的id，
        //通过该id可以取消任务，重启任务等等
        mTaskId = downloadManager.enqueue(request);

        // Registered after each enqueue; the receiver removes itself after the first completion
        // broadcast it handles.
        mContext.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * 检查下载状态
     */
    private void checkDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(mTaskId);
        Cursor c = downloadManager.query(query);
        // An empty cursor, for example when the task no longer exists, leaves the status unhandled
        // and only closes the cursor.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    LogUtil.i("download", "下载暂停");
                    break;
                case DownloadManager.STATUS_PENDING:
                    LogUtil.i("download", "下载延迟");
                    break;
                case DownloadManager.STATUS_RUNNING:
                    LogUtil.i("download", "正在下载");
                    break;
                // Only a successful download leads to installation; the other states are just
                // logged.
                case DownloadManager.STATUS_SUCCESSFUL:
                    //下载完成
                    //下载完成安装APK
                    installAPK(new File(downloadPath));
                    LogUtil.i("download", "下载完成");
                    break;
                case DownloadManager.STATUS_FAILED:
                    //下载失败
                    LogUtil.i("download", "下载失败");
                    break;
            }
        }
        c.close();
    }


    /**
     * 下载到本地后执行安装
     *
     * @param file
     */
    protected void installAPK(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Rejects a null, empty or missing file, so a download that did not produce the file shows
        // a toast instead of starting the installer.
        if (file != null && file.length() > 0 && file.exists() && file.isFile()) {
            LogUtil.e("dsfafadsf","粗在哪");
            intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
            // NEW_TASK is required when mContext is not an Activity, and the constructor accepts
            // any Context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            mContext.startActivity(intent);
        } else {
            Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on any download-complete broadcast, but the query in checkDownloadStatus is
            // filtered to mTaskId.
            checkDownloadStatus();
            // Unregistering makes the receiver one-shot, matching the single registration made by
            // downloadAPK.
            mContext.unregisterReceiver(this);
        }

    };
}
