/*
 * Binds GiftFragment's grid, tip layout, refresh layout and category RecyclerView to the fragment
 * view's children by id. Each view is required and cast to its field's type. GiftFragment calls
 * inject from onCreateView and reset from onDestroyView. Because reset nulls all four fields, late
 * network callbacks can detect that the view is gone.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class GiftFragment$$ViewInjector<T extends GiftFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Here the source is the fragment's root view, so every lookup searches inside it.
        view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
        view = finder.findRequiredView(source, R.id.tip_layout, "field 'mTipLayout'");
        target.mTipLayout = finder.castView(view, R.id.tip_layout, "field 'mTipLayout'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override public void reset(T target) {
        target.mGridView = null;
        target.mTipLayout = null;
        target.mRefreshLayout = null;
        target.recyclerView = null;
    }
}
