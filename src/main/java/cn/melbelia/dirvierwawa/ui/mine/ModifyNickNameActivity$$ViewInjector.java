/*
 * Binds the title bar, nickname input, remaining-length label and right button of a
 * ModifyNickNameActivity layout into its fields. A debounced tap on the right button calls
 * onViewClicked(). reset nulls those four fields.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class ModifyNickNameActivity$$ViewInjector<T extends ModifyNickNameActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
    target.mTitleToolbar = finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
    view = finder.findRequiredView(source, R.id.et_nick_name, "field 'mEtNickName'");
    target.mEtNickName = finder.castView(view, R.id.et_nick_name, "field 'mEtNickName'");
    view = finder.findRequiredView(source, R.id.tv_nick_name_length, "field 'mTvNickNameLength'");
    target.mTvNickNameLength = finder.castView(view, R.id.tv_nick_name_length, "field 'mTvNickNameLength'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'mRightBtn' and method 'onViewClicked'");
    target.mRightBtn = finder.castView(view, R.id.right_btn, "field 'mRightBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // onViewClicked takes no argument, so the tapped view is dropped; the right button is the
        // only view wired to it.
        target.onViewClicked();
      }
    });
  }

  /**
   * The listener stays on right_btn after reset; only the fields are cleared.
   */
  @Override public void reset(T target) {
    target.mTitleToolbar = null;
    target.mEtNickName = null;
    target.mTvNickNameLength = null;
    target.mRightBtn = null;
  }
}
