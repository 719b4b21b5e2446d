/*
 * Base fragment that reuses one inflated view across view rebuilds and forwards shared helpers to
 * its BaseActivity. onCreateView returns the saved view after taking it off its old parent, and
 * onViewCreated runs init and initListener only for a view it has not seen before. EventBus
 * registration is off by default, unlike BaseActivity, and is undone in onDestroy.
 */
package com.library.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.library.dto.MessageEvent;
import com.library.http.JsonResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * Fragment 基类：onCreateView 加载 getViewId() 并绑定视图，视图建好后 init → initListener。
 * 视图只建一次：ViewPager 等销毁视图后再建时，交回同一个视图（绑定和数据都在），不再 init。
 * context 是所在的 BaseActivity。
 */
public abstract class BaseFragment extends Fragment {
    protected BaseActivity context;
    private View mView;

    protected abstract int getViewId();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void initListener();

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // The cast requires every host activity to be a BaseActivity; it is set on attach so the
        // helpers work from init onward.
        context = (BaseActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRegisterEventBusHere()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView != null) {
            // A view can have only one parent, so it is removed from its old container before the
            // framework adds it again.
            if (mView.getParent() != null) ((ViewGroup) mView.getParent()).removeView(mView);
            return mView;
        }
        View view = inflater.inflate(getViewId(), container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cached view came back, so init is skipped and listeners and data are not set twice.
        if (view == mView) return;
        mView = view;
        init(savedInstanceState);
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reset happens only here and not when the view is destroyed, because the cached view
        // and its bindings are kept for reuse.
        ButterKnife.reset(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected boolean isRegisterEventBusHere() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    public <T> Observable.Transformer<JsonResult<T>, JsonResult<T>> applySchedulers() {
        // Delegates to the host activity, so it works only after onAttach has run.
        return context.applySchedulers();
    }

    public void startActivity(Bundle bundle, Class<?> cls) {
        context.startActivity(bundle, cls);
    }
}
