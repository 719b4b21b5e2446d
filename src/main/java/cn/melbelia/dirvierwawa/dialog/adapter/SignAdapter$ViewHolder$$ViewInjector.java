/*
 * Binds the calendar cell's tv_date view into the holder's tvDate field and clears it on reset.
 * findRequiredView fails if the cell layout lacks that id.
 */
package cn.melbelia.dirvierwawa.dialog.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

public class SignAdapter$ViewHolder$$ViewInjector<T extends SignAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
  }

  @Override public void reset(T target) {
    target.tvDate = null;
  }
}
