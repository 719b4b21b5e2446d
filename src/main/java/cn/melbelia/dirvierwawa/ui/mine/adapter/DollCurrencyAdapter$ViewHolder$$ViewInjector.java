/*
 * Binds the three views of one balance row to DollCurrencyAdapter.ViewHolder fields and nulls them
 * in reset. Each lookup is required, so a layout missing any id makes injection fail.
 */
package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

public class DollCurrencyAdapter$ViewHolder$$ViewInjector<T extends DollCurrencyAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ll_recharge view goes into the mLlExchange field. The lookup is driven by the id, not
    // the field name.
    view = finder.findRequiredView(source, R.id.ll_recharge, "field 'mLlExchange'");
    target.mLlExchange = finder.castView(view, R.id.ll_recharge, "field 'mLlExchange'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'mTvIntegral'");
    target.mTvIntegral = finder.castView(view, R.id.tv_integral, "field 'mTvIntegral'");
  }

  @Override public void reset(T target) {
    target.mLlExchange = null;
    target.mTvNum = null;
    target.mTvIntegral = null;
  }
}
