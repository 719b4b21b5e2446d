/*
 * Binds four views of the shared recycler-view layout onto the detail activity's fields: the list,
 * the toolbar, the pull-to-refresh container, and the tip layout that shows empty or error states.
 * inject fails if any of these ids is missing from the layout, and reset nulls the same four
 * fields.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

public class CurrencyDetailActivity$$ViewInjector<T extends CurrencyDetailActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
		target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
		view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
		target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
		view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
		target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
		view = finder.findRequiredView(source, R.id.tip_layout, "field 'mTipLayout'");
		target.mTipLayout = finder.castView(view, R.id.tip_layout, "field 'mTipLayout'");
	}

	@Override
	public void reset(T target) {
		target.mRecyclerView = null;
		target.titleToolbar = null;
		target.mRefreshLayout = null;
		target.mTipLayout = null;
	}

}
