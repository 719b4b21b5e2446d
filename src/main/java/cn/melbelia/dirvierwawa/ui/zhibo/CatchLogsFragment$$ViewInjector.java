/*
 * Binds the three views that CatchLogsFragment's list screen uses. findRequiredView looks each id
 * up in source and fails with the quoted field name when the layout lacks it, and castView casts
 * the view to the field's type. reset nulls the same three fields, so the fragment must not touch
 * them after it runs.
 */
package cn.melbelia.dirvierwawa.ui.zhibo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

import com.library.widget.NListView;
import com.library.widget.TipLayout;

public class CatchLogsFragment$$ViewInjector<T extends CatchLogsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.<NListView>castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.<TipLayout>castView(view, R.id.tipLayout, "field 'tipLayout'");
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'");
    target.tvBottom = finder.<TextView>castView(view, R.id.tv_bottom, "field 'tvBottom'");
  }

  @Override public void reset(T target) {
    target.listView = null;
    target.tipLayout = null;
    target.tvBottom = null;
  }
}
