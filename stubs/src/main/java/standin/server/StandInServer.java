// Stand-in for the app's own backend server.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's own backend (which cannot be had): a small HTTP server in the app's
 * process on a free port of 127.0.0.1. It answers every endpoint of cn.melbelia.dirvierwawa.api
 * from the in-memory State, wrapped as {"code":..,"msg":..,"data":..}; it also takes the Qiniu
 * SDK's uploads (form POST at "/", mkblk/bput/mkfile) and serves them back under qiniu/, answers
 * the WeChat OAuth URLs under sns/, and serves generated PNG pictures under img/.
 * Settings it publishes as system properties: api.base.url, qiniu.up.host (host:port for a
 * Qiniu zone), qiniu.base.url (prefix of an uploaded key), wechat.api.base (prefix of sns/...).
 */
public final class StandInServer {

    interface Api {
        Object call(Call c);
    }

    /** One request: its form fields (query and body) and the session header. */
    static final class Call {
        final State s;
        final Map<String, String> form;
        final String session;

        Call(State s, Map<String, String> form, String session) {
            this.s = s;
            this.form = form;
            this.session = session;
        }

        String str(String key) {
            String v = form.get(key);
            return v == null ? null : v.trim();
        }

        String first(String... keys) {
            for (String k : keys) {
                String v = str(k);
                if (v != null && !v.isEmpty()) return v;
            }
            return null;
        }

        int num(String key, int def) {
            String v = str(key);
            if (v == null || v.isEmpty()) return def;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw State.fail("参数" + key + "格式不正确");
            }
        }

        long lng(String key) {
            String v = str(key);
            try {
                return Long.parseLong(v);
            } catch (RuntimeException e) {
                throw State.fail("参数" + key + "格式不正确");
            }
        }

        State.User user() {
            return s.bySession(session);
        }

        State.User optUser() {
            String id = session == null ? null : s.sessions.get(session);
            return id == null ? null : s.users.get(id);
        }

