/*
 * Binds the cancel and open text views of the login dialog and sends clicks on both to its
 * onViewClicked, which tells them apart by view id. Reset nulls the two fields.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class LoginDialog$$ViewInjector<T extends LoginDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The local view variable is reused, and each listener is attached to the view found just
    // before it.
    view = finder.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = finder.castView(view, R.id.tv_open, "field 'tvOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clearing the fields leaves the listeners in place on the views.
   */
  @Override public void reset(T target) {
    target.tvCancle = null;
    target.tvOpen = null;
  }
}
