// Stand-in for ShareSDK (sign-in and share service).
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

/**
 * Stand-in for ShareSDK's platform (sign-in and share; served by no registry). Authorisation
 * succeeds at once: the account is made up but stable for this install (its key is kept in shared
 * preferences), with a fresh token each time. showUser answers with the user's info, share
 * completes. Results reach the listener on the main thread.
 */
public abstract class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 2;
    public static final int ACTION_SHARE = 3;

    public static final int SHARE_WEBPAGE = 4;

    private static String localUserKey;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean sso;

    public abstract String getName();

    /** The name the platform gives its users, e.g. "微信用户". */
    protected abstract String userLabel();

    /** The user info the platform answers, in its own keys. */
    protected abstract HashMap<String, Object> userInfo(PlatformDb db, String unionId);

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    public void SSOSetting(boolean disableSSO) {
        sso = !disableSSO;
    }

    public boolean isClientValid() {
        return true;
    }

    public boolean isAuthValid() {
        return db.getToken() != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.set(null, null, null, null);
    }

    public void authorize() {
        signIn();
        report(ACTION_AUTHORIZING, new HashMap<String, Object>());
    }

    /** Authorises first when needed, then answers the signed-in user's info. */
    public void showUser(String account) {
        if (!isAuthValid()) signIn();
        report(ACTION_USER_INFOR, userInfo(db, stableId("union")));
    }

    public void share(ShareParams params) {
        HashMap<String, Object> res = new HashMap<>();
        res.put("title", params.getTitle());
        res.put("url", params.getUrl() != null ? params.getUrl() : params.getTitleUrl());
        report(ACTION_SHARE, res);
    }

    private void signIn() {
        String id = stableId(getName());
        db.set(id, userLabel() + id.substring(id.length() - 6), "", UUID.randomUUID().toString().replace("-", ""));
    }

    private static synchronized String stableId(String scope) {
        if (localUserKey == null) {
            Context c = ShareSDK.appContext;
            if (c != null) {
                SharedPreferences sp = c.getSharedPreferences("standin_sharesdk", Context.MODE_PRIVATE);
                localUserKey = sp.getString("user", null);
                if (localUserKey == null) {
                    localUserKey = UUID.randomUUID().toString();
                    sp.edit().putString("user", localUserKey).apply();
                }
            } else {
                localUserKey = UUID.randomUUID().toString();
            }
        }
        return UUID.nameUUIDFromBytes((scope + ":" + localUserKey).getBytes()).toString().replace("-", "");
    }

    private void report(final int action, final HashMap<String, Object> res) {
        final PlatformActionListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onComplete(Platform.this, action, res);
            }
        });
    }

    /** What the app sets before share(). */
    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String titleUrl;
        private String imageUrl;
        private Bitmap imageData;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
