/*
 * Binds the seven views DollMachineActivity uses to its fields by resource id, and clears the same
 * fields again in reset.
 */
package cn.melbelia.dirvierwawa.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;


public class DollMachineActivity$$ViewInjector<T extends DollMachineActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws with the quoted field name when the id is absent from source, and
   * castView converts the found view to the field's type; each field gets one such pair.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
    target.mTitleToolbar = finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_toy_name, "field 'mTvToyName'");
    target.mTvToyName = finder.castView(view, R.id.tv_toy_name, "field 'mTvToyName'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
  }

  /**
   * Sets all seven fields to null; after this the activity's onLoad guard on mRefreshLayout makes
   * late network callbacks leave the refresh layout alone.
   */
  @Override public void reset(T target) {
    target.mTitleToolbar = null;
    target.mIvHead = null;
    target.mTvToyName = null;
    target.mGridView = null;
    target.mRefreshLayout = null;
    target.mTvCount = null;
    target.mTvPrice = null;
  }
}
