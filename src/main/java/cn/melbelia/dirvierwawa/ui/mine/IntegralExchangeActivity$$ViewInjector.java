/*
 * Binds IntegralExchangeActivity's toolbar, ViewPager and SlidingTabLayout by id. That class's
 * init dereferences all three, so it needs them bound; reset clears the same three fields.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;


public class IntegralExchangeActivity$$ViewInjector<T extends IntegralExchangeActivity> implements ButterKnife.Injector<T> {


  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
    target.mTitleToolbar = finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
  }

  @Override
  public void reset(T target)
  {
    target.mTitleToolbar = null;
    target.mViewPager = null;
    target.tabLayout = null;
  }
}
