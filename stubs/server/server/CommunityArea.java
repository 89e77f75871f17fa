package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * The Community tab (CommuntiyService, PostService's community calls): the feed by class with its
 * banners and pinned topics, a post's detail with its replies (floors) and their replies, likes,
 * new posts and floors with images and books, pinning, deleting, muting, and hiding a user's posts.
 * Posts start from the data file's "community" section; what the app posts is kept here. A user
 * manages their own post and floors; User.manager manages all and pins and mutes.
 */
final class CommunityArea implements StubServer.Area {

    private Store store;
    private final List<JsonObject> posts = new ArrayList<>();

    @Override
    public void register(Routes r, Store store) {
        this.store = store;
        for (JsonElement e : store.section("community").getAsJsonArray("posts")) {
            JsonObject p = e.getAsJsonObject();
            p.add("replies", new JsonArray());
            p.addProperty("time", ReviewArea.now() - 3600L * (posts.size() + 1));
            posts.add(p);
        }
        r.get("v1/community/get_list_201805", this::feed);
        r.post("v1/community/get_review_detail", this::detail);
        r.post("v1/community/get_reply_list", this::floorReplies);
        r.post("v1/community/add_img_review", this::addPost);
        r.post("v1/community/add_img_reply_one", this::addFloor);
        r.post("v1/community/add_reply_two", this::addReply);
        r.post("v1/community%2Fadd_reply_two", this::addReply); // the message box's answer, the slash encoded
        r.post("v1/community/add_zan", this::like);
        r.post("v1/community%2Fset_review_top", req -> pin(req, true));
        r.post("v1/community%2Fset_review_untop", req -> pin(req, false));
        r.post("v1/community/delete_review", req -> {
            posts.remove(own(req, post(req.param("review")), "user"));
            return true;
        });
        r.post("v1/community/delete_reply_one", this::deleteFloor);
        r.post("v1/community/delete_reply_two", this::deleteReply);
        r.post("v1/community/set_ban", this::mute);
        r.post("v1/user/notLookUser", req -> store.requireUser(req).notLooked.add(req.param("not_look_user_id", "")));
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    private JsonObject post(String id) {
        return posts.stream().filter(p -> p.get("review").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new StubServer.ApiError(1, "帖子不存在"));
    }

    private JsonObject floor(String id) {
        for (JsonObject p : posts) {
            for (JsonElement f : p.getAsJsonArray("replies")) {
                if (f.getAsJsonObject().get("replyone").getAsString().equals(id)) {
                    return f.getAsJsonObject();
                }
            }
        }
        throw new StubServer.ApiError(1, "回复不存在");
    }

    /** The item if the user wrote it (its "idKey") or manages; else refused. */
    private JsonObject own(Request req, JsonObject item, String idKey) {
        User u = store.requireUser(req);
        if (!u.manager && !item.get(idKey).getAsString().equals(String.valueOf(u.id))) {
            throw new StubServer.ApiError(1, "没有权限");
        }
        return item;
    }

    private User writer(Request req, String content) {
        User u = store.requireUser(req);
        if (content == null || content.trim().isEmpty()) {
            throw new StubServer.ApiError(1, "内容不能为空");
        }
        if (u.communityBanUntil > ReviewArea.now()) {
            throw new StubServer.ApiError(1, "你已被禁言");
        }
        return u;
    }

    private static void author(JsonObject o, User u) {
        o.addProperty("user", String.valueOf(u.id));
        o.addProperty("v_user", u.name);
        o.addProperty("avatar", u.avatar);
        o.addProperty("is_member", u.isMember == 1);
        o.addProperty("member_type", u.memberType);
        o.addProperty("time", ReviewArea.now());
    }

    // ---- the feed

    private Object feed(Request req) {
        User u = store.user(req);
        String classify = req.param("classify", "");
        int page = Math.max(1, req.intParam("page", 1));
        Predicate<JsonObject> shown = p -> (classify.isEmpty() || classify.equals(p.get("classify").getAsString()))
                && (u == null || !u.notLooked.contains(p.get("user").getAsString()));
        List<JsonObject> all = new ArrayList<>();
        posts.stream().filter(shown).forEach(all::add);
        all.sort(Comparator.comparingLong(p -> -p.get("time").getAsLong()));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * ReviewArea.PAGE; i < all.size() && i < page * ReviewArea.PAGE; i++) {
            JsonObject p = all.get(i);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"review", "user", "v_user", "title", "content", "is_member", "member_type"}) {
                o.add(k, p.get(k));
            }
            o.add("img_url", p.get("avatar"));
            if (p.getAsJsonArray("imgs").size() > 0) {
                o.add("imgs", p.get("imgs"));
            }
            o.addProperty("pic_num", String.valueOf(p.getAsJsonArray("imgs").size()));
            o.addProperty("is_top", p.get("top").getAsBoolean());
            o.addProperty("is_new", ReviewArea.now() - p.get("time").getAsLong() < 86400);
            o.addProperty("time", time(p.get("time").getAsLong()));
            o.addProperty("visit_num", String.valueOf(p.get("visits").getAsInt()));
            o.addProperty("reply_num", p.getAsJsonArray("replies").size());
            list.add(o);
        }
        JsonObject section = store.section("community");
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.add("classes", section.get("classes"));
        if (page == 1) {
            o.add("banners", section.get("banners"));
            JsonArray top = new JsonArray();
            posts.stream().filter(shown).filter(p -> p.get("top").getAsBoolean()).forEach(p -> {
                JsonObject t = new JsonObject();
                t.add("review", p.get("review"));
                t.add("user", p.get("user"));
                t.add("title", p.get("title"));
                t.addProperty("is_top", true);
                t.addProperty("is_new", ReviewArea.now() - p.get("time").getAsLong() < 86400);
                top.add(t);
            });
            o.add("toplist", top);
        }
        return o;
    }

    // ---- a post and its floors

    private JsonArray books(JsonArray ids) {
        JsonArray books = new JsonArray();
        for (JsonElement id : ids) {
            Book b = store.books.get(id.getAsString());
            if (b != null) {
                books.add(DiscoverArea.bookBean(store, b));
            }
        }
        return books;
    }

    /** A floor with its first "shown" replies (the post's page shows three, and links to the rest). */
    private JsonObject floorView(JsonObject f, User u, String host, int shown) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"replyone", "user", "v_user", "content", "is_member", "member_type", "floor_num"}) {
            o.add(k, f.get(k));
        }
        o.add("user_avatar", f.get("avatar"));
        o.addProperty("time", time(f.get("time").getAsLong()));
        o.add("img_url", f.get("imgs"));
        o.add("books", books(f.getAsJsonArray("books")));
        JsonArray likes = f.getAsJsonArray("zan_users");
        o.addProperty("zan_num", String.valueOf(likes.size()));
        o.addProperty("is_zan", u != null && likes.contains(new com.google.gson.JsonPrimitive(String.valueOf(u.id))));
        o.addProperty("is_host", f.get("user").getAsString().equals(host));
        o.addProperty("is_can_manage_reply_one", u != null && (u.manager || f.get("user").getAsString().equals(String.valueOf(u.id))));
        JsonArray replies = f.getAsJsonArray("replytwo_list");
        o.addProperty("replytwo_count", replies.size());
        JsonArray two = new JsonArray();
        for (int i = 0; i < replies.size() && i < shown; i++) {
            JsonObject r = replies.get(i).getAsJsonObject().deepCopy();
            r.addProperty("is_can_manage_reply_two", u != null && u.manager);
            two.add(r);
        }
        o.add("replytwo_list", two);
        return o;
    }

    /** The post (visits counted on page 1) and a page of its floors: all or the author's alone, by time, likes or replies, less the shielded users'. */
    private Object detail(Request req) {
        User u = store.user(req);
        JsonObject p = post(req.param("review"));
        int page = Math.max(1, req.intParam("page", 1));
        if (page == 1) {
            p.addProperty("visits", p.get("visits").getAsInt() + 1);
        }
        String only = req.param("review_user", "0");
        List<JsonObject> floors = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("replies")) {
            String writer = e.getAsJsonObject().get("user").getAsString();
            if (("0".equals(only) || writer.equals(only)) && (u == null || !u.notLooked.contains(writer))) {
                floors.add(e.getAsJsonObject());
            }
        }
        String sort = req.param("sort", "ASC");
        if ("DESC".equals(sort)) {
            java.util.Collections.reverse(floors);
        } else if ("zan".equals(sort)) {
            floors.sort(Comparator.comparingInt(f -> -f.getAsJsonArray("zan_users").size()));
        } else if ("two_reply_num".equals(sort)) {
            floors.sort(Comparator.comparingInt(f -> -f.getAsJsonArray("replytwo_list").size()));
        }
        String host = p.get("user").getAsString();
        JsonArray replys = new JsonArray();
        for (int i = (page - 1) * ReviewArea.PAGE; i < floors.size() && i < page * ReviewArea.PAGE; i++) {
            replys.add(floorView(floors.get(i), u, host, 3));
        }
        JsonObject o = new JsonObject();
        for (String k : new String[]{"review", "user", "v_user", "title", "content", "is_member", "member_type"}) {
            o.add(k, p.get(k));
        }
        o.add("user_avatar", p.get("avatar"));
        o.add("img_url", p.get("imgs"));
        o.add("books", books(p.getAsJsonArray("books")));
        o.addProperty("time", time(p.get("time").getAsLong()));
        o.addProperty("visit_num", String.valueOf(p.get("visits").getAsInt()));
        o.addProperty("is_top", p.get("top").getAsBoolean());
        o.addProperty("is_can_manage_review", u != null && (u.manager || host.equals(String.valueOf(u.id))));
        o.addProperty("replys_num", p.getAsJsonArray("replies").size());
        o.addProperty("share_img_url", store.baseUrl + "img/banner/community.png");
        o.add("replys", replys);
        return o;
    }

    /** A floor with a page of its replies (CommunityReplyMoreActivity). */
    private Object floorReplies(Request req) {
        JsonObject p = post(req.param("review"));
        JsonObject f = floor(req.param("replyone"));
        JsonObject o = floorView(f, store.user(req), p.get("user").getAsString(), Integer.MAX_VALUE);
        JsonArray all = o.getAsJsonArray("replytwo_list");
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray two = new JsonArray();
        for (int i = (page - 1) * ReviewArea.PAGE; i < all.size() && i < page * ReviewArea.PAGE; i++) {
            two.add(all.get(i));
        }
        o.add("replytwo_list", two);
        return o;
    }

    private JsonArray bookIds(String ids) {
        JsonArray a = new JsonArray();
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (store.books.containsKey(id.trim())) {
                    a.add(id.trim());
                }
            }
        }
        return a;
    }

    /** A new post (title, content, books "id,id", images image_1...). The app reads the reply as a Boolean. */
    private Object addPost(Request req) {
        Multipart form = new Multipart(req);
        User u = writer(req, form.field("content"));
        if (form.field("title") == null || form.field("title").trim().isEmpty()) {
            throw new StubServer.ApiError(1, "标题不能为空");
        }
        JsonObject p = new JsonObject();
        p.addProperty("review", String.valueOf(store.newId()));
        author(p, u);
        p.addProperty("title", form.field("title"));
        p.addProperty("content", form.field("content"));
        p.addProperty("classify", "");
        p.add("imgs", form.saveImages(store));
        p.add("books", bookIds(form.field("books")));
        p.addProperty("top", false);
        p.addProperty("visits", 0);
        p.add("replies", new JsonArray());
        posts.add(p);
        return true;
    }

    /** A new floor under the post "review", with images and books like a post. */
    private Object addFloor(Request req) {
        Multipart form = new Multipart(req);
        User u = writer(req, form.field("content"));
        JsonObject p = post(form.field("review"));
        JsonArray replies = p.getAsJsonArray("replies");
        JsonObject f = new JsonObject();
        f.addProperty("replyone", String.valueOf(store.newId()));
        author(f, u);
        f.addProperty("content", form.field("content"));
        f.add("imgs", form.saveImages(store));
        f.add("books", bookIds(form.field("books")));
        f.addProperty("floor_num", String.valueOf(replies.size() + 1));
        f.add("zan_users", new JsonArray());
        f.add("replytwo_list", new JsonArray());
        replies.add(f);
        told(p, f, AccountArea.replied(store, "community", u, store.users.get(p.get("user").getAsLong()),
                form.field("content"), p.get("content").getAsString()));
        return true;
    }

    /** Says in which post and floor a reply was made, for the user it was made to. */
    private static void told(JsonObject post, JsonObject floor, Message m) {
        m.title = post.get("title").getAsString();
        m.review = post.get("review").getAsString();
        m.floor = floor.get("replyone").getAsString();
    }

    /** A reply in a floor (reply_one), to the floor or to another reply's author (reply_user). */
    private Object addReply(Request req) {
        User u = writer(req, req.param("content"));
        JsonObject f = floor(req.param("reply_one"));
        JsonObject r = new JsonObject();
        r.addProperty("replytwo", String.valueOf(store.newId()));
        author(r, u);
        r.addProperty("reply_user", String.valueOf(u.id));
        r.addProperty("img_url", u.avatar);
        r.addProperty("content", req.param("content"));
        r.addProperty("create_time", String.valueOf(ReviewArea.now()));
        r.addProperty("time", time(ReviewArea.now()));
        User to = store.users.get(req.longParam("reply_user", 0));
        if (to != null) {
            r.addProperty("by_reply_user", to.name);
        }
        f.getAsJsonArray("replytwo_list").add(r);
        JsonObject p = posts.stream().filter(x -> x.getAsJsonArray("replies").contains(f)).findFirst().get();
        told(p, f, AccountArea.replied(store, "community", u, to != null ? to : store.users.get(f.get("user").getAsLong()),
                req.param("content"), f.get("content").getAsString()));
        return r;
    }

    private Object like(Request req) {
        User u = store.requireUser(req);
        JsonArray likes = floor(req.param("replyone")).getAsJsonArray("zan_users");
        com.google.gson.JsonPrimitive me = new com.google.gson.JsonPrimitive(String.valueOf(u.id));
        if (likes.contains(me)) {
            throw new StubServer.ApiError(1, "已经赞过了");
        }
        likes.add(me);
        return true;
    }

    private Object pin(Request req, boolean top) {
        if (!store.requireUser(req).manager) {
            throw new StubServer.ApiError(1, "没有权限");
        }
        post(req.param("review")).addProperty("top", top);
        return true;
    }

    private Object deleteFloor(Request req) {
        JsonObject f = own(req, floor(req.param("replyone")), "user");
        posts.forEach(p -> p.getAsJsonArray("replies").remove(f));
        return true;
    }

    private Object deleteReply(Request req) {
        for (JsonObject p : posts) {
            for (JsonElement f : p.getAsJsonArray("replies")) {
                JsonArray two = f.getAsJsonObject().getAsJsonArray("replytwo_list");
                for (JsonElement r : two) {
                    if (r.getAsJsonObject().get("replytwo").getAsString().equals(req.param("replytwo"))) {
                        two.remove(own(req, r.getAsJsonObject(), "user"));
                        return true;
                    }
                }
            }
        }
        throw new StubServer.ApiError(1, "回复不存在");
    }

    /** Mutes ban_user in the community: "temporary" for a day, "permanent" for good. */
    private Object mute(Request req) {
        if (!store.requireUser(req).manager) {
            throw new StubServer.ApiError(1, "没有权限");
        }
        User u = store.users.get(req.longParam("ban_user", 0));
        if (u == null) {
            throw new StubServer.ApiError(1, "用户不存在");
        }
        u.communityBanUntil = "permanent".equals(req.param("type")) ? Long.MAX_VALUE : ReviewArea.now() + 86400;
        return true;
    }
}
