/*
 * Binds the single avatar view of a CatchDollAdapter row holder: inject looks up iv_head in the
 * source and stores it in mIvHead, and reset clears that field again.
 */
package cn.melbelia.dirvierwawa.ui.zhibo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;


public class CatchDollAdapter$ViewHolder$$ViewInjector<T extends CatchDollAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
  }

  @Override public void reset(T target) {
    target.mIvHead = null;
  }
}
