package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

/**
 * Binds the four views of a doll row to a MyDollAdapter.DollViewHolder: the selection mark, the
 * picture, the name and the date. reset nulls them. findRequiredView fails, naming the field, when
 * item_my_doll lacks any of these ids.
 */
public class MyDollAdapter$DollViewHolder$$ViewInjector<T extends MyDollAdapter.DollViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mIvSelect is the mark that the adapter shows or hides through its isVisible flag.
    view = finder.findRequiredView(source, R.id.iv_select, "field 'mIvSelect'");
    target.mIvSelect = finder.castView(view, R.id.iv_select, "field 'mIvSelect'");
    view = finder.findRequiredView(source, R.id.iv_toy, "field 'mIvToy'");
    target.mIvToy = finder.castView(view, R.id.iv_toy, "field 'mIvToy'");
    view = finder.findRequiredView(source, R.id.tv_toy, "field 'mTvToy'");
    target.mTvToy = finder.castView(view, R.id.tv_toy, "field 'mTvToy'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
  }

  @Override public void reset(T target) {
    target.mIvSelect = null;
    target.mIvToy = null;
    target.mTvToy = null;
    target.mTvDate = null;
  }
}
