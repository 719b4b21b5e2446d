/*
 * FragmentPagerAdapter that attaches itself to a ViewPager and links a TabLayout in its
 * constructor. addTab stores the title, Fragment class and arguments in three parallel lists at
 * the same index. getItem creates the fragment from the class and arguments when the pager first
 * needs that page.
 */
package com.library.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 把 ViewPager 与 TabLayout 连在一起，addTab 加一页（Fragment 类 + 参数）和它的标签
 */
public class TabsAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final List<String> titles = new ArrayList<>();
    private final List<Class<? extends Fragment>> classes = new ArrayList<>();
    private final List<Bundle> args = new ArrayList<>();

    public TabsAdapter(FragmentActivity activity, ViewPager pager, TabLayout tabLayout) {
        super(activity.getSupportFragmentManager());
        this.context = activity;
        // The adapter is set before setupWithViewPager so that the tabs are built from it; each
        // later addTab calls notifyDataSetChanged, which adds the new tab.
        pager.setAdapter(this);
        tabLayout.setupWithViewPager(pager);
    }

    public void addTab(String title, Class<? extends Fragment> cls, Bundle bundle) {
        titles.add(title);
        classes.add(cls);
        args.add(bundle);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Fragment.instantiate needs a public no-argument constructor; the bundle, which may be
        // null, becomes the fragment's arguments.
        return Fragment.instantiate(context, classes.get(position).getName(), args.get(position));
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
