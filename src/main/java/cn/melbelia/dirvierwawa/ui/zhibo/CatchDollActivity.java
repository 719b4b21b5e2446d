/*
 * Runs the screen for one live doll-catching room. It loads room state from ZhiBoApi, plays the
 * front camera stream, joins the room's Tencent IM group for chat and status messages, and lets
 * the current player steer with press-and-release control requests. Room state is fetched with
 * getRoomsInfo by initData once at start, by a timer poll every 4 seconds, and by refreshData
 * after group messages or finished actions. Each of these rewrites the same views and the shared
 * fields roomInfo and isPlayingGame. Catch results, lucky packets and booking notices arrive as
 * EventBus events and open AgainGameDialog, packet dialogs or OrderDialog.
 */
package cn.melbelia.dirvierwawa.ui.zhibo;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.DollCurrencyApi;
import cn.melbelia.dirvierwawa.api.HomeApi;
import cn.melbelia.dirvierwawa.api.ZhiBoApi;
import cn.melbelia.dirvierwawa.dialog.AgainGameDialog;
import cn.melbelia.dirvierwawa.dialog.OpenPacketDialog;
import cn.melbelia.dirvierwawa.dialog.OrderDialog;
import cn.melbelia.dirvierwawa.dialog.RedPacketDialog;
import cn.melbelia.dirvierwawa.dto.EmptyDto;
import cn.melbelia.dirvierwawa.dto.LuckyRedDto;
import cn.melbelia.dirvierwawa.dto.RedPacketDto;
import cn.melbelia.dirvierwawa.dto.RoomsInfoDto;
import cn.melbelia.dirvierwawa.dto.StartCatchDto;
import cn.melbelia.dirvierwawa.dto.TimMessageDto;
import cn.melbelia.dirvierwawa.dto.Type1Dto;
import cn.melbelia.dirvierwawa.dto.TypeDto;
import cn.melbelia.dirvierwawa.dto.WalletDto;
import cn.melbelia.dirvierwawa.ui.mine.RechargeActivity;
import cn.melbelia.dirvierwawa.ui.zhibo.adapter.CatchDollAdapter;
import cn.melbelia.dirvierwawa.ui.zhibo.adapter.DollListAdapter;
import cn.melbelia.dirvierwawa.utils.JPushUtil;
import cn.melbelia.dirvierwawa.utils.QiniuConstants;
import cn.melbelia.dirvierwawa.utils.QiniuUtils;
import cn.melbelia.dirvierwawa.utils.ScreenUtil;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseActivity;
import com.library.dto.MessageEvent;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.http.RequestCallBack;
import com.library.listener.OnItemListener;
import com.library.utils.BitmapUtil;
import com.library.utils.CheckUtil;
import com.library.utils.EventBusConstans;
import com.library.utils.GlideUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.LogUtil;
import com.library.utils.SdCardUtil;
import com.library.widget.BarrageView;
import com.library.widget.CircleImageView;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 娃娃房
 */
public class CatchDollActivity extends BaseActivity {
    /**
     * The view fields are assigned by CatchDollActivity$$ViewInjector during ButterKnife.inject in
     * onCreate and set to null again by its reset. They stay package-visible so that class can
     * write them.
     */
    ImageView ivBack;
    TextView tvCount;
    RecyclerView recyclerView;
    ImageView ivMore;
    TXCloudVideoView frontVideoView;
    LinearLayout llFront;
    TXCloudVideoView sideVideoView;
    LinearLayout llSide;
    CircleImageView ivHead;
    TextView tvName;
    TextView tvStatus;
    LinearLayout llCatchUser;
    TextView tvTime;
    LinearLayout linearLayout;
    BarrageView barView;
    ListView listView;
    TextView tvLastTime;
    RelativeLayout rlLastTime;
    Button btnConversionsCamera;
    ImageView btnTop;
    ImageView btnBottom;
    ImageView btnLeft;
    ImageView btnRight;
    Button btnGo;
    RelativeLayout rlPlay;
    Button ivContact;
    TextView tvWait;
    LinearLayout llAppoint;
    TextView tvWaitCount;
    LinearLayout llOrder;
    TextView tvGameGold;
    TextView tvCurrency;
    TextView tvRecharge;
    LinearLayout llBottom;
    EditText etContent;
    Button btnSend;
    LinearLayout llInput;
    LinearLayout llDetail;
    LinearLayout llRecord;
    LinearLayout llIntelligent;
    ImageView ivConversation;
    TextView mTvBaojia;
    LinearLayout mLlBaoJia;

    /**
     * Message code for handler: a message with this what value puts its String obj into tvTime.
     */
    public static final int GET_SYSTEM_TIME = 100;
    //参数配置
    private String messageId;
    private String dollId;//娃娃的ID
    private String dollTypeId;//娃娃类型的ID
    /**
     * Shown only in the first gold text in init. initData replaces that text with the room's own
     * price once the room loads.
     */
    private String price;
    //参数配置结束

    private String tag = "TIMMessage";

    /**
     * Backs CatchDollAdapter. Each room load clears it and refills it with the watch users, so an
     * item position always indexes the latest list.
     */
    private List<RoomsInfoDto.WatchUsersBean> mData = new ArrayList<>();
    private ZhiBoApi zhiBoApi = Http.http.createApi(ZhiBoApi.class);
    private HomeApi homeApi = Http.http.createApi(HomeApi.class);
    private TXLivePlayer mFrontLivePlayer;
    private TXLivePlayer mSideLivePlayer;
    private CatchDollAdapter mAdapter;
    private boolean isShowFront = true;

    /**
     * Chat rows for listView. The IM listener and a successful send each append one TimMessageDto.
     */
    private List<TimMessageDto> mListData = new ArrayList<>();
    private DollListAdapter mListAdapter;
    /**
     * Null until the first room load succeeds. Incoming messages are skipped while it is null, and
     * nothing is sent to the room, so sends need a loaded room.
     */
    private TIMConversation conversation;
    /**
     * Read from the bundle, then overwritten by getStartCatch with the id of the started game.
     */
    private String orderId;
    /**
     * True while the chat list is hidden. iv_conversation flips it after swapping the icon and
     * visibility.
     */
    private boolean isHide = false;
    /**
     * Latest room snapshot from any load. ll_appoint reads its appointment flag to choose between
     * booking and cancelling, and does nothing while it is null.
     */
    private RoomsInfoDto roomInfo;
    /**
     * True when this account holds the catch seat: in initData also when it is the booked user.
     * While true, incoming actions 2 and 3 skip the refresh.
     */
    private boolean isPlayingGame = false;
    /**
     * Path of the most recent file written by saveBitmap. The snapshot upload deletes it once a
     * URL comes back.
     */
    private String tempImage;
    /**
     * The one AgainGameDialog shown after a catch result. getStartCatch dismisses it when a new
     * start request succeeds.
     */
    private AgainGameDialog dialog;
    private OpenPacketDialog openPacketDialog;
    private RedPacketDialog redPacketDialog;

