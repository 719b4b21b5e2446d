/*
 * Binds the toolbar view into the activity's mTitleToolbar field, and reset clears it, so the
 * field is set only between the two calls.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

public class CallCenterActivity$$ViewInjector<T extends CallCenterActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
		target.mTitleToolbar = finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
	}

	@Override
	public void reset(T target) {
		target.mTitleToolbar = null;
	}

}
