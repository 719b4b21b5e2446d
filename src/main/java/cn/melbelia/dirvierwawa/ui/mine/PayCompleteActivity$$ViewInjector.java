/*
 * Binds PayCompleteActivity's toolbar, image and acknowledgment button on injection, and routes
 * button clicks through a debouncing listener to target.onViewClicked. reset nulls the three
 * fields again.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class PayCompleteActivity$$ViewInjector<T extends PayCompleteActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
        target.mTitleToolbar = finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
        view = finder.findRequiredView(source, R.id.image_view, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.image_view, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.btn_know, "field 'mBtnKnow' and method 'onViewClicked'");
        target.mBtnKnow = finder.castView(view, R.id.btn_know, "field 'mBtnKnow'");
        // Calls the no-argument onViewClicked to match the activity's signature, because only one
        // view is handled and no id switch is needed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override public void reset(T target) {
        target.mTitleToolbar = null;
        target.mImageView = null;
        target.mBtnKnow = null;
    }
}
