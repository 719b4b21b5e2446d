package cn.melbelia.dirvierwawa.ui.home.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

/**
 * Binds each ViewHolder field to its view in item_doll_machine by id.
 */
public class DollMachineAdapter$ViewHolder$$ViewInjector<T extends DollMachineAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every view is required. A missing id throws with the field name in the message, and a view of
   * another type fails in castView, so the layout and the field types must agree.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_game_state, "field 'mIvGameState'");
    target.mIvGameState = (ImageView) finder.castView(view, R.id.iv_game_state, "field 'mIvGameState'");
    view = finder.findRequiredView(source, R.id.tv_game_state, "field 'mTvGameState'");
    target.mTvGameState = (TextView) finder.castView(view, R.id.tv_game_state, "field 'mTvGameState'");
    view = finder.findRequiredView(source, R.id.iv_toy, "field 'mIvToy'");
    target.mIvToy = (ImageView) finder.castView(view, R.id.iv_toy, "field 'mIvToy'");
    view = finder.findRequiredView(source, R.id.tv_toy_num, "field 'mTvToyNum'");
    target.mTvToyNum = (TextView) finder.castView(view, R.id.tv_toy_num, "field 'mTvToyNum'");
    view = finder.findRequiredView(source, R.id.tv_wait, "field 'mTvWait'");
    target.mTvWait = (TextView) finder.castView(view, R.id.tv_wait, "field 'mTvWait'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
    target.mCardView = (CardView) finder.castView(view, R.id.card_view, "field 'mCardView'");
    view = finder.findRequiredView(source, R.id.btn_status, "field 'mBtnStatus'");
    target.mBtnStatus = (Button) finder.castView(view, R.id.btn_status, "field 'mBtnStatus'");
    view = finder.findRequiredView(source, R.id.ll_items, "field 'llItems'");
    target.llItems = (LinearLayout) finder.castView(view, R.id.ll_items, "field 'llItems'");
  }

  /**
   * Clears all eight references so the holder no longer holds the row's views.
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
