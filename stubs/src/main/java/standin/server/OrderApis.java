// Stand-in for the app's own backend server.
package standin.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.server.AccountApis.map;

/**
 * Stand-in for the app's own backend: the dolls a user has won (orders of status 1 kept,
 * 3 shipping requested, 4 shipped, 5 exchanged for points), shipping requests with the address
 * they go to, exchanges for points, courier tracking and the user's game record.
 */
final class OrderApis {

    private OrderApis() {
    }

    static void register(Map<String, StandInServer.Api> r) {
        r.put("api/app/user/getDollsList.json", c -> {
            State.User u = c.user();
            return map("user", map("avatar", u.avatar, "userName", u.nickname, "count", c.s.wins(u.id)),
                    "dollList", GameApis.dolls(c, c.page(c.s.ordersOf(u.id, 0))));
        });
        r.put("api/app/user/getDollsList2.json", c -> map("dollList", GameApis.dolls(c, c.page(c.s.ordersOf(c.user().id, 1)))));
        r.put("api/app/user/v2/getDollsList3.json", c ->
                map("dollList", GameApis.dolls(c, c.page(c.s.ordersOf(c.user().id, c.num("status", 1))))));
        r.put("api/app/user/getRecordList.json", c -> {
            State.User u = c.user();
            List<State.Record> mine = new ArrayList<>();
            for (int i = c.s.records.size() - 1; i >= 0; i--) {
                if (c.s.records.get(i).userId.equals(u.id)) mine.add(c.s.records.get(i));
            }
            List<Object> list = new ArrayList<>();
            for (State.Record rec : c.page(mine)) {
                State.DollType t = c.s.types.get(rec.typeId);
                list.add(map("image", t.image, "dollName", t.name, "createTimeString", State.time(rec.time),
                        "statusString", rec.won ? "成功" : "失败"));
            }
            return list;
        });
        r.put("api/app/user/getOrderDetail.json", c -> {
            State.Order o = c.s.order(c.user(), c.lng("orderId"));
            State.DollType t = c.s.types.get(o.typeId);
            return map("image", t.image, "dollName", t.name, "statusString", o.guaranteed ? "保夹获得" : "抓取成功",
                    "createTimeString", State.time(o.time), "dollNo", c.s.machines.get(o.machineId).number + "-" + o.id,
                    "orderStatusString", State.orderStatus(o.status), "integral", String.valueOf(t.integral),
                    "expressnum", o.expressNum, "orderId", o.id, "type", t.exchangeType, "orderStatus", o.status);
        });
        r.put("api/app/user/getExpress.json", c -> {
            State.Order o = c.s.order(c.user(), c.lng("orderId"));
            if (o.status != 3 && o.status != 4) throw State.fail("该娃娃还没有申请发货");
            List<Object> rows = new ArrayList<>();
            for (String[] row : o.expressRows) rows.add(map("context", row[0], "ftime", row[1]));
            return map("expressname", o.expressName, "expressnum", o.expressNum, "express", rows);
        });
        r.put("api/app/user/requestSend.json", c -> {
            State.User u = c.user();
            send(c, u, orders(c, u, String.valueOf(c.lng("orderId"))));
            return map();
        });
        r.put("api/app/user/requestSends.json", c -> {
            State.User u = c.user();
            List<State.Order> list = orders(c, u, c.str("orderIds"));
            send(c, u, list);
            return map("dollList", GameApis.dolls(c, list));
        });
        r.put("api/app/user/dollExchange.json", c -> {
            State.User u = c.user();
            exchange(c, u, orders(c, u, String.valueOf(c.lng("orderId"))));
            return map();
        });
        r.put("api/app/user/v2/dollExchanges.json", c -> {
            State.User u = c.user();
            exchange(c, u, orders(c, u, c.str("orderIds")));
            return map();
        });
    }

    /** The user's orders named in a list of ids (any separator). */
    private static List<State.Order> orders(StandInServer.Call c, State.User u, String ids) {
        List<State.Order> list = new ArrayList<>();
        if (ids != null) {
            for (String id : ids.split("[^0-9]+")) {
                if (id.isEmpty()) continue;
                State.Order o = c.s.order(u, Long.parseLong(id));
                if (!list.contains(o)) list.add(o);
            }
        }
        if (list.isEmpty()) throw State.fail("请选择娃娃");
        return list;
    }

    private static void send(StandInServer.Call c, State.User u, List<State.Order> list) {
        State.Address picked = AccountApis.address(u, c.lng("addressId"));
        for (State.Order o : list) {
            if (o.status != 1) throw State.fail(c.s.types.get(o.typeId).name + "当前不能申请发货");
        }
        long now = System.currentTimeMillis();
        for (State.Order o : list) {
            State.Address a = new State.Address();
            a.id = picked.id;
            a.userName = picked.userName;
            a.sex = picked.sex;
            a.phone = picked.phone;
            a.address = picked.address;
            a.detailAddress = picked.detailAddress;
            o.address = a;
            o.status = 3;
            o.requestTime = now;
            o.expressRows.add(new String[]{"发货申请已提交，收货人" + a.userName + "，" + a.address + a.detailAddress
                    + "，等待仓库发货", State.time(now)});
        }
    }

    private static void exchange(StandInServer.Call c, State.User u, List<State.Order> list) {
        for (State.Order o : list) {
            State.DollType t = c.s.types.get(o.typeId);
            if (t.exchangeType != 1) throw State.fail(t.name + "不支持兑换积分");
            if (o.status != 1) throw State.fail(t.name + "当前不能兑换");
        }
        for (State.Order o : list) {
            State.DollType t = c.s.types.get(o.typeId);
            o.status = 5;
            c.s.points(u, t.integral, "娃娃" + t.name + "兑换积分", "兑换");
        }
    }
}
