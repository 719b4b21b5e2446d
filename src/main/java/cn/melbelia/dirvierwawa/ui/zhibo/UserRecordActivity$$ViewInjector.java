package cn.melbelia.dirvierwawa.ui.zhibo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

import com.library.widget.CircleImageView;
import com.library.widget.NGridView;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

/**
 * Binds the eight views UserRecordActivity reads: a toolbar, the avatar, name and catch-count
 * texts, the grid of dolls, the refresh container and two TipLayouts. Each lookup fails with the
 * quoted field name when the id is missing from source, and castView casts the view to the field's
 * type. reset nulls all eight.
 */
public class UserRecordActivity$$ViewInjector<T extends UserRecordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.<Toolbar>castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.<CircleImageView>castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_caught_count, "field 'tvCaughtCount'");
    target.tvCaughtCount = finder.<TextView>castView(view, R.id.tv_caught_count, "field 'tvCaughtCount'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    // The id recyclerView is bound to an NGridView field, not to a RecyclerView; the field's
    // declared type decides the cast.
    target.recyclerView = finder.<NGridView>castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.<RefreshLayout>castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tip_layout, "field 'tipLayout'");
    target.tipLayout = finder.<TipLayout>castView(view, R.id.tip_layout, "field 'tipLayout'");
    // tip_layout and tip_layout2 are distinct TipLayouts: the activity drives the request state
    // through tipLayout2 and the empty-or-content state through tipLayout.
    view = finder.findRequiredView(source, R.id.tip_layout2, "field 'tipLayout2'");
    target.tipLayout2 = finder.<TipLayout>castView(view, R.id.tip_layout2, "field 'tipLayout2'");
  }

  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvCaughtCount = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tipLayout = null;
    // Once these fields are null, UserRecordActivity.onLoad returns early instead of touching
    // refreshLayout.
    target.tipLayout2 = null;
  }
}
