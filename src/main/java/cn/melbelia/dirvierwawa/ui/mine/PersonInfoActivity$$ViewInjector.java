/*
 * Binds PersonInfoActivity's toolbar, the avatar and nickname rows, and the image and text inside
 * them. Both rows share a debouncing click listener that passes the clicked view to
 * target.onViewClicked, which tells them apart by id. The circular image and the nickname text
 * only get their fields set. reset returns all five fields to null.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

import com.library.widget.CircleImageView;

public class PersonInfoActivity$$ViewInjector<T extends PersonInfoActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
        target.mTitleToolbar = finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
        // The whole row takes the click, not the avatar image inside it, so a tap anywhere in the
        // row reaches the avatar branch of onViewClicked.
        view = finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead' and method 'onViewClicked'");
        target.mRlHead = finder.castView(view, R.id.rl_head, "field 'mRlHead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_nick_name, "field 'mRlNickName' and method 'onViewClicked'");
        target.mRlNickName = finder.castView(view, R.id.rl_nick_name, "field 'mRlNickName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredView fails with the quoted field description if iv_head or tv_nick_name is
        // absent from the layout.
        view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
        target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
        view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
        target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    }

    @Override public void reset(T target) {
        target.mTitleToolbar = null;
        target.mRlHead = null;
        target.mRlNickName = null;
        target.mIvHead = null;
        target.mTvNickName = null;
    }
}
