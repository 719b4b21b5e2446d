package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

/**
 * Binds the four views of a gift row to a GiftAdapter.ViewHolder. inject finds each id in the
 * source and casts it to the field's type, and reset clears those fields. findRequiredView fails,
 * naming the field, when item_gift lacks any of these ids.
 */
public class GiftAdapter$ViewHolder$$ViewInjector<T extends GiftAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_view, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.image_view, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_need_count, "field 'mTvNeedCount'");
    target.mTvNeedCount = finder.castView(view, R.id.tv_need_count, "field 'mTvNeedCount'");
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'mTvExchange'");
    target.mTvExchange = finder.castView(view, R.id.tv_exchange, "field 'mTvExchange'");
    // The tv_title id fills the field spelled mtvName; the holder's field must keep that exact
    // name for this assignment to compile.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mtvName'");
    target.mtvName = finder.castView(view, R.id.tv_title, "field 'mtvName'");
  }

  @Override public void reset(T target) {
    target.mImageView = null;
    target.mTvNeedCount = null;
    target.mTvExchange = null;
    target.mtvName = null;
  }
}
