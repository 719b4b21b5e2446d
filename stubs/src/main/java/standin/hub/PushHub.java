// Stand-in for the push and IM services, between the stand-in server and the JPush and IM stand-ins.
package standin.hub;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in plumbing, not a vendor API: carries pushes from the stand-in server to the JPush
 * stand-in that runs in the same process. The JPush stand-in registers a receiver under the alias
 * the app sets, and the tags it holds; the server pushes to an alias or to a tag.
 */
public final class PushHub {

    public interface Receiver {
        /** A notification, as JPush shows it in the tray (MyReceiver reads NOTIFICATION_RECEIVED). */
        void notification(String title, String content, String extrasJson);

        /** A custom message (MyReceiver reads MESSAGE_RECEIVED). */
        void message(String content, String extrasJson);
    }

    private static final Map<String, Receiver> RECEIVERS = new ConcurrentHashMap<>();
    private static final Map<Receiver, Set<String>> TAGS = new ConcurrentHashMap<>();

    private PushHub() {
    }

    public static void register(String alias, Receiver receiver) {
        RECEIVERS.put(alias, receiver);
    }

    public static void unregister(String alias) {
        RECEIVERS.remove(alias);
    }

    /** The device now holds exactly these tags. */
    public static void setTags(Receiver receiver, Set<String> tags) {
        TAGS.put(receiver, new HashSet<>(tags));
    }

    /** A custom message to every device holding the tag. */
    public static void messageTag(String tag, String content, String extrasJson) {
        for (Map.Entry<Receiver, Set<String>> e : TAGS.entrySet()) {
            if (e.getValue().contains(tag)) e.getKey().message(content, extrasJson);
        }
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
