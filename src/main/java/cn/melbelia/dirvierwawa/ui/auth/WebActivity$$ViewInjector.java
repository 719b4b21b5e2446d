/*
 * Binds WebActivity's web view, title, arrow, right button and toolbar from the layout by id; each
 * is required, so a layout without any of these ids makes injection fail. reset sets all five
 * fields back to null.
 */
package cn.melbelia.dirvierwawa.ui.auth;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

/**
 * ButterKnife 生成代码 */
public class WebActivity$$ViewInjector<T extends WebActivity> implements ButterKnife.Injector<T> {
  /**
   * Each id is found and then cast to the field's declared type, so a view of another type at that
   * id also fails injection.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mWebView = finder.castView(
          finder.findRequiredView(source, R.id.web_view, "field 'mWebView'"), R.id.web_view, "field 'mWebView'");
    target.mTitle = finder.castView(
          finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.mArrow = finder.castView(
          finder.findRequiredView(source, R.id.arrow, "field 'mArrow'"), R.id.arrow, "field 'mArrow'");
    target.mRightBtn = finder.castView(
          finder.findRequiredView(source, R.id.right_btn, "field 'mRightBtn'"), R.id.right_btn, "field 'mRightBtn'");
    target.mTitleToolbar = finder.castView(
          finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'"), R.id.title_toolbar, "field 'mTitleToolbar'");
  }

  @Override public void reset(T target) {
    target.mWebView = null;
    target.mTitle = null;
    target.mArrow = null;
    target.mRightBtn = null;
    target.mTitleToolbar = null;
  }
}
