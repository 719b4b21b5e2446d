/*
 * Binds the top, bottom and close text views of an ActionSheetDialog and sends a click on any of
 * them to the single onViewClicked handler, which tells them apart by view id. Reset sets all
 * three fields back to null.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class ActionSheetDialog$$ViewInjector<T extends cn.melbelia.dirvierwawa.dialog.ActionSheetDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the layout has no view with that id.
    view = finder.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'onViewClicked'");
    target.tvTop = finder.castView(view, R.id.tv_top, "field 'tvTop'");
    // Debounced, so a quick repeat tap does not fire the callback twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom' and method 'onViewClicked'");
    target.tvBottom = finder.castView(view, R.id.tv_bottom, "field 'tvBottom'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.tvTop = null;
    target.tvBottom = null;
    target.tvClose = null;
  }
}
