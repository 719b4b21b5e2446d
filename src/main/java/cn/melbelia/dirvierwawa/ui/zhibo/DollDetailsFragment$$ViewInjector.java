/*
 * Binds the ProgressWebView with id web_view into DollDetailsFragment.webView and fails with the
 * quoted field name if the layout lacks it. reset clears that single field.
 */
package cn.melbelia.dirvierwawa.ui.zhibo;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

import com.library.widget.ProgressWebView;

public class DollDetailsFragment$$ViewInjector<T extends DollDetailsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.<ProgressWebView>castView(view, R.id.web_view, "field 'webView'");
  }

  @Override public void reset(T target) {
    target.webView = null;
  }
}
