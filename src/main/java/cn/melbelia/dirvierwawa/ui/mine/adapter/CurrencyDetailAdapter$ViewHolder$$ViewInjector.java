/*
 * Binds the five views of one wallet-log row to CurrencyDetailAdapter.ViewHolder fields and nulls
 * them again in reset. Each id is required, so injection fails if the item layout lacks any of
 * them.
 */
package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

public class CurrencyDetailAdapter$ViewHolder$$ViewInjector<T extends CurrencyDetailAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_get_way, "field 'mTvGetWay'");
    target.mTvGetWay = finder.castView(view, R.id.tv_get_way, "field 'mTvGetWay'");
    view = finder.findRequiredView(source, R.id.tv_recharge_time, "field 'mTvRechargeTime'");
    target.mTvRechargeTime = finder.castView(view, R.id.tv_recharge_time, "field 'mTvRechargeTime'");
    view = finder.findRequiredView(source, R.id.tv_money_count, "field 'mTvMoneyCount'");
    target.mTvMoneyCount = finder.castView(view, R.id.tv_money_count, "field 'mTvMoneyCount'");
    view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'mTvPayWay'");
    target.mTvPayWay = finder.castView(view, R.id.tv_pay_way, "field 'mTvPayWay'");
    view = finder.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    // The divider field is a plain View, so the found view is assigned directly, without the
    // castView step used for the text fields.
    target.mViewDivider = view;
  }

  /**
   * After this the holder's fields stay null until inject runs again.
   */
  @Override public void reset(T target) {
    target.mTvGetWay = null;
    target.mTvRechargeTime = null;
    target.mTvMoneyCount = null;
    target.mTvPayWay = null;
    target.mViewDivider = null;
  }
}
