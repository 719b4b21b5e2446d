// Stand-in for the Tencent IM SDK (old TIM API), backed by standin.hub.ImHub.
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;

import standin.hub.ImHub;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent IM SDK (old TIM API), which cannot run on the JVM: 
 * the list of the groups the user is in.
 */
public class TIMGroupManagerExt {

    private static final TIMGroupManagerExt INSTANCE = new TIMGroupManagerExt();

    public static TIMGroupManagerExt getInstance() {
        return INSTANCE;
    }

    public void getGroupList(final TIMValueCallBack<List<TIMGroupBaseInfo>> cb) {
        final boolean canList = !TIMManager.getInstance().getLoginUser().isEmpty() && !ImHub.groupListFails;
        final List<TIMGroupBaseInfo> groups = new ArrayList<>();
        for (String g : TIMGroupManager.getInstance().joinedGroups()) {
            groups.add(new TIMGroupBaseInfo(g));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (canList) cb.onSuccess(groups);
                else cb.onError(1002, "not logged in");
            }
        });
    }
}
