package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The earlier version's coins, VIP, records and guards (paths old/..., OldArea's envelope): recharges
 * and VIP bought through a pay channel are orders left unpaid (no pay stand-in pays), VIP bought from
 * the balance and guards spend coins only when they cover the price. The records come from the
 * user's Wallet and what OldArea logs of its rewards and diggers.
 */
final class OldWalletArea implements StubServer.Area {

    private static final int PAGE = 20;
    private Store store;
    private JsonObject data;
    /** Per book: the guards bought on the earlier version's pages, newest first. */
    private final Map<String, List<JsonObject>> guards = new HashMap<>();

    @Override
    public void register(Routes r, Store store) {
        this.store = store;
        this.data = store.section("wallet");
        get(r, "charge_account", this::chargeAccount);
        get(r, "alipay_charge", req -> charge(req, "alipay"));
        get(r, "weixin_charge", req -> charge(req, "weixin"));
        get(r, "qq_charge", req -> charge(req, "qpay"));
        get(r, "prepay", req -> prepay(order(store.requireUser(req), req.param("order", ""))));
        get(r, "vip_info", req -> vips());
        get(r, "alipay_order", req -> memberOrder(req, "alipay"));
        get(r, "weixin_order", req -> memberOrder(req, "weixin"));
        get(r, "balance_order", this::memberFromBalance);
        get(r, "coupon", req -> {
            store.requireUser(req);
            throw new StubServer.ApiError(0, "兑换码无效");
        });
        get(r, "charge_record", this::chargeRecord);
        get(r, "reward_records", req -> spendings(req, "reward", req.intParam("days", 365)));
        get(r, "wa_record", this::waRecord);
        get(r, "guard_record", req -> page(store.requireUser(req).wallet.guardLog, req.intParam("pageNumber", 1)));
        get(r, "unlock_record", this::unlockRecord);
        get(r, "zhoubian_record", this::zhoubianRecord);
        get(r, "guard_list", req -> data.getAsJsonArray("guard_products"));
        get(r, "guard_record_list", req -> guards.getOrDefault(store.book(req.param("bookId")).book, List.of()));
        get(r, "book_guards", req -> {
            JsonObject o = new JsonObject();
            o.add("book_guards", StubServer.GSON.toJsonTree(guards.getOrDefault(store.book(req.param("bookId")).book, List.of())));
            return o;
        });
        get(r, "buy_guard", this::buyGuard);
    }

    private void get(Routes r, String path, Routes.Handler handler) {
        r.get("old/" + path, req -> OldArea.old(req, handler));
    }

    /** Logs a spending of coins on the earlier version's pages: a reward (with its gift's number) or diggers ("wa"). */
    static void log(User u, String kind, Book b, int coins, int gift) {
        JsonObject o = new JsonObject();
        o.addProperty("kind", kind);
        o.addProperty("v_book", b.v_book);
        o.addProperty("amount", String.format("%d.%02d", coins / WalletArea.COINS_A_YUAN, coins % WalletArea.COINS_A_YUAN));
        o.addProperty("coins", coins);
        o.addProperty("pay_time", String.valueOf(SignArea.now()));
        o.addProperty("chapter", String.valueOf(gift));
        u.wallet.oldLog.add(0, o);
    }

    // ---- recharges and VIP orders

    /** The account a recharge goes to: the user's own when none is entered, else the one of that id, name or mobile. */
    private JsonObject chargeAccount(Request req) {
        User u = store.requireUser(req);
        String account = req.param("account", "").trim();
        User to = account.isEmpty() ? u : store.users.values().stream()
                .filter(x -> account.equals(String.valueOf(x.id)) || account.equals(x.name) || account.equals(x.mobile))
                .findFirst().orElseThrow(() -> new StubServer.ApiError(0, "账号不存在"));
        JsonObject o = new JsonObject();
        o.addProperty("code", String.valueOf(to.id));
        return o;
    }

    private Object charge(Request req, String channel) {
        User to = store.users.get(req.longParam("code", store.requireUser(req).id));
        if (to == null) {
            throw new StubServer.ApiError(0, "账号不存在");
        }
        int coins = (int) Math.round(Double.parseDouble(req.param("money", "0")) * WalletArea.COINS_A_YUAN);
        return pay(place(to, channel, "charge", coins, ""), channel);
    }

