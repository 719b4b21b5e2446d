/*
 * Binds SelectAddressActivity's views from its inflated layout into the activity's fields by
 * resource id, and sends taps on the confirm button to the activity's onViewClicked. inject has to
 * run before the activity reads any of these fields, and reset sets them back to null.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class SelectAddressActivity$$ViewInjector<T extends SelectAddressActivity> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description when the id is missing from the
		// layout, so the layout must contain every view bound here.
		view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
		target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");

		view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
		target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");

		view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
		target.listView = finder.castView(view, R.id.listView, "field 'listView'");

		view = finder.findRequiredView(source, R.id.tip_layout, "field 'tipLayout'");
		target.tipLayout = finder.castView(view, R.id.tip_layout, "field 'tipLayout'");

		view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
		target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
		// DebouncingOnClickListener drops taps that follow the first too closely, so one press
		// starts only one confirm flow.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
	}

	@Override
	public void reset(T target) {
		target.rightBtn = null;
		target.titleToolbar = null;
		target.listView = null;
		target.tipLayout = null;
		target.btnConfirm = null;
	}
}
