// Stand-in for the app's own backend server.
package standin.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static standin.server.AccountApis.map;

/**
 * Stand-in for the app's own backend: the coin and points wallets with their logs, the price list
 * and recharge orders (which stay unpaid: the payment stand-ins never pay), points exchanges for
 * coins and gifts, and the lucky red packets of a room.
 */
final class WalletApis {

    /** Coins for one yuan. */
    static final int COINS_PER_YUAN = 10;
    static final String DAY_PRICE = "9.9";
    static final int DAY_COINS = 120;
    static final String WEEK_PRICE = "50";
    static final int WEEK_COINS = 500;
    static final int WEEK_DAILY = 30;

    private WalletApis() {
    }

    static void register(Map<String, StandInServer.Api> r) {
        r.put("api/app/wallet/getWallet.json", c -> {
            State.User u = c.user();
            int type = c.num("type", 1);
            if (type != 1 && type != 2) throw State.fail("钱包类型不正确");
            return map("balance", String.valueOf(u.coins), "integral", String.valueOf(u.points));
        });
        r.put("api/app/wallet/getWalletLogList.json", c -> {
            State.User u = c.user();
            List<State.LogRow> rows = new ArrayList<>("2".equals(c.str("amountType")) ? u.pointLog : u.coinLog);
            Collections.reverse(rows);
            List<Object> list = new ArrayList<>();
            for (State.LogRow row : c.page(rows)) {
                list.add(map("text", row.text, "createTimeString", State.time(row.time), "payTypeString", row.payType,
                        "symbolsAmount", (row.amount >= 0 ? "+" : "") + row.amount));
            }
            return list;
        });
        r.put("api/app/wallet/v2/getPriceList.json", c -> {
            List<Object> prices = new ArrayList<>();
            for (String[] p : c.s.prices) prices.add(map("price", p[0], "balance", p[1]));
            return map("price", COINS_PER_YUAN, "dayDiscount", Double.parseDouble(DAY_PRICE), "dayDiscountBalance", DAY_COINS,
                    "weekPrice", Integer.parseInt(WEEK_PRICE), "weekDiscount", WEEK_COINS, "weekDiscountMultiple", 7,
                    "weekDiscountBalance", WEEK_DAILY, "prices", prices);
        });
        r.put("api/app/wallet/toRecharge.json", c -> recharge(c, 1));
        r.put("api/app/wallet/v2/toRecharge.json", c -> recharge(c, c.num("type", 1)));

        r.put("api/app/wallet/getBalanceList.json", c -> {
            List<Object> list = new ArrayList<>();
            for (String[] p : c.s.packs) list.add(map("id", p[0], "integral", p[1], "balance", p[2]));
            return c.page(list);
        });
        r.put("api/app/wallet/exchangeBalance.json", c -> {
            State.User u = c.user();
            String id = String.valueOf(c.num("integralId", 0));
            for (String[] p : c.s.packs) {
                if (!p[0].equals(id)) continue;
                int integral = Integer.parseInt(p[1]), coins = Integer.parseInt(p[2]);
                if (u.points < integral) throw State.fail("积分不足，当前积分" + u.points);
                c.s.points(u, -integral, "兑换" + coins + "金币", "兑换");
                c.s.coins(u, coins, integral + "积分兑换", "兑换");
                return map("integral", String.valueOf(integral));
            }
            throw State.fail("兑换项目不存在");
        });
        r.put("api/app/wallet/getTypes.json", c -> {
            List<Object> list = new ArrayList<>();
            for (State.Category k : c.s.giftCategories) list.add(map("id", k.id, "title", k.title));
            return list;
        });
        r.put("api/app/wallet/getGoodsList.json", c -> {
            String type = c.str("type");
            List<Object> list = new ArrayList<>();
            for (State.Goods g : c.s.goods) {
                if (type != null && !type.isEmpty() && !type.equals(g.categoryId)) continue;
                list.add(map("id", g.id, "name", g.name, "image", c.s.img("goods_" + g.id),
                        "integral", String.valueOf(g.integral), "content", g.content));
            }
            return c.page(list);
        });
        r.put("api/app/wallet/exchangeGoods.json", c -> {
            State.User u = c.user();
            String id = String.valueOf(c.num("goodsId", 0));
            for (State.Goods g : c.s.goods) {
                if (!g.id.equals(id)) continue;
                if (u.points < g.integral) throw State.fail("积分不足，当前积分" + u.points);
                c.s.points(u, -g.integral, "兑换礼品" + g.name, "兑换");
                c.s.goodsOrders.add(map("userId", u.id, "goodsId", g.id, "integral", g.integral,
                        "time", State.time(System.currentTimeMillis())));
                return map("integral", String.valueOf(g.integral));
            }
            throw State.fail("商品不存在");
        });

        r.put("api/app/redpacket/getLiveRedPackets.json", c -> {
            State.User u = c.user();
            State.RedPacket p = c.s.redPackets.get(c.str("redUuId"));
            if (p == null || (c.str("dollId") != null && !c.str("dollId").equals(p.machineId))) throw State.fail("红包不存在");
            if (p.opened.contains(u.id)) throw State.fail("您已经领过这个红包了");
            p.opened.add(u.id);
            int share = 0;
            int remaining = p.count - (p.opened.size() - 1);
            if (p.left > 0 && remaining > 0 && System.currentTimeMillis() <= p.until) {
                share = remaining == 1 ? p.left : Math.min(p.left - (remaining - 1), 1 + c.s.random.nextInt(Math.max(1, 2 * p.left / remaining)));
                share = Math.max(1, share);
                p.left -= share;
                c.s.coins(u, share, "幸运红包", "红包");
            }
            return map("balance", share);
        });
    }

