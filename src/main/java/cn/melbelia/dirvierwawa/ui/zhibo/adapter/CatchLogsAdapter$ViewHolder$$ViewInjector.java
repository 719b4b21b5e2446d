/*
 * Looks up the avatar, name and time views of a CatchLogsAdapter row by id and casts each into the
 * matching holder field; reset sets all three back to null.
 */
package cn.melbelia.dirvierwawa.ui.zhibo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;


public class CatchLogsAdapter$ViewHolder$$ViewInjector<T extends CatchLogsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks this id,
    // so every id here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override public void reset(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
