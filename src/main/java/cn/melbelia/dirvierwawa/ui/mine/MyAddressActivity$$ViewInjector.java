/*
 * Binds the title bar, address list, add button and tip layout of a MyAddressActivity layout into
 * its fields. It wires btn_confirm and right_btn to onViewClicked(View) with debounced listeners.
 * reset nulls the four fields.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class MyAddressActivity$$ViewInjector<T extends MyAddressActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
    target.mTitleToolbar = finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tip_layout, "field 'mTipLayout'");
    target.mTipLayout = finder.castView(view, R.id.tip_layout, "field 'mTipLayout'");
    // right_btn is bound for clicks only and has no field. MyAddressActivity.onViewClicked has a
    // case only for btn_confirm, so taps on right_btn reach that method and do nothing there.
    view = finder.findRequiredView(source, R.id.right_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The listeners on btn_confirm and right_btn remain after reset.
   */
  @Override public void reset(T target) {
    target.mTitleToolbar = null;
    target.mRecyclerView = null;
    target.mBtnConfirm = null;
    target.mTipLayout = null;
  }
}
