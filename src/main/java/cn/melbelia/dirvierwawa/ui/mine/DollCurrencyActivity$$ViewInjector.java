/*
 * Binds the four views of the doll-coin screen into the activity's fields and sends clicks on both
 * buttons to the activity's one onViewClicked handler. reset clears the same fields again.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class DollCurrencyActivity$$ViewInjector<T extends cn.melbelia.dirvierwawa.ui.mine.DollCurrencyActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.titleToolbar = finder.castView(finder.findRequiredView(source,
            R.id.title_toolbar, "field 'titleToolbar'"), R.id.title_toolbar, "field 'titleToolbar'");
    View view;
    // findRequiredView throws when the id is not in the layout, and the description string names
    // the field and method in that error. The found View is kept in a local variable because it is
    // both stored in the field and given the click listener.
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    // ButterKnife's debouncing listener drops a second click that comes before the first has been
    // handled, so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'mBtnRecharge' and method 'onViewClicked'");
    target.mBtnRecharge = finder.castView(view, R.id.btn_recharge, "field 'mBtnRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRemainCount = finder.castView(finder.findRequiredView(source,
            R.id.tv_remain_count, "field 'mTvRemainCount'"), R.id.tv_remain_count, "field 'mTvRemainCount'");
  }

  @Override
  public void reset(T target) {
    // Clearing every bound field drops the activity's references to views of a layout that no
    // longer exists.
    target.titleToolbar = null;
    target.rightBtn = null;
    target.mBtnRecharge = null;
    target.mTvRemainCount = null;
  }
}
