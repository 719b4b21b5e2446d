/*
 * Binds the single-button dialog's content, confirm and title text views to IntegralDialog's
 * fields and forwards confirm clicks, debounced, to its onViewClicked. Only the confirm view gets
 * a listener; title and content are display-only. reset nulls the three fields.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class IntegralDialog$$ViewInjector<T extends IntegralDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws here, and the failure surfaces in the ButterKnife.inject call in the
    // IntegralDialog constructor.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  @Override public void reset(T target) {
    target.mTvContent = null;
    target.mTvConfirm = null;
    target.mTvTitle = null;
  }
}
