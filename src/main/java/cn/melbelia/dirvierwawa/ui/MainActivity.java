/*
 * Hosts the main screen, where a radio group switches among three fragments kept in one container
 * and EventBus events can switch tabs or close the booking dialog. On creation it registers two
 * push tags. If the launch bundle carried an extra, it then shows an OrderDialog. Confirming that
 * dialog opens CatchDollActivity, and cancelling it sends a cancel request through homeApi.
 */
package cn.melbelia.dirvierwawa.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.HomeApi;
import cn.melbelia.dirvierwawa.dialog.OrderDialog;
import cn.melbelia.dirvierwawa.dto.EmptyDto;
import cn.melbelia.dirvierwawa.ui.home.HomeFragment;
import cn.melbelia.dirvierwawa.ui.mine.IntegralExchangeActivity;
import cn.melbelia.dirvierwawa.ui.mine.MineActivity;
import cn.melbelia.dirvierwawa.ui.zhibo.CatchDollActivity;
import cn.melbelia.dirvierwawa.utils.JPushUtil;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseActivity;
import com.library.dto.MessageEvent;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.utils.EventBusConstans;
import com.library.utils.LogUtil;
import com.orhanobut.hawk.Hawk;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MainActivity extends BaseActivity {
    private HomeApi homeApi = Http.http.createApi(HomeApi.class);
    /**
     * Package-private so the generated view injector can assign it.
     */
    RadioGroup radioGroup;
    /**
     * Time in milliseconds of the last back press that did not exit; 0 until the first one.
     */
    private long lastTimePressed = 0;
    private String extra;
    private int login_mode;
    private OrderDialog dialog;

    @Override
    protected int getViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            extra = bundle.getString("extra");
            login_mode = bundle.getInt("login_mode");
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        LogUtil.e("Dasfdf", MiPushClient.getRegId(getApplicationContext()));
        // Old tags are cleared before the new set is applied, so one tag follows the stored user
        // id and one is shared by all users.
        JPushUtil.get().clearTags();
        Set<String> tags = new HashSet<String>();
        tags.add("tag_" + Hawk.get("id", ""));
        tags.add("tag_alluser");
        JPushUtil.get().setTags(tags);
        showDialog();
    }

    @Override
    protected void initListener() {
        replaceFragment(HomeFragment.class.getName());
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_home:
                        replaceFragment(HomeFragment.class.getName());
                        break;
                    case R.id.rb_mine:
                        replaceFragment(MineActivity.class.getName());
                        break;
                    case R.id.rb_change:
                        replaceFragment(IntegralExchangeActivity.class.getName());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void showDialog() {
        // Without an extra from the launch bundle no dialog is shown.
        if (CheckUtil.isNull(extra)) {
            return;
        }
        // The extra needs at least three underscore-separated parts: for a_12_7, dollId is 12 and
        // dollTypeId is 7.
        String[] split = extra.split("_");
        final String dollId = split[1];
        final String dollTypeId = split[2];
        dialog = new OrderDialog(context);
        dialog.show();
        dialog.setCallback(new OrderDialog.Callback() {
            @Override
            public void onConfirm() {
                Bundle bundle = new Bundle();
                bundle.putString("dollId", dollId);
                bundle.putString("dollTypeId", dollTypeId);
                // Confirming opens the catch screen for the same doll and type ids.
                startActivity(bundle, CatchDollActivity.class);
            }

            @Override
            public void onCancel() {
                // The argument order matches cancelAppointment(type, id).
                cancelAppointment(dollTypeId, dollId);
            }
        });
    }


    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        switch (event.getEventCode()) {
            case EventBusConstans.RB_MINE:
                // Checking a button fires the checked-change listener set in initListener, which
                // swaps in the matching fragment.
                radioGroup.check(R.id.rb_mine);
                break;
            case EventBusConstans.RB_CHANGE:
                radioGroup.check(R.id.rb_change);
                break;
            case EventBusConstans.CANCLE_ORDER:
                // Both cancel events only close the booking dialog when it was created and is
                // still open.
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                break;
            case EventBusConstans.CANCLE_ORDER_TWO_PAGE:
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                break;
        }
    }

    /**
     * The tag is a fully qualified class name cast to Fragment. The first request creates the
     * class by reflection and adds it under that tag, and later requests reuse the fragment found
     * by that tag.
     */
    protected void replaceFragment(String fragmentTag) {
        Fragment fg = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fg == null) {
            try {
                fg = (Fragment) Class.forName(fragmentTag).newInstance();
                transaction.add(R.id.fragment, fg, fragmentTag);
                getSupportFragmentManager().executePendingTransactions();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Fragments already held by the manager are shown when their tag matches and hidden
        // otherwise; a newly added one sits only in this uncommitted transaction, so it stays
        // visible as added while the rest are hidden.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        LogUtil.e("Fragments", fragments);
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment f = fragments.get(i);
                if (f != null) {
                    if (f.getTag().equals(fragmentTag)) {
                        transaction.show(f);
                    } else {
                        transaction.hide(f);
                    }
                }
            }
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state was
        // saved, at the cost of it not being restored.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();

        // Two presses less than 1000 ms apart exit: presses at 5000 and 5600 ms finish the
        // activity, while 5000 and 6200 ms only show the hint again and restart the window.
        if (currentTime - lastTimePressed < 1000) {
            finishSimple();
        } else {
            lastTimePressed = currentTime;
            showMessage(getString(R.string.press_again_to_exit));
        }
    }

    private void cancelAppointment(String type, String id) {
        Map<String, Object> map = new HashMap<>();
        // The keys match the bundle keys the confirm path passes to CatchDollActivity.
        map.put("dollId", id);
        map.put("dollTypeId", type);
        homeApi.cancelAppointmentCatch(map)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto result) {
                        context.showMessage("取消预约成功");

                    }

                    @Override
                    public void fail(int code, String error) {
                        ToastUtils.showToast(context, code, error);
                    }
                });
    }

}
