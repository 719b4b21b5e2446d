// Stand-in for the app's own backend server.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import standin.hub.ImHub;
import standin.hub.PushHub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the app's own backend: the state the stand-in server keeps in memory (users,
 * sessions, wallets and their logs, the doll catalogue, machines with their queues and games,
 * orders, messages, uploads) with the seed data, and the rules of a game (claw grid, guarantee,
 * queue). Every member is used under the lock of the State object; pushes and IM texts are
 * queued in the outbox and sent by flush() once the lock is released.
 */
final class State {

    static final int OK = 5000200;
    static final int NOT_LOGGED_IN = 5000101;
    static final int SESSION_EXPIRED = 5000102;
    static final int NO_BALANCE = 5000300;
    static final int NO_NEW_VERSION = 5000111;
    static final int FAILED = 5000500;

    /** Side of the square grid the claw moves on; the claw starts each game at (0,0). */
    static final int GRID = 5;
    /** Failed games of one user on one machine that earn a guaranteed doll. */
    static final int SYS_PINCH = 3;
    static final long GAME_MS = 62000;
    static final long AGAIN_MS = 35000;
    static final long HOLD_MS = 20000;
    static final int NEW_USER_COINS = 100;
    static final int INVITE_POINTS = 50;
    static final int SHARE_POINTS = 10;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(FAILED, msg);
    }

    static final class LogRow {
        String text;
        String payType;
        int amount;
        long time;
    }

    static final class Address {
        long id;
        String userName;
        int sex;
        String phone;
        String address;
        String detailAddress;
    }

    static final class User {
        String id;
        String account;
        String nickname;
        String avatar;
        String inviteCode;
        String invitedWith;
        String sharedDay;
        int coins;
        int points;
        boolean bot;
        final List<LogRow> coinLog = new ArrayList<>();
        final List<LogRow> pointLog = new ArrayList<>();
        final List<Address> addresses = new ArrayList<>();
        final TreeSet<String> signDays = new TreeSet<>();
    }

    static final class Category {
        String id;
        String title;

        Category(String id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    static final class DollType {
        String id;
        String name;
        String image;
        int price;
        Set<String> categories = new LinkedHashSet<>();
        int integral;
        int exchangeType;
        String content;
    }

    static final class Game {
        long id;
        String messageId;
        String userId;
        Machine machine;
        int x;
        int y;
        boolean over;
        boolean won;
        long started;
    }

    static final class Machine {
        String id;
        String typeId;
        String number;
        String image;
        String groupId;
        int dollX;
        int dollY;
        /** The player, or null; stays set through the "play again" window after a result. */
        String holder;
        Game game;
        /** The queue's head whose turn it is, or null; held for HOLD_MS. */
        String appointed;
        int appointSerial;
        final List<String> queue = new ArrayList<>();
        final Set<String> watchers = new LinkedHashSet<>();
        final Map<String, Integer> pinch = new HashMap<>();

        boolean busy() {
            return holder != null || appointed != null;
        }

        int waiting() {
            return queue.size() + (appointed == null ? 0 : 1);
        }

        boolean booked(String userId) {
            return queue.contains(userId) || userId.equals(appointed);
        }
    }

    static final class Order {
        long id;
        String userId;
        String typeId;
        String machineId;
        long time;
        int status;
        boolean guaranteed;
        Address address;
        long requestTime;
        String expressName = "";
        String expressNum = "";
        final List<String[]> expressRows = new ArrayList<>();
    }

    static final class Record {
        String userId;
        String typeId;
        long time;
        boolean won;
    }

    static final class Message {
        long id;
        String userId;
        String title;
        String content;
        long time;
    }

    static final class Goods {
        String id;
        String categoryId;
        String name;
        int integral;
        String content;
    }

    static final class RedPacket {
        String uuid;
        String machineId;
        int left;
        int count;
        long until;
        final Set<String> opened = new LinkedHashSet<>();
    }

    static final class Block {
        final java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
    }

    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "standin-server-timer");
            t.setDaemon(true);
            return t;
        }
    });

    final String base;
    final Random random = new Random();
    boolean closed;
    private long nextId = 1;
    private final List<Runnable> outbox = new ArrayList<>();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> logins = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Set<String> endedSessions = new LinkedHashSet<>();
    final List<Category> categories = new ArrayList<>();
    final Map<String, DollType> types = new LinkedHashMap<>();
    final Map<String, Machine> machines = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Record> records = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Map<String, Object>> ads = new ArrayList<>();
    Map<String, Object> startAd;
    final List<String[]> prices = new ArrayList<>();
    final List<String[]> packs = new ArrayList<>();
    final List<Category> giftCategories = new ArrayList<>();
    final List<Goods> goods = new ArrayList<>();
    final List<Map<String, Object>> goodsOrders = new ArrayList<>();
    final List<Map<String, Object>> recharges = new ArrayList<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final Map<String, String> snapshots = new LinkedHashMap<>();
    final Map<String, RedPacket> redPackets = new HashMap<>();
    final Set<String> qiniuTokens = new LinkedHashSet<>();
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    final Map<String, Block> blocks = new HashMap<>();
    final Map<String, String> wechatTokens = new HashMap<>();
    String[] version;

    State(String base) {
        this.base = base;
        seed();
    }

    long nextId() {
        return nextId++;
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    String img(String name) {
        return base + "img/" + name + ".png";
    }

    // ---------------------------------------------------------------- users and sessions

    User newUser(String nickname, String avatar) {
        User u = new User();
        u.id = String.valueOf(10000 + nextId());
        u.account = "u" + u.id;
        u.nickname = nickname == null || nickname.trim().isEmpty() ? "玩家" + u.id : nickname.trim();
        u.avatar = avatar == null || avatar.isEmpty() ? img("avatar_" + u.id) : avatar;
        u.inviteCode = Long.toString(Long.parseLong(u.id) * 7919L + 1000003L, 36).toUpperCase();
        users.put(u.id, u);
        return u;
    }

    User userById(String id) {
        return id == null ? null : users.get(id);
    }

    User bySession(String sid) {
        if (sid == null || sid.isEmpty()) throw new Fail(NOT_LOGGED_IN, "请先登录");
        String id = sessions.get(sid);
        if (id != null) return users.get(id);
        if (endedSessions.contains(sid)) throw new Fail(SESSION_EXPIRED, "您的登录信息已过期，请重新登录");
        throw new Fail(NOT_LOGGED_IN, "登录信息无效，请重新登录");
    }

    /** One session per user: a new login ends the one before. */
    String newSession(User u) {
        for (Map.Entry<String, String> e : new ArrayList<>(sessions.entrySet())) {
            if (e.getValue().equals(u.id)) endSession(e.getKey());
        }
        String sid = hex(16);
        sessions.put(sid, u.id);
        return sid;
    }

    void endSession(String sid) {
        if (sessions.remove(sid) != null) endedSessions.add(sid);
    }

    String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    // ---------------------------------------------------------------- wallets

    void coins(User u, int amount, String text, String payType) {
        u.coins += amount;
        u.coinLog.add(row(amount, text, payType));
    }

    void points(User u, int amount, String text, String payType) {
        u.points += amount;
        u.pointLog.add(row(amount, text, payType));
    }

    private static LogRow row(int amount, String text, String payType) {
        LogRow r = new LogRow();
        r.amount = amount;
        r.text = text;
        r.payType = payType;
        r.time = System.currentTimeMillis();
        return r;
    }

    // ---------------------------------------------------------------- outbox: push and IM

    void pushMessage(final User u, final String content, final String extras) {
        outbox.add(new Runnable() {
            @Override
            public void run() {
                if (!PushHub.message(u.id, content, extras)) PushHub.message(u.account, content, extras);
            }
        });
    }

    void pushTag(final String tag, final String content, final String extras) {
        outbox.add(new Runnable() {
            @Override
            public void run() {
                PushHub.messageTag(tag, content, extras);
            }
        });
    }

    void pushNotify(final User u, final String title, final String content, final String extras) {
        outbox.add(new Runnable() {
            @Override
            public void run() {
                if (!PushHub.notify(u.id, title, content, extras)) PushHub.notify(u.account, title, content, extras);
            }
        });
    }

    /** A room action as the IM stand-in carries it: TimMessageDto JSON sent by the acting user. */
    void roomAction(Machine m, User from, int action, String msg) {
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("userAction", action);
        dto.put("msg", msg);
        dto.put("nickName", from.nickname);
        dto.put("userId", from.account);
        dto.put("headPic", from.avatar);
        final String text = GSON.toJson(dto);
        final String groupId = m.groupId;
        final String sender = from.account;
        outbox.add(new Runnable() {
            @Override
            public void run() {
                ImHub.sendGroupText(groupId, sender, text);
            }
        });
    }

    /** Runs what the last calls queued; called without holding the lock. */
    void flush() {
        List<Runnable> todo;
        synchronized (this) {
            todo = new ArrayList<>(outbox);
            outbox.clear();
        }
        for (Runnable r : todo) r.run();
    }

    void later(long ms, final Runnable r) {
        TIMER.schedule(new Runnable() {
            @Override
            public void run() {
                synchronized (State.this) {
                    if (closed) return;
                    r.run();
                }
                flush();
            }
        }, ms, TimeUnit.MILLISECONDS);
    }

    // ---------------------------------------------------------------- machines and games

    Machine machine(String id) {
        Machine m = id == null ? null : machines.get(id);
        if (m == null) throw fail("房间不存在");
        return m;
    }

    int typeStatus(DollType t) {
        for (Machine m : machines.values()) {
            if (m.typeId.equals(t.id) && !m.busy()) return 1;
        }
        return 2;
    }

    int machineCount(DollType t) {
        int n = 0;
        for (Machine m : machines.values()) if (m.typeId.equals(t.id)) n++;
        return n;
    }

    Game startGame(final User u, final Machine m) {
        if (m.appointed != null && !m.appointed.equals(u.id)) throw fail("该机器已轮到预约的玩家，请稍候");
        if (m.holder != null && !m.holder.equals(u.id)) throw fail("该机器正在游戏中，请预约排队");
        if (m.holder != null && m.game != null && !m.game.over) throw fail("游戏正在进行中");
        DollType t = types.get(m.typeId);
        if (u.coins < t.price) {
            if (u.id.equals(m.appointed)) {
                m.appointed = null;
                serveQueue(m);
            }
            throw new Fail(NO_BALANCE, "余额不足，请先充值");
        }
        coins(u, -t.price, "抓娃娃消费", "游戏");
        m.appointed = null;
        m.queue.remove(u.id);
        m.holder = u.id;
        final Game g = new Game();
        g.id = 500000 + nextId();
        g.messageId = "m" + g.id + hex(4);
        g.userId = u.id;
        g.machine = m;
        g.started = System.currentTimeMillis();
        m.game = g;
        m.watchers.add(u.id);
        roomAction(m, u, 7, "");
        later(GAME_MS, new Runnable() {
            @Override
            public void run() {
                if (m.game == g && !g.over) seize(g);
            }
        });
        return g;
    }

    Game game(User u, String messageId, String dollId) {
        for (Machine m : machines.values()) {
            Game g = m.game;
            if (g != null && g.messageId.equals(messageId)) {
                if (!g.userId.equals(u.id) || (dollId != null && !dollId.equals(m.id))) throw fail("这不是您的游戏");
                if (g.over) throw fail("游戏已结束");
                return g;
            }
        }
        throw fail("游戏已结束");
    }

    /** One press moves the claw one cell; "front" is away from the player, "back" towards. */
    void move(Game g, String control) {
        if ("front".equals(control)) g.y = Math.min(GRID - 1, g.y + 1);
        else if ("back".equals(control)) g.y = Math.max(0, g.y - 1);
        else if ("left".equals(control)) g.x = Math.max(0, g.x - 1);
        else if ("right".equals(control)) g.x = Math.min(GRID - 1, g.x + 1);
        else throw fail("无效的操作");
    }

    /** The grab: a win when the claw is over the doll's cell. */
    void seize(final Game g) {
        final Machine m = g.machine;
        User u = users.get(g.userId);
        DollType t = types.get(m.typeId);
        g.over = true;
        g.won = g.x == m.dollX && g.y == m.dollY;
        Record r = new Record();
        r.userId = u.id;
        r.typeId = t.id;
        r.time = System.currentTimeMillis();
        r.won = g.won;
        records.add(r);
        String who = "_" + m.id + "_" + u.id;
        if (g.won) {
            m.pinch.put(u.id, 0);
            newOrder(u, m, false);
            m.dollX = (m.dollX + 2) % GRID;
            m.dollY = (m.dollY + 3) % GRID;
            if (m.dollX == 0 && m.dollY == 0) m.dollX = 2;
            String text = "\uD83C\uDF89 " + u.nickname + "抓中了" + t.name;
            pushMessage(u, text, "{\"type\":\"catchSuccess" + who + "\"}");
            roomAction(m, u, 8, text);
        } else {
            int p = m.pinch.containsKey(u.id) ? m.pinch.get(u.id) + 1 : 1;
            if (p >= SYS_PINCH) {
                m.pinch.put(u.id, 0);
                newOrder(u, m, true);
                String text = "\uD83D\uDE04 " + u.nickname + "获得了保夹娃娃";
                pushMessage(u, text, "{\"type\":\"pinch" + who + "\"}");
                roomAction(m, u, 8, text);
            } else {
                m.pinch.put(u.id, p);
            }
            pushMessage(u, u.nickname + "没有抓中" + t.name, "{\"type1\":\"catchFail" + who + "\"}");
        }
        later(AGAIN_MS, new Runnable() {
            @Override
            public void run() {
                if (m.game == g && m.holder != null) release(m);
            }
        });
    }

    Order newOrder(User u, Machine m, boolean guaranteed) {
        Order o = new Order();
        o.id = 1000000 + nextId();
        o.userId = u.id;
        o.typeId = m.typeId;
        o.machineId = m.id;
        o.time = System.currentTimeMillis();
        o.status = 1;
        o.guaranteed = guaranteed;
        orders.add(o);
        return o;
    }

    /** Frees the machine: a running game ends with a grab where the claw is, then the queue moves. */
    void release(Machine m) {
        if (m.game != null && !m.game.over) seize(m.game);
        m.holder = null;
        m.game = null;
        serveQueue(m);
    }

    /** The head of the queue gets the machine for HOLD_MS and a "wait" notification. */
    void serveQueue(final Machine m) {
        if (m.busy() || m.queue.isEmpty()) return;
        User u = users.get(m.queue.remove(0));
        m.appointed = u.id;
        final int serial = ++m.appointSerial;
        DollType t = types.get(m.typeId);
        pushNotify(u, "轮到你啦", "您预约的" + t.name + "（" + m.number + "）已空闲，请尽快开始游戏",
                "{\"type\":\"wait_" + m.id + "_" + m.typeId + "\"}");
        later(HOLD_MS, new Runnable() {
            @Override
            public void run() {
                if (m.appointSerial == serial && m.appointed != null) {
                    m.appointed = null;
                    serveQueue(m);
                }
            }
        });
    }

    int pinchOf(Machine m, String userId) {
        Integer p = userId == null ? null : m.pinch.get(userId);
        return p == null ? 0 : p;
    }

    // ---------------------------------------------------------------- orders

    static String orderStatus(int status) {
        switch (status) {
            case 1:
                return "寄存中";
            case 3:
                return "待发货";
            case 4:
                return "已发货";
            case 5:
                return "已兑换";
            default:
                return "未知";
        }
    }

    Order order(User u, long id) {
        for (Order o : orders) {
            if (o.id == id && o.userId.equals(u.id)) return o;
        }
        throw fail("订单不存在");
    }

    List<Order> ordersOf(String userId, int status) {
        List<Order> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.userId.equals(userId) && (status == 0 || o.status == status)) list.add(o);
        }
        return list;
    }

    int wins(String userId) {
        int n = 0;
        for (Order o : orders) if (o.userId.equals(userId)) n++;
        return n;
    }

    /** The warehouse ships a requested order: status 4 with a courier and its tracking rows. */
    boolean ship(long orderId) {
        for (Order o : orders) {
            if (o.id != orderId || o.status != 3) continue;
            long now = System.currentTimeMillis();
            o.status = 4;
            o.expressName = "顺丰速运";
            o.expressNum = "SF" + (100000000000L + o.id * 37L);
            o.expressRows.add(new String[]{"仓库已发货，快件交给" + o.expressName, time(now)});
            o.expressRows.add(new String[]{"快件已揽收，运单号" + o.expressNum, time(now + 1000)});
            User u = users.get(o.userId);
            DollType t = types.get(o.typeId);
            Message msg = message(u.id, "娃娃已发货", "您申请发货的" + t.name + "已由" + o.expressName
                    + "发出，运单号" + o.expressNum + "，请注意查收。");
            pushNotify(u, msg.title, msg.content, "{\"mesId\":\"" + msg.id + "\"}");
            return true;
        }
        return false;
    }

    Message message(String userId, String title, String content) {
        Message m = new Message();
        m.id = nextId();
        m.userId = userId;
        m.title = title;
        m.content = content;
        m.time = System.currentTimeMillis();
        messages.add(m);
        return m;
    }

    // ---------------------------------------------------------------- seed

    DollType type(String id, String name, int price, int integral, int exchangeType, String... cats) {
        DollType t = new DollType();
        t.id = id;
        t.name = name;
        t.image = img("doll_" + id);
        t.price = price;
        t.integral = integral;
        t.exchangeType = exchangeType;
        for (String c : cats) t.categories.add(c);
        t.content = "<html><body><h3>" + name + "</h3><p><img src=\"" + t.image + "\" width=\"100%\"/></p>"
                + "<p>每局" + price + "金币，抓中后可申请包邮发货" + (exchangeType == 1 ? "，也可兑换" + integral + "积分" : "")
                + "。</p></body></html>";
        types.put(id, t);
        return t;
    }

    void machine(String id, String typeId, String number, int k) {
        Machine m = new Machine();
        m.id = id;
        m.typeId = typeId;
        m.number = number;
        m.image = img("machine_" + id);
        m.groupId = "room_" + id;
        m.dollX = (k * 2 + 1) % GRID;
        m.dollY = (k + 2) % GRID;
        machines.put(id, m);
    }

    private void seed() {
        categories.add(new Category("1", "热门"));
        categories.add(new Category("2", "公仔"));
        categories.add(new Category("3", "抱枕"));
        categories.add(new Category("4", "零食"));
        categories.add(new Category("5", "盲盒"));
        type("1", "小熊公仔", 10, 50, 1, "1", "2");
        type("2", "兔子抱枕", 20, 100, 1, "1", "3");
        type("3", "恐龙公仔", 15, 80, 1, "2");
        type("4", "糖果礼盒", 10, 0, 2, "4");
        type("5", "企鹅公仔", 30, 150, 1, "1", "2");
        type("6", "小猫抱枕", 20, 100, 1, "3");
        String[][] ms = {{"101", "1"}, {"102", "1"}, {"103", "2"}, {"104", "2"}, {"105", "3"},
                {"106", "4"}, {"107", "5"}, {"108", "5"}, {"109", "5"}, {"110", "6"}};
        for (int k = 0; k < ms.length; k++) machine(ms[k][0], ms[k][1], "A" + (k + 1 < 10 ? "0" : "") + (k + 1), k);

        User a = newUser("小鱼儿", null);
        User b = newUser("抓娃娃达人", null);
        User c = newUser("糖糖", null);
        for (User u : new User[]{a, b, c}) {
            u.bot = true;
            coins(u, 1000, "新用户赠送", "赠送");
        }
        long now = System.currentTimeMillis();
        Object[][] won = {{b, "101", 5}, {b, "103", 4}, {b, "107", 3}, {a, "105", 2}, {c, "110", 1}};
        for (Object[] w : won) {
            Order o = newOrder((User) w[0], machines.get(w[1]), false);
            o.time = now - (Integer) w[2] * 3600000L;
            Record r = new Record();
            r.userId = o.userId;
            r.typeId = o.typeId;
            r.time = o.time;
            r.won = true;
            records.add(r);
        }
        // One machine is busy with another player, so a booking can be tried at once.
        Machine busy = machines.get("102");
        startGame(a, busy);
        outbox.clear();

        prices.add(new String[]{"6", "60"});
        prices.add(new String[]{"30", "320"});
        prices.add(new String[]{"68", "750"});
        prices.add(new String[]{"128", "1450"});
        prices.add(new String[]{"328", "3800"});
        packs.add(new String[]{"1", "100", "10"});
        packs.add(new String[]{"2", "300", "35"});
        packs.add(new String[]{"3", "500", "60"});
        packs.add(new String[]{"4", "1000", "130"});

        giftCategories.add(new Category("1", "生活用品"));
        giftCategories.add(new Category("2", "数码配件"));
        giftCategories.add(new Category("3", "美食"));
        goods("1", "1", "保温杯", 300);
        goods("2", "1", "雨伞", 200);
        goods("3", "2", "数据线", 150);
        goods("4", "2", "充电宝", 800);
        goods("5", "3", "坚果礼包", 250);
        goods("6", "3", "巧克力", 120);

        ads.add(ad("1", "新人福利", "注册即送" + NEW_USER_COINS + "金币，快来抓娃娃吧！"));
        ads.add(ad("2", "每日签到", "连续签到奖励翻倍，第七天最多可得40金币。"));
        ads.add(ad("3", "邀请好友", "填写好友邀请码，双方各得" + INVITE_POINTS + "积分。"));
        startAd = ads.get(0);

        message(null, "欢迎来到抓娃娃", "抓中的娃娃会寄存在“我的娃娃”中，可申请包邮发货或兑换积分。");
        message(null, "发货说明", "申请发货后仓库将在48小时内发出，发货后可在娃娃详情中查看物流。");
        message(null, "保夹规则", "同一台机器连续" + SYS_PINCH + "次未抓中，即可获得保夹娃娃。");
    }

    private void goods(String id, String cat, String name, int integral) {
        Goods g = new Goods();
        g.id = id;
        g.categoryId = cat;
        g.name = name;
        g.integral = integral;
        g.content = "<html><body><h3>" + name + "</h3><p><img src=\"" + img("goods_" + id)
                + "\" width=\"100%\"/></p><p>兑换需" + integral + "积分，兑换后包邮寄出。</p></body></html>";
        goods.add(g);
    }

    private Map<String, Object> ad(String id, String title, String text) {
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("image", img("ad_" + id));
        ad.put("url", "");
        ad.put("title", title);
        ad.put("content", "<html><body><h3>" + title + "</h3><p>" + text + "</p></body></html>");
        return ad;
    }
}
