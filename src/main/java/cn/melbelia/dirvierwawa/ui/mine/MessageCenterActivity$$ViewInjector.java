/*
 * Fills the toolbar, refresh layout, list and tip layout fields of a MessageCenterActivity from
 * its views, and nulls all four again on reset. The activity's init and initListener use every one
 * of these fields, so inject has to have run before them.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

/**
 * Binds the four views of activity_message_center; each id must exist in that layout.
 */
public class MessageCenterActivity$$ViewInjector<T extends MessageCenterActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup fails, naming the field, when the id is missing; castView then casts the
		// view to the field's type, so a view of another type also fails here.
		view = finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
		target.mTitleToolbar = finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
		view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
		target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
		view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
		target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
		view = finder.findRequiredView(source, R.id.tip_layout, "field 'mTipLayout'");
		target.mTipLayout = finder.castView(view, R.id.tip_layout, "field 'mTipLayout'");
	}

	@Override
	public void reset(T target) {
		// After reset the refresh layout field is null, which is the case onLoad in the activity
		// tests for.
		target.mTitleToolbar = null;
		target.mRefreshLayout = null;
		target.mListView = null;
		target.mTipLayout = null;
	}

}