    /**
     * Runs after a missed catch. The frame is written to a cache file by saveBitmap and uploaded
     * through QiniuUtils. The local file is then removed, and basePath joined with the returned
     * url is sent to updateImage for this doll. Both outcomes of updateImage are left without any
     * action.
     */
    private TXLivePlayer.ITXSnapshotListener itxSnapshotListener = new TXLivePlayer.ITXSnapshotListener() {
        @Override
        public void onSnapshot(Bitmap bitmap) {
            if (bitmap == null) {
                LogUtil.e(tag, "截图为空");
                return;
            }
            if (bitmap != null) {
                QiniuUtils.upload(context, saveBitmap(bitmap), new QiniuUtils.CallBack() {
                    @Override
                    public void complete(final String url) {
                        if (CheckUtil.isNull(url)) {
                            LogUtil.e(tag, "图片地址为空");
                            return;
                        }
                        // tempImage holds the path from the latest saveBitmap call, the same file
                        // just uploaded, so only the temporary copy is removed.
                        File file = new File(tempImage);
                        if (file.exists()) {
                            LogUtil.e(tag, "删除截图");
                            file.delete();
                        }
                        // The callback's url is appended directly to QiniuConstants.basePath, so
                        // basePath must end with whatever separator the stored address needs.
                        String imageUrl = QiniuConstants.basePath + url;
                        LogUtil.e(tag, "url:" + imageUrl);

                        zhiBoApi.updateImage(imageUrl, dollId)
                                .compose(context.<EmptyDto>applySchedulers())
                                .subscribe(new RequestCallBack<EmptyDto>() {
                                    @Override
                                    public void success(EmptyDto dto) {

                                    }

                                    @Override
                                    public void fail(int code, String msg) {

                                    }
                                });
                    }

                    @Override
                    public void process(double percent) {

                    }
                });
            }
        }
    };
    /**
     * IM group of the room, set by the first successful load. onDestroy quits it only when it is
     * set.
     */
    private String groupId;

