/*
 * Dialog that shows a list of ads as a clickable banner. init copies the image URL of each ad into
 * urls in the same order, so a banner position indexes both lists alike. Tapping a banner item
 * opens a web page with that ad's title, URL and content, and the close icon dismisses the dialog.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dto.AdDto;
import cn.melbelia.dirvierwawa.widget.BannerLayout;

import com.library.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：广告的dialog
 */
public class ADDialog extends BaseDialog {


    ImageView mIvClose;
    BannerLayout mBannerLayout;
    private View.OnClickListener mListener;
    private List<String> urls = new ArrayList<>();
    /**
     * Must be non-null when init runs, since init iterates over it.
     */
    private List<AdDto> mAd;

    public ADDialog(FragmentManager fm, List<AdDto> ad) {
        super(fm);
        mAd = ad;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ad;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init() {
        // Fixed width taken from a dimension resource, with the height sized to its content.
        mDialog.getWindow().setLayout(getResources().getDimensionPixelOffset(R.dimen.px750dp), ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < mAd.size(); i++) {
            urls.add(mAd.get(i).getImage());
        }
        mBannerLayout.setViewUrls(urls);

        // The item listener is set only when there is at least one image; with an empty ad list
        // the banner gets no listener.
        if (urls.size() > 0) {
            mBannerLayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    String url = mAd.get(position).getUrl();
                    String title = mAd.get(position).getTitle();
                    WebViewActivity.open(mContext, title, url, mAd.get(position).getContent());
                }
            });
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    public void onViewClicked(View view) {
        dismiss();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }
}
