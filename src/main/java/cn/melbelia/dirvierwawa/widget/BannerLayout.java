/*
 * Builds the banner in code: a ViewPager fills the layout and a row of dots sits over its bottom
 * edge. setViewUrls rebuilds mPages and the dots together, adding one dot per page, and the
 * adapter serves the views straight from mPages. A Runnable posted on mHandler advances one page
 * per INTERVAL and reposts itself; startAutoPlay and stopAutoPlay cancel any pending post, and
 * they are called on attach, on detach, when a drag starts, when the pager goes idle and around
 * each rebuild.
 */
package cn.melbelia.dirvierwawa.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.library.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告轮播: one image page per url, turned every few seconds, with a dot per page. While the user
 * drags a page the refresh controller is told to stop listening, and to start again when the drag
 * settles.
 */
public class BannerLayout extends RelativeLayout {

    /**
     * Time between automatic page turns.
     */
    private static final int INTERVAL = 3000;

    private ViewPager mViewPager;
    private LinearLayout mIndicator;
    /**
     * Holds the page views in url order; the adapter hands out these same instances, so each image
     * is created once per setViewUrls call.
     */
    private List<ImageView> mPages = new ArrayList<>();
    private OnBannerItemClickListener mOnBannerItemClickListener;
    private IControlerRefreshlayout mIControlerRefreshlayout;

    /**
     * A Handler made with no arguments uses the looper of the thread that constructs the banner,
     * so the page turns run on that thread.
     */
    private Handler mHandler = new Handler();
    private Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            // Wraps to the first page after the last, e.g. with 3 pages the order is 0, 1, 2, 0.
            // The size is not zero here, because setViewUrls cancels the runnable before changing
            // mPages and startAutoPlay posts it only with more than one page.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mPages.size());
            // Reposts itself, so turning goes on until removeCallbacks cancels it.
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        // The adapter is set before any urls exist and reports zero pages until setViewUrls fills
        // mPages.
        mViewPager.setAdapter(new BannerAdapter());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicator = new LinearLayout(context);
        mIndicator.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Pins the dot row to the bottom; it is drawn over the pager because RelativeLayout draws
        // children in the order they were added.
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.bottomMargin = dp(8);
        addView(mIndicator, params);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the lit dot in step with both swipes and automatic turns, since each page
                // change made by setCurrentItem also reaches this listener.
                selectDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag cancels the pending turn so the page does not move under the finger.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    stopAutoPlay();
                    if (mIControlerRefreshlayout != null) {
                        mIControlerRefreshlayout.stopListener();
                    }
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // The pager also passes through idle after each automatic turn, so the timer
                    // is rescheduled then too; startAutoPlay removes the pending post first, so
                    // the interval counts from the moment the pager went idle.
                    if (mIControlerRefreshlayout != null) {
                        mIControlerRefreshlayout.startListener();
                    }
                    startAutoPlay();
                }
            }
        });
    }

    /**
     * Replaces every page with the given images, e.g. an empty list leaves the banner blank.
     */
    public void setViewUrls(List<String> urls) {
        // Cancels the timer before mPages is touched.
        stopAutoPlay();
        mPages.clear();
        mIndicator.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            // Copied into a final local so each click listener reports its own index.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBannerItemClickListener != null) {
                        mOnBannerItemClickListener.onItemClick(position);
                    }
                }
            });
            GlideUtil.loadPicture(urls.get(i), imageView);
            mPages.add(imageView);

            View dot = new View(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(6), dp(6));
            dotParams.leftMargin = dp(3);
            dotParams.rightMargin = dp(3);
            mIndicator.addView(dot, dotParams);
        }
        // Because getItemPosition answers POSITION_NONE, this notification drops every old page
        // view and the pager asks instantiateItem for the new ones.
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        // The new dots start with no background, so the first dot is lit here directly.
        selectDot(0);
        startAutoPlay();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        mOnBannerItemClickListener = listener;
    }

    public void setiControlerRefreshlayout(IControlerRefreshlayout iControlerRefreshlayout) {
        mIControlerRefreshlayout = iControlerRefreshlayout;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts turning when the banner comes back to a window; startAutoPlay checks
        // isAttachedToWindow, so calls made while detached post nothing.
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending post before detaching, so the Handler stops advancing and referring
        // to a banner that is off screen.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    /**
     * Turns pages only while attached and with more than one page.
     */
    private void startAutoPlay() {
        mHandler.removeCallbacks(mAutoPlay);
        if (mPages.size() > 1 && isAttachedToWindow()) {
            mHandler.postDelayed(mAutoPlay, INTERVAL);
        }
    }

    private void stopAutoPlay() {
        mHandler.removeCallbacks(mAutoPlay);
    }

    private void selectDot(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            // Builds a fresh oval for every dot on each call, white for the selected position and
            // half-transparent white for the rest.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            mIndicator.getChildAt(i).setBackground(drawable);
        }
    }

    private int dp(int value) {
        // The cast truncates, e.g. 6 dp at density 2.75 gives 16 px rather than 16.5.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page objects are the ImageViews themselves, so identity matches what
            // instantiateItem returned.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = mPages.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Pages built by an earlier setViewUrls are dropped and built again.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    public interface OnBannerItemClickListener {
        /**
         * position is the index of the tapped image in the url list.
         */
        void onItemClick(int position);
    }

    /**
     * Lets the banner switch the surrounding pull-to-refresh off while its pages are dragged.
     */
    public interface IControlerRefreshlayout {
        /**
         * Called when the pager goes idle again, which happens after a drag and also after each
         * automatic turn.
         */
        void startListener();

        /**
         * Called when the user starts dragging a page.
         */
        void stopListener();
    }
}
