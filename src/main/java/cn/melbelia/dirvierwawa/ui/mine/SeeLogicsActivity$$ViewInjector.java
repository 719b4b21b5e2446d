/*
 * Binds the views of SeeLogicsActivity's layout to that activity's fields and sends clicks on the
 * copy label to its onViewClicked. Each view is looked up by id through findRequiredView, which
 * fails when the id is absent, so the layout must hold all six views. reset clears the same six
 * fields afterwards.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class SeeLogicsActivity$$ViewInjector<T extends SeeLogicsActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
        view = finder.findRequiredView(source, R.id.tv_com, "field 'tvCom'");
        target.tvCom = finder.castView(view, R.id.tv_com, "field 'tvCom'");
        view = finder.findRequiredView(source, R.id.tv_bn, "field 'tvBn'");
        target.tvBn = finder.castView(view, R.id.tv_bn, "field 'tvBn'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
        target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
        // The single lookup feeds both the field and the click handler, so the description names
        // both for the error message.
        view = finder.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = finder.castView(view, R.id.tv_copy, "field 'tvCopy'");
        // The debouncing listener ignores a click that comes right after another, so one tap
        // copies only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Clears every field that inject filled, so the activity keeps no view references once
     * unbound.
     */
    @Override public void reset(T target) {
        target.titleToolbar = null;
        target.tvCom = null;
        target.tvBn = null;
        target.listView = null;
        target.tipLayout = null;
        target.tvCopy = null;
    }
}
