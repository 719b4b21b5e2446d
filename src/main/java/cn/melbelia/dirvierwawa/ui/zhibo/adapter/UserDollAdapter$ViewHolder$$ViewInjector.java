/*
 * Looks up the select icon, doll image, doll name, date and card views of a UserDollAdapter row by
 * id and casts each into its holder field; reset sets all five back to null.
 */
package cn.melbelia.dirvierwawa.ui.zhibo.adapter;

import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

public class UserDollAdapter$ViewHolder$$ViewInjector<T extends UserDollAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_select, "field 'mIvSelect'");
    target.mIvSelect = finder.castView(view, R.id.iv_select, "field 'mIvSelect'");
    view = finder.findRequiredView(source, R.id.iv_toy, "field 'mIvToy'");
    target.mIvToy = finder.castView(view, R.id.iv_toy, "field 'mIvToy'");
    view = finder.findRequiredView(source, R.id.tv_toy, "field 'mTvToy'");
    target.mTvToy = finder.castView(view, R.id.tv_toy, "field 'mTvToy'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    // The result is assigned to a CardView field, so this fails unless the card_view element in
    // the layout is a CardView.
    view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
  }

  @Override public void reset(T target) {
    target.mIvSelect = null;
    target.mIvToy = null;
    target.mTvToy = null;
    target.mTvDate = null;
    target.mCardView = null;
  }
}
