package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

/**
 * Binds the title text and the clickable container of a message row to a
 * MessageAdapter.ViewHolder, and clears both in reset. findRequiredView fails, naming the field,
 * when item_message_center lacks either id.
 */
public class MessageAdapter$ViewHolder$$ViewInjector<T extends MessageAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_msg_title, "field 'mTvMsgTitle'");
    target.mTvMsgTitle = finder.castView(view, R.id.tv_msg_title, "field 'mTvMsgTitle'");
    view = finder.findRequiredView(source, R.id.rl_msg_center, "field 'mRlMsgCenter'");
    target.mRlMsgCenter = finder.castView(view, R.id.rl_msg_center, "field 'mRlMsgCenter'");
  }

  @Override public void reset(T target) {
    target.mTvMsgTitle = null;
    target.mRlMsgCenter = null;
  }
}
