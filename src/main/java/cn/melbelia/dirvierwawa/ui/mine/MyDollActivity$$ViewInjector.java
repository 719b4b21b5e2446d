/*
 * Binds MyDollActivity's views and click handling when ButterKnife.inject runs on the activity.
 * inject looks up each view by resource id, casts it to the field's declared type and stores it on
 * the target. The arrow, right button, exchange button and send button also get a click listener
 * that forwards the clicked view to target.onViewClicked, so one method dispatches on the view id.
 * reset sets every bound field back to null.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

import com.library.widget.TipLayout;

public class MyDollActivity$$ViewInjector<T extends MyDollActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws when the id is absent from source, and puts the quoted description
     * in its error. A layout missing any of these nine ids therefore fails here rather than
     * leaving a null field.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.arrow, "field 'mArrow' and method 'onViewClicked'");
        target.mArrow = finder.castView(view, R.id.arrow, "field 'mArrow'");
        // DebouncingOnClickListener drops a second click that arrives before the first is handled,
        // so a double tap does not start two screens. target is final so the anonymous listener
        // can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.right_btn, "field 'mRightBtn' and method 'onViewClicked'");
        target.mRightBtn = finder.castView(view, R.id.right_btn, "field 'mRightBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
        target.mTitleToolbar = finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.btn_exchange, "field 'mBtnExchange' and method 'onViewClicked'");
        target.mBtnExchange = finder.castView(view, R.id.btn_exchange, "field 'mBtnExchange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
        target.mBtnSend = finder.castView(view, R.id.btn_send, "field 'mBtnSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tip_layout, "field 'mTipLayout'");
        target.mTipLayout = finder.castView(view, R.id.tip_layout, "field 'mTipLayout'");
    }

    /**
     * Clears only the references inject set; the listeners attached to the views are not removed
     * here.
     */
    @Override public void reset(T target) {
        target.mTitle = null;
        target.mArrow = null;
        target.mRightBtn = null;
        target.mTitleToolbar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mBtnExchange = null;
        target.mBtnSend = null;
        target.mTipLayout = null;
    }
}
