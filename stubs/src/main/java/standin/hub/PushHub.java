// Stand-in for the push and IM services, between the stand-in server and the JPush and IM stand-ins.
package standin.hub;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in plumbing, not a vendor API: carries pushes from the stand-in server to the JPush
 * stand-in that runs in the same process. The JPush stand-in registers a receiver under the alias
 * the app sets; the server pushes to an alias.
 */
public final class PushHub {

    public interface Receiver {
        /** A notification, as JPush shows it in the tray (MyReceiver reads NOTIFICATION_RECEIVED). */
        void notification(String title, String content, String extrasJson);

        /** A custom message (MyReceiver reads MESSAGE_RECEIVED). */
        void message(String content, String extrasJson);
    }

    private static final Map<String, Receiver> RECEIVERS = new ConcurrentHashMap<>();

    private PushHub() {
    }

    public static void register(String alias, Receiver receiver) {
        RECEIVERS.put(alias, receiver);
    }

    public static void unregister(String alias) {
        RECEIVERS.remove(alias);
    }

    /** Returns whether a device had registered the alias. */
    public static boolean notify(String alias, String title, String content, String extrasJson) {
        Receiver r = alias == null ? null : RECEIVERS.get(alias);
        if (r != null) r.notification(title, content, extrasJson);
        return r != null;
    }

    /** Returns whether a device had registered the alias. */
    public static boolean message(String alias, String content, String extrasJson) {
        Receiver r = alias == null ? null : RECEIVERS.get(alias);
        if (r != null) r.message(content, extrasJson);
        return r != null;
    }
}
