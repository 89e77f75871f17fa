package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The joy-bean store (JoyBeanService: goods, the day's deals, goods exchanged and where to send
 * them), avatar frames (AvatarDressService) and book decoration cards (BookDecorateService), from
 * the data file's "shop" section. Goods, deals and frames cost beans; a member frame needs
 * membership; a card needs as many guards of the book as the card names.
 */
final class ShopArea implements StubServer.Area {

    /** Avatar frame types: 0 no frame, 1 free, 2 for members, 3 bought with beans. */
    static final int DRESS_NONE = 0, DRESS_FREE = 1, DRESS_MEMBER = 2;
    /** The day's deals: 11 gives a make-up sign card, 12 a monthly ticket. */
    static final String DEAL_SIGN_CARD = "11";

    private Store store;
    private JsonObject shop;

    @Override
    public void register(Routes r, Store store) {
        this.store = store;
        this.shop = store.section("shop");
        r.post("v1/user/get_user_bean", req -> String.valueOf(store.requireUser(req).beans));
        r.post("v1/user/get_all_gift_list", this::goods);
        r.get("v1/user/get_bean_daily_list", req -> shop.getAsJsonArray("daily_goods"));
        r.post("v1/user/exchange", this::exchange);
        r.post("v1/user/buy_bean_daily", this::buyDeal);
        r.post("v1/user/get_my_gift_list", req -> store.requireUser(req).wallet.exchanged);
        for (String what : new String[]{"address", "email", "mobile"}) {
            r.post("v1/user%2Fupdate_gift_" + what, req -> shipTo(req, what));
        }
        r.get("v1/user/get_my_avatar_dress_list", req -> dresses(store.requireUser(req)));
        r.get("v1/user/dress_my_avatar", this::wear);
        r.get("v1/user/del_my_avatar_dress", this::takeOff);
        r.post("v1/book/get_dress_card", req -> cards());
        r.post("v1/book/get_card_info", req -> find("cards", "card_id", req.param("card_id")));
        r.post("v1/book/get_dress_book", this::dressableBooks);
        r.post("v1/book/dress_book", this::dressBook);
        r.post("v1/guard/max_guard_book", this::maxGuardBook);
    }

