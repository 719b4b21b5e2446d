package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

/**
 * Binds the single checkbox of a recharge option row to a RechargeAdapter.ViewHolder and clears it
 * in reset. findRequiredView fails, naming the field, when item_charge lacks cb_recharge.
 */
public class RechargeAdapter$ViewHolder$$ViewInjector<T extends RechargeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_recharge, "field 'mCbRecharge'");
    target.mCbRecharge = finder.castView(view, R.id.cb_recharge, "field 'mCbRecharge'");
  }

  @Override public void reset(T target) {
    target.mCbRecharge = null;
  }
}
