/*
 * Binds the fragment's list, its tip layout and its pull-to-refresh container by id, and clears
 * those three fields on reset.
 */
package cn.melbelia.dirvierwawa.ui.mine;


import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

public class DollCurrencyFragment$$ViewInjector<T extends cn.melbelia.dirvierwawa.ui.mine.DollCurrencyFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRecyclerView = finder.castView(finder.findRequiredView(source,
            R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
    target.mTipLayout = finder.castView(finder.findRequiredView(source,
            R.id.tip_layout, "field 'mTipLayout'"), R.id.tip_layout, "field 'mTipLayout'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source,
            R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
  }

  @Override
  public void reset(T target) {
    // Nulling the fields lets the fragment's late network callbacks see that the views are gone,
    // which its null checks depend on.
    target.mRecyclerView = null;
    target.mTipLayout = null;
    target.mRefreshLayout = null;
  }
}