    /** A room's red packet: the "luckyred" custom message goes to the room's tag, luckyred_<dollId>. */
    static String redPacket(State s, State.Machine m, int seconds, int coins, int count) {
        State.RedPacket p = new State.RedPacket();
        p.uuid = s.hex(8);
        p.machineId = m.id;
        p.left = coins;
        p.count = Math.max(1, count);
        p.until = System.currentTimeMillis() + seconds * 1000L + 30000L;
        s.redPackets.put(p.uuid, p);
        String extras = State.GSON.toJson(map("luckyred", State.GSON.toJson(map("times", seconds, "redUuId", p.uuid))));
        s.pushTag("luckyred_" + m.id, "幸运红包来啦，快抢！", extras);
        return p.uuid;
    }

    /** A recharge order, left unpaid; the answer is what the chosen payment SDK takes. */
    private static Object recharge(StandInServer.Call c, int type) {
        State.User u = c.user();
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.str("price"));
        } catch (RuntimeException e) {
            throw State.fail("充值金额不正确");
        }
        if (amount.signum() <= 0) throw State.fail("充值金额不正确");
        int coins;
        if (type == 1) {
            coins = amount.multiply(BigDecimal.valueOf(COINS_PER_YUAN)).setScale(0, RoundingMode.DOWN).intValue();
            for (String[] p : c.s.prices) if (new BigDecimal(p[0]).compareTo(amount) == 0) coins = Integer.parseInt(p[1]);
        } else if (type == 2) {
            if (amount.compareTo(new BigDecimal(DAY_PRICE)) != 0) throw State.fail("每日特惠金额不正确");
            coins = DAY_COINS;
        } else if (type == 3) {
            if (amount.compareTo(new BigDecimal(WEEK_PRICE)) != 0) throw State.fail("周卡金额不正确");
            coins = WEEK_COINS;
        } else {
            throw State.fail("充值类型不正确");
        }
        int payType = c.num("payType", 0);
        if (payType != 1 && payType != 2) throw State.fail("不支持的支付方式");
        long now = System.currentTimeMillis();
        String orderNo = "R" + now + c.s.nextId();
        c.s.recharges.add(map("orderNo", orderNo, "userId", u.id, "type", type, "price", amount.toPlainString(),
                "payType", payType, "coins", coins, "status", "待支付"));
        String subject = "充值" + coins + "金币";
        if (payType == 1) {
            Map<String, String> p = new TreeMap<>();
            p.put("appid", System.getProperty("wechat.app.id", "YOUR_WECHAT_APP_ID"));
            p.put("partnerid", System.getProperty("wechat.mch.id", "1900000109"));
            // Unlike WeChat Pay, where the prepayid comes back from WeChat's unified order API,
            // this stub builds it locally from the current time and a random hex string, and no
            // order is placed with WeChat.
            p.put("prepayid", "wx" + now + c.s.hex(8));
            p.put("noncestr", c.s.hex(16));
            p.put("timestamp", String.valueOf(now / 1000));
            p.put("package", "Sign=WXPay");
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            sb.append("key=").append(System.getProperty("wechat.pay.key", "YOUR_WECHAT_PAY_API_KEY"));
            return map("appid", p.get("appid"), "partnerid", p.get("partnerid"), "prepayid", p.get("prepayid"),
                    "noncestr", p.get("noncestr"), "timestamp", p.get("timestamp"),
                    "sign", StandInServer.md5(sb.toString()).toUpperCase());
        }
        Map<String, String> p = new TreeMap<>();
        p.put("app_id", System.getProperty("alipay.app.id", "2016000000000000"));
        p.put("biz_content", State.GSON.toJson(map("out_trade_no", orderNo, "total_amount", amount.toPlainString(),
                "subject", subject, "product_code", "QUICK_MSECURITY_PAY")));
        p.put("charset", "utf-8");
        p.put("method", "alipay.trade.app.pay");
        p.put("sign_type", "RSA2");
        p.put("timestamp", State.time(now));
        p.put("version", "1.0");
        StringBuilder plain = new StringBuilder(), encoded = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : p.entrySet()) {
                plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
                encoded.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
            }
            // Alipay's RSA2 sign type means a SHA256withRSA signature made with the merchant's
            // private key. This stub instead signs with a plain Base64-encoded SHA-256 digest of
            // the sorted parameters and uses no key.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(StandInServer.bytes(plain.toString()));
            encoded.append("sign=").append(URLEncoder.encode(java.util.Base64.getEncoder().encodeToString(digest), "UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return encoded.toString();
    }
}
