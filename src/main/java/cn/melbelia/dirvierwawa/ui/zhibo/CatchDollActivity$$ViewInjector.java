/*
 * Binds each view of the catch-doll layout to the matching field of a CatchDollActivity and sends
 * clicks on selected views to that activity's single onViewClicked method. inject looks up each id
 * through the ButterKnife Finder, casts the view to the field's declared type and stores it on the
 * target, attaching a listener where a click method is named. reset sets the same fields back to
 * null. Both methods reach the target's fields directly, so those fields must stay non-private.
 * inject can only run once the layout holding all these ids is in place, because every lookup is
 * required.
 */
package cn.melbelia.dirvierwawa.ui.zhibo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

import com.library.widget.BarrageView;
import com.library.widget.CircleImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The bound on T lets this injector fill CatchDollActivity or any subclass of it, and the field
 * writes below compile against that type. The Injector interface is what ButterKnife.inject calls,
 * first inject and later reset, when the activity binds itself.
 */
public class CatchDollActivity$$ViewInjector<T extends cn.melbelia.dirvierwawa.ui.zhibo.CatchDollActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the views are searched in, here the activity passed to
   * ButterKnife.inject(this). The quoted descriptions are used by ButterKnife only to build its
   * error message when an id is absent or the cast to the field type fails.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call must come directly
    // after its own findRequiredView and before view is reassigned. Otherwise the listener lands
    // on the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled on the main thread. A quick double tap on a control therefore reaches onViewClicked
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          // All clickable views share this one handler, and the activity tells them apart by
          // v.getId(). A new clickable id needs a case there as well as a listener here.
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onViewClicked'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // No click listener is bound for recyclerView. Item clicks come from the adapter listener the
    // activity sets in initListener.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // frontVideoView is the surface the activity hands to its front TXLivePlayer. sideVideoView
    // and the two wrapper layouts are only stored here.
    view = finder.findRequiredView(source, R.id.front_video_view, "field 'frontVideoView'");
    target.frontVideoView = finder.castView(view, R.id.front_video_view, "field 'frontVideoView'");
    view = finder.findRequiredView(source, R.id.ll_front, "field 'llFront'");
    target.llFront = finder.castView(view, R.id.ll_front, "field 'llFront'");
    view = finder.findRequiredView(source, R.id.side_video_view, "field 'sideVideoView'");
    target.sideVideoView = finder.castView(view, R.id.side_video_view, "field 'sideVideoView'");
    view = finder.findRequiredView(source, R.id.ll_side, "field 'llSide'");
    target.llSide = finder.castView(view, R.id.ll_side, "field 'llSide'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.ll_catch_user, "field 'llCatchUser'");
    target.llCatchUser = finder.castView(view, R.id.ll_catch_user, "field 'llCatchUser'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.bar_View, "field 'barView'");
    target.barView = finder.castView(view, R.id.bar_View, "field 'barView'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_last_time, "field 'tvLastTime'");
    target.tvLastTime = finder.castView(view, R.id.tv_last_time, "field 'tvLastTime'");
    view = finder.findRequiredView(source, R.id.rl_last_time, "field 'rlLastTime'");
    target.rlLastTime = finder.castView(view, R.id.rl_last_time, "field 'rlLastTime'");
    view = finder.findRequiredView(source, R.id.btn_conversions_camera, "field 'btnConversionsCamera' and method 'onViewClicked'");
    target.btnConversionsCamera = finder.castView(view, R.id.btn_conversions_camera, "field 'btnConversionsCamera'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The four direction buttons get no click listener here. The activity attaches touch listeners
    // to them, so a press and a release can each send their own request.
    view = finder.findRequiredView(source, R.id.btn_top, "field 'btnTop'");
    target.btnTop = finder.castView(view, R.id.btn_top, "field 'btnTop'");
    view = finder.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom'");
    target.btnBottom = finder.castView(view, R.id.btn_bottom, "field 'btnBottom'");
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft'");
    target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    // btn_go is wired through onViewClicked, where a click sends the single "seize" control
    // action.
    view = finder.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = finder.castView(view, R.id.btn_go, "field 'btnGo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_play, "field 'rlPlay'");
    target.rlPlay = finder.castView(view, R.id.rl_play, "field 'rlPlay'");
    view = finder.findRequiredView(source, R.id.iv_contact, "field 'ivContact' and method 'onViewClicked'");
    target.ivContact = finder.castView(view, R.id.iv_contact, "field 'ivContact'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_wait, "field 'tvWait'");
    target.tvWait = finder.castView(view, R.id.tv_wait, "field 'tvWait'");
    view = finder.findRequiredView(source, R.id.ll_appoint, "field 'llAppoint' and method 'onViewClicked'");
    target.llAppoint = finder.castView(view, R.id.ll_appoint, "field 'llAppoint'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_wait_count, "field 'tvWaitCount'");
    target.tvWaitCount = finder.castView(view, R.id.tv_wait_count, "field 'tvWaitCount'");
    view = finder.findRequiredView(source, R.id.ll_order, "field 'llOrder'");
    target.llOrder = finder.castView(view, R.id.ll_order, "field 'llOrder'");
    view = finder.findRequiredView(source, R.id.tv_game_gold, "field 'tvGameGold'");
    target.tvGameGold = finder.castView(view, R.id.tv_game_gold, "field 'tvGameGold'");
    view = finder.findRequiredView(source, R.id.tv_currency, "field 'tvCurrency'");
    target.tvCurrency = finder.castView(view, R.id.tv_currency, "field 'tvCurrency'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_input, "field 'llInput'");
    target.llInput = finder.castView(view, R.id.ll_input, "field 'llInput'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onViewClicked'");
    target.llRecord = finder.castView(view, R.id.ll_record, "field 'llRecord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_intelligent, "field 'llIntelligent' and method 'onViewClicked'");
    target.llIntelligent = finder.castView(view, R.id.ll_intelligent, "field 'llIntelligent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_conversation, "field 'ivConversation' and method 'onViewClicked'");
    target.ivConversation = finder.castView(view, R.id.iv_conversation, "field 'ivConversation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The last two fields use an m prefix while their ids do not. The pairing of field and id is
    // fixed only by these lines.
    view = finder.findRequiredView(source, R.id.tv_baojia, "field 'mTvBaojia'");
    target.mTvBaojia = finder.castView(view, R.id.tv_baojia, "field 'mTvBaojia'");
    view = finder.findRequiredView(source, R.id.ll_baojia, "field 'mLlBaoJia'");
    target.mLlBaoJia = finder.castView(view, R.id.ll_baojia, "field 'mLlBaoJia'");
  }

  /**
   * Clears every field that inject assigned, so the activity keeps no references to the views. The
   * listeners stay attached to the views themselves. The list must name the same fields as inject,
   * or a field would keep its old view.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvCount = null;
    target.recyclerView = null;
    target.ivMore = null;
    target.frontVideoView = null;
    target.llFront = null;
    target.sideVideoView = null;
    target.llSide = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvStatus = null;
    target.llCatchUser = null;
    target.tvTime = null;
    target.linearLayout = null;
    target.barView = null;
    target.listView = null;
    target.tvLastTime = null;
    target.rlLastTime = null;
    target.btnConversionsCamera = null;
    target.btnTop = null;
    target.btnBottom = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.btnGo = null;
    target.rlPlay = null;
    target.ivContact = null;
    target.tvWait = null;
    target.llAppoint = null;
    target.tvWaitCount = null;
    target.llOrder = null;
    target.tvGameGold = null;
    target.tvCurrency = null;
    target.tvRecharge = null;
    target.llBottom = null;
    target.etContent = null;
    target.btnSend = null;
    target.llInput = null;
    target.llDetail = null;
    target.llRecord = null;
    target.llIntelligent = null;
    target.ivConversation = null;
    target.mTvBaojia = null;
    target.mLlBaoJia = null;
  }
}
