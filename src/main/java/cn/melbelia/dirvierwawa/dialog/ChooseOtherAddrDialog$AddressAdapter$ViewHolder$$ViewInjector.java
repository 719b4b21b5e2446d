/*
 * Fills an address row holder by looking up the name text and the check-mark image inside one row
 * view and storing them on the holder; reset drops both references.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

public class ChooseOtherAddrDialog$AddressAdapter$ViewHolder$$ViewInjector<T extends ChooseOtherAddrDialog.AddressAdapter.ViewHolder>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The row's root view is the source here, so ids resolve only within that row.
		view = finder.findRequiredView(source, R.id.tvAreaName, "field 'tvAreaName'");
        target.tvAreaName = finder.castView(view, R.id.tvAreaName, "field 'tvAreaName'");
		
		view = finder.findRequiredView(source, R.id.ivYes, "field 'ivYes'");
        target.ivYes = finder.castView(view, R.id.ivYes, "field 'ivYes'");
		
	}

	@Override public void reset(T target) {
		target.tvAreaName = null;
		target.ivYes = null;
	}
}
