package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Coins, membership and support of authors (ChargeAndBuyMemberService, HistroyRecordService,
 * ConsumeProductService, BookContriService, BookGuardService, MyPrizeService, the free member of
 * BookDetailService): orders placed with a pay channel, which stay unpaid (the pay stand-ins never
 * pay, so no coins arrive: only a test's own call gives coins), the spending records, membership
 * bought with coins or claimed free once, monthly tickets, rewards and guards paid from the coin
 * balance (result 3 when it falls short), and the books' rankings they make.
 */
final class WalletArea implements StubServer.Area {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** Coins a yuan, as the recharge screen counts them. */
    static final int COINS_A_YUAN = 100;
    /** Each pay channel's name as the records show it (the recharge screen's words). */
    static final Map<String, String> CHANNEL_NAMES = Map.of("alipay", "支付宝", "weixin", "微信支付", "qpay", "QQ钱包");
    /** Days of membership a free grant gives; monthly tickets a membership brings. */
    static final int FREE_MEMBER_DAYS = 3;
    static final int MEMBER_TICKETS = 3;

    private Store store;
    private JsonObject data;
    /** Per book: coins spent on it (rewards, guards), by user id. */
    private final Map<String, Map<Long, Integer>> spent = new HashMap<>();
    /** Per book: the latest rewards and guards, newest first. */
    private final Map<String, List<JsonObject>> rewards = new HashMap<>();
    private final Map<String, List<JsonObject>> guards = new HashMap<>();

    @Override
    public void register(Routes r, Store store) {
        this.store = store;
        this.data = store.section("wallet");
        // Retrofit sends a @Path value's slash encoded: v1/{mehtod} with "charge/alipay" is v1/charge%2Falipay.
        for (String channel : CHANNEL_NAMES.keySet()) {
            r.post("v1/charge%2F" + channel, req -> order(req, channel, "charge", req.intParam("amount", 0) * COINS_A_YUAN, ""));
            r.post("v1/user%2Fbuy_member_by_" + channel, req -> order(req, channel, "member",
                    plan(req.param("member_type")).get("price").getAsInt(), req.param("member_type")));
        }
        r.post("v1/user/get_charge_log", req -> chargeLog(store.requireUser(req)));
        r.post("v1/user/get_reward_log", req -> page(store.requireUser(req).wallet.rewardLog, req, "reward_list"));
        r.get("v1/user/get_subscribe_log", req -> subscribeLog(store.requireUser(req)));
        r.get("v1/seal/get_user_seal_log", req -> sealLog(store, store.requireUser(req)));
        r.get("v1/guard/get_user_guard_buy_log", req -> list(store.requireUser(req).wallet.guardLog));
        r.get("v1/user/get_member_price", req -> data.getAsJsonArray("member_plans"));
        r.get("v1/app/get_vip_banner", req -> data.getAsJsonArray("vip_banners"));
        r.post("v1/user/buy_member_by_android", this::buyMember);
        r.get("v1/user/receive_free_member", this::freeMember);
        r.post("v1/user/get_monthly_ticket", req -> ticketCount(store.requireUser(req)));
        r.post("v1/user/cast_ticket_monthly", this::castTicket);
        r.get("v1/book/get_ems_info", req -> rank(req.param("book"), store.book(req.param("book")).tickets, "张月票"));
        r.get("v1/reward/get_info", req -> rank(req.param("book"), spent.getOrDefault(req.param("book"), Map.of()), "酷币"));
        r.get("v1/book/reward_types/{book}", req -> data.getAsJsonArray("reward_types"));
        r.post("v1/book/reward", this::reward);
        r.post("v1/user/direct_reward", req -> order(req, req.param("type"), "reward",
                rewardType(req.param("reward_type")).get("price").getAsInt() * req.intParam("quantity", 1), req.param("book")));
        r.get("v1/book/get_user_lulu_info", this::recommendLeft);
        r.get("v1/guard/get_guard_products/{book}", req -> data.getAsJsonArray("guard_products"));
        r.post("v1/guard/buy_guard", this::buyGuard);
        r.post("v1/user/direct_guard", req -> order(req, req.param("type"), "guard",
                guardProduct(req.param("guard_code")).get("label_price").getAsInt() * COINS_A_YUAN, req.param("book")));
        r.get("v1/book/get_guard_record", req -> guardRecord(req.param("book")));
        r.get("v1/guard/get_book_guards/{book}", req -> {
            JsonObject o = new JsonObject();
            o.add("book_guards", guardRecord(req.param("book")));
            o.add("user_guard_status", com.google.gson.JsonNull.INSTANCE);
            return o;
        });
        r.get("v1/rank/get_tuhao_rank", req -> richest());
        r.post("v1/rank/get_user_gxbang", this::bookContributions);
        r.get("v1/book/get_user_gx_bang", req -> board(req, u -> spentOn(req.param("book"), u), "酷币"));
        r.get("v1/book/get_activity_bang", req -> board(req, u -> activity(req.param("book"), u), "活跃度"));
        r.get("v1/book/get_continue_sign_bang", req -> board(req, u -> u.bookSigns.getOrDefault(req.param("book"), Set.of()).size(), "天"));
        r.get("v1/activity/get_hongbaoyu_my_reward", this::prizes);
    }

    static String time(long seconds) {
        return TIME.format(Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()));
    }

    private JsonObject find(String section, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(section)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError(1, "商品不存在");
    }

    private JsonObject plan(String type) {
        return find("member_plans", "type", type == null ? "" : type);
    }

    private JsonObject rewardType(String type) {
        return find("reward_types", "type", type == null ? "" : type);
    }

    private JsonObject guardProduct(String code) {
        return find("guard_products", "prog_code", code == null ? "" : code);
    }

    // ---- orders and records

    /** Records an order with a pay channel in the user's wallet; it stays unpaid until the channel pays it. */
    static JsonObject unpaidOrder(User u, String channel, String kind, int coins, String what) {
        JsonObject o = new JsonObject();
        o.addProperty("order_no", UUID.randomUUID().toString().replace("-", ""));
        o.addProperty("kind", kind);
        o.addProperty("what", what);
        o.addProperty("coins", coins);
        o.addProperty("channel", channel);
        o.addProperty("paid", false);
        o.addProperty("time", SignArea.now());
        u.wallet.orders.add(o);
        return o;
    }

    /**
     * Places an order with a pay channel and answers what that channel's app takes: Alipay an
     * order text, WeChat Pay and QQ Wallet a prepay order. It stays unpaid: no pay app here pays it.
     */
    private Object order(Request req, String channel, String kind, int coins, String what) {
        User u = store.requireUser(req);
        if (coins <= 0) {
            throw new StubServer.ApiError(1, "金额有误");
        }
        String no = unpaidOrder(u, channel, kind, coins, what).get("order_no").getAsString();
        // The Alipay order text has no sign or sign_type field, unlike a real Alipay app order
        // string, which carries a signature that the Alipay SDK requires before it opens payment.
        if ("alipay".equals(channel)) {
            return "app_id=quatetix&out_trade_no=" + no + "&total_amount=" + coins / (double) COINS_A_YUAN + "&subject=" + kind;
        }
        // The prepay answer is built locally from the order number: the sign is the order number's
        // last sixteen characters and the nonce its first sixteen. In a real WeChat Pay app
        // payment, the sign is computed with the merchant's key over the request fields.
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", "quatetix");
        pay.addProperty("mch_id", "quatetix");
        pay.addProperty("prepay_id", no);
        pay.addProperty("nonce_str", no.substring(0, 16));
        pay.addProperty("timestamp", String.valueOf(SignArea.now()));
        pay.addProperty("sign", no.substring(16));
        return pay;
    }

    /** Paid recharges only: an order whose payment never came is no recharge. */
    private Object chargeLog(User u) {
        JsonArray list = new JsonArray();
        for (JsonObject o : u.wallet.orders) {
            if (o.get("paid").getAsBoolean() && "charge".equals(o.get("kind").getAsString())) {
                JsonObject c = new JsonObject();
                c.addProperty("payment_name", CHANNEL_NAMES.get(o.get("channel").getAsString()));
                c.addProperty("charge_img", "");
                c.addProperty("amount", String.valueOf(o.get("coins").getAsInt() / COINS_A_YUAN));
                c.addProperty("charge_time", String.valueOf(o.get("time").getAsLong()));
                list.add(c);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("count", list.size());
        body.add("charge_list", list);
        return body;
    }

    private static JsonArray list(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static Object page(List<JsonObject> items, Request req, String key) {
        JsonObject body = new JsonObject();
        body.addProperty("count", items.size());
        body.add(key, list(items));
        return body;
    }

    private Object subscribeLog(User u) {
        JsonArray a = new JsonArray();
        for (String key : u.boughtChapters) {
            String[] bc = key.split(":");
            Book b = store.books.get(bc[0]);
            Book.Chapter c = b == null ? null : b.chapters.stream()
                    .filter(x -> String.valueOf(x.chapter).equals(bc[1])).findFirst().orElse(null);
            if (c != null) {
                JsonObject o = new JsonObject();
                o.addProperty("book_name", b.v_book);
                o.addProperty("chapter_name", c.v_chapter);
                o.addProperty("amount", String.valueOf(c.price));
                o.addProperty("buy_at", "");
                a.add(o);
            }
        }
        return a;
    }

    /** The chapters the user unsealed, with the seats' cost. */
    static JsonArray sealLog(Store store, User u) {
        JsonArray a = new JsonArray();
        u.sealSeats.forEach((key, seats) -> {
            String[] bc = key.split(":");
            Book b = store.books.get(bc[0]);
            if (b != null) {
                b.chapters.stream().filter(x -> String.valueOf(x.chapter).equals(bc[1])).findFirst().ifPresent(c -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("v_book", b.v_book);
                    o.addProperty("v_chapter", c.v_chapter);
                    o.addProperty("cost", String.valueOf(seats * c.seal_price));
                    o.addProperty("time", "");
                    a.add(o);
                });
            }
        });
        return a;
    }

    // ---- membership

    static void member(User u, int days) {
        LocalDate from = u.isMember == 1 && !u.memberEnd.isEmpty() ? LocalDate.parse(u.memberEnd) : LocalDate.now();
        u.isMember = 1;
        u.memberEnd = from.plusDays(days).toString();
    }

    private Object buyMember(Request req) {
        User u = store.requireUser(req);
        JsonObject plan = plan(req.param("member_type"));
        SignArea.pay(u, plan.get("price").getAsInt(), plan.get("name").getAsString());
        u.memberType = plan.get("type").getAsInt();
        member(u, plan.get("days").getAsInt());
        u.wallet.monthlyTickets += MEMBER_TICKETS;
        return u.info();
    }

    /** The one free membership a signed-in user who never was a member may claim. */
    static boolean freeMemberOffered(User u) {
        return !u.visitor && u.isMember == 0 && u.memberEnd.isEmpty() && !u.wallet.freeMemberTaken;
    }

    private Object freeMember(Request req) {
        User u = store.requireUser(req);
        if (!freeMemberOffered(u)) {
            throw new StubServer.ApiError(1, "暂无可领取的会员");
        }
        u.wallet.freeMemberTaken = true;
        member(u, FREE_MEMBER_DAYS);
        return u.info();
    }

    // ---- support: tickets, rewards, guards, rankings

    private Object ticketCount(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("ticket_count", u.wallet.monthlyTickets);
        return o;
    }

    private Object castTicket(Request req) {
        User u = store.requireUser(req);
        Book b = store.book(req.param("book"));
        int n = req.intParam("ticket_num", 0);
        if (n <= 0 || n > u.wallet.monthlyTickets) {
            throw new StubServer.ApiError(1, "月票不足");
        }
        u.wallet.monthlyTickets -= n;
        b.tickets.merge(u.id, n, Integer::sum);
        return true;
    }

    private JsonObject mark(User u, String book, String productName, String productImg, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("v_user", u.name);
        o.addProperty("user_img_url", u.avatar);
        o.addProperty("product_name", productName);
        o.addProperty("product_img", productImg);
        o.addProperty("count", String.valueOf(count));
        return o;
    }

    private void spendOn(User u, Book b, int coins, String what, List<JsonObject> log, JsonObject mark) {
        SignArea.pay(u, coins, b.v_book + " " + what);
        spent.computeIfAbsent(b.book, k -> new LinkedHashMap<>()).merge(u.id, coins, Integer::sum);
        if (log != null) {
            JsonObject o = new JsonObject();
            o.addProperty("v_book", b.v_book);
            o.addProperty("cost", String.valueOf(coins));
            o.addProperty("time", time(SignArea.now()));
            log.add(0, o);
        }
        rewards.computeIfAbsent(b.book, k -> new ArrayList<>()).add(0, mark);
    }

    /** Rewards the author from the coin balance; when it falls short, result 3 tells how many are left to pay. */
    private Object reward(Request req) {
        User u = store.requireUser(req);
        Book b = store.book(req.param("book"));
        JsonObject type = rewardType(req.param("reward_type"));
        int quantity = Math.max(1, req.intParam("quantity", 1));
        int price = type.get("price").getAsInt();
        int affordable = Math.min(quantity, u.coins / price);
        if (affordable < quantity) {
            JsonObject body = new JsonObject();
            body.addProperty("left_quantity", quantity - affordable);
            throw new StubServer.ApiError(3, "酷币不足", body);
        }
        spendOn(u, b, price * quantity, type.get("name").getAsString() + "×" + quantity, null,
                mark(u, b.book, type.get("name").getAsString(), type.get("image").getAsString(), quantity));
        b.tips += quantity;
        return new JsonObject();
    }

    private Object recommendLeft(Request req) {
        User u = store.requireUser(req);
        Book b = store.book(req.param("book"));
        return u.recommended.contains(SignArea.today() + " " + b.book) ? "0" : "1";
    }

    private Object buyGuard(Request req) {
        User u = store.requireUser(req);
        Book b = store.book(req.param("book"));
        JsonObject p = guardProduct(req.param("code"));
        int coins = p.get("label_price").getAsInt() * COINS_A_YUAN;
        if (u.coins < coins) {
            throw new StubServer.ApiError(3, "酷币不足，请先充值");
        }
        spendOn(u, b, coins, p.get("label_name").getAsString(), u.wallet.guardLog,
                mark(u, b.book, p.get("label_name").getAsString(), "", 1));
        JsonObject g = new JsonObject();
        g.addProperty("user_name", u.name);
        g.addProperty("user_avatar", u.avatar);
        g.addProperty("code", p.get("prog_code").getAsString());
        g.addProperty("month", p.get("label_month").getAsInt());
        g.addProperty("guard_time", time(SignArea.now()));
        guards.computeIfAbsent(b.book, k -> new ArrayList<>()).add(0, g);
        u.wallet.guardsByBook.merge(b.book, 1, Integer::sum);
        return new JsonObject();
    }

    private JsonArray guardRecord(String book) {
        store.book(book);
        return list(guards.getOrDefault(book, List.of()));
    }

    /** Who gave the book the most (tickets or coins), with the latest gifts. */
    private Object rank(String book, Map<Long, Integer> m, String unit) {
        store.book(book);
        JsonArray top = new JsonArray();
        m.entrySet().stream().sorted(Map.Entry.<Long, Integer>comparingByValue().reversed()).limit(3).forEach(e -> {
            User u = store.users.get(e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("v_user", u.name);
            o.addProperty("user_img_url", u.avatar);
            top.add(o);
        });
        JsonObject o = new JsonObject();
        o.addProperty("count", m.values().stream().mapToInt(Integer::intValue).sum() + unit);
        o.add("top3", top);
        o.add("new20", list(rewards.getOrDefault(book, List.of()).stream().limit(20).toList()));
        return o;
    }

    private int spentOn(String book, User u) {
        return spent.getOrDefault(book, Map.of()).getOrDefault(u.id, 0);
    }

    private int activity(String book, User u) {
        return u.bookSigns.getOrDefault(book, Set.of()).size() * 10 + spentOn(book, u) / COINS_A_YUAN;
    }

    private JsonObject rankRow(User u, int score, String unit) {
        JsonObject o = new JsonObject();
        o.addProperty("user_name", u.name);
        o.addProperty("v_user", u.name);
        o.addProperty("user_avatar", u.avatar);
        o.addProperty("img_url", u.avatar);
        o.addProperty("user_score", String.valueOf(score));
        o.addProperty("amount", String.valueOf(score));
        o.addProperty("activity", String.valueOf(score));
        o.addProperty("continue_sign_days", String.valueOf(score));
        o.addProperty("level", Math.min(10, 1 + score / 100));
        o.addProperty("activity_level", String.valueOf(Math.min(10, 1 + score / 100)));
        return o;
    }

    /** A book's board (contributions, activity or sign-in days): its users by score, and the asking user's row. */
    private Object board(Request req, java.util.function.ToIntFunction<User> score, String unit) {
        store.book(req.param("book"));
        JsonArray a = new JsonArray();
        store.users.values().stream().filter(u -> score.applyAsInt(u) > 0)
                .sorted(Comparator.comparingInt(score).reversed()).limit(50)
                .forEach(u -> a.add(rankRow(u, score.applyAsInt(u), unit)));
        JsonObject o = new JsonObject();
        o.add("list", a);
        User me = store.user(req);
        if (me != null) {
            o.add("my", rankRow(me, score.applyAsInt(me), unit));
        }
        return o;
    }

    /** The biggest spenders on all books. */
    private Object richest() {
        Map<Long, Integer> all = new HashMap<>();
        spent.values().forEach(m -> m.forEach((id, c) -> all.merge(id, c, Integer::sum)));
        JsonArray a = new JsonArray();
        all.entrySet().stream().sorted(Map.Entry.<Long, Integer>comparingByValue().reversed()).limit(50)
                .forEach(e -> a.add(rankRow(store.users.get(e.getKey()), e.getValue(), "酷币")));
        return a;
    }

    private Object bookContributions(Request req) {
        String book = req.param("book_id");
        store.book(book);
        Map<Long, Integer> m = spent.getOrDefault(book, Map.of());
        JsonArray a = new JsonArray();
        m.entrySet().stream().sorted(Map.Entry.<Long, Integer>comparingByValue().reversed()).limit(50)
                .forEach(e -> a.add(rankRow(store.users.get(e.getKey()), e.getValue(), "酷币")));
        User me = store.user(req);
        JsonObject o = new JsonObject();
        o.add("rank", a);
        o.addProperty("num", String.valueOf(m.size()));
        o.addProperty("total_socre", String.valueOf(m.values().stream().mapToInt(Integer::intValue).sum()));
        o.addProperty("user_socre", me == null ? "0" : String.valueOf(m.getOrDefault(me.id, 0)));
        o.addProperty("v_user", me == null ? "" : me.name);
        o.addProperty("user_img", me == null ? "" : me.avatar);
        o.addProperty("level", me == null ? 0 : Math.min(10, 1 + m.getOrDefault(me.id, 0) / 100));
        o.addProperty("sort", "0");
        return o;
    }

    // ---- prizes

    private Object prizes(Request req) {
        User u = store.requireUser(req);
        JsonArray a = list(u.wallet.prizes);
        for (JsonElement e : data.getAsJsonArray("prizes")) {
            if (u.name.equals(e.getAsJsonObject().get("v_user").getAsString())) {
                a.add(e);
            }
        }
        return a;
    }
}
