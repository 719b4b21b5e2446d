/*
 * Binds IntegralActivity's views from its layout by id into the activity's fields. Clicks on the
 * right button and the exchange button are routed to onViewClicked through debouncing listeners.
 * inject must run before the activity touches any of these fields, and reset clears the same five
 * fields afterwards.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class IntegralActivity$$ViewInjector<T extends IntegralActivity> implements ButterKnife.Injector<T> {


  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    View rightBtnView = finder.findRequiredView(source, R.id.right_btn, "field 'mRightBtn' and method 'onViewClicked'");
    target.mRightBtn = finder.castView(rightBtnView, R.id.right_btn, "field 'mRightBtn'");
    rightBtnView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
    target.mTitleToolbar = finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
    view = finder.findRequiredView(source, R.id.tv_remain, "field 'mTvRemain'");
    target.mTvRemain = finder.castView(view, R.id.tv_remain, "field 'mTvRemain'");
    view = finder.findRequiredView(source, R.id.tv_remain_count, "field 'mTvRemainCount'");
    target.mTvRemainCount = finder.castView(view, R.id.tv_remain_count, "field 'mTvRemainCount'");
    View exchangeView = finder.findRequiredView(source, R.id.btn_exchange, "field 'mBtnExchange' and method 'onViewClicked'");
    target.mBtnExchange = finder.castView(exchangeView, R.id.btn_exchange, "field 'mBtnExchange'");
    exchangeView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void reset(T target) {
    target.mRightBtn = null;
    target.mTitleToolbar = null;
    target.mTvRemain = null;
    target.mTvRemainCount = null;
    target.mBtnExchange = null;
  }

}