        <T> List<T> page(List<T> all) {
            int size = Math.max(1, num("pageSize", 10));
            int from = (Math.max(1, num("pageNumber", 1)) - 1) * size;
            if (from >= all.size()) return new ArrayList<>();
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }
    }

    private static final Gson WRAP = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Map<String, Api> ROUTES = new HashMap<>();
    private static final Map<String, byte[]> PNGS = new ConcurrentHashMap<>();

    static {
        AccountApis.register(ROUTES);
        WalletApis.register(ROUTES);
        GameApis.register(ROUTES);
        OrderApis.register(ROUTES);
    }

    private static HttpServer server;
    private static String base;
    private static volatile State state;
    private static volatile boolean unreachable;

    private StandInServer() {
    }

    public static synchronized String start() {
        if (server != null) return settings();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot bind", e);
        }
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                if (unreachable) {
                    ex.close();
                    return;
                }
                try {
                    serve(ex);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    send(ex, 500, "application/json", wrap(State.FAILED, "服务器错误：" + e, null));
                } finally {
                    ex.close();
                }
            }
        });
        server.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        int port = server.getAddress().getPort();
        base = "http://127.0.0.1:" + port + "/";
        state = new State(base);
        return settings();
    }

    /** Points the settings (system properties, shared by every Robolectric sandbox) at this sandbox's server. */
    private static String settings() {
        System.setProperty("api.base.url", base);
        System.setProperty("qiniu.up.host", "127.0.0.1:" + server.getAddress().getPort());
        System.setProperty("qiniu.base.url", base + "qiniu/");
        System.setProperty("wechat.api.base", base);
        return base;
    }

    /** Back to the seed data (same port). */
    public static synchronized void reset() {
        start();
        State old = state;
        synchronized (old) {
            old.closed = true;
        }
        state = new State(base);
        unreachable = false;
    }

    /** While set, every request is dropped unanswered, as when the network is down. */
    public static void unreachable(boolean down) {
        unreachable = down;
    }

    public static String baseUrl() {
        return start();
    }

    // ------------------------------------------------------------ accessors for tests and start

    /** Logs a user in as login.json does; returns the LoginDto fields (id, account, sign, sessionId...). */
    public static Map<String, String> login(String openId, String nickname) {
        State s = current();
        Map<String, String> form = new HashMap<>();
        form.put("openId", openId);
        if (nickname != null) form.put("nickname", nickname);
        Object dto;
        synchronized (s) {
            dto = ROUTES.get("api/app/auth/login.json").call(new Call(s, form, null));
        }
        s.flush();
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) dto).entrySet()) out.put((String) e.getKey(), (String) e.getValue());
        return out;
    }

    public static int coins(String userId) {
        State s = current();
        synchronized (s) {
            return need(s, userId).coins;
        }
    }

    public static int points(String userId) {
        State s = current();
        synchronized (s) {
            return need(s, userId).points;
        }
    }

    /** Sets the coin balance, logged as a correction by the service desk. */
    public static void setCoins(String userId, int coins) {
        State s = current();
        synchronized (s) {
            State.User u = need(s, userId);
            s.coins(u, coins - u.coins, "客服调整", "调整");
        }
    }

    /** Sets the points balance, logged as a correction by the service desk. */
    public static void setPoints(String userId, int points) {
        State s = current();
        synchronized (s) {
            State.User u = need(s, userId);
            s.points(u, points - u.points, "客服调整", "调整");
        }
    }

    /** The user's won dolls, newest first: orderId, status, dollName, dollId, dollTypeId, addressId. */
    public static List<Map<String, Object>> orders(String userId) {
        State s = current();
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (s) {
            for (State.Order o : s.ordersOf(userId, 0)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("orderId", o.id);
                m.put("status", o.status);
                m.put("dollName", s.types.get(o.typeId).name);
                m.put("dollId", o.machineId);
                m.put("dollTypeId", o.typeId);
                m.put("addressId", o.address == null ? 0L : o.address.id);
                list.add(m);
            }
        }
        return list;
    }

    /** Makes version.json offer this version (null: no new version, code 5000111). */
    public static void offerVersion(String version, String comment, String url) {
        State s = current();
        synchronized (s) {
            s.version = version == null ? null : new String[]{version, comment == null ? "" : comment,
                    url == null ? base + "apk/wawa-" + version + ".apk" : url};
        }
    }

    /** Adds a doll type (category 热门, 10 coins a go) with this many idle machines; returns its id. */
    public static String addDollType(String name, int machines) {
        State s = current();
        synchronized (s) {
            String id = String.valueOf(s.types.size() + 1);
            s.type(id, name, 10, 50, 1, "1");
            for (int k = 0; k < machines; k++) {
                int n = s.machines.size() + 1;
                s.machine(String.valueOf(100 + n), id, "A" + n, n - 1);
            }
            return id;
        }
    }

    /** Ends the machine's game (a grab where the claw is) and gives it to the head of its queue. */
    public static boolean freeMachine(String dollId) {
        State s = current();
        synchronized (s) {
            State.Machine m = s.machines.get(dollId);
            if (m == null) return false;
            m.appointed = null;
            s.release(m);
        }
        s.flush();
        return true;
    }

    /** The cell {x, y} of the doll in the machine; the claw starts each game at {0, 0}. */
    public static int[] dollCell(String dollId) {
        State s = current();
        synchronized (s) {
            State.Machine m = s.machine(dollId);
            return new int[]{m.dollX, m.dollY};
        }
    }

    /** The cell {x, y} of the claw in the machine's running game, or null when none runs. */
    public static int[] claw(String dollId) {
        State s = current();
        synchronized (s) {
            State.Game g = s.machine(dollId).game;
            return g == null || g.over ? null : new int[]{g.x, g.y};
        }
    }

    /** Ships a shipping-requested order (status 3 -> 4) and notifies its owner. */
    public static boolean ship(long orderId) {
        State s = current();
        boolean done;
        synchronized (s) {
            done = s.ship(orderId);
        }
        s.flush();
        return done;
    }

    /** Drops a lucky red packet of the given coins in count shares into a room; returns its redUuId. */
    public static String sendRedPacket(String dollId, int seconds, int coins, int count) {
        State s = current();
        String uuid;
        synchronized (s) {
            uuid = WalletApis.redPacket(s, s.machine(dollId), seconds, coins, count);
        }
        s.flush();
        return uuid;
    }

    /** Posts a system message to one user (null: everyone) and notifies the user with its "mesId". */
    public static long sendMessage(String userId, String title, String content) {
        State s = current();
        long id;
        synchronized (s) {
            State.Message m = s.message(userId, title, content);
            if (userId != null) s.pushNotify(need(s, userId), title, content, "{\"mesId\":\"" + m.id + "\"}");
            id = m.id;
        }
        s.flush();
        return id;
    }

    /** The feedback the server keeps, oldest first: userId, content, images, time. */
    public static List<Map<String, Object>> feedback() {
        State s = current();
        synchronized (s) {
            return new ArrayList<>(s.feedback);
        }
    }

    private static State current() {
        start();
        return state;
    }

    private static State.User need(State s, String userId) {
        State.User u = s.userById(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        return u;
    }

    // ------------------------------------------------------------ HTTP plumbing

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        while (path.startsWith("/")) path = path.substring(1);
        byte[] body = readAll(ex.getRequestBody());
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        State s = state;
        if ("GET".equals(ex.getRequestMethod())) {
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            if (path.startsWith("img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path.substring(4, path.length() - 4)));
            } else if (path.startsWith("qiniu/")) {
                // The stored bytes go back exactly as uploaded, whatever the query string says. A
                // Qiniu bucket domain also applies image processing named in the query, such as
                // imageView2, and this stub ignores it.
                byte[] data;
                synchronized (s) {
                    data = s.uploads.get(path.substring(6));
                }
                if (data == null) send(ex, 404, "text/plain", bytes("not found"));
                else send(ex, 200, mime(data), data);
            } else if (path.startsWith("sns/")) {
                Object answer;
                synchronized (s) {
                    answer = AccountApis.wechat(s, path, query);
                }
                send(ex, 200, "application/json", bytes(WRAP.toJson(answer)));
            } else if (path.equals("kefu.html")) {
                send(ex, 200, "text/html; charset=utf-8", bytes(page("在线客服",
                        "客服工作时间 9:00-21:00。发货、兑换或充值有疑问，请在“设置-意见反馈”中留言，我们会尽快回复。")));
            } else if (path.equals("invite")) {
                String code = query.get("code");
                send(ex, 200, "text/html; charset=utf-8", bytes(page("一起来抓娃娃",
                        "下载后在“邀请好友”中填写邀请码 " + (code == null ? "" : code) + "，双方各得"
                                + State.INVITE_POINTS + "积分。")));
            } else {
                send(ex, 404, "text/plain", bytes("not found"));
            }
            return;
        }
        if (ctype != null && ctype.startsWith("multipart/form-data")) {
            qiniuForm(ex, s, ctype, body);
            return;
        }
        if (path.startsWith("mkblk/") || path.startsWith("bput/") || path.startsWith("mkfile/")) {
            qiniuChunk(ex, s, path, body);
            return;
        }
        Api api = ROUTES.get(path);
        if (api == null) {
            send(ex, 404, "application/json", wrap(5000404, "接口不存在：" + path, null));
            return;
        }
        Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
        form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        Call call = new Call(s, form, ex.getRequestHeaders().getFirst("sessionId"));
        byte[] answer;
        synchronized (s) {
            try {
                answer = wrap(State.OK, "成功", api.call(call));
            } catch (State.Fail f) {
                answer = wrap(f.code, f.getMessage(), null);
            }
        }
        s.flush();
        send(ex, 200, "application/json", answer);
    }

    private static byte[] wrap(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : State.GSON.toJsonTree(data));
        return bytes(WRAP.toJson(o));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        if (type.equals("application/json")) type = "application/json; charset=utf-8";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(data);
            out.flush();
        }
    }

    static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                map.put(k, v);
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // a malformed pair is left out, as a form parser would
            }
        }
        return map;
    }

    private static String page(String title, String text) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>";
    }

    // ------------------------------------------------------------ Qiniu uploads

    static String makeQiniuToken(State s) {
        // The token has Qiniu's access-key:signature:encoded-policy shape. Here, though, the
        // access key and secret are fixed, and the policy holds only a fixed scope and a deadline
        // one hour ahead.
        String policy = "{\"scope\":\"wawa\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String encoded = b64(bytes(policy));
        String token;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(bytes("standin-secret"), "HmacSHA1"));
            token = "standin:" + b64(mac.doFinal(bytes(encoded))) + ":" + encoded;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        s.qiniuTokens.add(token);
        return token;
    }

    /**
     * Qiniu checks an upload token by its signature against the account's secret key and by its
     * put policy. This stub instead accepts only tokens it issued itself into this State, then
     * checks the deadline alone. A token handed out before a reset is therefore refused here even
     * if unexpired.
     */
    private static boolean tokenOk(State s, String token) {
        if (token == null || !s.qiniuTokens.contains(token)) return false;
        String policy = new String(Base64.getUrlDecoder().decode(token.substring(token.lastIndexOf(':') + 1)),
                StandardCharsets.UTF_8);
        long deadline = State.GSON.fromJson(policy, JsonObject.class).get("deadline").getAsLong();
        return deadline * 1000 > System.currentTimeMillis();
    }

    private static void qiniuForm(HttpExchange ex, State s, String ctype, byte[] body) throws IOException {
        Map<String, byte[]> parts = multipart(ctype, body);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
        byte[] file = parts.get("file");
        String answer;
        int status = 200;
        synchronized (s) {
            if (!tokenOk(s, token)) {
                status = 401;
                answer = "{\"error\":\"bad token\"}";
            } else if (file == null) {
                status = 400;
                answer = "{\"error\":\"file not specified\"}";
            } else if (parts.containsKey("crc32") && crc(file) != Long.parseLong(
                    new String(parts.get("crc32"), StandardCharsets.UTF_8).trim())) {
                status = 406;
                answer = "{\"error\":\"crc32 not match\"}";
            } else {
                String hash = etag(file);
                String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
                s.uploads.put(key, file);
                answer = "{\"hash\":\"" + hash + "\",\"key\":\"" + key + "\"}";
            }
        }
        send(ex, status, "application/json", bytes(answer));
    }

    private static void qiniuChunk(HttpExchange ex, State s, String path, byte[] body) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("UpToken ") ? auth.substring(8) : null;
        String[] seg = path.split("/");
        String answer;
        int status = 200;
        synchronized (s) {
            if (!tokenOk(s, token)) {
                status = 401;
                answer = "{\"error\":\"bad token\"}";
            } else if (seg[0].equals("mkblk") || seg[0].equals("bput")) {
                State.Block b;
                String ctx;
                // Qiniu's mkblk path carries the block's full size, and a block is capped at 4 MB.
                // This stub ignores that size in seg[1] and lets a block grow without limit. It
                // only requires each bput offset to equal the bytes held so far.
                if (seg[0].equals("mkblk")) {
                    b = new State.Block();
                    ctx = "blk" + s.nextId() + s.hex(4);
                    s.blocks.put(ctx, b);
                } else {
                    // The answer below reports expired_at a day ahead, but this stub never expires
                    // a ctx. Qiniu rejects a context used after that time.
                    ctx = seg.length > 1 ? seg[1] : "";
                    b = s.blocks.get(ctx);
                }
                if (b == null || (seg[0].equals("bput") && (seg.length < 3 || Long.parseLong(seg[2]) != b.bytes.size()))) {
                    status = 701;
                    answer = "{\"error\":\"invalid context or offset\"}";
                } else {
                    b.bytes.write(body, 0, body.length);
                    answer = "{\"ctx\":\"" + ctx + "\",\"checksum\":\"" + b64(sha1(body)) + "\",\"crc32\":" + crc(body)
                            + ",\"offset\":" + b.bytes.size() + ",\"host\":\"" + base.substring(0, base.length() - 1)
                            + "\",\"expired_at\":" + (System.currentTimeMillis() / 1000 + 86400) + "}";
                }
            } else {
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                boolean known = true;
                for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
                    State.Block b = s.blocks.remove(ctx.trim());
                    if (b == null) known = false;
                    else all.write(b.bytes.toByteArray(), 0, b.bytes.size());
                }
                // Of mkfile's path parameters, only key is read here. Qiniu also takes mimeType,
                // fname and custom x: variables, which this stub drops, so the served content type
                // comes from sniffing the bytes in mime().
                String key = null;
                for (int i = 2; i + 1 < seg.length; i += 2) {
                    if (seg[i].equals("key")) key = new String(Base64.getUrlDecoder().decode(seg[i + 1]), StandardCharsets.UTF_8);
                }
                byte[] file = all.toByteArray();
                if (!known || file.length != Long.parseLong(seg[1])) {
                    status = 701;
                    answer = "{\"error\":\"invalid context or size\"}";
                } else {
                    String hash = etag(file);
                    if (key == null) key = hash;
                    s.uploads.put(key, file);
                    answer = "{\"hash\":\"" + hash + "\",\"key\":\"" + key + "\"}";
                }
            }
        }
        send(ex, status, "application/json", bytes(answer));
    }

    private static Map<String, byte[]> multipart(String ctype, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int bi = ctype.indexOf("boundary=");
        if (bi < 0) return parts;
        String boundary = ctype.substring(bi + 9).split(";")[0].trim();
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        byte[] delim = bytes("--" + boundary);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, bytes("\r\n\r\n"), start);
            if (headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            int end = next - 2;
            int ni = head.indexOf("name=\"");
            if (ni >= 0) {
                String name = head.substring(ni + 6, head.indexOf('"', ni + 6));
                byte[] value = new byte[Math.max(0, end - headEnd - 4)];
                System.arraycopy(body, headEnd + 4, value, 0, value.length);
                parts.put(name, value);
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static long crc(byte[] data) {
        CRC32 c = new CRC32();
        c.update(data);
        return c.getValue();
    }

    private static byte[] sha1(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes(text))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String b64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    /** Qiniu's file hash: SHA-1 of the file (or of its 4 MB blocks' SHA-1s), prefixed and Base64url. */
    private static String etag(byte[] data) {
        int block = 4 * 1024 * 1024;
        byte[] out;
        if (data.length <= block) {
            out = new byte[21];
            out[0] = 0x16;
            System.arraycopy(sha1(data), 0, out, 1, 20);
        } else {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (int off = 0; off < data.length; off += block) {
                byte[] part = new byte[Math.min(block, data.length - off)];
                System.arraycopy(data, off, part, 0, part.length);
                all.write(sha1(part), 0, 20);
            }
            out = new byte[21];
            out[0] = (byte) 0x96;
            System.arraycopy(sha1(all.toByteArray()), 0, out, 1, 20);
        }
        return b64(out);
    }

    private static String mime(byte[] d) {
        if (d.length > 4 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "image/png";
        if (d.length > 3 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8) return "image/jpeg";
        if (d.length > 3 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return "image/gif";
        return "application/octet-stream";
    }

    // ------------------------------------------------------------ pictures

    /** A 96x96 picture for a name: a disc in a colour drawn from the name on a lighter ground. */
    private static byte[] png(String name) {
        byte[] cached = PNGS.get(name);
        if (cached != null) return cached;
        int size = 96;
        int h = name.hashCode();
        int r = 90 + (h & 0x7f), g = 90 + ((h >> 8) & 0x7f), b = 90 + ((h >> 16) & 0x7f);
        byte[] raw = new byte[size * (size * 3 + 1)];
        int i = 0;
        for (int y = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                int dx = x - size / 2, dy = y - size / 2;
                boolean disc = dx * dx + dy * dy < (size / 3) * (size / 3);
                raw[i++] = (byte) (disc ? r : 255 - (255 - r) / 4);
                raw[i++] = (byte) (disc ? g : 255 - (255 - g) / 4);
                raw[i++] = (byte) (disc ? b : 255 - (255 - b) / 4);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        byte[] png = out.toByteArray();
        PNGS.put(name, png);
        return png;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int n = data.length;
        out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n}, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 c = new CRC32();
        c.update(t);
        c.update(data);
        long v = c.getValue();
        out.write(new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v}, 0, 4);
    }
}
