/*
 * Shows the system messages as a paged list. init binds the adapter to mData and asks for the
 * first page; the pull gestures only change pageNumber and then call requestServer, which replaces
 * or extends mData depending on that number. onLoad then stops the spinner and switches pull-up on
 * or off from the size of the page just received. A tap reaches getMessageDetails through the
 * adapter's click listener.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.MessageCenterApi;
import cn.melbelia.dirvierwawa.dto.MessageDetailsDto;
import cn.melbelia.dirvierwawa.dto.MessageTitleListDto;
import cn.melbelia.dirvierwawa.ui.mine.adapter.MessageAdapter;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心: paged list of system message titles. Pulling down reloads from page 1 and pulling up
 * fetches the next page; a tap fetches the message and shows its content in a web page.
 */
public class MessageCenterActivity extends BaseActivity {

    Toolbar mTitleToolbar;
    RefreshLayout mRefreshLayout;
    ListView mListView;
    TipLayout mTipLayout;

    private MessageAdapter mAdapter;
    /**
     * The adapter is built over this same list, so mData is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<MessageTitleListDto> mData = new ArrayList<>();

    /**
     * Pages start at 1.
     */
    private int pageNumber = 1;
    /**
     * Sent to the server as the page size and also the threshold onLoad uses to decide whether
     * another page may follow.
     */
    private int pageSize = 10;

    private MessageCenterApi mMessageCenterApi = Http.http.createApi(MessageCenterApi.class);

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolbar(mTitleToolbar, "消息中心");
        mAdapter = new MessageAdapter(context, mData);
        mListView.setAdapter(mAdapter);
        requestServer();
    }

    @Override
    protected void initListener() {
        mTipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Reload keeps the current pageNumber, so it asks for the same page that was last
                // requested.
                requestServer();
            }
        });

        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                pageNumber = 1;
                requestServer();
            }

            @Override
            public void onPullUpToRefresh() {
                pageNumber++;
                requestServer();
            }
        });

        mAdapter.setListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int messageId, int position) {
                getMessageDetails(messageId);
            }
        });
    }

    private void requestServer() {
        showLoadingDialog();
        mMessageCenterApi.getMessageTitleList(pageNumber, pageSize)
                .compose(this.<List<MessageTitleListDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<MessageTitleListDto>>() {
                    @Override
                    public void success(List<MessageTitleListDto> messageTitleListDtos) {
                        dismissLoadingDialog();
                        if (null != messageTitleListDtos) {
                            // Page 1 replaces the list and later pages are appended to it.
                            if (pageNumber == 1) {
                                mData.clear();
                            }
                            mData.addAll(messageTitleListDtos);
                            mAdapter.notifyDataSetChanged();
                            // Empty means no items at all after the merge, e.g. an empty page 2
                            // after a full page 1 still shows the content.
                            if (mData.size() == 0) {
                                mTipLayout.showEmpty();
                            } else {
                                mTipLayout.showContent();
                            }
                            // The size of the received page is passed, not the total, e.g. 10
                            // items on page 1 keep pull-up on while 4 items on page 2 turn it off.
                            onLoad(messageTitleListDtos.size());
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        mTipLayout.showNetError();
                        ToastUtils.showToast(context, code, msg);
                        // -1 is below any positive pageSize, so after a failure only pull-down
                        // stays enabled.
                        onLoad(-1);
                    }
                });
    }

    /**
     * mesId comes from the tapped item through the adapter listener; the loading dialog covers the
     * detail request and a failure only shows a toast.
     */
    private void getMessageDetails(int mesId) {
        showLoadingDialog();
        mMessageCenterApi.getMessageDetails(mesId)
                .compose(this.<MessageDetailsDto>applySchedulers())
                .subscribe(new RequestCallBack<MessageDetailsDto>() {
                    @Override
                    public void success(MessageDetailsDto messageDetailsDto) {
                        dismissLoadingDialog();
                        if (messageDetailsDto != null) {
                            // An empty url makes the web page render the content as HTML.
                            WebViewActivity.open(context, messageDetailsDto.getTitle(), "", messageDetailsDto.getContent());
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }

    /**
     * num is the item count of the last response, or -1 after a failure.
     */
    private void onLoad(int num) {
        // The view fields are null once the injector has reset them, so a response arriving after
        // that returns here without touching the layout.
        if (mRefreshLayout == null) {
            return;
        }
        // Stops the spinner for either pull direction once a response or a failure has come in.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // A page shorter than pageSize is the last one, so only pull-down stays on.
        if (num < pageSize) {
            mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
        } else {
            mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        }
    }
}
