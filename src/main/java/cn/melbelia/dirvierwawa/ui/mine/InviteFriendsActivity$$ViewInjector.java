/*
 * Binds InviteFriendsActivity's seven views by id. Clicks on the submit and invite buttons go to
 * the same onViewClicked, which tells them apart by view id. The listeners are debounced, so rapid
 * repeated taps are collapsed, and reset nulls every bound field.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;


public class InviteFriendsActivity$$ViewInjector<T extends InviteFriendsActivity> implements ButterKnife.Injector<T> {


  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
    target.mTitleToolbar = finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    // The description names both the field and the method, since this view feeds both.
    View submitView = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = finder.castView(submitView, R.id.btn_submit, "field 'mBtnSubmit'");
    submitView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    View inviteFriendView = finder.findRequiredView(source, R.id.btn_invite_friend, "field 'mBtnInviteFriend' and method 'onViewClicked'");
    target.mBtnInviteFriend = finder.castView(inviteFriendView, R.id.btn_invite_friend, "field 'mBtnInviteFriend'");
    inviteFriendView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invite_code, "field 'mTvInviteCode'");
    target.mTvInviteCode = finder.castView(view, R.id.tv_invite_code, "field 'mTvInviteCode'");
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
  }

  @Override
  public void reset(T target) {
    target.mTitleToolbar = null;
    target.mEtCode = null;
    target.mBtnSubmit = null;
    target.mTitle = null;
    target.mBtnInviteFriend = null;
    target.mTvInviteCode = null;
    target.tipLayout = null;
  }
}
