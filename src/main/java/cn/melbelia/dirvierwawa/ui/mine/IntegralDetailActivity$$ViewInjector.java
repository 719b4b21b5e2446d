/*
 * Binds IntegralDetailActivity's list, toolbar, refresh layout and tip layout from the layout by
 * id; none of them get click listeners here.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;


public class IntegralDetailActivity$$ViewInjector<T extends IntegralDetailActivity> implements ButterKnife.Injector<T> {


  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
    target.mTitleToolbar = finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tip_layout, "field 'mTipLayout'");
    target.mTipLayout = finder.castView(view, R.id.tip_layout, "field 'mTipLayout'");
  }

  @Override
  public void reset(T target)
  {
    target.mRecyclerView = null;
    target.mTitleToolbar = null;
    target.mRefreshLayout = null;
    target.mTipLayout = null;
  }
}
