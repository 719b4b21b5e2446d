/*
 * Binds the dialog's text, image and two button views by ID onto the dialog's fields and sends
 * clicks from both buttons to the dialog's single onViewClicked handler. The reset method clears
 * those fields again.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class AgainGameDialog$$ViewInjector<T extends cn.melbelia.dirvierwawa.dialog.AgainGameDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the ID, and the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = finder.castView(view, R.id.btn_cancle, "field 'btnCancle'");
    // The debouncing listener drops repeated clicks that arrive before the first one is handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_confrim, "field 'btnConfrim' and method 'onViewClicked'");
    target.btnConfrim = finder.castView(view, R.id.btn_confrim, "field 'btnConfrim'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the field references are cleared here, and the click listeners stay attached to the
   * views.
   */
  @Override public void reset(T target) {
    target.tvContent = null;
    target.ivPhoto = null;
    target.btnCancle = null;
    target.btnConfrim = null;
  }
}
