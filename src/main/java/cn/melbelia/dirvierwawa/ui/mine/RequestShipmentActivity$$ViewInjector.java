/*
 * Binds the views of RequestShipmentActivity's layout to that activity's fields and routes clicks
 * on the confirm button to its onViewClicked method. inject looks up each view by id, and
 * findRequiredView fails if the id is absent, so the layout must contain all five views. reset
 * later drops the same fields again.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class RequestShipmentActivity$$ViewInjector<T extends RequestShipmentActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
        view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
        target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
        // One lookup serves both the field and the click handler, so the description string names
        // both for the failure message.
        view = finder.findRequiredView(source, R.id.btn_confrim, "field 'btnConfrim' and method 'onViewClicked'");
        target.btnConfrim = finder.castView(view, R.id.btn_confrim, "field 'btnConfrim'");
        // ButterKnife's debouncing listener swallows a click that follows another too quickly, so
        // a double tap doesn't run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Nulls every field that inject set, so the activity no longer holds references to the views
     * once it is unbound.
     */
    @Override public void reset(T target) {
        target.titleToolbar = null;
        target.gridView = null;
        target.refreshLayout = null;
        target.tipLayout = null;
        target.btnConfrim = null;
    }
}
