// Stand-in for the push and IM services, between the stand-in server and the JPush and IM stand-ins.
package standin.hub;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in plumbing, not a vendor API: the IM service that the Tencent IM stand-in talks to and
 * the stand-in server feeds. The server issues a user's signature at login; the IM stand-in logs
 * in with it, joins and quits groups and sends group texts; every logged-in member of a group
 * but the sender gets them.
 */
public final class ImHub {

    public interface Member {
        void groupText(String groupId, String from, String text);

        void forceOffline();

        void sigExpired();
    }

    private static final Map<String, String> SIGS = new ConcurrentHashMap<>();
    private static final Map<String, Member> ONLINE = new ConcurrentHashMap<>();
    private static final Map<String, Set<String>> GROUPS = new ConcurrentHashMap<>();
    /** While set, a user's group list cannot be fetched. */
    public static volatile boolean groupListFails;

    private ImHub() {
    }

    public static void issueSig(String identifier, String sig) {
        SIGS.put(identifier, sig);
    }

    /** False when the signature is not the one the server issued for the identifier. */
    public static boolean login(String identifier, String sig, Member member) {
        if (identifier == null || sig == null || !sig.equals(SIGS.get(identifier))) return false;
        Member old = ONLINE.put(identifier, member);
        if (old != null && old != member) old.forceOffline();
        return true;
    }

    public static void logout(String identifier) {
        ONLINE.remove(identifier);
        for (Set<String> members : GROUPS.values()) members.remove(identifier);
    }

    public static boolean isOnline(String identifier) {
        return ONLINE.containsKey(identifier);
    }

    public static void join(String groupId, String identifier) {
        GROUPS.computeIfAbsent(groupId, g -> ConcurrentHashMap.newKeySet()).add(identifier);
    }

    public static void quit(String groupId, String identifier) {
        Set<String> members = GROUPS.get(groupId);
        if (members != null) members.remove(identifier);
    }

    public static Set<String> members(String groupId) {
        return GROUPS.getOrDefault(groupId, ConcurrentHashMap.newKeySet());
    }

    /** Delivers to every online member of the group except the sender. */
    public static void sendGroupText(String groupId, String from, String text) {
        for (String id : members(groupId)) {
            Member m = ONLINE.get(id);
            if (m != null && !id.equals(from)) m.groupText(groupId, from, text);
        }
    }

    /** The server kicks a user: the IM stand-in reports force-offline to the app. */
    public static void forceOffline(String identifier) {
        Member m = ONLINE.remove(identifier);
        if (m != null) m.forceOffline();
    }

    /** The server lets a signature lapse: the IM stand-in reports it to the app. */
    public static void expireSig(String identifier) {
        SIGS.remove(identifier);
        Member m = ONLINE.get(identifier);
        if (m != null) m.sigExpired();
    }

    /** Forgets everything (tests start from a clean service). */
    public static void reset() {
        SIGS.clear();
        ONLINE.clear();
        GROUPS.clear();
        groupListFails = false;
    }
}
