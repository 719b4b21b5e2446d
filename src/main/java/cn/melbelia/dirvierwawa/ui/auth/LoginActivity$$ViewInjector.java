/*
 * Looks up the WeChat login button in the given source and stores it on the LoginActivity; reset
 * clears that field again.
 */
package cn.melbelia.dirvierwawa.ui.auth;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

/**
 * Binds the WeChat login button of activity_login.
 */
public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field name when the id is absent, so the layout
		// must contain btn_wechat_login.
		view = finder.findRequiredView(source, R.id.btn_wechat_login, "field 'mBtnWechatLogin'");
		target.mBtnWechatLogin = finder.castView(view, R.id.btn_wechat_login, "field 'mBtnWechatLogin'");
	}

	@Override
	public void reset(T target) {
		// Drops the reference so the activity no longer holds the button view after reset.
		target.mBtnWechatLogin = null;
	}

}
