/*
 * Connects the photo-source dialog's take photo, choose photo and cancel views to its fields. Each
 * view gets a debouncing listener that forwards to HeaderDialog.onViewClicked, which tells the
 * three apart by view id. reset nulls the same three fields.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class HeaderDialog$$ViewInjector<T extends HeaderDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call throws if the id is missing from the layout, so every id here
    // must exist in the layout the dialog sets before it injects.
    view = finder.findRequiredView(source, R.id.tv_take_photo, "field 'mTvTakePhoto' and method 'onViewClicked'");
    target.mTvTakePhoto = finder.castView(view, R.id.tv_take_photo, "field 'mTvTakePhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choose_photo, "field 'mTvChoosePhoto' and method 'onViewClicked'");
    target.mTvChoosePhoto = finder.castView(view, R.id.tv_choose_photo, "field 'mTvChoosePhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the view fields; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.mTvTakePhoto = null;
    target.mTvChoosePhoto = null;
    target.mTvCancel = null;
  }
}
