/*
 * Binds the share dialog's cancel button and its four rows, ll_wei_xin, ll_room, ll_qq and
 * ll_wei_bo, to InviteDialog's fields. All five views get a debouncing click listener that
 * forwards to InviteDialog.onViewClicked, which picks the share platform by view id. reset nulls
 * the same five fields.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class InviteDialog$$ViewInjector<T extends InviteDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Cancel has no case of its own in onViewClicked; its listener lets the shared dismiss at the
    // end of that method close the dialog.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wei_xin, "field 'mLlWeiXin' and method 'onViewClicked'");
    // castView casts to the field's type, so these ids must be LinearLayouts in the layout, or the
    // cast fails.
    target.mLlWeiXin = finder.castView(view, R.id.ll_wei_xin, "field 'mLlWeiXin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_room, "field 'mLlRoom' and method 'onViewClicked'");
    target.mLlRoom = finder.castView(view, R.id.ll_room, "field 'mLlRoom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qq, "field 'mLlQq' and method 'onViewClicked'");
    target.mLlQq = finder.castView(view, R.id.ll_qq, "field 'mLlQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wei_bo, "field 'mLlWeiBo' and method 'onViewClicked'");
    target.mLlWeiBo = finder.castView(view, R.id.ll_wei_bo, "field 'mLlWeiBo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.mTvCancel = null;
    target.mLlWeiXin = null;
    target.mLlRoom = null;
    target.mLlQq = null;
    target.mLlWeiBo = null;
  }
}
