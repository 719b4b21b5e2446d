/*
 * Base for activities that adds lifecycle wiring and shared helpers. onCreate registers the
 * activity with AppManager and onDestroy removes it; onDestroy also undoes the EventBus
 * registration and the view binding, and closes any loading dialog. The helpers cover a loading
 * dialog built on first use, toolbar titles, Rx threading for JsonResult requests, starting other
 * screens with extras, and launching the camera into a temporary file.
 */
package com.library.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.library.R;
import com.library.dto.MessageEvent;
import com.library.http.JsonResult;
import com.library.utils.AppManager;
import com.library.utils.Dp2PxUtil;
import com.library.utils.SdCardUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity 基类。onCreate 依次：setContentView(getViewId()) → 绑定视图 → onGetBundle(extras，可能为 null)
 * → init → initListener；默认注册 EventBus（onMessageEvent 在主线程收到）。
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * A typed reference to this, so inner classes and fragments can call the helpers without
     * casting.
     */
    protected BaseActivity context = this;

    /**
     * Built by the first showLoadingDialog call and kept for the activity's life; loadingText
     * points at its label so that showLoadingText can change it.
     */
    private Dialog loadingDialog;
    private TextView loadingText;

    protected abstract int getViewId();

    protected abstract void onGetBundle(Bundle bundle);

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.get().addActivity(this);
        setContentView(getViewId());
        // Binding runs after setContentView and before onGetBundle and init, so the injected views
        // are ready in those methods.
        ButterKnife.inject(this);
        if (isRegisterEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        onGetBundle(getIntent().getExtras());
        init(savedInstanceState);
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This checks the actual registration rather than isRegisterEventBusHere, so subclasses
        // that registered elsewhere are cleaned up too.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismissing here keeps a dialog that is still showing from outliving the activity's
        // window.
        dismissLoadingDialog();
        ButterKnife.reset(this);
        AppManager.get().removeActivity(this);
    }

    /**
     * Return false to skip registration in onCreate; the subclass can then register itself at
     * another time.
     */
    protected boolean isRegisterEventBusHere() {
        return true;
    }

    /**
     * Empty by default so every registered activity has a subscriber method for EventBus to find;
     * subclasses override it to handle events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    /**
     * 请求在 io 线程执行，结果回到主线程
     */
    public <T> Observable.Transformer<JsonResult<T>, JsonResult<T>> applySchedulers() {
        return new Observable.Transformer<JsonResult<T>, JsonResult<T>>() {
            @Override
            public Observable<JsonResult<T>> call(Observable<JsonResult<T>> observable) {
                // Meant for compose(applySchedulers()) on a request Observable; onNext and errors
                // are then delivered where views may be touched.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public void setToolbar(Toolbar toolbar, String title) {
        // Reuses the arrow-less setup, then shows the arrow again and makes it finish the
        // activity.
        setUnBackToolBar(toolbar, title);
        View arrow = toolbar.findViewById(R.id.arrow);
        arrow.setVisibility(View.VISIBLE);
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 没有返回箭头的标题栏
     */
    public void setUnBackToolBar(Toolbar toolbar, String title) {
        // The built-in title is blanked so only the custom title TextView shows text; the right
        // button is also hidden, so a subclass must show it itself.
        toolbar.setTitle("");
        ((TextView) toolbar.findViewById(R.id.title)).setText(title);
        toolbar.findViewById(R.id.arrow).setVisibility(View.GONE);
        toolbar.findViewById(R.id.right_btn).setVisibility(View.GONE);
    }

    /**
     * 同一时间只有一个加载框，重复调用不再弹出
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            int padding = Dp2PxUtil.dip2px(this, 20);
            layout.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xAA000000);
            background.setCornerRadius(Dp2PxUtil.dip2px(this, 8));
            layout.setBackgroundDrawable(background);
            layout.addView(new ProgressBar(this));
            loadingText = new TextView(this);
            loadingText.setTextColor(Color.WHITE);
            loadingText.setText("加载中...");
            layout.addView(loadingText);

            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(layout);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Taps outside do not close it, but back still does, because cancelable is left at its
            // default.
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Not showing while the activity is finishing avoids showing a window on an activity that
        // is going away.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    protected void showLoadingText(String text) {
        // Has no effect until showLoadingDialog has built the label; once set, the text stays for
        // later shows.
        if (loadingText != null) {
            loadingText.setText(text);
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Same toast as showToast, but public, so fragments and adapters can call it through context.
     */
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void startForResult(Bundle bundle, int requestCode, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void finishSimple() {
        finish();
    }

    protected void finishResult() {
        // Sends RESULT_OK with no data intent, so the caller's onActivityResult gets null data.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 拍照，照片写到 SdCardUtil.TEMP，返回请求码 1001
     */
    protected void openCamera() {
        // The path is kept in the static SdCardUtil.TEMP so that the result handler for request
        // 1001 can read the photo from the same file.
        SdCardUtil.TEMP = SdCardUtil.getCacheTempImage(this);
        File file = new File(SdCardUtil.TEMP);
        Uri uri;
        // Before Android 7.0 a file URI is passed directly; from 7.0 on, passing a file URI to
        // another app throws, so a content URI comes from the FileProvider with authority
        // packageName + .fileprovider.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the photo through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 1001);
    }
}
