/*
 * Hosts three tabbed pages for one doll type: details, recent catch logs and top catchers, each a
 * fragment built from dollTypeId or a title. The bundle supplies dollTypeId and the starting tab.
 * init fills fragmentList, hands it to a ViewPagerAdapter and links the SlidingTabLayout to the
 * pager.
 */
package cn.melbelia.dirvierwawa.ui.zhibo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.melbelia.dirvierwawa.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.library.activity.BaseActivity;
import com.library.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DollTalantActivity extends BaseActivity {

    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * These titles must stay in the same order as the fragments added in init, because the tab at
     * index i labels page i.
     */
    private String[] titles = {"娃娃详情", "最近抓中记录", "抓娃娃达人"};

    private String dollTypeId;
    private int position = 0;

    @Override
    protected int getViewId() {
        return R.layout.activity_doll_talant;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        dollTypeId = bundle.getString("dollTypeId");
        position = bundle.getInt("position");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        fragmentList.add(DollDetailsFragment.newInstance("娃娃详情", dollTypeId));
        fragmentList.add(CatchLogsFragment.newInstance("最近抓中记录", dollTypeId));
        fragmentList.add(CatchUsersFragment.newInstance("抓娃娃达人"));

        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // A limit of fragmentList.size(), which is 3 here, keeps every page within range of any
        // tab, so no page is torn down when switching tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setViewPager(viewPager, titles);
        // getInt gives 0 when the key is absent, which opens the details tab.
        viewPager.setCurrentItem(position);

    }

    @Override
    protected void initListener() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
