package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The earlier version's missions, bean records, avatar and chapter purchase (old/..., OldArea's
 * envelope): the missions are SignArea's welfare tasks (a finished one claimed once, the day's or
 * the three-day one swapped), the records the user's bean log, the avatar kept where AccountArea
 * serves it, and a paid chapter is bought only when the coins cover its price.
 */
final class OldMeArea implements StubServer.Area {

    private Store store;

    @Override
    public void register(Routes r, Store store) {
        this.store = store;
        get(r, "task_list", req -> missions(store.requireUser(req)));
        get(r, "task_reward", req -> SignArea.claim(store.requireUser(req), req.param("taskType", ""), req.intParam("taskId", 0)));
        get(r, "change_task", req -> req.intParam("type", 1) == 1
                ? SignArea.freshDaily(store.requireUser(req), req.intParam("taskId", 0)) : SignArea.freshContinue(store.requireUser(req)));
        get(r, "record", req -> page(store.requireUser(req).wallet.beanLog, req.intParam("page", 1)));
        r.post("old/upload_avatar", req -> OldArea.old(req, this::uploadAvatar));
        get(r, "purchase_chapter", this::purchaseChapter);
    }

    private static void get(Routes r, String path, Routes.Handler handler) {
        r.get("old/" + path, req -> OldArea.old(req, handler));
    }

    /** SignArea's tasks as MissionActivity reads them: the day's, the recharge and the ad task, the three days' in order. */
    private static JsonObject missions(User u) {
        JsonObject tasks = SignArea.tasks(u);
        JsonObject cont = tasks.getAsJsonObject("continue_task");
        JsonArray three = new JsonArray();
        for (int i = 0; cont.has(String.valueOf(i)); i++) {
            three.add(cont.get(String.valueOf(i)));
        }
        JsonObject o = new JsonObject();
        o.add("day", tasks.get("daily_task"));
        o.add("pay", tasks.get("charge_task"));
        o.add("ad", tasks.get("ad_task"));
        o.add("three", three);
        o.add("three_collected", cont.get("collected"));
        return o;
    }

    private static JsonArray page(java.util.List<JsonObject> all, int page) {
        JsonArray list = new JsonArray();
        all.stream().skip((Math.max(page, 1) - 1L) * 20).limit(20).forEach(list::add);
        return list;
    }

    /** The "avatar" part of the profile editor's form, the signed-in user's new avatar. */
    private String uploadAvatar(Request req) {
        Multipart m = new Multipart(req);
        User u = store.session(m.field("auth_code"));
        if (u == null) {
            throw new StubServer.ApiError(0, "请先登录");
        }
        byte[] image = m.file("avatar");
        if (image == null || image.length == 0) {
            throw new StubServer.ApiError(0, "请选择图片");
        }
        u.avatarImage = image;
        u.avatar = store.baseUrl + "v1/user/avatar/" + u.id + "?t=" + System.currentTimeMillis();
        return u.avatar;
    }

    /** Buys a paid chapter at the price the reader was offered (fee); the coins must cover it. */
    private JsonObject purchaseChapter(Request req) {
        User u = store.requireUser(req);
        Book b = store.book(req.param("bookId"));
        Book.Chapter c = b.chapters.stream().filter(x -> String.valueOf(x.chapter).equals(req.param("chapter")))
                .findFirst().orElseThrow(() -> new StubServer.ApiError(0, "章节不存在"));
        String key = b.book + ":" + c.chapter;
        if (c.price > 0 && !u.boughtChapters.contains(key) && !u.boughtBooks.contains(b.book)) {
            if (req.intParam("fee", -1) != c.price) {
                throw new StubServer.ApiError(0, "价格有变，请重新打开本章");
            }
            SignArea.pay(u, c.price, b.v_book + " " + c.v_chapter);
            u.boughtChapters.add(key);
        }
        JsonObject o = new JsonObject();
        o.addProperty("amount", String.valueOf(u.coins));
        return o;
    }
}
