/*
 * Base screen that shows a tab strip above a pager of fragments. init builds an empty fragment
 * list and a pager adapter that reads that list directly, links the tabs to the pager, then hands
 * control to the subclass's initView. Subclasses add pages with addFragment and then call
 * notifyDataChanged so the adapter and the tabs pick them up.
 */
package cn.melbelia.dirvierwawa.base;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

import com.library.activity.BaseActivity;
import com.library.activity.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTabLayoutActivity extends BaseActivity {
    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    /**
     * Backing list for the adapter; its order is the page order and the tab order.
     */
    protected List<BaseFragment> fragments;

    protected FragmentPagerAdapter adapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_base_tab_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        fragments = new ArrayList<>();
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }


            @Override
            public CharSequence getPageTitle(int position) {
                // Tab titles come from each fragment's arguments, so every added fragment needs an
                // arguments bundle holding a "title" string.
                return fragments.get(position).getArguments().getString("title");
            }
        };

        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);

        // Runs after the adapter is attached, so pages added here still need notifyDataChanged
        // before they show.
        initView();
    }

    /**
     * Refreshes the page count and rebuilds the tabs from the adapter's titles; addFragment alone
     * changes neither.
     */
    protected void notifyDataChanged() {
        adapter.notifyDataSetChanged();
        tabLayout.setTabsFromPagerAdapter(adapter);
    }

    protected abstract void initView();


    protected void addFragment(BaseFragment fragment) {
        fragments.add(fragment);
    }


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills tabLayout and viewPager from the layout; init dereferences both, so they must be
        // bound by then.
        ButterKnife.inject(this);
    }

}
