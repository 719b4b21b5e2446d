/*
 * Looks up the tv_content text view of a DollListAdapter row and stores it in tvContent; reset
 * clears it, and a layout without that id makes inject fail.
 */
package cn.melbelia.dirvierwawa.ui.zhibo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

public class DollListAdapter$ViewHolder$$ViewInjector<T extends DollListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void reset(T target) {
    target.tvContent = null;
  }
}
