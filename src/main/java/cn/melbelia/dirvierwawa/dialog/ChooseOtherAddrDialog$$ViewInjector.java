/*
 * Binds the dialog's views to its fields and wires up its click handlers. inject finds each view
 * by id in the source, casts it where the field has a narrower type, and stores it on the target.
 * It then attaches debounced listeners that forward clicks to the dialog. The three radio buttons
 * share one handler that tells them apart by view id, and the close and back icons both call the
 * same method. reset clears only the field references; the listeners stay attached to the views.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class ChooseOtherAddrDialog$$ViewInjector<T extends ChooseOtherAddrDialog>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws an exception naming the field when the id is missing from the
		// layout, so every id here must exist in the content view that was set before inject runs.
		view = finder.findRequiredView(source, R.id.moveView, "field 'moveView'");
		target.moveView = view;
		
		view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
		
		view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
        target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
		
		view = finder.findRequiredView(source, R.id.rbProvince, "field 'rbProvince' and method 'onRadioClick'");
        target.rbProvince = finder.castView(view, R.id.rbProvince, "field 'rbProvince'");
		// DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
		// on a tab does not switch levels twice.
		view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onRadioClick(p0);
                }
		});
		view = finder.findRequiredView(source, R.id.rbCity, "field 'rbCity' and method 'onRadioClick'");
        target.rbCity = finder.castView(view, R.id.rbCity, "field 'rbCity'");
		view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onRadioClick(p0);
                }
		});
		view = finder.findRequiredView(source, R.id.rbDistrict, "field 'rbDistrict' and method 'onRadioClick'");
        target.rbDistrict = finder.castView(view, R.id.rbDistrict, "field 'rbDistrict'");
		view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onRadioClick(p0);
                }
		});
		
// ivClose and ivBack get no fields, only click handlers, so reset has nothing to clear for them.
view= finder.findRequiredView(source, R.id.ivClose, "method 'onBackClick'");
	view.setOnClickListener(
			new DebouncingOnClickListener() {
    			@Override public void doClick(View p0) {
        			target.onBackClick();

    			}
		});	
view= finder.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");
	view.setOnClickListener(
			new DebouncingOnClickListener() {
    			@Override public void doClick(View p0) {
        			target.onBackClick();

    			}
		});

	}
	

	@Override public void reset(T target) {
		target.moveView = null;
		target.listView = null;
		target.progressbar = null;
		target.rbProvince = null;
		target.rbCity = null;
		target.rbDistrict = null;
	}
}
