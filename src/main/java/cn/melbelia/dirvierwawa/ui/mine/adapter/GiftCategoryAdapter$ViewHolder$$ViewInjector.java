package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

/**
 * Binds the text and background container of a gift category row to a
 * GiftCategoryAdapter.ViewHolder, and clears both fields in reset. A missing id in the row layout
 * makes findRequiredView fail with the quoted field name.
 */
public class GiftCategoryAdapter$ViewHolder$$ViewInjector<T extends GiftCategoryAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
  }

  @Override public void reset(T target) {
    target.tvContent = null;
    target.llBg = null;
  }
}
