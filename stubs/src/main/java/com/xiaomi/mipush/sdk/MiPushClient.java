// Stand-in for the MiPush SDK.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the MiPush client (served by no registry). Registering gives the install a
 * registration id, kept across restarts; pushes themselves come through the JPush stand-in.
 */
public class MiPushClient {

    private static final String PREFS = "standin_mipush";

    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (sp.getString("regId", null) == null) {
            sp.edit().putString("regId", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    /** Null until the app has registered. */
    public static String getRegId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("regId", null);
    }
}
