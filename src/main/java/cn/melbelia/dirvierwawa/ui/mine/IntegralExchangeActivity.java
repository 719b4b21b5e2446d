/*
 * Sets up a two-tab exchange screen. init titles the toolbar through context.setUnBackToolBar,
 * builds one fragment per tab, and wires a FragmentPagerAdapter to both the ViewPager and the
 * SlidingTabLayout.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import cn.melbelia.dirvierwawa.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.library.activity.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class IntegralExchangeActivity extends BaseFragment {


    Toolbar mTitleToolbar;
    ViewPager mViewPager;
    SlidingTabLayout tabLayout;
    private String[] mTitles;
    private FragmentPagerAdapter mVpAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_integral_exchange;
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        context.setUnBackToolBar(mTitleToolbar, "积分兑换");
        mTitles = new String[]{"礼品", "娃娃币"};
        fragmentList.add(new GiftFragment());
        fragmentList.add(new DollCurrencyFragment());
        // The child fragment manager is used because the pages live inside this fragment. getItem
        // indexes fragmentList while getCount uses mTitles, so both must keep the same length and
        // order: titles[0] pairs with GiftFragment, titles[1] with DollCurrencyFragment.
        mVpAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        };

        mViewPager.setAdapter(mVpAdapter);
        // With two pages and a limit of 1, the page not on screen is kept alive too, so both tabs
        // stay loaded.
        mViewPager.setOffscreenPageLimit(1);
        tabLayout.setViewPager(mViewPager, mTitles);
    }
}
