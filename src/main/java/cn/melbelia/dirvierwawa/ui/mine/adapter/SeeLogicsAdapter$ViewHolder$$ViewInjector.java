/*
 * Binds the dot image, title and time views of a SeeLogicsAdapter.ViewHolder by resource id. It
 * fails if any id is missing from the source or has another view type, and reset nulls those three
 * fields again.
 */
package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

public class SeeLogicsAdapter$ViewHolder$$ViewInjector<T extends cn.melbelia.dirvierwawa.ui.mine.adapter.SeeLogicsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_dot, "field 'ivDot'");
        target.ivDot = finder.castView(view, R.id.iv_dot, "field 'ivDot'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    }

    @Override public void reset(T target) {
        target.ivDot = null;
        target.tvTitle = null;
        target.tvTime = null;
    }
}
