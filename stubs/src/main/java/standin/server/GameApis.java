// Stand-in for the app's own backend server.
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.AccountApis.map;

/**
 * Stand-in for the app's own backend: the doll catalogue, the machines (rooms) with their
 * watchers, queues and games, the claw controls, and the catch logs and rankings that follow
 * from the games played.
 */
final class GameApis {

    private GameApis() {
    }

    static void register(Map<String, StandInServer.Api> r) {
        // ---------------------------------------------------------------- catalogue
        r.put("api/app/doll/getTypes.json", c -> {
            List<Object> list = new ArrayList<>();
            for (State.Category k : c.s.categories) list.add(map("id", k.id, "title", k.title));
            return list;
        });
        r.put("api/app/doll/getDollTypes.json", c -> {
            String type = c.str("type");
            List<Object> list = new ArrayList<>();
            for (State.DollType t : c.s.types.values()) {
                if (type != null && !type.isEmpty() && !t.categories.contains(type)) continue;
                list.add(map("id", t.id, "name", t.name, "image", t.image, "price", String.valueOf(t.price),
                        "amount", String.valueOf(c.s.machineCount(t)), "status", String.valueOf(c.s.typeStatus(t))));
            }
            return c.page(list);
        });
        r.put("api/app/doll/getDollInfos.json", c -> {
            State.DollType t = type(c, c.str("dollTypeId"));
            State.User u = c.optUser();
            List<Object> list = new ArrayList<>();
            for (State.Machine m : c.s.machines.values()) {
                if (!m.typeId.equals(t.id)) continue;
                list.add(map("id", m.id, "typeId", m.typeId, "image", m.image, "number", m.number, "queue", m.waiting(),
                        "status", m.busy() ? 2 : 1, "appointment", u != null && m.booked(u.id) ? 1 : 0));
            }
            return c.page(list);
        });
        r.put("api/app/doll/getDollDetails.json", c -> map("content", type(c, c.str("dollTypeId")).content));
        r.put("api/app/doll/getCurrentPinchValue.json", c -> {
            State.User u = c.optUser();
            String id = c.str("dollId");
            State.Machine m = id == null ? null : c.s.machines.get(id);
            if (m != null) return String.valueOf(c.s.pinchOf(m, u == null ? null : u.id));
            State.DollType t = type(c, id);
            int p = 0;
            for (State.Machine k : c.s.machines.values()) {
                if (k.typeId.equals(t.id)) p = Math.max(p, c.s.pinchOf(k, u == null ? null : u.id));
            }
            return String.valueOf(p);
        });

        // ---------------------------------------------------------------- queue
        r.put("api/app/doll/setAppointmentCatch.json", c -> {
            State.User u = c.user();
            State.Machine m = c.s.machine(c.str("dollId"));
            if (u.id.equals(m.holder)) throw State.fail("您正在该机器上游戏");
            if (m.booked(u.id)) throw State.fail("您已经预约了该机器");
            for (State.Machine o : c.s.machines.values()) {
                if (o.booked(u.id)) throw State.fail("您已预约了" + o.number + "号机器，请先取消预约");
            }
            m.queue.add(u.id);
            c.s.serveQueue(m); // an idle machine is the booker's at once
            return map();
        });
        r.put("api/app/doll/cancelAppointmentCatch.json", c -> {
            State.User u = c.user();
            State.Machine m = c.s.machine(c.str("dollId"));
            if (m.queue.remove(u.id)) return map();
            if (!u.id.equals(m.appointed)) throw State.fail("您还没有预约该机器");
            m.appointed = null;
            m.appointSerial++;
            c.s.serveQueue(m);
            return map();
        });

        // ---------------------------------------------------------------- room
        r.put("api/app/doll/getRoomsInfo.json", c -> {
            State.User u = c.user();
            State.Machine m = c.s.machine(c.str("dollId"));
            State.DollType t = c.s.types.get(m.typeId);
            List<Object> watchers = new ArrayList<>();
            for (String id : m.watchers) watchers.add(userBean(c.s.users.get(id)));
            String live = "rtmp://127.0.0.1/live/" + m.id;
            String flv = c.s.base + "live/" + m.id;
            Map<String, Object> room = map("pinchValue", c.s.pinchOf(m, u.id), "sysPinchValue", State.SYS_PINCH,
                    "appointment", m.waiting(), "appointmentUserId", m.appointed == null ? "0" : m.appointed,
                    "balance", String.valueOf(u.coins), "catchUser", userBean(c.s.userById(m.holder)),
                    "dollId", m.id, "dollTypeId", m.typeId, "groupId", m.groupId, "isAppointment", m.booked(u.id) ? 1 : 0,
                    "price", String.valueOf(t.price), "playUrl", live, "playUrl1", flv + ".flv", "playUrl2", flv + "_2.flv",
                    "playFastUrl1", live + "_fast", "playFastUrl2", live + "_2_fast", "pusherId", "pusher_" + m.id);
            room.put("watchUsers", watchers);
            return room;
        });
        r.put("api/app/doll/inRoom.json", c -> {
            State.User u = c.user();
            State.Machine m = c.s.machine(c.str("dollId"));
            if (m.watchers.add(u.id)) c.s.roomAction(m, u, 2, "");
            return map();
        });
        r.put("api/app/doll/outRoom.json", c -> {
            State.User u = c.user();
            State.Machine m = c.s.machine(c.str("dollId"));
            if (m.watchers.remove(u.id)) c.s.roomAction(m, u, 3, "");
            return map();
        });

        // ---------------------------------------------------------------- game
        r.put("api/app/doll/getStartCatch.json", c -> {
            State.Game g = c.s.startGame(c.user(), c.s.machine(c.str("dollId")));
            return map("id", String.valueOf(g.id), "messageId", g.messageId);
        });
        r.put("api/app/doll/checkDroppedCoin.json", c -> {
            c.s.game(c.user(), c.str("messageId"), null);
            return map();
        });
        r.put("api/app/doll/setControl.json", c -> {
            State.Game g = c.s.game(c.user(), c.str("messageId"), c.str("dollId"));
            if ("seize".equals(c.str("control"))) c.s.seize(g);
            else c.s.move(g, c.str("control"));
            return map();
        });
        r.put("api/app/doll/outControl.json", c -> {
            c.s.game(c.user(), c.str("messageId"), c.str("dollId"));
            String control = c.str("control");
            if (!"front".equals(control) && !"back".equals(control) && !"left".equals(control) && !"right".equals(control)) {
                throw State.fail("无效的操作");
            }
            return map();
        });
        r.put("api/app/doll/setOutControl.json", c -> {
            State.User u = c.user();
            State.Machine m = c.s.machine(c.str("dollId"));
            if (!u.id.equals(m.holder)) throw State.fail("您当前没有在该机器上游戏");
            c.s.release(m);
            c.s.roomAction(m, u, 2, "");
            return map();
        });
        r.put("api/app/common/updateImage.json", c -> {
            c.user();
            State.Machine m = c.s.machine(c.str("id"));
            String url = c.str("url");
            if (url == null || url.isEmpty()) throw State.fail("图片地址不能为空");
            m.image = url;
            c.s.snapshots.put(m.id, url);
            return map();
        });

        // ---------------------------------------------------------------- logs and records
        r.put("api/app/doll/getCatchLogs.json", c -> {
            List<Object> list = new ArrayList<>();
            for (int i = c.s.orders.size() - 1; i >= 0 && list.size() < 20; i--) {
                State.Order o = c.s.orders.get(i);
                Map<String, Object> row = userBean(c.s.users.get(o.userId));
                row.put("times", o.time);
                list.add(row);
            }
            return list;
        });
        r.put("api/app/doll/getCatchUsers.json", c -> {
            final Map<String, Integer> wins = new LinkedHashMap<>();
            for (State.Order o : c.s.orders) wins.put(o.userId, wins.containsKey(o.userId) ? wins.get(o.userId) + 1 : 1);
            List<String> ids = new ArrayList<>(wins.keySet());
            Collections.sort(ids, new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return wins.get(b) - wins.get(a);
                }
            });
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ids.size() && i < 20; i++) {
                Map<String, Object> row = userBean(c.s.users.get(ids.get(i)));
                row.put("counts", wins.get(ids.get(i)));
                row.put("sort", String.valueOf(i + 1));
                list.add(row);
            }
            return list;
        });
        r.put("api/app/doll/getRecordList.json", c -> {
            State.User who = target(c);
            return map("user", map("avatar", who.avatar, "userName", who.nickname, "count", c.s.wins(who.id)),
                    "dollList", dolls(c, c.page(c.s.ordersOf(who.id, 0))));
        });
        r.put("api/app/user/getDollsListByUserId.json", c -> map("dollList", dolls(c, c.page(c.s.ordersOf(target(c).id, 0)))));
    }

    private static State.DollType type(StandInServer.Call c, String id) {
        State.DollType t = id == null ? null : c.s.types.get(id);
        if (t == null) throw State.fail("娃娃不存在");
        return t;
    }

    private static State.User target(StandInServer.Call c) {
        State.User u = c.s.userById(c.str("userId"));
        if (u == null) throw State.fail("用户不存在");
        return u;
    }

    static Map<String, Object> userBean(State.User u) {
        if (u == null) return map("userAvatar", "", "userId", "0", "userName", "");
        return map("userAvatar", u.avatar, "userId", u.id, "userName", u.nickname);
    }

    /** Won dolls as the list beans read them. */
    static List<Object> dolls(StandInServer.Call c, List<State.Order> orders) {
        List<Object> list = new ArrayList<>();
        for (State.Order o : orders) {
            State.DollType t = c.s.types.get(o.typeId);
            list.add(map("orderId", String.valueOf(o.id), "image", t.image, "dollName", t.name,
                    "createTimeString", State.time(o.time), "statusString", State.orderStatus(o.status)));
        }
        return list;
    }
}