    private JsonObject find(String section, String key, String value) {
        for (JsonElement e : shop.getAsJsonArray(section)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError(1, "商品不存在");
    }

    static void payBeans(User u, int beans) {
        if (u.beans < beans) {
            throw new StubServer.ApiError(1, "欢乐豆不足");
        }
        SignArea.beans(u, -beans);
    }

    // ---- the joy-bean store

    private Object goods(Request req) {
        User u = store.requireUser(req);
        JsonArray list = new JsonArray();
        if (req.intParam("page", 1) <= 1) {
            for (JsonElement e : shop.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("is_exchange", exchanged(u, g.get("gift_id").getAsString()) != null);
                list.add(g);
            }
        }
        return list;
    }

    static JsonObject exchanged(User u, String giftId) {
        for (JsonObject o : u.wallet.exchanged) {
            if (o.get("gift_id").getAsString().equals(giftId)) {
                return o;
            }
        }
        return null;
    }

    /** Exchanges one of the goods for beans, once each; member goods for members only. */
    private Object exchange(Request req) {
        User u = store.requireUser(req);
        JsonObject g = find("goods", "gift_id", req.param("gift_id"));
        int left = Integer.parseInt(g.get("quantity").getAsString());
        if (left <= 0) {
            throw new StubServer.ApiError(1, "已兑完");
        }
        if (g.get("is_vip").getAsInt() == 1 && u.isMember == 0) {
            throw new StubServer.ApiError(1, "会员专享");
        }
        if (exchanged(u, g.get("gift_id").getAsString()) != null) {
            throw new StubServer.ApiError(1, "已兑换过");
        }
        payBeans(u, g.get("bean").getAsInt());
        g.addProperty("quantity", String.valueOf(left - 1));
        JsonObject o = new JsonObject();
        o.addProperty("gift_id", g.get("gift_id").getAsString());
        o.addProperty("gift_name", g.get("name").getAsString());
        o.addProperty("gift_img_url", g.get("img_url").getAsString());
        o.addProperty("exchange_at", WalletArea.time(SignArea.now()));
        o.addProperty("type", g.get("type").getAsInt());
        o.addProperty("is_complete", false);
        u.wallet.exchanged.add(0, o);
        return new JsonObject();
    }

    /** A day's deal, once a day: a make-up sign card or a monthly ticket. */
    private Object buyDeal(Request req) {
        User u = store.requireUser(req);
        JsonObject d = find("daily_goods", "id", req.param("id"));
        String key = SignArea.today() + ":deal" + d.get("id").getAsString();
        if (u.wallet.tasksClaimed.contains(key)) {
            throw new StubServer.ApiError(1, "今天已兑换");
        }
        payBeans(u, d.get("bean").getAsInt());
        u.wallet.tasksClaimed.add(key);
        if (DEAL_SIGN_CARD.equals(d.get("id").getAsString())) {
            u.wallet.signCards++;
        } else {
            u.wallet.monthlyTickets++;
        }
        return new JsonObject();
    }

    /** Where an exchanged good goes (address, email or phone): the good is then on its way. */
    private Object shipTo(Request req, String what) {
        User u = store.requireUser(req);
        String giftId = req.param("gift_id", "");
        for (JsonObject o : u.wallet.exchanged) {
            if (giftId.isEmpty() || o.get("gift_id").getAsString().equals(giftId)) {
                o.addProperty(what, req.param(what, ""));
                o.addProperty("is_complete", true);
            }
        }
        if ("address".equals(what)) {
            u.receiverName = req.param("name", u.receiverName);
            u.receiverMobile = req.param("mobile", u.receiverMobile);
            u.receiverAddress = req.param("address", u.receiverAddress);
        }
        return new JsonObject();
    }

    // ---- avatar frames

    /** Whether the user has the frame: "no frame" (type 0) and free frames (type 1) everyone has. */
    private static boolean owns(User u, JsonObject d) {
        return d.get("type").getAsInt() <= DRESS_FREE || u.wallet.dresses.contains(d.get("id").getAsString());
    }

    /** All frames to pick from, and the user's own (bought or worn), led by "no frame". */
    private Object dresses(User u) {
        JsonArray all = new JsonArray();
        JsonArray mine = new JsonArray();
        JsonObject current = null;
        for (JsonElement e : shop.getAsJsonArray("dresses")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("type").getAsInt() != DRESS_NONE) {
                all.add(d);
            }
            if (d.get("type").getAsInt() == DRESS_NONE || u.wallet.dresses.contains(d.get("id").getAsString())) {
                mine.add(d);
            }
            if (d.get("id").getAsString().equals(u.wallet.currentDress)) {
                current = d;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("my_avatar", u.avatar);
        o.add("my_current_dress", current);
        o.add("my_dresses", mine);
        o.add("dresses", all);
        return o;
    }

    /** Wears a frame; a bean frame not owned yet is bought, a member frame needs membership. */
    private Object wear(Request req) {
        User u = store.requireUser(req);
        JsonObject d = find("dresses", "id", req.param("dress_id"));
        if (d.get("type").getAsInt() == DRESS_MEMBER && u.isMember == 0) {
            throw new StubServer.ApiError(1, "会员专享");
        }
        if (!owns(u, d)) {
            payBeans(u, d.get("bean").getAsInt());
        }
        if (d.get("type").getAsInt() != DRESS_NONE) {
            u.wallet.dresses.add(d.get("id").getAsString());
        }
        u.wallet.currentDress = d.get("id").getAsString();
        return new JsonObject();
    }

    private Object takeOff(Request req) {
        User u = store.requireUser(req);
        String id = req.param("dress_id", "");
        if (!u.wallet.dresses.remove(id)) {
            throw new StubServer.ApiError(1, "没有这个装扮");
        }
        if (id.equals(u.wallet.currentDress)) {
            u.wallet.currentDress = null;
        }
        return new JsonObject();
    }

    // ---- book decoration cards

    private Object cards() {
        JsonArray data = new JsonArray();
        for (JsonElement e : shop.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("card_id", c.get("card_id").getAsString());
            o.addProperty("card_name", c.get("card_name").getAsString());
            o.addProperty("list_img", c.get("card_img").getAsString());
            o.addProperty("bg_img", c.get("bg_img").getAsString());
            o.addProperty("guard_num", c.get("guard_num").getAsString());
            o.addProperty("card_class", c.get("card_type").getAsInt() == 2 ? "activity" : "general");
            o.addProperty("class_name", c.get("card_type").getAsInt() == 2 ? "活动专享" : "守护专享");
            data.add(o);
        }
        JsonObject section = new JsonObject();
        section.addProperty("name", "书卡");
        section.add("data", data);
        JsonArray list = new JsonArray();
        list.add(section);
        return list;
    }

    /** The books on which the user holds as many guards as the card asks. */
    private Object dressableBooks(Request req) {
        User u = store.requireUser(req);
        int needed = find("cards", "card_id", req.param("card_id")).get("guard_num").getAsInt();
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : u.wallet.guardsByBook.entrySet()) {
            if (e.getValue() >= needed) {
                list.add(DiscoverArea.bookBean(store, store.book(e.getKey())));
            }
        }
        return list;
    }

    private Object dressBook(Request req) {
        User u = store.requireUser(req);
        JsonObject card = find("cards", "card_id", req.param("card_id"));
        Book b = store.book(req.param("book_id"));
        if (u.wallet.guardsByBook.getOrDefault(b.book, 0) < card.get("guard_num").getAsInt()) {
            throw new StubServer.ApiError(1, "守护数不足");
        }
        u.wallet.bookCards.put(b.book, card.get("card_id").getAsString());
        return new JsonObject();
    }

    /** The book the user guards most, shown under the card's preview (an empty one before any guard). */
    private Object maxGuardBook(Request req) {
        User u = store.requireUser(req);
        JsonObject o = new JsonObject();
        u.wallet.guardsByBook.entrySet().stream().max(Map.Entry.comparingByValue()).ifPresentOrElse(e -> {
            Book b = store.book(e.getKey());
            o.addProperty("v_book", b.v_book);
            o.addProperty("author", b.v_author);
            o.addProperty("img", b.cover_img_url);
            o.addProperty("intro", b.intro);
            o.addProperty("size", String.valueOf(b.chapters.size()));
        }, () -> {
            o.addProperty("v_book", "");
            o.addProperty("author", "");
            o.addProperty("img", "");
            o.addProperty("intro", "");
            o.addProperty("size", "0");
        });
        return o;
    }
}
