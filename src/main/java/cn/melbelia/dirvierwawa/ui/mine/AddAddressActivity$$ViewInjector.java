/*
 * Binds the add-address screen's views onto the activity's fields and connects its click handlers,
 * and reset releases them again. inject looks up each view by id in the source, casts it to the
 * field's type and stores it on the target. The district row and the submit button both send
 * debounced clicks to the same onViewClicked method, which switches on the view id. reset nulls
 * every field that inject assigned, so the two methods must change together when a field is added
 * or removed.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class AddAddressActivity$$ViewInjector<T extends AddAddressActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description if the id is missing, so every id
		// used here must exist in the layout being bound.
		view = finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
		target.mTitleToolbar = finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
		view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
		target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
		view = finder.findRequiredView(source, R.id.et_phone_num, "field 'mEtPhoneNum'");
		target.mEtPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'mEtPhoneNum'");
		// The local view is reused for every lookup, so the listener below must be attached before
		// view is reassigned by the next lookup.
		view = finder.findRequiredView(source, R.id.rl_choose_dist, "field 'mRlChooseDist' and method 'onViewClicked'");
		target.mRlChooseDist = finder.castView(view, R.id.rl_choose_dist, "field 'mRlChooseDist'");
		// DebouncingOnClickListener collapses rapid repeat taps, so a double tap on the row or on
		// the submit button is handled once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}});

		view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
		target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
		view = finder.findRequiredView(source, R.id.rb_male, "field 'mRbMale'");
		target.mRbMale = finder.castView(view, R.id.rb_male, "field 'mRbMale'");
		view = finder.findRequiredView(source, R.id.rb_female, "field 'mRbFemale'");
		target.mRbFemale = finder.castView(view, R.id.rb_female, "field 'mRbFemale'");
		view = finder.findRequiredView(source, R.id.rg_sex, "field 'mRgSex'");
		target.mRgSex = finder.castView(view, R.id.rg_sex, "field 'mRgSex'");
		view = finder.findRequiredView(source, R.id.tv_choose_address, "field 'mTvChooseAddress'");
		target.mTvChooseAddress = finder.castView(view, R.id.tv_choose_address, "field 'mTvChooseAddress'");
		// This click goes to the same onViewClicked as the district row; the target tells them
		// apart by view id.
		view = finder.findRequiredView(source, R.id.btn_add_address, "field 'mBtnAddAddress' and method 'onViewClicked'");
		target.mBtnAddAddress = finder.castView(view, R.id.btn_add_address, "field 'mBtnAddAddress'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}});

		view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
		target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
	}

	@Override
	public void reset(T target) {
		// Clears the same eleven fields that inject set, so the views can be released along with
		// the layout.
		target.mTitleToolbar = null;
		target.mEtName = null;
		target.mEtPhoneNum = null;
		target.mRlChooseDist = null;
		target.mEtAddress = null;
		target.mRbMale = null;
		target.mRbFemale = null;
		target.mRgSex = null;
		target.mTvChooseAddress = null;
		target.mBtnAddAddress = null;
		target.mTvAddress = null;
	}

}