    private Object memberOrder(Request req, String channel) {
        JsonObject plan = plan(req.param("bookId"));
        return pay(place(store.requireUser(req), channel, "member", plan.get("price").getAsInt(), plan.get("type").getAsString()), channel);
    }

    /** Places an order that stays unpaid until its channel pays it (none does here). */
    static JsonObject place(User u, String channel, String kind, int coins, String what) {
        if (coins <= 0) {
            throw new StubServer.ApiError(0, "金额有误");
        }
        return WalletArea.unpaidOrder(u, channel, kind, coins, what);
    }

    /** Alipay takes an order text, WeChat the order number to prepay, QQ Wallet the prepay order itself. */
    static Object pay(JsonObject order, String channel) {
        if ("qpay".equals(channel)) {
            return prepay(order);
        }
        String no = order.get("order_no").getAsString();
        JsonObject o = new JsonObject();
        // The Alipay order text holds only an app id, the order number, the amount in yuan and the
        // order's kind. Alipay's own app payment string also carries fields such as method,
        // charset, sign_type and sign, so this one is not one that Alipay would accept. For
        // example, 1500 coins at 100 coins a yuan reads total_amount=15.0.
        o.addProperty("order", "alipay".equals(channel) ? "app_id=quatetix&out_trade_no=" + no + "&total_amount="
                + order.get("coins").getAsInt() / (double) WalletArea.COINS_A_YUAN + "&subject=" + order.get("kind").getAsString() : no);
        return o;
    }

    private static JsonObject order(User u, String no) {
        return u.wallet.orders.stream().filter(o -> o.get("order_no").getAsString().equals(no)).findFirst()
                .orElseThrow(() -> new StubServer.ApiError(0, "订单不存在"));
    }

    private static JsonObject prepay(JsonObject order) {
        String no = order.get("order_no").getAsString();
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", "quatetix");
        pay.addProperty("mch_id", "quatetix");
        pay.addProperty("prepay_id", no);
        // The nonce is the order number's first 16 characters and the sign is its remaining
        // characters, so an order number shorter than 16 characters throws here. WeChat Pay and QQ
        // Wallet instead use a random nonce and a signature computed over the fields with the
        // merchant's key.
        pay.addProperty("nonce_str", no.substring(0, 16));
        pay.addProperty("timestamp", order.get("time").getAsLong());
        pay.addProperty("sign", no.substring(16));
        return pay;
    }

    private JsonObject plan(String type) {
        for (JsonElement e : data.getAsJsonArray("member_plans")) {
            if (e.getAsJsonObject().get("type").getAsString().equals(type)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError(0, "请选择会员");
    }

    private JsonArray vips() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("member_plans")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject v = new JsonObject();
            v.addProperty("id", p.get("type").getAsString());
            v.addProperty("name", p.get("name").getAsString());
            v.addProperty("price", p.get("price").getAsString() + "酷币");
            v.addProperty("intro", p.get("hint").getAsString());
            list.add(v);
        }
        return list;
    }

