/*
 * Binds the doll detail screen's views into the activity by id: toolbar parts, doll picture and
 * text fields, the exchange row and button, the change area, the tip layout, and the logistics
 * button and express row. The exchange and logistics buttons also get click listeners that lead to
 * the activity's single onViewClicked. reset nulls every field it set.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class DollDetailActivity$$ViewInjector<T extends cn.melbelia.dirvierwawa.ui.mine.DollDetailActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView throws, with the quoted field description, if its id is missing from
    // the layout. Every field here is therefore mandatory, not optional.
    target.mTitle = finder.castView(finder.findRequiredView(source,
            R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    // castView turns the found View into the field's declared type, so a widget of the wrong type
    // for its id fails here, at binding time.
    target.mArrow = finder.castView(finder.findRequiredView(source,
            R.id.arrow, "field 'mArrow'"), R.id.arrow, "field 'mArrow'");
    target.mRightBtn = finder.castView(finder.findRequiredView(source,
            R.id.right_btn, "field 'mRightBtn'"), R.id.right_btn, "field 'mRightBtn'");
    target.mTitleToolbar = finder.castView(finder.findRequiredView(source,
            R.id.title_toolbar, "field 'mTitleToolbar'"), R.id.title_toolbar, "field 'mTitleToolbar'");
    target.mIvHead = finder.castView(finder.findRequiredView(source,
            R.id.iv_head, "field 'mIvHead'"), R.id.iv_head, "field 'mIvHead'");
    target.mTvToyName = finder.castView(finder.findRequiredView(source,
            R.id.tv_toy_name, "field 'mTvToyName'"), R.id.tv_toy_name, "field 'mTvToyName'");
    target.mTvTime = finder.castView(finder.findRequiredView(source,
            R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mTvState = finder.castView(finder.findRequiredView(source,
            R.id.tv_state, "field 'mTvState'"), R.id.tv_state, "field 'mTvState'");
    target.mTvCount = finder.castView(finder.findRequiredView(source,
            R.id.tv_count, "field 'mTvCount'"), R.id.tv_count, "field 'mTvCount'");
    target.mTvNum = finder.castView(finder.findRequiredView(source,
            R.id.tv_num, "field 'mTvNum'"), R.id.tv_num, "field 'mTvNum'");
    target.mTvToyState = finder.castView(finder.findRequiredView(source,
            R.id.tv_toy_state, "field 'mTvToyState'"), R.id.tv_toy_state, "field 'mTvToyState'");
    target.mTvRechargeIntegral = finder.castView(finder.findRequiredView(source,
            R.id.tv_recharge_integral, "field 'mTvRechargeIntegral'"), R.id.tv_recharge_integral, "field 'mTvRechargeIntegral'");
    // One local View is reused for each view that is both a field and a click source. It is set
    // again before every use.
    View view;
    // The exchange button is bound as a field so the activity can hide or show it, and it is wired
    // to onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'mBtnRecharge' and method 'onViewClicked'");
    target.mBtnRecharge = finder.castView(view, R.id.btn_recharge, "field 'mBtnRecharge'");
    // The debouncing listener lets a quick double tap send only one exchange request.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlRechargeIntegral = finder.castView(finder.findRequiredView(source,
            R.id.rl_recharge_integral, "field 'mRlRechargeIntegral'"), R.id.rl_recharge_integral, "field 'mRlRechargeIntegral'");
    target.llChange = finder.castView(finder.findRequiredView(source,
            R.id.ll_change, "field 'llChange'"), R.id.ll_change, "field 'llChange'");
    target.tipLayout = finder.castView(finder.findRequiredView(source,
            R.id.tipLayout, "field 'tipLayout'"), R.id.tipLayout, "field 'tipLayout'");
    // The logistics button shares the same handler as the exchange button. The handler tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.btn_logistics, "field 'btnLogistics' and method 'onViewClicked'");
    target.btnLogistics = finder.castView(view, R.id.btn_logistics, "field 'btnLogistics'");
    // A separate listener instance for each button; both pass the clicked view straight to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The express row is bound as a field because its visibility is set from the order status
    // after each load.
    target.mRlKuaidi = finder.castView(finder.findRequiredView(source,
            R.id.rl_kuaidi, "field 'mRlKuaidi'"), R.id.rl_kuaidi, "field 'mRlKuaidi'");
    target.tvKuaidi = finder.castView(finder.findRequiredView(source,
            R.id.tv_kuaidi, "field 'tvKuaidi'"), R.id.tv_kuaidi, "field 'tvKuaidi'");
  }

  @Override
  public void reset(T target) {
    // Clears all nineteen bound fields, matching the set assigned in inject.
    target.mTitle = null;
    target.mArrow = null;
    target.mRightBtn = null;
    target.mTitleToolbar = null;
    target.mIvHead = null;
    target.mTvToyName = null;
    target.mTvTime = null;
    target.mTvState = null;
    target.mTvCount = null;
    target.mTvNum = null;
    target.mTvToyState = null;
    target.mTvRechargeIntegral = null;
    target.mBtnRecharge = null;
    target.mRlRechargeIntegral = null;
    target.llChange = null;
    target.tipLayout = null;
    target.btnLogistics = null;
    target.mRlKuaidi = null;
    target.tvKuaidi = null;
  }
}
