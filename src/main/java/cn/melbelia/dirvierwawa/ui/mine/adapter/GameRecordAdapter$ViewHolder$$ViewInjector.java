/*
 * Binds the five views of a game record row to a GameRecordAdapter.ViewHolder. inject looks up
 * each id in the source through the finder and casts the view to the field's type. reset clears
 * the same fields. findRequiredView fails with the quoted field description when the layout lacks
 * an id, so item_game_record must keep all five ids.
 */
package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

public class GameRecordAdapter$ViewHolder$$ViewInjector<T extends GameRecordAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The finder works on the row view here, because the holder calls ButterKnife.inject with the
    // view it was given.
    view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
    view = finder.findRequiredView(source, R.id.iv_toy, "field 'mIvToy'");
    target.mIvToy = finder.castView(view, R.id.iv_toy, "field 'mIvToy'");
    view = finder.findRequiredView(source, R.id.tv_toy, "field 'mTvToy'");
    target.mTvToy = finder.castView(view, R.id.tv_toy, "field 'mTvToy'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
  }

  @Override public void reset(T target) {
    // Nulling the fields drops the holder's references to the row views; they stay null until
    // inject runs again.
    target.mCardView = null;
    target.mIvToy = null;
    target.mTvToy = null;
    target.mTvTime = null;
    target.mTvState = null;
  }
}
