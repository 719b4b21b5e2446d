/*
 * Binds listView as a plain ListView, plus tipLayout and tvBottom, from source for
 * CatchUsersFragment. Each findRequiredView fails with the quoted field name if the id is absent,
 * and castView casts the view to the field's type. reset nulls all three, so any later access from
 * the fragment would meet null.
 */
package cn.melbelia.dirvierwawa.ui.zhibo;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

import com.library.widget.TipLayout;

public class CatchUsersFragment$$ViewInjector<T extends CatchUsersFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.<ListView>castView(view, R.id.listView, "field 'listView'");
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