    /**
     * Registered on TIMManager, so it receives new messages for every conversation, not only this
     * room. Each message is matched to the room's peer before its text elements are parsed as
     * TimMessageDto JSON. Action 1 appends a chat row. Actions 2 and 3 refresh unless this user is
     * playing. Action 7 refreshes. Actions 8 and 9 put msg into the barrage and refresh.
     */
    private TIMMessageListener timMessageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            for (int i = 0; i < list.size(); i++) {
                TIMMessage message = list.get(i);

                // Before the first room load there is no peer to match, so every message is
                // dropped rather than shown in the wrong room.
                if (conversation == null) {
                    continue;
                }
                if (!message.getConversation().getPeer().equals(conversation.getPeer())) {
                    continue;
                }
                for (int j = 0; j < message.getElementCount(); ++j) {
                    TIMElem elem = message.getElement(j);
                    TIMElemType type = elem.getType();
                    if (type == TIMElemType.Text) {
                        TIMTextElem textElem = (TIMTextElem) elem;
                        // Each text element carries one JSON payload. Elements of other types are
                        // passed over.
                        TimMessageDto dto = JsonUtil.fromJson(textElem.getText(), TimMessageDto.class);
                        if (dto.getUserAction() == 1) {
                            //普通的聊天消息
                            mListData.add(dto);
                            mListAdapter.notifyDataSetChanged();
                            // Scrolls to index count - 1, the row just added. With one row that is
                            // position 0.
                            listView.smoothScrollToPosition(mListAdapter.getCount() - 1);
                        } else if (dto.getUserAction() == 2 || dto.getUserAction() == 3) {
                            //用户进入退出房间

                            if (!isPlayingGame) {
                                //游戏中的人不刷新
                                refreshData();
                            }

                        } else if (dto.getUserAction() == 7) {
                            //开始抓了
                            LogUtil.e("开始抓娃娃");
                            refreshData();
                        } else if (dto.getUserAction() == 8) {
                            //抓中娃娃
                            barView.setContent(dto.getMsg());
                            barView.init();
                            refreshData();
                            LogUtil.e("我是推送", "推送2");

                        } else if (dto.getUserAction() == 9) {
                            barView.setContent(dto.getMsg());
                            barView.init();
                            LogUtil.e("我是推送", "推送3");

                            refreshData();
                        }
                        LogUtil.e(tag, JsonUtil.toJson(dto));
                    }

                }

            }
            // Returning false leaves the messages for any other TIMManager listeners as well
            // instead of ending the callback chain.
            return false;
        }
    };
    /**
     * Set by BAO_JIA_SUCCESS and cleared after the next type1 result. While it is set, a catchFail
     * result shows no miss message, snapshot or retry dialog.
     */
    private boolean isBaojia = false;


    /**
     * Reads the room keys. Missing keys leave their fields null. Without a messageId, the play
     * controls open only after getStartCatch supplies one.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            messageId = bundle.getString("messageId");
            dollId = bundle.getString("dollId");
            dollTypeId = bundle.getString("dollTypeId");
            price = bundle.getString("price");
            orderId = bundle.getString("orderId");
        }
    }

    @Override
    protected boolean isRegisterEventBusHere() {
        return true;
    }

    /**
     * Created with the default constructor while the activity is built, so it runs on the main
     * thread. The String cast on obj requires the sender to pass text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GET_SYSTEM_TIME) {
                tvTime.setText((String) msg.obj);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int getViewId() {
        return R.layout.activity_catch_doll;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through CatchDollActivity$$ViewInjector. Any code that reads them
        // must run after this call.
        ButterKnife.inject(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Subscribes to push tags for this doll's lucky packets, for this account's id and for all
        // users. For example, dollId "12" and id "7" give "luckyred_12" and "tag_7". onDestroy
        // clears the tags.
        Set<String> set = new HashSet<String>();
        set.add("luckyred_" + dollId);
        set.add("tag_" + Hawk.get("id", ""));
        set.add("tag_alluser");
        JPushUtil.get().setTags(set);
        // Polls room info every 4000 ms after a first delay of 4000 ms, through task and pollHandler.
        timer.schedule(task, 4000, 4000);
        // Keeps the display awake while the room is open. The attributes are read back and set
        // again without further change.
        CatchDollActivity.this.getWindow().
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);

        tvGameGold.setText("本次：" + price + "金币");
        screenUtil = new ScreenUtil(context);
        // The front player is bound to frontVideoView with a default TXLivePlayConfig. initData
        // starts it once the stream URL arrives.
        mFrontLivePlayer = new TXLivePlayer(context);
        mFrontLivePlayer.setPlayerView(frontVideoView);
        TXLivePlayConfig playConfig = new TXLivePlayConfig();
        mFrontLivePlayer.setConfig(playConfig);

        // Prepares the click sound once, so the touch handlers and btn_go only call start() on it.
        playBtnMusic();

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new CatchDollAdapter(mData);
        recyclerView.setAdapter(mAdapter);

        mListAdapter = new DollListAdapter(context, mListData);
        listView.setAdapter(mListAdapter);
        // Called last because its success path notifies mAdapter and fills views that need the
        // adapters and the player created above.
        initData();
    }

    /**
     * First load of room state. Beyond what refreshData does, it sets the price text and the
     * conversation, joins the group, toggles the mLlBaoJia panel and starts the front stream. The
     * loading dialog is closed on both success and failure.
     */
    private void initData() {
        showLoadingDialog();
        zhiBoApi.getRoomsInfo(dollId, dollTypeId)
                .compose(CatchDollActivity.this.<RoomsInfoDto>applySchedulers())
                .subscribe(new RequestCallBack<RoomsInfoDto>() {
                    @Override
                    public void success(RoomsInfoDto roomsInfoDto) {
                        dismissLoadingDialog();
                        // The llCatchUser check skips all view updates once the view fields are
                        // null.
                        if (roomsInfoDto != null && llCatchUser != null) {
                            roomInfo = roomsInfoDto;
                            tvGameGold.setText("本次：" + roomsInfoDto.getPrice() + "金币");
                            mData.clear();
                            mData.addAll(roomsInfoDto.getWatchUsers());
                            mAdapter.notifyDataSetChanged();

                            groupId = roomsInfoDto.getGroupId();
                            // From this point the IM listener accepts room messages, and
                            // sendMessage and btn_send can send.
                            conversation = TIMManager.getInstance().getConversation(
                                    TIMConversationType.Group,
                                    groupId);
                            // The panel hides when the system value is zero or less. With pinch 3
                            // and system 10, mTvBaojia reads "保夹值  3/10".
                            if (roomsInfoDto.getSysPinchValue() <= 0) {
                                mLlBaoJia.setVisibility(View.GONE);
                            } else {
                                mLlBaoJia.setVisibility(View.VISIBLE);
                            }
                            mTvBaojia.setText("保夹值  " + roomsInfoDto.getPinchValue() + "/" + roomsInfoDto.getSysPinchValue());
                            TIMGroupManager.getInstance().applyJoinGroup(groupId, "", new TIMCallBack() {
                                @Override
                                public void onError(int code, String desc) {
                                    LogUtil.e(tag, code + desc);
                                }

                                @Override
                                public void onSuccess() {
                                    LogUtil.e(tag, "加入群成功");
                                    // Action 2 goes out only after the join succeeds, so the group
                                    // send has a group to reach. Receivers that are not playing
                                    // refresh on it.
                                    sendMessage(2, "");
                                }
                            });
                            // An appointment flag of 0 gives the booking style. Any other value
                            // gives the cancel style. The same block appears in refreshData and
                            // reloadRoomInfo.
                            if (roomsInfoDto.getIsAppointment() == 0) {
                                llAppoint.setBackgroundResource(R.drawable.selector_wait_bg);
                                tvWait.setText("预约抓娃娃");
                                tvWait.setTextColor(Color.parseColor("#FFAED1"));
                            } else {
                                llAppoint.setBackgroundResource(R.drawable.bg_btn_forsee);
                                tvWait.setText("取消预约");
                                tvWait.setTextColor(Color.parseColor("#ffffff"));
                            }

                            tvCount.setText(roomsInfoDto.getWatchUsers().size() + "人在房间");
                            mFrontLivePlayer.startPlay(roomsInfoDto.getPlayUrl1(), TXLivePlayer.PLAY_TYPE_LIVE_FLV);

                            if (roomsInfoDto.getCatchUser().getUserId().equals("0")) {
                                //没人抓
                                llCatchUser.setVisibility(View.GONE);
                            } else {
                                llCatchUser.setVisibility(View.VISIBLE);
                            }
                            GlideUtil.loadAvatarPicture(roomsInfoDto.getCatchUser().getUserAvatar(), ivHead);
                            tvName.setText(roomsInfoDto.getCatchUser().getUserName());
                            tvWaitCount.setText("当前排队" + roomsInfoDto.getAppointment() + "人");
                            tvCurrency.setText("余额：" + roomsInfoDto.getBalance() + "金币");

                            // Both ids are compared with the "id" stored in Hawk, so the catch
                            // user and the booked user id must be non-null. When this account
                            // holds the seat, the controls open only if the bundle brought a
                            // messageId. When it is only booked, getStartCatch claims the seat.
                            if (roomsInfoDto.getCatchUser().getUserId().equals(Hawk.get("id"))
                                    || roomsInfoDto.getAppointmentUserId().equals(Hawk.get("id"))) {
                                //当前是自己在抓
                                isPlayingGame = true;
                                if (roomsInfoDto.getCatchUser().getUserId().equals(Hawk.get("id"))) {
                                    if (!CheckUtil.isNull(messageId)) {
                                        checkDroppedCoin(messageId);
                                    }
                                } else if (roomsInfoDto.getAppointmentUserId().equals(Hawk.get("id"))) {
                                    getStartCatch();
                                }


                            } else {
                                // Anyone else sees the booking panel, with the controls and
                                // countdown hidden.
                                isPlayingGame = false;
                                llOrder.setVisibility(View.VISIBLE);
                                rlPlay.setVisibility(View.GONE);
                                rlLastTime.setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }

    //进入游戏操作界面并开始倒计时
    private void checkDroppedCoin(String messageId) {
        // onFinish leaves "0s" in tvLastTime, so a finished countdown keeps the row hidden here.
        // Otherwise the row shows while the restarted timer counts down.
        if (tvLastTime.getText().toString().equals("0s")) {
            rlLastTime.setVisibility(View.GONE);
        } else {
            rlLastTime.setVisibility(View.VISIBLE);
        }
        llOrder.setVisibility(View.GONE);
        rlPlay.setVisibility(View.VISIBLE);
        mCountDownTimer.start();
        // Action 7 tells the room a catch began, and every receiver refreshes on it.
        sendMessage(7, "");
    }

    /**
     * Counts 60 s in 1 s steps and shows whole seconds by integer division. For example, 42300 ms
     * left shows "42s". onFinish hides the row and writes "0s", the text that checkDroppedCoin and
     * refreshData treat as expired.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvLastTime.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            rlLastTime.setVisibility(View.GONE);
            tvLastTime.setText("0s");

            LogUtil.e("dsajflasdjflajsd", "起作用");
        }
    };
    /**
     * Carries the timer tick onto the main thread. TimerTask runs on the Timer's own thread, and
     * refreshData ends in view updates.
     */
    Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                refreshData();
            }
            super.handleMessage(msg);

        }
    };

    /**
     * Cancelled in onDestroy. A Timer, like a TimerTask, can be scheduled only once, so init must
     * run once per instance.
     */
    Timer timer = new Timer();

    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            pollHandler.sendMessage(message);
        }
    };

    @Override
    protected void initListener() {
        // Registered here and removed in onDestroy. Both calls must use this same listener
        // instance.
        TIMManager.getInstance().addMessageListener(timMessageListener);
        // Swaps the bottom bar for the input row while the soft keyboard is open and swaps back
        // when it closes. iv_contact opens the keyboard.
        screenUtil.observeInputlayout(getWindow().getDecorView(), new ScreenUtil.OnInputActionListener() {
            @Override
            public void onOpen() {
                llInput.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
                etContent.requestFocus();
            }

            @Override
            public void onClose() {
                llInput.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes mData, which each room load replaces, so it points into the
                // list the adapter last showed.
                bundle.putString("userId", mData.get(position).getUserId());
                startActivity(bundle, UserRecordActivity.class);
            }
        });
        // Each direction sends setControl on press and outControl on release with its own action
        // word, so movement lasts only while the button is held. Returning true on ACTION_DOWN is
        // what keeps the later ACTION_UP coming to this view.
        btnTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The click sound plays only when "sound_efect" is true, the default when
                        // the key is unset.
                        if (Hawk.get("sound_efect", true)) {
                            btnPlayer.start();
                        }
                        setControl("front");
                        break;
                    case MotionEvent.ACTION_UP:
                        outControl("front");
                        break;
                }
                return true;
            }
        });
        btnBottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (Hawk.get("sound_efect", true)) {
                            btnPlayer.start();
                        }
                        setControl("back");
                        break;
                    case MotionEvent.ACTION_UP:
                        outControl("back");
                        break;
                }
                return true;
            }
        });
        btnLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (Hawk.get("sound_efect", true)) {
                            btnPlayer.start();
                        }
                        setControl("left");
                        break;
                    case MotionEvent.ACTION_UP:
                        outControl("left");
                        break;
                }
                return true;
            }
        });
        btnRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (Hawk.get("sound_efect", true)) {
                            btnPlayer.start();
                        }
                        setControl("right");
                        break;
                    case MotionEvent.ACTION_UP:
                        outControl("right");
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Ends a held direction by sending the session's messageId, the action and dollId. Success
     * needs no UI change, and a failure shows a toast.
     */
    private void outControl(String action) {
        zhiBoApi.outControl(messageId, action, dollId).compose(context.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                    }

                    @Override
                    public void fail(int code, String msg) {
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }

    /**
     * Starts a direction, or with "seize" from btn_go triggers the grab. It uses the same
     * messageId and dollId pairing as outControl.
     */
    private void setControl(String action) {
        zhiBoApi.setControl(messageId, action, dollId).compose(context.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                    }

                    @Override
                    public void fail(int code, String msg) {
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }

    /**
     * Refreshes the same views as refreshData but leaves isPlayingGame and mTvBaojia untouched.
     * When this account is the catcher or booked user, it reopens the controls through
     * checkDroppedCoin instead of claiming the seat.
     */
    private void reloadRoomInfo() {
        zhiBoApi.getRoomsInfo(dollId, dollTypeId)
                .compose(CatchDollActivity.this.<RoomsInfoDto>applySchedulers())
                .subscribe(new RequestCallBack<RoomsInfoDto>() {
                    @Override
                    public void success(RoomsInfoDto roomsInfoDto) {
                        if (roomsInfoDto != null && llCatchUser != null) {
                            roomInfo = roomsInfoDto;
                            mData.clear();
                            mData.addAll(roomsInfoDto.getWatchUsers());
                            mAdapter.notifyDataSetChanged();
                            if (roomsInfoDto.getCatchUser().getUserId().equals("0")) {
                                //没人抓
                                llCatchUser.setVisibility(View.GONE);
                            } else {
                                llCatchUser.setVisibility(View.VISIBLE);
                            }

                            tvCount.setText(roomsInfoDto.getWatchUsers().size() + "人在房间");

                            GlideUtil.loadAvatarPicture(roomsInfoDto.getCatchUser().getUserAvatar(), ivHead);
                            tvName.setText(roomsInfoDto.getCatchUser().getUserName());
                            tvWaitCount.setText("当前排队" + roomsInfoDto.getAppointment() + "人");
                            tvCurrency.setText("余额：" + roomsInfoDto.getBalance() + "金币");

                            if (roomsInfoDto.getIsAppointment() == 0) {
                                llAppoint.setBackgroundResource(R.drawable.selector_wait_bg);
                                tvWait.setText("预约抓娃娃");
                                tvWait.setTextColor(Color.parseColor("#FFAED1"));
                            } else {
                                llAppoint.setBackgroundResource(R.drawable.bg_btn_forsee);
                                tvWait.setText("取消预约");
                                tvWait.setTextColor(Color.parseColor("#ffffff"));
                            }

                            if (roomsInfoDto.getCatchUser().getUserId().equals(Hawk.get("id"))
                                    || roomsInfoDto.getAppointmentUserId().equals(Hawk.get("id"))) {
                                //当前是自己在抓
                                if (!CheckUtil.isNull(messageId)) {
                                    checkDroppedCoin(messageId);
                                }

                            } else {
                                llOrder.setVisibility(View.VISIBLE);
                                rlPlay.setVisibility(View.GONE);
                                rlLastTime.setVisibility(View.GONE);
                            }


                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }

    /**
     * Counts successful refreshes, and is used only in the log line.
     */
    private int count;

    /**
     * Shared refresh for the poll, the IM actions and the ends of booking, cancelling and giving
     * up. The booked-user check runs first and claims the seat through getStartCatch. The catcher
     * check runs next and opens the controls. Everyone else gets the booking panel, so an account
     * that is both booked and catcher takes the first branch.
     */
    private void refreshData() {
        zhiBoApi.getRoomsInfo(dollId, dollTypeId)
                .compose(CatchDollActivity.this.<RoomsInfoDto>applySchedulers())
                .subscribe(new RequestCallBack<RoomsInfoDto>() {
                    @Override
                    public void success(RoomsInfoDto roomsInfoDto) {
                        if (roomsInfoDto != null && llCatchUser != null) {
                            LogUtil.e("fdsafa", count++);
                            roomInfo = roomsInfoDto;
                            mData.clear();
                            mData.addAll(roomsInfoDto.getWatchUsers());
                            mAdapter.notifyDataSetChanged();
                            if (roomsInfoDto.getCatchUser().getUserId().equals("0")) {
                                //没人抓
                                llCatchUser.setVisibility(View.GONE);
                            } else {
                                llCatchUser.setVisibility(View.VISIBLE);
                            }
                            mTvBaojia.setText("保夹值  " + roomsInfoDto.getPinchValue() + "/" + roomsInfoDto.getSysPinchValue());

                            tvCount.setText(roomsInfoDto.getWatchUsers().size() + "人在房间");

                            GlideUtil.loadAvatarPicture(roomsInfoDto.getCatchUser().getUserAvatar(), ivHead);
                            tvName.setText(roomsInfoDto.getCatchUser().getUserName());
                            tvWaitCount.setText("当前排队" + roomsInfoDto.getAppointment() + "人");
                            tvCurrency.setText("余额：" + roomsInfoDto.getBalance() + "金币");
                            if (roomsInfoDto.getIsAppointment() == 0) {
                                llAppoint.setBackgroundResource(R.drawable.selector_wait_bg);
                                tvWait.setText("预约抓娃娃");
                                tvWait.setTextColor(Color.parseColor("#FFAED1"));
                            } else {
                                llAppoint.setBackgroundResource(R.drawable.bg_btn_forsee);
                                tvWait.setText("取消预约");
                                tvWait.setTextColor(Color.parseColor("#ffffff"));
                            }

                            if (roomsInfoDto.getAppointmentUserId().equals(Hawk.get("id"))) {
                                //自己是预约用户，那么自动开始抓
                                getStartCatch();
                            } else if (roomsInfoDto.getCatchUser().getUserId().equals(Hawk.get("id"))) {
                                //当前是自己在抓
                                isPlayingGame = true;
                                llOrder.setVisibility(View.GONE);
                                rlPlay.setVisibility(View.VISIBLE);
                                // Same rule as checkDroppedCoin: the countdown row stays hidden
                                // once a countdown has finished and left "0s".
                                if (tvLastTime.getText().toString().equals("0s")) {
                                    rlLastTime.setVisibility(View.GONE);
                                } else {
                                    rlLastTime.setVisibility(View.VISIBLE);
                                }

                            } else {
                                isPlayingGame = false;
                                llOrder.setVisibility(View.VISIBLE);
                                rlPlay.setVisibility(View.GONE);
                                rlLastTime.setVisibility(View.GONE);
                            }


                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }

    /**
     * Time of the last start request. The initial 0 lets the first call through.
     */
    private long lastStartCatchTime = 0;

    //开始抓
    private void getStartCatch() {
        // Polls, IM actions and dialogs can each call this for the same booking, so calls within
        // 2000 ms of the last one return here. For example, a call 1500 ms after the previous one
        // is dropped, and one at 2000 ms passes.
        if (System.currentTimeMillis() - lastStartCatchTime < 2000) {
            LogUtil.e("sahfkhaskh", "促发了2次");
            return;
        }
        // Stamped before the request is sent, so the 2 s window counts from sending, not from the
        // reply.
        lastStartCatchTime = System.currentTimeMillis();
        showLoadingDialog();
        zhiBoApi.getStartCatch(dollId, dollTypeId)
                .compose(CatchDollActivity.this.<StartCatchDto>applySchedulers())
                .subscribe(new RequestCallBack<StartCatchDto>() {
                    @Override
                    public void success(StartCatchDto startCatchDto) {
                        dismissLoadingDialog();

                        // A retry dialog still open, for example after its confirm button, closes
                        // once the start request returns.
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                        if (startCatchDto == null) {
                            return;
                        }
                        // orderId takes the result's id. An id of "0" brings back the booking
                        // panel. Otherwise the returned messageId becomes the session id for the
                        // control requests, and the controls and countdown open.
                        orderId = startCatchDto.getId();
                        if (startCatchDto.getId().equals("0")) {
                            llOrder.setVisibility(View.VISIBLE);
                            rlPlay.setVisibility(View.GONE);
                            rlLastTime.setVisibility(View.GONE);
                        } else {
                            messageId = startCatchDto.getMessageId();
                            if (!CheckUtil.isNull(messageId)) {
                                checkDroppedCoin(messageId);
                            }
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
     * Single click entry for every view the injector wires, chosen by view id.
     * btn_conversions_camera and tv_count fall into empty cases.
     */
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_conversions_camera:
                break;
            case R.id.tv_count:
                break;
            case R.id.iv_conversation:
                // When the list is hidden it is shown with icon_02. Otherwise it is hidden with
                // icon_01. isHide then records the new state.
                if (isHide) {
                    ivConversation.setImageResource(R.mipmap.icon_02);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    ivConversation.setImageResource(R.mipmap.icon_01);
                    listView.setVisibility(View.GONE);
                }
                isHide = !isHide;
                break;
            case R.id.ll_appoint:
                // Nothing happens until a room load has set roomInfo. After that, the appointment
                // flag decides between booking and cancelling.
                if (roomInfo == null) {
                    return;
                }
                if (roomInfo.getIsAppointment() == 0) {
                    //预约
                    setAppointmentCatch();
                } else {
                    //取消预约
                    cancelAppointmentCatch();
                }
                break;
            case R.id.ll_record:
                // The position extra selects what DollTalantActivity opens with: 0 for iv_more and
                // ll_detail, 1 here, 2 for ll_intelligent.
                bundle.putInt("position", 1);
                bundle.putString("dollTypeId", dollTypeId);
                startActivity(bundle, DollTalantActivity.class);
                break;
            case R.id.ll_intelligent:
                bundle.putInt("position", 2);
                bundle.putString("dollTypeId", dollTypeId);
                startActivity(bundle, DollTalantActivity.class);
                break;
            case R.id.tv_recharge:
                startActivity(null, RechargeActivity.class);
                break;
            case R.id.btn_send:
                String content = etContent.getText().toString().trim();
                if (CheckUtil.isNull(content)) {
                    showMessage("消息不能为空");
                    return;
                }
                LogUtil.e(tag, content);
                TIMMessage msg = new TIMMessage();
                TIMTextElem elem = new TIMTextElem();

                // Chat uses action 1, the code the IM listener appends as a chat row. userId
                // carries the Hawk "account" value, not "id".
                TimMessageDto dto = new TimMessageDto();
                dto.setMsg(content);
                dto.setNickName(Hawk.get("nickname", ""));
                dto.setUserAction(1);
                dto.setUserId(Hawk.get("account", ""));
                dto.setHeadPic(Hawk.get("avatar", ""));
                elem.setText(JsonUtil.toJson(dto));
                //将elem添加到消息
                if (msg.addElement(elem) != 0) {
                    LogUtil.e("TIMMessage", "addElement failed");
                    return;
                }
                // Not sent without a loaded room; the text stays in the input.
                if (conversation == null) {
                    return;
                }
                // On success the input clears and the sent text is appended to the chat list
                // locally. On error it is only logged, and the text stays in the input.
                conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.e(tag, "send message failed. code: " + code + " errmsg: " + desc);
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        LogUtil.e(tag, "SendMsg ok");
                        etContent.setText("");
                        for (int i = 0; i < timMessage.getElementCount(); ++i) {
                            TIMElem elem = timMessage.getElement(i);
                            TIMElemType type = elem.getType();

                            Log.e(tag, "elem type: " + type.name());
                            if (type == TIMElemType.Text) {
                                TIMTextElem textElem = (TIMTextElem) elem;
                                LogUtil.e(tag, textElem.getText());
                                // The local row carries only the text and the nickname, with no
                                // avatar or action.
                                TimMessageDto dto = new TimMessageDto();
                                dto.setMsg(content);
                                dto.setNickName(Hawk.get("nickname", ""));
                                mListData.add(dto);
                                mListAdapter.notifyDataSetChanged();
                                listView.smoothScrollToPosition(mListAdapter.getCount() - 1);
                            } else if (type != TIMElemType.Image) {
                                LogUtil.e(tag, JsonUtil.toJson(elem));
                            }
                        }
                    }
                });
                break;
            case R.id.iv_back:
                // Tells the server and the group (action 3) that this user leaves, then finishes.
                // onBackPressed runs the same pair.
                outRoom();
                sendMessage(3, "");
                finish();
                break;
            case R.id.iv_contact:
                KeyBoardUtils.openKeybord(context, etContent);
                break;
            case R.id.iv_more:
            case R.id.ll_detail:
                bundle.putInt("position", 0);
                bundle.putString("dollTypeId", dollTypeId);
                startActivity(bundle, DollTalantActivity.class);
                break;
            case R.id.btn_go:
                if (Hawk.get("sound_efect", true)) {
                    btnPlayer.start();
                }
                // btn_go sends only setControl("seize"). There is no matching outControl for it.
                setControl("seize");
                break;
        }
    }

    //取消预约娃娃
    private void cancelAppointmentCatch() {
        // Cancels this room's booking. The refresh after success lets ll_appoint switch back to
        // the booking style. The loading dialog closes on both outcomes.
        Map<String, Object> params = new HashMap<>();
        params.put("dollId", dollId);
        params.put("dollTypeId", dollTypeId);

        showLoadingDialog();
        homeApi.cancelAppointmentCatch(params)
                .compose(context.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        dismissLoadingDialog();
                        showMessage("取消预约成功");
                        refreshData();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, msg);
                    }
                });

    }

    /**
     * Broadcasts a status or chat payload as JSON text to the room group. userAction is one of the
     * action numbers handled in timMessageListener.
     */
    private void sendMessage(final int userAction, String msgs) {
        TimMessageDto dto = new TimMessageDto();
        dto.setHeadPic(Hawk.get("avatar", ""));
        dto.setUserAction(userAction);
        dto.setNickName(Hawk.get("nickname", ""));
        dto.setMsg(msgs);
        dto.setUserId(Hawk.get("account", ""));
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();

        LogUtil.e("TAG", dto);
        elem.setText(JsonUtil.toJson(dto));
        //将elem添加到消息
        if (msg.addElement(elem) != 0) {
            LogUtil.e("TIMMessage", "addElement failed");
            return;
        }
        // No room group yet (the first load has not succeeded): nobody to tell.
        if (conversation == null) {
            return;
        }
        // Send failures are only logged, and callers are not told either way.
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e(tag, "send message failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                LogUtil.e(tag, "SendMsg ok");
            }
        });
    }

    //预约娃娃
    private void setAppointmentCatch() {
        // Books this room. The refresh after success lets refreshData call getStartCatch if the
        // server already lists this account as the booked user.
        Map<String, Object> params = new HashMap<>();
        params.put("dollId", dollId);
        params.put("dollTypeId", dollTypeId);

        showLoadingDialog();
        homeApi.setAppointmentCatch(params)
                .compose(context.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        dismissLoadingDialog();
                        showMessage("预约成功");
                        refreshData();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }

    /**
     * Background music player. It is rebuilt by playBgMusic in each onResume and released and
     * nulled in onPause, so it is null while the screen is paused.
     */
    private MediaPlayer player;
    /**
     * Click-sound player, prepared once in init and released in onDestroy. Calling start() after
     * playback has completed plays it again from the beginning.
     */
    private MediaPlayer btnPlayer;

    /**
     * A new looping player is built on every onResume and released in onPause. It starts only when
     * "bground_music" is true, which is the default. Any exception is printed and the music is
     * skipped.
     */
    private void playBgMusic() {
        try {
            AssetFileDescriptor assetFileDescriptor = this.getAssets().openFd("bgm.mp3");

            player = new MediaPlayer();
            player.setDataSource(assetFileDescriptor.getFileDescriptor()
                    , assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength());
            // Closing the descriptor after setDataSource is allowed, because the player holds its
            // own reference to the file.
            assetFileDescriptor.close();
            player.setLooping(true);
            // prepare() is synchronous, so the asset is ready before the music setting decides
            // whether to start.
            player.prepare();
            if (Hawk.get("bground_music", true)) {
                player.start();
            } else {
                LogUtil.e("sajfdlajdfl", "cuowu");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Same asset setup as playBgMusic, for btn.mp3, but without looping and without starting. If
     * openFd throws, btnPlayer stays null.
     */
    private void playBtnMusic() {
        try {
            AssetFileDescriptor assetFileDescriptor = this.getAssets().openFd("btn.mp3");

            btnPlayer = new MediaPlayer();
            btnPlayer.setDataSource(assetFileDescriptor.getFileDescriptor()
                    , assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            btnPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume builds a new player, which is why onPause must release the previous one.
        playBgMusic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard and frees the music player so the next onResume can build a fresh one
        // without two tracks overlapping.
        KeyBoardUtils.hideSoftKeyboard(context);
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        // Clears the push tags set in init, so this room's packet pushes stop.
        JPushUtil.get().clearTags();
        // Stops the poll and the countdown, so no refreshData or tick reaches the views after this
        // point.
        timer.cancel();
        mCountDownTimer.cancel();
        // The stream stops before its view is destroyed.
        mFrontLivePlayer.stopPlay(true);
        frontVideoView.onDestroy();
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
        }
        player = null;
        if (btnPlayer != null) {
            btnPlayer.release();
        }
        btnPlayer = null;
        KeyBoardUtils.hideSoftKeyboard(context);
        // Must use the same instance that initListener registered, or room messages keep reaching
        // this activity.
        TIMManager.getInstance().removeMessageListener(timMessageListener);

        // groupId stays null when the first room load never succeeded, and then there is no group
        // to leave.
        if (!CheckUtil.isNull(groupId)) {
            TIMGroupManager.getInstance().quitGroup(groupId, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    LogUtil.e(tag, "退群失败" + code + desc);
                }

                @Override
                public void onSuccess() {
                    LogUtil.e(tag, "退出群成功");

                }
            });
        }

        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // Back works like iv_back: a leave request and action 3 go out, then the default handling
        // finishes the activity.
        outRoom();
        sendMessage(3, "");
        super.onBackPressed();
    }

    private void outRoom() {
        // Server-side leave. The reply comes in asynchronously, after finish has already been
        // called, and a failure only shows a toast.
        zhiBoApi.outRoom(dollId, dollTypeId)
                .compose(CatchDollActivity.this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                    }

                    @Override
                    public void fail(int code, String msg) {
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }

    /**
     * Writes the frame to a cache image path and stores that path in tempImage so the upload
     * callback can delete it. A null bitmap is replaced by R.drawable.default_image. The returned
     * path is what the uploader reads.
     */
    public String saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            LogUtil.e("saveBitmap", "bitmap == null");
            bitmap = BitmapFactory.decodeResource(CatchDollActivity.this.getResources(), R.drawable.default_image);
        }
        String path = SdCardUtil.getCacheTempImage(context);
        LogUtil.e("saveBitmap", "保存图片 : " + path);
        BitmapUtil.savePicture(path, bitmap);
        tempImage = path;
        return path;
    }


    /**
     * Handles push-driven events. Catch-result payloads containing "type1" are parsed as Type1Dto
     * and act only on "catchFail". Other payloads are parsed as TypeDto and act only on
     * "catchSuccess". In both, the type string is split on "_", and its last part is compared with
     * Hawk's "id". For example, "x_y_77" matches account id "77".
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        switch (event.getEventCode()) {
            case EventBusConstans.MYRECEIVER_MESSAGE:
                //抓取结果通知
                LogUtil.e(tag, "接收到的通知" + event.getData().toString());
                String type;
                String[] result = null;
                if (event.getData().toString().contains("type1")) {
                    Type1Dto type1Dto = JsonUtil.fromJson(event.getData().toString(), Type1Dto.class);
                    type = type1Dto.getType1();
                    result = type.split("_");
                    for (int i = 0; i < result.length; i++) {

                        LogUtil.e("sdfafdas", result[i]);

                    }
                    //保夹了吗？
                    LogUtil.e("保夹了吗？" + isBaojia);
                    // The contains checks test the whole payload text, not the parsed type field.
                    if (event.getData().toString().contains("catchFail")) {
                        if (!isBaojia) {
                            barView.setContent("\uD83D\uDE02 " + Hawk.get("nickname", "") + "没有抓中娃娃，请不要轻易放弃~~~");
                            barView.init();
                            sendMessage(9, "\uD83D\uDE02 " + Hawk.get("nickname", "") + "没有抓中娃娃，请不要轻易放弃~~~");
                            // cancel stops the ticks. Calling onFinish directly then hides the
                            // countdown row and writes "0s", as a normal finish would.
                            mCountDownTimer.cancel();
                            mCountDownTimer.onFinish();
                            // Every receiver of the miss takes a front-stream frame, which
                            // itxSnapshotListener uploads for this doll.
                            mFrontLivePlayer.snapshot(itxSnapshotListener);
                            // Only the player whose id ends the type string gets the retry dialog.
                            // Confirm starts a new game through getStartCatch, and cancel gives up
                            // through setOutControl.
                            if (result[result.length - 1].equals(Hawk.get("id", ""))) {
                                //弹出提示框
                                dialog = new AgainGameDialog(context, 0);
                                dialog.show();
                                dialog.setCallback(new AgainGameDialog.Callback() {
                                    @Override
                                    public void onConfirm() {
                                        getStartCatch();
                                    }

                                    @Override
                                    public void onCancel() {
                                        setOutControl();
                                    }
                                });
                            }

                        }
                    }
                    // Reset after every type1 result, so a BAO_JIA_SUCCESS mark covers only the
                    // next such result.
                    isBaojia = false;
                    LogUtil.e("我改成了" + isBaojia);


                } else {
                    TypeDto typeDto = JsonUtil.fromJson(event.getData().toString(), TypeDto.class);
                    type = typeDto.getType();
                    result = type.split("_");
                    for (int i = 0; i < result.length; i++) {
                        LogUtil.e("sdfafdas", result[i]);
                    }
                    if (event.getData().toString().contains("catchSuccess")) {
                        if (result[result.length - 1].equals(Hawk.get("id", ""))) {
                            // Action 8 announces the win. Receivers show its msg in the barrage,
                            // which is empty here, and refresh.
                            sendMessage(8, "");
                            //抓中娃娃
                            dialog = new AgainGameDialog(context, 1);
                            dialog.show();
                            dialog.setCallback(new AgainGameDialog.Callback() {
                                @Override
                                public void onConfirm() {
                                    getStartCatch();
                                }

                                @Override
                                public void onCancel() {
                                    setOutControl();
                                }
                            });
                        }
                    }

                }
                break;
            // The payload is nested: its luckyred field is itself a JSON string parsed as
            // LuckyRedDto. Open and unopened packet dialogs are dismissed before the new one
            // appears.
            case EventBusConstans.RED_PACKET:
                //幸运红包
                LuckyRedDto luckyRedDto = JsonUtil.fromJson(JsonUtil.fromJson(event.getData().toString(),
                        RedPacketDto.class).getLuckyred(), LuckyRedDto.class);
                if (openPacketDialog != null) {
                    if (openPacketDialog.isShowing()) {
                        openPacketDialog.dismiss();
                    }
                    openPacketDialog = null;
                }
                if (redPacketDialog != null) {
                    if (redPacketDialog.isShowing()) {
                        redPacketDialog.dismiss();
                    }
                    redPacketDialog = null;
                }
                // getTimes is passed to RedPacketDialog. Confirming opens OpenPacketDialog for the
                // packet's getRedUuId and this doll, and its refresh callback reloads the wallet
                // balance.
                redPacketDialog = new RedPacketDialog(context, luckyRedDto.getTimes());
                redPacketDialog.show();
                redPacketDialog.setCallback(new RedPacketDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        openPacketDialog = new OpenPacketDialog(context, luckyRedDto.getRedUuId(), dollId);
                        openPacketDialog.show();
                        openPacketDialog.setCallback(new OpenPacketDialog.Callback() {
                            @Override
                            public void onRefresh() {
                                getWallet();
                            }
                        });
                    }
                });
                break;
            case EventBusConstans.BAO_JIA_SUCCESS:
                //保夹
                barView.setContent("\uD83D\uDE04 " + Hawk.get("nickname", "") + "获得了保夹娃娃");
                barView.init();
                // Marks isBaojia, so a later catchFail result skips the miss message, snapshot and
                // retry dialog. This dialog offers to play again or give up instead.
                isBaojia = true;
                LogUtil.e("我保夹啦" + isBaojia);
                dialog = new AgainGameDialog(context, 2);
                dialog.show();
                dialog.setCallback(new AgainGameDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        getStartCatch();
                    }

                    @Override
                    public void onCancel() {
                        setOutControl();
                    }
                });
                break;
            case EventBusConstans.MYRECEIVER_EXTRA:
                //推送
                String pushTag = (String) event.getData();
                String[] tagParts = pushTag.split("_");
                String tag_dollId = tagParts[1];
                String tag_dollTypeId = tagParts[2];
                // A notice for this same room is left without action. For another room,
                // OrderDialog offers to go there or cancel that booking.
                if (tag_dollId.equals(dollId) && tag_dollTypeId.equals(dollTypeId)) {

                } else {
                    OrderDialog orderDialog = new OrderDialog(context);
                    orderDialog.show();
                    orderDialog.setCallback(new OrderDialog.Callback() {
                        @Override
                        public void onConfirm() {
                            // Posts CANCLE_ORDER_TWO_PAGE, opens the other room with its doll and
                            // type ids, then finishes this one, whose onDestroy leaves this group.
                            EventBus.getDefault().post(new MessageEvent(EventBusConstans.CANCLE_ORDER_TWO_PAGE));
                            Bundle bundle = new Bundle();
                            bundle.putString("dollId", tag_dollId);
                            bundle.putString("dollTypeId", tag_dollTypeId);
                            startActivity(bundle, CatchDollActivity.class);
                            finish();
                        }

                        @Override
                        public void onCancel() {
                            //取消预约
                            Map<String, Object> params = new HashMap<>();
                            params.put("dollId", tag_dollId);
                            params.put("dollTypeId", tag_dollTypeId);
                            // Cancels the booking for the other room from the notice, not for this
                            // one. No loading dialog is shown for it.
                            homeApi.cancelAppointmentCatch(params)
                                    .compose(context.<EmptyDto>applySchedulers())
                                    .subscribe(new RequestCallBack<EmptyDto>() {
                                        @Override
                                        public void success(EmptyDto emptyDto) {
                                            showMessage("取消预约成功");
                                            EventBus.getDefault().post(new MessageEvent(EventBusConstans.CANCLE_ORDER_TWO_PAGE));
                                        }

                                        @Override
                                        public void fail(int code, String msg) {
                                            ToastUtils.showToast(context, code, msg);
                                        }
                                    });

                        }
                    });


                }
                break;
        }
    }

    /**
     * Updates only tvCurrency, from the wallet balance. The room panels are left as they are.
     */
    private void getWallet() {
        Http.http.createApi(DollCurrencyApi.class).getWallet(1)
                .compose(context.<WalletDto>applySchedulers())
                .subscribe(new RequestCallBack<WalletDto>() {
                    @Override
                    public void success(WalletDto walletDto) {
                        dismissLoadingDialog();
                        tvCurrency.setText("余额：" + walletDto.getBalance() + "金币");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }

    /**
     * Created in init and used in initListener, so init has to run before initListener.
     */
    private ScreenUtil screenUtil;

    //放弃再来一局
    private void setOutControl() {
        // Gives up the seat after a result. On success, action 2 makes others refresh, and
        // refreshData redraws this screen from the new room state.
        showLoadingDialog();
        zhiBoApi.setOutControl(dollId, dollTypeId)
                .compose(context.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        dismissLoadingDialog();
                        sendMessage(2, "");
                        refreshData();

                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code, msg);
                    }
                });
    }
}
