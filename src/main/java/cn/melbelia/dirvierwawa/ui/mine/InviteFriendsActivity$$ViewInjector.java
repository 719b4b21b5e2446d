package cn.melbelia.dirvierwawa.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

import com.library.widget.TipLayout;

/**
 * Binds seven views of activity_invite_friends. Both buttons call onViewClicked, which tells them
 * apart by id.
 */
public class InviteFriendsActivity$$ViewInjector<T extends InviteFriendsActivity> implements ButterKnife.Injector<T> {


  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View)finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
    target.mTitleToolbar = ((Toolbar)finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'"));
    view = (View)finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = ((EditText)finder.castView(view, R.id.et_code, "field 'mEtCode'"));
    View submitView = (View)finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = ((Button)finder.castView(submitView, R.id.btn_submit, "field 'mBtnSubmit'"));
    // Taps landing before clicks are re-enabled on the main thread are dropped, which keeps a
    // quick double tap on submit from sending giveIntegral twice.
    submitView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = ((TextView)finder.castView(view, R.id.title, "field 'mTitle'"));
    View inviteFriendView = (View)finder.findRequiredView(source, R.id.btn_invite_friend, "field 'mBtnInviteFriend' and method 'onViewClicked'");
    target.mBtnInviteFriend = ((Button)finder.castView(inviteFriendView, R.id.btn_invite_friend, "field 'mBtnInviteFriend'"));
    inviteFriendView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_invite_code, "field 'mTvInviteCode'");
    target.mTvInviteCode = ((TextView)finder.castView(view, R.id.tv_invite_code, "field 'mTvInviteCode'"));
    view = (View)finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = ((TipLayout)finder.castView(view, R.id.tipLayout, "field 'tipLayout'"));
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
