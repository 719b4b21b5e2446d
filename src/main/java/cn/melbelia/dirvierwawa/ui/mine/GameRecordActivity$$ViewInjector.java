/*
 * Binds GameRecordActivity's toolbar, grid, refresh layout and tip layout fields to the layout's
 * views by id. Each view is required and cast to its field's type. reset nulls all four fields, so
 * the activity stops holding them; onLoad checks mRefreshLayout for null before it uses it.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class GameRecordActivity$$ViewInjector<T extends GameRecordActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If an id is missing from the layout, findRequiredView fails with a message that names
        // the field.
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
        target.mTitleToolbar = finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
        view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.tip_layout, "field 'mTipLayout'");
        target.mTipLayout = finder.castView(view, R.id.tip_layout, "field 'mTipLayout'");
    }

    @Override public void reset(T target) {
        target.mTitleToolbar = null;
        target.mGridView = null;
        target.mRefreshLayout = null;
        target.mTipLayout = null;
    }
}
