/*
 * Binds the tab strip and pager views of a BaseTabLayoutActivity to its fields by resource id, and
 * sets both fields back to null on reset.
 */
package cn.melbelia.dirvierwawa.base;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

public class BaseTabLayoutActivity$$ViewInjector<T extends cn.melbelia.dirvierwawa.base.BaseTabLayoutActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted description if the layout has no view with that id,
    // so the layout must contain both views.
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
  }

  @Override public void reset(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
