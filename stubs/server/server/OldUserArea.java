package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The earlier version's "my" page (old/..., in OldArea's envelope): the bean store's goods and the
 * day's deals, the goods exchanged and the event prizes won (the goods and deals are the data
 * file's "shop" section, as ShopArea sells them; beans are only spent when the user has enough);
 * the pushes (the official notices); an author's works (User.works, as AuthorArea keeps them, with the books they wrote).
 */
final class OldUserArea implements StubServer.Area {

    private Store store;
    private JsonObject shop;

    @Override
    public void register(Routes r, Store store) {
        this.store = store;
        this.shop = store.section("shop");
        get(r, "gift_list", req -> goods(store.requireUser(req), req.intParam("page", 1)));
        get(r, "gift_detail", req -> oldGift(good(req.param("gift", "")), store.requireUser(req)));
        get(r, "gift_exchange", this::exchange);
        get(r, "my_gifts", req -> store.requireUser(req).wallet.exchanged);
        get(r, "daily_gift", req -> shop.getAsJsonArray("daily_goods"));
        get(r, "daily_gift_exchange", this::buyDeal);
        get(r, "my_awards", r.find("GET", "v1/activity/get_hongbaoyu_my_reward").handler);
        get(r, "tuisong", req -> pushes(req.intParam("page", 1)));
        get(r, "my_works", req -> works(store.requireUser(req)));
        r.post("old/create_work", req -> OldArea.old(req, this::createWork));
        get(r, "category", r.find("GET", "v1/manage/get_book_classes").handler);
    }

    private static void get(Routes r, String path, Routes.Handler handler) {
        r.get("old/" + path, req -> OldArea.old(req, handler));
    }

    private JsonObject find(String section, String key, String value) {
        for (JsonElement e : shop.getAsJsonArray(section)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError(0, "商品不存在");
    }

    private JsonObject good(String id) {
        return find("goods", "gift_id", id);
    }

    /** A good as the earlier store reads it: its type 0 is sent to a phone (the current one's 2). */
    private static JsonObject oldGift(JsonObject g, User u) {
        JsonObject o = g.deepCopy();
        o.addProperty("type", g.get("type").getAsInt() == 2 ? "0" : g.get("type").getAsString());
        o.addProperty("is_exchange", ShopArea.exchanged(u, g.get("gift_id").getAsString()) != null);
        return o;
    }

    private JsonArray goods(User u, int page) {
        JsonArray list = new JsonArray();
        if (page <= 1) {
            shop.getAsJsonArray("goods").forEach(e -> list.add(oldGift(e.getAsJsonObject(), u)));
        }
        return list;
    }

    /** Exchanges a good for beans, once each, member goods for members only, sent where the user says. */
    private JsonObject exchange(Request req) {
        User u = store.requireUser(req);
        JsonObject g = good(req.param("gift", ""));
        int left = Integer.parseInt(g.get("quantity").getAsString());
        if (left <= 0) {
            throw new StubServer.ApiError(0, "已兑完");
        }
        if (g.get("is_vip").getAsInt() == 1 && u.isMember == 0) {
            throw new StubServer.ApiError(0, "会员专享");
        }
        if (ShopArea.exchanged(u, g.get("gift_id").getAsString()) != null) {
            throw new StubServer.ApiError(0, "已兑换过");
        }
        ShopArea.payBeans(u, g.get("bean").getAsInt());
        g.addProperty("quantity", String.valueOf(left - 1));
        JsonObject o = new JsonObject();
        o.addProperty("gift_id", g.get("gift_id").getAsString());
        o.addProperty("gift_name", g.get("name").getAsString());
        o.addProperty("gift_img_url", g.get("img_url").getAsString());
        o.addProperty("exchange_at", WalletArea.time(SignArea.now()));
        o.addProperty("type", g.get("type").getAsInt());
        String contact = req.param("contact", "");
        String way = req.param("way", "");
        o.addProperty("mail".equals(way) ? "email" : "mobile", contact);
        if ("address".equals(way)) {
            o.addProperty("address", req.param("address", ""));
            u.receiverName = req.param("name", u.receiverName);
            u.receiverMobile = contact;
            u.receiverAddress = req.param("address", u.receiverAddress);
        }
        o.addProperty("is_complete", !contact.isEmpty());
        u.wallet.exchanged.add(0, o);
        return new JsonObject();
    }

    /** A day's deal, once a day: a make-up sign card or a monthly ticket. */
    private JsonObject buyDeal(Request req) {
        User u = store.requireUser(req);
        JsonObject d = find("daily_goods", "id", req.param("gift", ""));
        String key = SignArea.today() + ":deal" + d.get("id").getAsString();
        if (u.wallet.tasksClaimed.contains(key)) {
            throw new StubServer.ApiError(0, "今天已兑换");
        }
        ShopArea.payBeans(u, d.get("bean").getAsInt());
        u.wallet.tasksClaimed.add(key);
        if (ShopArea.DEAL_SIGN_CARD.equals(d.get("id").getAsString())) {
            u.wallet.signCards++;
        } else {
            u.wallet.monthlyTickets++;
        }
        return new JsonObject();
    }

    // ---- the pushes (the official notices) and the author's works

    /** A page of 20 official notices, newest page first, each page oldest first as the list stacks them. */
    private JsonObject pushes(int page) {
        List<Message> all = new ArrayList<>(store.officialMessages);
        all.sort(Comparator.comparingLong(m -> m.time));
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, all.size() - page * 20); i < Math.max(0, all.size() - (page - 1) * 20); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("title", all.get(i).title);
            o.addProperty("content", all.get(i).content);
            o.addProperty("time", WalletArea.time(all.get(i).time));
            o.addProperty("uri", "");
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("newest", all.isEmpty() ? 0 : all.get(all.size() - 1).time);
        body.add("officlas", list);
        return body;
    }

