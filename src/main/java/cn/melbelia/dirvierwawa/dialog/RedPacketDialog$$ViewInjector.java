/*
 * Binds the red packet dialog's views. It looks up the money and close views in the source, stores
 * them on the target's fields, and sends clicks on both to the target's single onViewClicked
 * handler. reset clears both fields.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class RedPacketDialog$$ViewInjector<T extends RedPacketDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if R.id.money is absent from the layout. The description string names
    // the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.money, "field 'money' and method 'onViewClicked'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so one
    // tap cannot run onViewClicked twice.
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
    target.money = null;
    target.ivClose = null;
  }
}
