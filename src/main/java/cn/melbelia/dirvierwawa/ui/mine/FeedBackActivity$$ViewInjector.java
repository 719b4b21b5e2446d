/*
 * Binds FeedBackActivity's four view fields to the layout views with matching ids, and sends
 * submit-button clicks to the activity's click handler. inject looks up each view with
 * findRequiredView, casts it to the field's type and stores it on the target. reset nulls the same
 * fields so the activity stops holding its views. The text passed with each lookup only names the
 * field or method in the finder's failure message.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class FeedBackActivity$$ViewInjector<T extends FeedBackActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
        target.mTitleToolbar = finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
        view = finder.findRequiredView(source, R.id.et_feedback, "field 'mEtFeedback'");
        target.mEtFeedback = finder.castView(view, R.id.et_feedback, "field 'mEtFeedback'");
        view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
        // The debouncing base class filters rapid repeat clicks before they reach onViewClicked,
        // which starts the submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked();
            }
        });
    }

    @Override public void reset(T target) {
        target.mTitleToolbar = null;
        target.mEtFeedback = null;
        target.mGridView = null;
        target.mBtnSubmit = null;
    }
}