    /** The author's works: the author centre's, with the books they wrote (each kept as a public work once listed, its chapters released). */
    static java.util.Map<String, Work> works(Store store, User u) {
        for (Book b : store.books.values()) {
            if (b.author.equals(String.valueOf(u.id)) && !u.works.containsKey(b.book)) {
                Work w = new Work();
                w.book = b.book;
                w.v_book = b.v_book;
                w.class_a = store.categories.stream().filter(c -> c.id == b.category).map(c -> c.name).findFirst().orElse("");
                w.intro = b.intro;
                w.tags = b.tags;
                w.cover_url = b.cover_img_url;
                w.fullflag = b.fullflag;
                w.is_public = true;
                for (Book.Chapter bc : b.chapters) {
                    Work.Chapter c = new Work.Chapter();
                    c.chapter = (int) bc.chapter;
                    c.v_chapter = bc.v_chapter;
                    c.content = bc.content == null ? "" : String.join("\n", bc.content);
                    c.time = c.release = ReviewArea.now();
                    w.chapters.add(c);
                }
                u.works.put(w.book, w);
            }
        }
        return u.works;
    }

    private JsonArray works(User u) {
        JsonArray list = new JsonArray();
        for (Work w : works(store, u).values()) {
            JsonObject o = new JsonObject();
            o.addProperty("book", w.book);
            o.addProperty("v_book", w.v_book);
            o.addProperty("img_url", w.cover_url);
            list.add(o);
        }
        return list;
    }

    /** A new work of an author (one with a pen name), as the author centre keeps it. */
    private String createWork(Request req) {
        User u = store.requireUser(req);
        if (u.penName == null) {
            throw new StubServer.ApiError(0, "请先成为作者");
        }
        String name = req.param("name", "");
        if (name.isEmpty()) {
            throw new StubServer.ApiError(0, "作品名不能为空");
        }
        Work w = new Work();
        w.book = String.valueOf(store.newId());
        w.v_book = name;
        w.cover_url = store.baseUrl + "img/cover/work" + w.book + ".png";
        w.category = req.param("category", "");
        w.inviter = req.param("inviter", "");
        w.tags = req.param("tags", "");
        w.intro = req.param("intro", "");
        w.zhengwen = req.intParam("formal", 0);
        u.works.put(w.book, w);
        return w.book;
    }
}
