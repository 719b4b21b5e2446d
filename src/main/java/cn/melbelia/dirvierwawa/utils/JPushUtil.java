/*
 * Process-wide singleton that sets this device's JPush alias and tag set, retrying until JPush
 * reports them applied. setAlias and setTags store the requested value in a field, cancel any
 * queued retry and call JPush. The matching callback compares JPush's result with the stored value
 * and, on failure, posts a delayed message; the handler then calls the setter again with whatever
 * the field holds at that moment. init must run before get, because get returns null until it
 * does.
 */
package cn.melbelia.dirvierwawa.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.library.http.JsonUtil;

import java.util.HashSet;
import java.util.Set;

public class JPushUtil {

    private final String TAG = "JPushUtil";

    private static JPushUtil instance;


    private Context context;

    /**
     * Separate message codes let alias retries and tag retries be queued and cancelled
     * independently.
     */
    private final int MSG_SET_ALIAS = 1000;
    private final int MSG_SET_TAG = 2000;
    /**
     * Last requested alias; each retry re-reads it, so a newer setAlias call changes what a
     * pending retry sends.
     */
    private String alias = "";
    private Set<String> tags = null;

    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * creates the singleton.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    setAlias(alias);
                    break;

                case MSG_SET_TAG:
                    setTags(tags);
                    break;
            }
        }

    };

    private TagAliasCallback aliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String resultAlias, Set<String> resultTags) {
            Log.e(TAG, "set : " + alias + " , result : " + resultAlias);
            // Success needs code 0 and the returned alias to equal the one last stored; anything
            // else schedules another attempt 5 seconds later.
            if (code == 0 && resultAlias.equals(alias)) {
                Log.e(TAG, "set alias success : " + resultAlias);
            } else {
                Log.e(TAG, "set alias fail : " + resultAlias);
                handler.sendEmptyMessageDelayed(MSG_SET_ALIAS, 5 * 1000);
            }
        }
    };

    private TagAliasCallback tagsCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String resultAlias, Set<String> resultTags) {
            Log.e(TAG, "set : " + JsonUtil.toJson(tags) + " , result : " + JsonUtil.toJson(resultTags));
            // Tag sets are compared by their JSON form, and a mismatch is treated like a failure
            // and retried after 5 seconds.
            if (code == 0 && JsonUtil.toJson(resultTags).equals(JsonUtil.toJson(tags))) {
                Log.e(TAG, "set tags success : " + JsonUtil.toJson(resultTags));
            } else {
                Log.e(TAG, "set tags fail : " + JsonUtil.toJson(resultTags));
                handler.sendEmptyMessageDelayed(MSG_SET_TAG, 5 * 1000);
            }
        }
    };

    private JPushUtil(Context context) {
        // Keeping the application context means the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        // Calls after the first are ignored, so the first context passed in is kept.
        if (instance == null) {
            instance = new JPushUtil(context);
        }
    }

    public static JPushUtil get() {
        return instance;
    }


    public void clearAlias() {
        // Clearing is done by setting the empty string as the alias, which then goes through the
        // same retry logic.
        setAlias("");
    }

    public void setAlias(String alias) {
        Log.e(TAG, "setting alias... : " + alias);
        this.alias = alias;
        // Dropping a queued retry leaves this call's callback as the only thing that can schedule
        // the next attempt.
        handler.removeMessages(MSG_SET_ALIAS);
        //调用JPush API设置Alias
        JPushInterface.setAlias(context, alias, aliasCallback);

    }

    public void clearTags() {
        setTags(new HashSet<String>());
    }

    public void setTags(Set<String> tags) {
        // tags must not be null; an empty set, as passed by clearTags, is how tags are cleared.
        for (String tag : tags) {
            Log.e(TAG, "setting tag... : " + tag);
        }
        this.tags = tags;
        handler.removeMessages(MSG_SET_TAG);
        //调用JPush API设置标签
        JPushInterface.setTags(context, tags, tagsCallback);
    }

}
