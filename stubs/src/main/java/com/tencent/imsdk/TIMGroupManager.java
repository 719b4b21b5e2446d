// Stand-in for the Tencent IM SDK (old TIM API), backed by standin.hub.ImHub.
package com.tencent.imsdk;

import java.util.List;

import standin.hub.ImHub;

/**
 * Stand-in for the Tencent IM SDK (old TIM API), which cannot run on the JVM: 
 * joining and leaving groups, through the in-process IM hub.
 */
public class TIMGroupManager {

    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, final TIMCallBack cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me.isEmpty()) {
            TIMManager.error(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        ImHub.join(groupId, me);
        TIMManager.getInstance().joined(groupId, true);
        success(cb);
    }

    public void quitGroup(String groupId, final TIMCallBack cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me.isEmpty()) {
            TIMManager.error(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (!ImHub.members(groupId).contains(me)) {
            TIMManager.error(cb, TIMManager.ERR_NOT_MEMBER, "not a member of " + groupId);
            return;
        }
        ImHub.quit(groupId, me);
        TIMManager.getInstance().joined(groupId, false);
        success(cb);
    }

    /**
     * Stand-in plumbing for TIMGroupManagerExt, not a vendor member: the groups this session is
     * in.
     */
    public List<String> joinedGroups() {
        return TIMManager.getInstance().joinedGroups();
    }

    private static void success(final TIMCallBack cb) {
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess();
            }
        });
    }
}
