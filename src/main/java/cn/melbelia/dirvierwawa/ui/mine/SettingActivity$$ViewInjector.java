/*
 * Binds SettingActivity's toolbar, update row, logout button, two switches and badge view into the
 * activity's fields by id. Clicks on the update row, the logout button and the rl_back row all go
 * to the single onViewClicked, which tells them apart by id. reset clears all six fields.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class SettingActivity$$ViewInjector<T extends SettingActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView call fails with its quoted description if the id is not in the
        // layout.
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");

        view = finder.findRequiredView(source, R.id.rl_update, "field 'mRlUpdate' and method 'onViewClicked'");
        target.mRlUpdate = finder.castView(view, R.id.rl_update, "field 'mRlUpdate'");
        // The debouncing listener drops a tap that comes too soon after the previous one, so one
        // press acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_login_out, "field 'mBtnLoginOut' and method 'onViewClicked'");
        target.mBtnLoginOut = finder.castView(view, R.id.btn_login_out, "field 'mBtnLoginOut'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_bgm, "field 'mBtnBgm'");
        target.mBtnBgm = finder.castView(view, R.id.btn_bgm, "field 'mBtnBgm'");

        view = finder.findRequiredView(source, R.id.btn_music, "field 'mBtnMusic'");
        target.mBtnMusic = finder.castView(view, R.id.btn_music, "field 'mBtnMusic'");

        view = finder.findRequiredView(source, R.id.iv_small_oval, "field 'mIvSmallOval'");
        // The badge is stored as a plain View, so no cast is needed.
        target.mIvSmallOval = view;

        // rl_back gets a click listener but no field, which is why reset leaves it out.
        view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.titleToolbar = null;
        target.mRlUpdate = null;
        target.mBtnLoginOut = null;
        target.mBtnBgm = null;
        target.mBtnMusic = null;
        target.mIvSmallOval = null;
    }
}
