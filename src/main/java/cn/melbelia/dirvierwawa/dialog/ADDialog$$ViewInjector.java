/*
 * Binds the close icon and banner of an ADDialog to its fields, sends clicks on the close icon to
 * onViewClicked, and clears both fields on reset.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class ADDialog$$ViewInjector<T extends cn.melbelia.dirvierwawa.dialog.ADDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mBannerLayout = finder.castView(finder.findRequiredView(source, R.id.banner_layout, "field 'mBannerLayout'"), R.id.banner_layout, "field 'mBannerLayout'");
  }

  @Override public void reset(T target) {
    target.mIvClose = null;
    target.mBannerLayout = null;
  }
}
