/*
 * Runs a first-launch guide: three full-screen images are paged in a ViewPager, and the confirm
 * button shows only on the last page. Init builds one ImageView per image resource into viewList,
 * and the private adapter adds and removes those views by position, so a page's view is reused
 * when it comes back. Leaving the guide, by the button or by tapping the last image, stores
 * first_in as false, opens LoginActivity and finishes; SplashActivity reads that flag to decide
 * whether to show this guide.
 */
package cn.melbelia.dirvierwawa.ui.auth;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import cn.melbelia.dirvierwawa.R;

import com.library.activity.BaseActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {
    ViewPager mViewPager;
    Button btnConfirm;
    private ArrayList<View> viewList;
    /**
     * Image order here is page order; getCount and the last-page checks both depend on its length.
     */
    private Integer[] pages= {R.mipmap.one,R.mipmap.two,R.mipmap.three};

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean isRegisterEventBusHere() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        viewList=new ArrayList<View>();
        GuidePageAdapter adapter=new GuidePageAdapter();
        mViewPager.setAdapter(adapter);
        for (Integer id:pages) {
            ImageView imageView=new ImageView(context);

            imageView.setImageResource(id);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewList.add(imageView);
        }
    }

    @Override
    public void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three pages only position 2 shows the button; INVISIBLE rather than GONE
                // keeps its layout space on pages 0 and 1.
                if (position==pages.length-1){
                    btnConfirm.setVisibility(View.VISIBLE);
                }else {
                    btnConfirm.setVisibility(View.INVISIBLE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Bound to the confirm button by the generated injector, and acts only for that button's id.
     */
    public void onClick(View view) {
        if (view.getId()==R.id.btn_confirm) {
            Hawk.put("first_in", false);
            startActivity(null, LoginActivity.class);
            finish();
        }
    }
    private class GuidePageAdapter extends PagerAdapter{

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view==object;
        }

        @Override
        public int getCount() {
            return pages.length;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in viewList and is added back when the page
            // returns.
            container.removeView(viewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            // Runs each time the last page is instantiated, replacing any earlier listener on the
            // same image.
            if(position == viewList.size() -1){
                //最后一页,点击图片后跳转到登录页
                viewList.get(viewList.size() - 1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Hawk.put("first_in", false);
                        startActivity(null, LoginActivity.class);
                        finish();
                    }
                });
            }
            return viewList.get(position);
        }
    }
}
