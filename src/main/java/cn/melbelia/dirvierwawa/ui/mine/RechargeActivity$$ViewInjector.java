/*
 * Binds the recharge screen's views to RechargeActivity's fields and sends taps on seven of them
 * to its onPayViewClicked handler. inject finds each view by resource id in the given source,
 * casts it to the field's declared type and stores it on the target. reset clears the same 26
 * fields. RechargeActivity calls ButterKnife.inject(this) in onCreate, which runs this injector,
 * and its handler tells the tapped view apart by id.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

/**
 * The type bound lets this injector also serve subclasses of RechargeActivity. Because it writes
 * the target's fields directly, those fields must stay non-private and in this package.
 */
public class RechargeActivity$$ViewInjector<T extends cn.melbelia.dirvierwawa.ui.mine.RechargeActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws when the id is missing from the layout, and the description string
     * names the field in the error. A layout without any of these views therefore fails here, not
     * later with a null field. castView then casts to the field's declared type and fails the same
     * way on a mismatch, for example if tv_everyday_amount were not a Button.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener below works on its own doClick
        // parameter, not on this variable.
        View view;
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
        target.mTitleToolbar = finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
        view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
        view = finder.findRequiredView(source, R.id.et_count, "field 'mEtCount'");
        target.mEtCount = finder.castView(view, R.id.et_count, "field 'mEtCount'");
        view = finder.findRequiredView(source, R.id.iv_we_chat, "field 'mIvWeChat'");
        target.mIvWeChat = finder.castView(view, R.id.iv_we_chat, "field 'mIvWeChat'");
        // The description names both the field and the method because this view also gets a click
        // listener just below.
        view = finder.findRequiredView(source, R.id.rb_we_chat, "field 'mRbWeChat' and method 'onPayViewClicked'");
        target.mRbWeChat = finder.castView(view, R.id.rb_we_chat, "field 'mRbWeChat'");
        // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable
        // it posts to the view has run. This keeps a quick double tap from reaching
        // onPayViewClicked twice, for instance starting two recharge requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Passing the clicked view lets onPayViewClicked switch on its id. All seven
                // listeners share that one handler.
                target.onPayViewClicked(view);
            }
        });
        // Both the radio button and its surrounding row go to the same handler, so tapping either
        // one selects WeChat.
        view = finder.findRequiredView(source, R.id.rl_we_chat, "field 'mRlWeChat' and method 'onPayViewClicked'");
        target.mRlWeChat = finder.castView(view, R.id.rl_we_chat, "field 'mRlWeChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPayViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_ali_pay, "field 'mIvAliPay'");
        target.mIvAliPay = finder.castView(view, R.id.iv_ali_pay, "field 'mIvAliPay'");
        view = finder.findRequiredView(source, R.id.rb_ali_pay, "field 'mRbAliPay' and method 'onPayViewClicked'");
        target.mRbAliPay = finder.castView(view, R.id.rb_ali_pay, "field 'mRbAliPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPayViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_ali_pay, "field 'mRlAliPay' and method 'onPayViewClicked'");
        target.mRlAliPay = finder.castView(view, R.id.rl_ali_pay, "field 'mRlAliPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPayViewClicked(view);
            }
        });
        // The recharge button uses the same handler too. Its id picks the branch that starts a
        // payment.
        view = finder.findRequiredView(source, R.id.btn_recharge, "field 'mBtnRecharge' and method 'onPayViewClicked'");
        target.mBtnRecharge = finder.castView(view, R.id.btn_recharge, "field 'mBtnRecharge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPayViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.arrow, "field 'mArrow'");
        target.mArrow = finder.castView(view, R.id.arrow, "field 'mArrow'");
        view = finder.findRequiredView(source, R.id.right_btn, "field 'mRightBtn'");
        target.mRightBtn = finder.castView(view, R.id.right_btn, "field 'mRightBtn'");
        // line_everyday is stored without castView because its field is a plain View. line_weekly
        // is handled the same way.
        view = finder.findRequiredView(source, R.id.line_everyday, "field 'mLineEveryday'");
        target.mLineEveryday = view;
        view = finder.findRequiredView(source, R.id.tv_everyday, "field 'mTvEveryday'");
        target.mTvEveryday = finder.castView(view, R.id.tv_everyday, "field 'mTvEveryday'");
        view = finder.findRequiredView(source, R.id.tv_everyday_desc, "field 'mTvEverydayDesc'");
        target.mTvEverydayDesc = finder.castView(view, R.id.tv_everyday_desc, "field 'mTvEverydayDesc'");
        view = finder.findRequiredView(source, R.id.tv_everyday_amount, "field 'mTvEverydayAmount'");
        target.mTvEverydayAmount = finder.castView(view, R.id.tv_everyday_amount, "field 'mTvEverydayAmount'");
        view = finder.findRequiredView(source, R.id.rl_everyday, "field 'mRlEveryday' and method 'onPayViewClicked'");
        target.mRlEveryday = finder.castView(view, R.id.rl_everyday, "field 'mRlEveryday'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPayViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.line_weekly, "field 'mLineWeekly'");
        target.mLineWeekly = view;
        view = finder.findRequiredView(source, R.id.tv_weekly, "field 'mTvWeekly'");
        target.mTvWeekly = finder.castView(view, R.id.tv_weekly, "field 'mTvWeekly'");
        view = finder.findRequiredView(source, R.id.tv_weekly_desc, "field 'mTvWeeklyDesc'");
        target.mTvWeeklyDesc = finder.castView(view, R.id.tv_weekly_desc, "field 'mTvWeeklyDesc'");
        view = finder.findRequiredView(source, R.id.tv_weekly_amount, "field 'mTvWeeklyAmount'");
        target.mTvWeeklyAmount = finder.castView(view, R.id.tv_weekly_amount, "field 'mTvWeeklyAmount'");
        view = finder.findRequiredView(source, R.id.rl_weekly, "field 'mRlWeekly' and method 'onPayViewClicked'");
        target.mRlWeekly = finder.castView(view, R.id.rl_weekly, "field 'mRlWeekly'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPayViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_day_score, "field 'mTvDayScore'");
        target.mTvDayScore = finder.castView(view, R.id.tv_day_score, "field 'mTvDayScore'");
        view = finder.findRequiredView(source, R.id.tv_weekly_score, "field 'mTvWeeklyScore'");
        target.mTvWeeklyScore = finder.castView(view, R.id.tv_weekly_score, "field 'mTvWeeklyScore'");
    }

    /**
     * Nulls every field that inject assigned, in the same order, so the activity no longer holds
     * the views. The click listeners stay attached to the views themselves.
     */
    @Override
    public void reset(T target) {
        target.mTitleToolbar = null;
        target.mGridView = null;
        target.mEtCount = null;
        target.mIvWeChat = null;
        target.mRbWeChat = null;
        target.mRlWeChat = null;
        target.mIvAliPay = null;
        target.mRbAliPay = null;
        target.mRlAliPay = null;
        target.mBtnRecharge = null;
        target.mTvPrice = null;
        target.mTitle = null;
        target.mArrow = null;
        target.mRightBtn = null;
        target.mLineEveryday = null;
        target.mTvEveryday = null;
        target.mTvEverydayDesc = null;
        target.mTvEverydayAmount = null;
        target.mRlEveryday = null;
        target.mLineWeekly = null;
        target.mTvWeekly = null;
        target.mTvWeeklyDesc = null;
        target.mTvWeeklyAmount = null;
        target.mRlWeekly = null;
        target.mTvDayScore = null;
        target.mTvWeeklyScore = null;
    }
}
