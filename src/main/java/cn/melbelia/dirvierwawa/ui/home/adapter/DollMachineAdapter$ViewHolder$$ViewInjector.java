/*
 * Connects the eight views of a doll machine row to the matching fields of DollMachineAdapter's
 * ViewHolder, and nulls them all on reset. Each lookup pairs a view id with the field name, so a
 * missing view fails with a message naming that field. castView then converts the found view to
 * the field's declared type, so the row layout and the holder fields must stay in step.
 */
package cn.melbelia.dirvierwawa.ui.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

public class DollMachineAdapter$ViewHolder$$ViewInjector<T extends DollMachineAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_game_state, "field 'mIvGameState'");
    target.mIvGameState = finder.castView(view, R.id.iv_game_state, "field 'mIvGameState'");
    view = finder.findRequiredView(source, R.id.tv_game_state, "field 'mTvGameState'");
    target.mTvGameState = finder.castView(view, R.id.tv_game_state, "field 'mTvGameState'");
    view = finder.findRequiredView(source, R.id.iv_toy, "field 'mIvToy'");
    target.mIvToy = finder.castView(view, R.id.iv_toy, "field 'mIvToy'");
    view = finder.findRequiredView(source, R.id.tv_toy_num, "field 'mTvToyNum'");
    target.mTvToyNum = finder.castView(view, R.id.tv_toy_num, "field 'mTvToyNum'");
    view = finder.findRequiredView(source, R.id.tv_wait, "field 'mTvWait'");
    target.mTvWait = finder.castView(view, R.id.tv_wait, "field 'mTvWait'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
    view = finder.findRequiredView(source, R.id.btn_status, "field 'mBtnStatus'");
    target.mBtnStatus = finder.castView(view, R.id.btn_status, "field 'mBtnStatus'");
    view = finder.findRequiredView(source, R.id.ll_items, "field 'llItems'");
    target.llItems = finder.castView(view, R.id.ll_items, "field 'llItems'");
  }

  /**
   * Releases every view reference so a discarded holder no longer keeps its row's views.
   */
  @Override public void reset(T target) {
    target.mIvGameState = null;
    target.mTvGameState = null;
    target.mIvToy = null;
    target.mTvToyNum = null;
    target.mTvWait = null;
    target.mCardView = null;
    target.mBtnStatus = null;
    target.llItems = null;
  }
}