    /** VIP paid from the coin balance: refused when the coins fall short. */
    private JsonObject memberFromBalance(Request req) {
        User u = store.requireUser(req);
        JsonObject plan = plan(req.param("bookId"));
        if (u.coins < plan.get("price").getAsInt()) {
            throw new StubServer.ApiError(0, "余额不足，请先充值");
        }
        SignArea.pay(u, plan.get("price").getAsInt(), plan.get("name").getAsString());
        u.memberType = plan.get("type").getAsInt();
        WalletArea.member(u, plan.get("days").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("vip_time", u.memberEnd);
        return o;
    }

    // ---- records

    private static boolean within(long seconds, int days) {
        return SignArea.now() - seconds <= days * 86400L;
    }

    private static JsonArray page(List<JsonObject> all, int page) {
        JsonArray list = new JsonArray();
        all.stream().skip((Math.max(page, 1) - 1L) * PAGE).limit(PAGE).forEach(list::add);
        return list;
    }

    /** Paid recharges only, in the day range: an order whose payment never came is no recharge. */
    private JsonObject chargeRecord(Request req) {
        User u = store.requireUser(req);
        int days = req.intParam("dayRange", 365);
        List<JsonObject> paid = new ArrayList<>();
        int coins = 0;
        for (JsonObject o : u.wallet.orders) {
            if (o.get("paid").getAsBoolean() && "charge".equals(o.get("kind").getAsString()) && within(o.get("time").getAsLong(), days)) {
                JsonObject c = new JsonObject();
                c.addProperty("amount", String.valueOf(o.get("coins").getAsInt() / WalletArea.COINS_A_YUAN));
                c.addProperty("payment_name", WalletArea.CHANNEL_NAMES.get(o.get("channel").getAsString()));
                c.addProperty("charge_time", String.valueOf(o.get("time").getAsLong()));
                c.addProperty("charge_img", "");
                paid.add(0, c);
                coins += o.get("coins").getAsInt();
            }
        }
        JsonObject body = new JsonObject();
        body.add("charge_list", page(paid, req.intParam("page", 1)));
        body.addProperty("total_amount1", String.valueOf(coins / WalletArea.COINS_A_YUAN));
        return body;
    }

    private List<JsonObject> logged(User u, String kind, int days) {
        Predicate<JsonObject> shown = o -> kind.equals(o.get("kind").getAsString()) && within(o.get("pay_time").getAsLong(), days);
        List<JsonObject> list = new ArrayList<>();
        u.wallet.oldLog.stream().filter(shown).forEach(list::add);
        return list;
    }

    private JsonArray spendings(Request req, String kind, int days) {
        return page(logged(store.requireUser(req), kind, days), req.intParam("page", 1));
    }

    private JsonObject waRecord(Request req) {
        int days = req.intParam("dayRange", 365);
        JsonObject body = new JsonObject();
        body.addProperty("total_amount", String.valueOf(logged(store.requireUser(req), "wa", days).stream().mapToInt(o -> o.get("coins").getAsInt()).sum()));
        body.add("wa_list", spendings(req, "wa", days));
        return body;
    }

    /** The chapters the user unsealed, with the seats' cost. */
    private JsonArray unlockRecord(Request req) {
        List<JsonObject> all = new ArrayList<>();
        WalletArea.sealLog(store, store.requireUser(req)).forEach(e -> all.add(e.getAsJsonObject()));
        return page(all, req.intParam("pageNumber", 1));
    }

    /** The merchandise ordered on the book pages, newest first. */
    private JsonArray zhoubianRecord(Request req) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject p : store.requireUser(req).wallet.productOrders) {
            JsonObject o = new JsonObject();
            o.addProperty("product_name", p.get("product_name").getAsString());
            o.addProperty("count", p.get("buy_num").getAsString());
            o.addProperty("pay", p.get("kubi_pay").getAsString() + "酷币");
            o.addProperty("create_at", p.get("create_at").getAsString());
            all.add(0, o);
        }
        return page(all, req.intParam("pageNumber", 1));
    }

    // ---- guards

    /** Buys count guards of a kind for a book, at the guild's price when bought for a guild; coins must cover them. */
    private JsonObject buyGuard(Request req) {
        User u = store.requireUser(req);
        Book b = store.book(req.param("book"));
        JsonObject p = null;
        for (JsonElement e : data.getAsJsonArray("guard_products")) {
            if (e.getAsJsonObject().get("prog_code").getAsString().equals(req.param("guard", ""))) {
                p = e.getAsJsonObject();
            }
        }
        if (p == null) {
            throw new StubServer.ApiError(0, "守护不存在");
        }
        int count = Math.max(1, req.intParam("count", 1));
        String price = req.param("guild", "").isEmpty() ? "label_price" : "label_guild_price";
        int coins = p.get(price).getAsInt() * WalletArea.COINS_A_YUAN * count;
        if (u.coins < coins) {
            throw new StubServer.ApiError(0, "余额不足，请先充值");
        }
        SignArea.pay(u, coins, b.v_book + " " + p.get("label_name").getAsString());
        JsonObject log = new JsonObject();
        log.addProperty("v_book", b.v_book);
        log.addProperty("cost", String.valueOf(coins));
        log.addProperty("time", WalletArea.time(SignArea.now()));
        u.wallet.guardLog.add(0, log);
        u.wallet.guardsByBook.merge(b.book, count, Integer::sum);
        JsonObject g = new JsonObject();
        g.addProperty("user_name", u.name);
        g.addProperty("user_avatar", u.avatar);
        g.addProperty("code", p.get("prog_code").getAsString());
        g.addProperty("month", String.valueOf(p.get("label_month").getAsInt() * count));
        g.addProperty("guard_time", WalletArea.time(SignArea.now()));
        guards.computeIfAbsent(b.book, k -> new ArrayList<>()).add(0, g);
        JsonObject o = new JsonObject();
        o.addProperty("account", u.coins);
        return o;
    }
}
