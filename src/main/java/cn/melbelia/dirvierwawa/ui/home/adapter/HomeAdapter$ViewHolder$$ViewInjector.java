/*
 * Connects six views of a home list row to HomeAdapter's ViewHolder fields and nulls them on
 * reset. findRequiredView fails with the quoted field name when the row layout lacks an id.
 * castView converts the found view to the field's type.
 */
package cn.melbelia.dirvierwawa.ui.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

public class HomeAdapter$ViewHolder$$ViewInjector<T extends HomeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_game_state, "field 'mTvGameState'");
    target.mTvGameState = finder.castView(view, R.id.tv_game_state, "field 'mTvGameState'");
    view = finder.findRequiredView(source, R.id.iv_toy, "field 'mIvToy'");
    target.mIvToy = finder.castView(view, R.id.iv_toy, "field 'mIvToy'");
    view = finder.findRequiredView(source, R.id.tv_toy_name, "field 'mTvToyName'");
    target.mTvToyName = finder.castView(view, R.id.tv_toy_name, "field 'mTvToyName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
  }

  /**
   * Drops all six references so the holder stops pointing at its row's views.
   */
  @Override public void reset(T target) {
    target.mTvGameState = null;
    target.mIvToy = null;
    target.mTvToyName = null;
    target.mTvPrice = null;
    target.mTvCount = null;
    target.mCardView = null;
  }
}
