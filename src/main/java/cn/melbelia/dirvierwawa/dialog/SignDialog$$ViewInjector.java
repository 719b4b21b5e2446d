/*
 * Binds the sign dialog's grid, sign button and close image onto the target. Only the button and
 * the close image get debounced click listeners, and both forward to onViewClicked. The grid is
 * looked up with no listener. reset nulls all three fields so the target stops holding the views.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class SignDialog$$ViewInjector<T extends SignDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing, and the string names the field in that error.
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = finder.castView(view, R.id.btn_sign, "field 'btnSign'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.gridview = null;
    target.btnSign = null;
    target.ivClose = null;
  }
}
