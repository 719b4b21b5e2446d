/*
 * Binds the seven sign-in day slots of the new sign dialog, each one an image plus its container,
 * along with the content layout and the sign and close buttons. Both buttons are wired to
 * onViewClicked, and reset nulls every bound field.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class NewSignDialog$$ViewInjector<T extends NewSignDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each day slot takes two lookups, the image first and then its container, and a missing id
    // makes findRequiredView throw with the quoted field name.
    view = finder.findRequiredView(source, R.id.iv_day1, "field 'mIvDay1'");
    target.mIvDay1 = finder.castView(view, R.id.iv_day1, "field 'mIvDay1'");
    view = finder.findRequiredView(source, R.id.rl_day1, "field 'mRlDay1'");
    target.mRlDay1 = finder.castView(view, R.id.rl_day1, "field 'mRlDay1'");
    view = finder.findRequiredView(source, R.id.iv_day2, "field 'mIvDay2'");
    target.mIvDay2 = finder.castView(view, R.id.iv_day2, "field 'mIvDay2'");
    view = finder.findRequiredView(source, R.id.rl_day2, "field 'mRlDay2'");
    target.mRlDay2 = finder.castView(view, R.id.rl_day2, "field 'mRlDay2'");
    view = finder.findRequiredView(source, R.id.iv_day3, "field 'mIvDay3'");
    target.mIvDay3 = finder.castView(view, R.id.iv_day3, "field 'mIvDay3'");
    view = finder.findRequiredView(source, R.id.rl_day3, "field 'mRlDay3'");
    target.mRlDay3 = finder.castView(view, R.id.rl_day3, "field 'mRlDay3'");
    view = finder.findRequiredView(source, R.id.iv_day4, "field 'mIvDay4'");
    target.mIvDay4 = finder.castView(view, R.id.iv_day4, "field 'mIvDay4'");
    view = finder.findRequiredView(source, R.id.rl_day4, "field 'mRlDay4'");
    target.mRlDay4 = finder.castView(view, R.id.rl_day4, "field 'mRlDay4'");
    // Day five's image is bound here with the others, but its container is looked up only after
    // day seven; the order of the lookups does not change the result.
    view = finder.findRequiredView(source, R.id.iv_day5, "field 'mIvDay5'");
    target.mIvDay5 = finder.castView(view, R.id.iv_day5, "field 'mIvDay5'");
    view = finder.findRequiredView(source, R.id.iv_day6, "field 'mIvDay6'");
    target.mIvDay6 = finder.castView(view, R.id.iv_day6, "field 'mIvDay6'");
    view = finder.findRequiredView(source, R.id.rl_day6, "field 'mRlDay6'");
    target.mRlDay6 = finder.castView(view, R.id.rl_day6, "field 'mRlDay6'");
    view = finder.findRequiredView(source, R.id.iv_day7, "field 'mIvDay7'");
    target.mIvDay7 = finder.castView(view, R.id.iv_day7, "field 'mIvDay7'");
    view = finder.findRequiredView(source, R.id.rl_day7, "field 'mRlDay7'");
    target.mRlDay7 = finder.castView(view, R.id.rl_day7, "field 'mRlDay7'");
    // castView casts to the type of the target field, which is a LinearLayout for this container,
    // so rl_day5 in the layout must be a view of that type.
    view = finder.findRequiredView(source, R.id.rl_day5, "field 'mRlDay5'");
    target.mRlDay5 = finder.castView(view, R.id.rl_day5, "field 'mRlDay5'");
    // The content layout is bound as a field only and gets no listener.
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.ll_content, "field 'mLlContent'");
    // Sign and close share one handler, and the dialog dismisses first and then checks the id.
    view = finder.findRequiredView(source, R.id.btn_sign, "field 'mBtnSign' and method 'onViewClicked'");
    target.mBtnSign = finder.castView(view, R.id.btn_sign, "field 'mBtnSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = finder.castView(view, R.id.btn_close, "field 'mBtnClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reset follows the same order as the lookups, with day five's container after day seven, and
   * all seventeen fields end up null.
   */
  @Override public void reset(T target) {
    target.mIvDay1 = null;
    target.mRlDay1 = null;
    target.mIvDay2 = null;
    target.mRlDay2 = null;
    target.mIvDay3 = null;
    target.mRlDay3 = null;
    target.mIvDay4 = null;
    target.mRlDay4 = null;
    target.mIvDay5 = null;
    target.mIvDay6 = null;
    target.mRlDay6 = null;
    target.mIvDay7 = null;
    target.mRlDay7 = null;
    target.mRlDay5 = null;
    target.mLlContent = null;
    target.mBtnSign = null;
    target.mBtnClose = null;
  }
}
