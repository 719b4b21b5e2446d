// Stand-in for the Tencent IM SDK (old TIM API), backed by standin.hub.ImHub.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.hub.ImHub;

/**
 * Stand-in for the Tencent IM SDK (old TIM API), which cannot run on the JVM: 
 * the session. It logs in to the in-process standin.hub.ImHub with the signature the stand-in
 * server issued; group texts from the hub reach the message listeners as TIMMessages with one
 * TIMTextElem, and a forced offline or lapsed signature reaches the user status listener. Every
 * callback runs on the main thread.
 */
public class TIMManager {

    static final int ERR_SIG = 1001;
    static final int ERR_NOT_LOGGED_IN = 1002;
    static final int ERR_NOT_MEMBER = 1003;

    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final Set<String> joinedGroups = ConcurrentHashMap.newKeySet();
    private final ImHub.Member member = new Member();
    private TIMUserConfig userConfig = new TIMUserConfig();
    private Context context;
    private volatile String loginUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * The config is ignored, so its app id, log and crash-report settings change nothing here,
     * unlike the real SDK, which initialises with them.
     */
    public boolean init(Context context, TIMSdkConfig config) {
        this.context = context.getApplicationContext();
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public void addMessageListener(TIMMessageListener l) {
        messageListeners.add(l);
    }

    public void removeMessageListener(TIMMessageListener l) {
        messageListeners.remove(l);
    }

    public void login(String identifier, String userSig, final TIMCallBack cb) {
        String current = getLoginUser();
        if (!current.isEmpty() && !current.equals(identifier)) {
            ImHub.logout(current);
            offline();
        }
        if (!ImHub.login(identifier, userSig, member)) {
            error(cb, ERR_SIG, "userSig invalid");
            return;
        }
        loginUser = identifier;
        post(new Runnable() {
            @Override
            public void run() {
                if (userConfig.connListener != null) userConfig.connListener.onConnected();
                cb.onSuccess();
            }
        });
    }

    public void logout(final TIMCallBack cb) {
        if (!loginUser.isEmpty()) ImHub.logout(loginUser);
        offline();
        post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess();
            }
        });
    }

    /** "" when no one is logged in (also after the hub dropped the session). */
    public String getLoginUser() {
        String user = loginUser;
        if (!user.isEmpty() && !ImHub.isOnline(user)) {
            offline();
            return "";
        }
        return user;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /** The groups this session joined that the hub still counts it in. */
    List<String> joinedGroups() {
        List<String> groups = new ArrayList<>();
        String user = getLoginUser();
        for (String g : joinedGroups) {
            if (ImHub.members(g).contains(user)) groups.add(g);
        }
        Collections.sort(groups);
        return groups;
    }

    void joined(String groupId, boolean in) {
        if (in) joinedGroups.add(groupId);
        else joinedGroups.remove(groupId);
    }

    private void offline() {
        loginUser = "";
        joinedGroups.clear();
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void error(final TIMCallBack cb, final int code, final String desc) {
        post(new Runnable() {
            @Override
            public void run() {
                cb.onError(code, desc);
            }
        });
    }

    static <T> void error(final TIMValueCallBack<T> cb, final int code, final String desc) {
        post(new Runnable() {
            @Override
            public void run() {
                cb.onError(code, desc);
            }
        });
    }

    /** What the hub calls for this device. */
    private class Member implements ImHub.Member {
        /**
         * Only group texts reach the listeners in this stub; C2C messages, other element kinds,
         * group tips and refresh events never arrive, unlike the real SDK.
         */
        @Override
        public void groupText(final String groupId, String from, String text) {
            TIMTextElem elem = new TIMTextElem();
            elem.setText(text);
            final TIMMessage msg = new TIMMessage();
            msg.addElement(elem);
            msg.conversation = new TIMConversation(TIMConversationType.Group, groupId);
            post(new Runnable() {
                @Override
                public void run() {
                    if (loginUser.isEmpty()) return;
                    List<TIMMessage> list = new ArrayList<>();
                    list.add(msg);
                    for (TIMMessageListener l : messageListeners) {
                        if (l.onNewMessages(list)) break;
                    }
                }
            });
        }

        @Override
        public void forceOffline() {
            offline();
            post(new Runnable() {
                @Override
                public void run() {
                    if (userConfig.userStatusListener != null) userConfig.userStatusListener.onForceOffline();
                }
            });
        }

        @Override
        public void sigExpired() {
            if (!loginUser.isEmpty()) ImHub.logout(loginUser);
            offline();
            post(new Runnable() {
                @Override
                public void run() {
                    if (userConfig.userStatusListener != null) userConfig.userStatusListener.onUserSigExpired();
                }
            });
        }
    }
}
