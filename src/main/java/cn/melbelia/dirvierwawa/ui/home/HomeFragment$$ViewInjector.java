/*
 * Binds the home screen's views to HomeFragment's fields and wires three of them to its click
 * handler. inject looks up each view by resource id in the given source through the ButterKnife
 * Finder. It casts the view to the field's type and stores it on the target. reset clears the same
 * eleven fields, so the fragment holds no views after unbinding. inject must run before the
 * fragment touches any bound field, and both methods must name the same set of fields.
 */
package cn.melbelia.dirvierwawa.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.widget.BannerLayout;
import cn.melbelia.dirvierwawa.widget.MyScrollView;

import com.library.widget.NGridView;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class HomeFragment$$ViewInjector<T extends HomeFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused holder for the three views that need both a field and a click listener, so the
        // listener is attached to the exact view that was just cast.
        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so a
        // renamed or removed id shows up at bind time rather than as a later null field.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so
        // a quick double tap reaches onViewClicked only once; the handler tells the three views
        // apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_game_record, "field 'mTvGameRecord' and method 'onViewClicked'");
        target.mTvGameRecord = finder.castView(view, R.id.tv_game_record, "field 'mTvGameRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views from here on get no listener, so the lookup and the cast are done in one
        // expression.
        target.mGridView = finder.castView(finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'"), R.id.grid_view, "field 'mGridView'");
        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mTipLayout = finder.castView(finder.findRequiredView(source, R.id.tip_layout, "field 'mTipLayout'"), R.id.tip_layout, "field 'mTipLayout'");
        target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
        target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        target.bannerLayout = finder.castView(finder.findRequiredView(source, R.id.banner_layout, "field 'bannerLayout'"), R.id.banner_layout, "field 'bannerLayout'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlRoot = finder.castView(finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'");
    }

    @Override
    public void reset(T target) {
        // Every field set in inject is cleared here; callbacks in the fragment that finish after
        // this see null views.
        target.mIvBack = null;
        target.mTvGameRecord = null;
        target.mGridView = null;
        target.mRefreshLayout = null;
        target.mTipLayout = null;
        target.rlTitle = null;
        target.scrollView = null;
        target.bannerLayout = null;
        target.recyclerView = null;
        target.ivScan = null;
        target.rlRoot = null;
    }
}
