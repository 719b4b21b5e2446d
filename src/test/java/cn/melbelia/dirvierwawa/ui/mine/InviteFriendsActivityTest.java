/*
 * Tests the invite screen: entering a friend's code, which is checked both locally and by
 * StandInServer, and sharing the invite through the share dialog. friendCode signs a second user
 * in directly over HTTP with their sessionId, so both users' points can be compared before and
 * after. The last test swaps ShareSDK's Wechat platform for a subclass that records the parameters
 * it is asked to share.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.view.View;
import android.widget.EditText;

import com.alrizo.sharesdk.ShareSdkUtil;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.ui.MainActivity;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;

public class InviteFriendsActivityTest extends MineCase {

    /** A friend signs in on another phone and reads the invite code the server gave them. */
    private static String friendCode(Map<String, String> friend) throws Exception {
        // A plain POST carrying the friend's sessionId header reads the friend's own code without
        // going through the app; the code is at data.code in the JSON reply.
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.baseUrl() + "api/app/user/getInviteInfo.json").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("sessionId", friend.get("sessionId"));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("data").get("code").getAsString();
        }
    }

    /**
     * Sets the code field, taps submit and runs pending work, but does not wait for a server
     * reply; callers wait on the toast where one is needed.
     */
    private void submit(InviteFriendsActivity invite, String code) {
        ((EditText) invite.findViewById(R.id.et_code)).setText(code);
        invite.findViewById(R.id.btn_submit).performClick();
        idle();
    }

    @Test
    public void friendsCodeGivesPointsOnceAndOtherCodesAreRefused() throws Exception {
        Map<String, String> friend = StandInServer.login("friend-phone", "老同学");
        String code = friendCode(friend);
        MainActivity main = mineTab();
        String me = Hawk.get("id");
        InviteFriendsActivity invite = row(main, R.id.tv_invite, InviteFriendsActivity.class);
        View page = invite.getWindow().getDecorView();
        // The code label has a six-character prefix before the code. Until the label is longer
        // than that, the lambda returns null and waitFor keeps polling; then substring(6) gives
        // the user's own code.
        String mine = waitFor(() -> text(page, R.id.tv_invite_code).length() > 6 ? text(page, R.id.tv_invite_code).substring(6) : null);
        int myPoints = StandInServer.points(me);
        int friendPoints = StandInServer.points(friend.get("id"));

        // A blank code is refused without waiting, so the toast is already there when submit
        // returns.
        submit(invite, " ");
        assertEquals("邀请码不能为空", toast());
        submit(invite, mine);
        waitFor(() -> "不能填写自己的邀请码".equals(toast()));

        // A valid friend's code gives both sides 50 points, checked against the balances read
        // before any submission.
        submit(invite, code);
        waitFor(() -> "互赠成功".equals(toast()));
        assertEquals(myPoints + 50, StandInServer.points(me));
        assertEquals(friendPoints + 50, StandInServer.points(friend.get("id")));

        // The same code a second time is refused and leaves the balance at the first reward.
        submit(invite, code);
        waitFor(() -> "您已经填写过邀请码了".equals(toast()));
        assertEquals(myPoints + 50, StandInServer.points(me));
    }

    @Test
    public void inviteIsSharedToEachPlatform() {
        MainActivity main = mineTab();
        InviteFriendsActivity invite = row(main, R.id.tv_invite, InviteFriendsActivity.class);
        waitFor(() -> text(invite.getWindow().getDecorView(), R.id.tv_invite_code).length() > 6);
        // Each pass reopens the share dialog and taps one of the four platform entries.
        for (int platform : new int[]{R.id.ll_wei_xin, R.id.ll_room, R.id.ll_qq, R.id.ll_wei_bo}) {
            invite.findViewById(R.id.btn_invite_friend).performClick();
            idle();
            clickInDialog(platform);
            waitFor(() -> "分享成功".equals(toast()));
            // Clearing the toasts means the next pass's waitFor sees that platform's toast, not
            // the one left from the previous pass.
            ShadowToast.reset();
        }
    }

    /** The share sheet sends the link it is given along with the title. */
    @Test
    @SuppressWarnings("unchecked")
    public void theShareSheetSendsItsLink() throws Exception {
        // A one-element array lets the anonymous Wechat subclass hand the captured params back out
        // of its override.
        Platform.ShareParams[] sent = new Platform.ShareParams[1];
        // ShareSDK keeps its platforms in a private static map; replacing the Wechat entry makes
        // share() record the params instead of sending them.
        Field f = ShareSDK.class.getDeclaredField("PLATFORMS");
        f.setAccessible(true);
        ((Map<String, Platform>) f.get(null)).put(Wechat.NAME, new Wechat() {
            @Override
            public void share(Platform.ShareParams params) {
                sent[0] = params;
            }
        });
        ShareSdkUtil.share(null, mineTab(), "抓娃娃", "一起来抓", "http://invite.test/a1", null);
        idle();
        // Tapping the WeChat entry must resolve to the Wechat.NAME entry; otherwise sent[0] stays
        // null and the assertions throw.
        clickInDialog(R.id.ll_wei_xin);
        assertEquals("抓娃娃", sent[0].getTitle());
        assertEquals("http://invite.test/a1", sent[0].getUrl());
    }
}
