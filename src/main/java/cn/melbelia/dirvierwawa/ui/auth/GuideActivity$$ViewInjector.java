/*
 * Binds GuideActivity's pager and confirm button from the layout and sends button clicks through a
 * debouncing listener to the activity's onClick, which drops rapid repeat taps; reset clears both
 * fields again.
 */
package cn.melbelia.dirvierwawa.ui.auth;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

/**
 * ButterKnife 生成代码 */
public class GuideActivity$$ViewInjector<T extends GuideActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mViewPager = finder.castView(
          finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    View view;
    // The button is looked up once and kept in view so the same instance is both cast into the
    // field and given the click listener.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
  }

  @Override public void reset(T target) {
    target.mViewPager = null;
    target.btnConfirm = null;
  }
}
