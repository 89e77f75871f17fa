package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A book's guilds (GuildService of the intermediate version): the guild hall sorted by level,
 * members or time; a guild created in two steps (the name checked, then name, intro and the
 * uploaded emblem); joining is an application, which the guild's chairman approves. Each user's
 * guilds stand in User.guilds: "join" for the chairman and members, "apply" while an application
 * waits. The data file's "guilds" are guilds founded before, their chairman not an account here.
 */
final class GuildArea implements StubServer.Area {

    /** The members a guild holds. */
    static final int MEMBER_LIMIT = 50;

    static final class Guild {
        String id;
        String name;
        String book;
        String intro;
        String img;
        long chairman;
        String chairmanName;
        int level = 1;
        long created;
    }

    private Store store;
    private Map<String, Guild> guilds;

    @Override
    public void register(Routes r, Store store) {
        this.store = store;
        guilds = store.guilds;
        if (store.data.has("guilds")) {
            for (JsonElement e : store.data.getAsJsonArray("guilds")) {
                JsonObject o = e.getAsJsonObject();
                Guild g = new Guild();
                g.id = o.get("guild").getAsString();
                g.name = o.get("v_guild").getAsString();
                g.book = o.get("book").getAsString();
                g.intro = o.get("intro").getAsString();
                g.img = o.get("img").getAsString();
                g.chairmanName = o.get("v_user").getAsString();
                g.level = o.get("level").getAsInt();
                g.created = o.get("created").getAsLong();
                guilds.put(g.id, g);
            }
        }
        r.get("v1/guild/guildList", this::list);
        r.post("v1/guild/uploadGuild", req -> FanArea.uploadAvatar(store, req));
        r.get("v1/guild/createGuildName", req -> {
            store.requireUser(req);
            return checkName(req.param("guild_name"));
        });
        r.post("v1/guild/createGuild", this::create);
        r.get("v1/guild/guildDetail", this::detail);
        r.post("v1/guild/joinGuild", this::join);
        r.post("v1/guild/join_guild_by_agree_or_disagree", this::decide);
        r.get("v1/guild/getMyGuild", this::mine);
    }

    private JsonObject checkName(String name) {
        if (name == null || name.trim().isEmpty()) {
            throw new StubServer.ApiError(1, "请填写公会名称");
        }
        if (guilds.values().stream().anyMatch(g -> g.name.equals(name.trim()))) {
            throw new StubServer.ApiError(1, "公会名称已存在");
        }
        return new JsonObject();
    }

    private Object create(Request req) {
        User u = store.requireUser(req);
        checkName(req.param("guild_name"));
        if (req.param("intro", "").trim().isEmpty() || req.param("img_key", "").isEmpty()) {
            throw new StubServer.ApiError(1, "请填写公会简介并上传会徽");
        }
        Guild g = new Guild();
        g.id = String.valueOf(store.newId());
        g.name = req.param("guild_name").trim();
        g.book = req.param("book", "");
        g.intro = req.param("intro").trim();
        g.img = req.param("img_key");
        g.chairman = u.id;
        g.chairmanName = u.name;
        g.created = System.currentTimeMillis() / 1000;
        guilds.put(g.id, g);
        u.guilds.put(g.id, "join");
        return new JsonObject();
    }

    private Guild guild(Request req) {
        Guild g = guilds.get(req.param("guild_id", ""));
        if (g == null) {
            throw new StubServer.ApiError(1, "公会不存在");
        }
        return g;
    }

    /** The chairman and the members whose application was approved. */
    private List<User> members(Guild g) {
        List<User> list = new ArrayList<>();
        store.users.values().stream().filter(u -> "join".equals(u.guilds.get(g.id))).forEach(list::add);
        return list;
    }

    private int memberCount(Guild g) {
        return members(g).size() + (g.chairman == 0 ? 1 : 0);
    }

    /** How many guilds the book has (its page's guild count). */
    static int count(Store store, String book) {
        return (int) store.guilds.values().stream().filter(g -> book.equals(g.book)).count();
    }

    /** The book's guilds: level, then members, then the older first. */
    private List<Guild> ranked(String book) {
        List<Guild> list = new ArrayList<>();
        guilds.values().stream().filter(g -> book == null || book.isEmpty() || book.equals(g.book)).forEach(list::add);
        list.sort(Comparator.comparingInt((Guild g) -> -g.level).thenComparingInt(g -> -memberCount(g))
                .thenComparingLong(g -> g.created));
        return list;
    }

    private Object list(Request req) {
        List<Guild> list = ranked(req.param("book", ""));
        String type = req.param("type", "level");
        if ("count".equals(type)) {
            list.sort(Comparator.comparingInt((Guild g) -> -memberCount(g)));
        } else if ("time".equals(type)) {
            list.sort(Comparator.comparingLong((Guild g) -> -g.created));
        }
        JsonArray out = new JsonArray();
        for (Guild g : list) {
            out.add(bean(g));
        }
        return out;
    }

    /** What GuildBean, MyGuildBean and GuildDetailBean share. */
    private JsonObject bean(Guild g) {
        JsonObject o = new JsonObject();
        o.addProperty("guild", g.id);
        o.addProperty("v_guild", g.name);
        o.addProperty("book", g.book);
        Book b = store.books.get(g.book);
        o.addProperty("v_book", b == null ? "" : b.v_book);
        o.addProperty("img", g.img);
        o.addProperty("intro", g.intro);
        o.addProperty("member_count", memberCount(g));
        o.addProperty("count", MEMBER_LIMIT);
        o.addProperty("level", String.valueOf(g.level));
        o.addProperty("create_at", new SimpleDateFormat("yyyy-MM-dd").format(new Date(g.created * 1000)));
        JsonArray stars = new JsonArray();
        for (int i = 0; i < g.level; i++) {
            stars.add(store.baseUrl + "img/icon/guild_star");
        }
        o.add("res_guile_img", stars);
        return o;
    }

    private Object detail(Request req) {
        Guild g = guild(req);
        User u = store.user(req);
        JsonObject o = bean(g);
        o.addProperty("img_key", g.img);
        o.addProperty("user", g.chairman);
        o.addProperty("v_user", g.chairmanName);
        o.addProperty("user_status", u == null ? "" : u.guilds.getOrDefault(g.id, ""));
        o.addProperty("rank", String.valueOf(ranked(g.book).indexOf(g) + 1));
        JsonArray faces = new JsonArray();
        members(g).forEach(m -> faces.add(m.avatar));
        o.add("member", faces);
        return o;
    }

    private Object join(Request req) {
        User u = store.requireUser(req);
        Guild g = guild(req);
        if (u.guilds.containsKey(g.id)) {
            throw new StubServer.ApiError(1, "join".equals(u.guilds.get(g.id)) ? "你已是公会成员" : "申请已提交，请等待会长审核");
        }
        if (memberCount(g) >= MEMBER_LIMIT) {
            throw new StubServer.ApiError(1, "公会人数已满");
        }
        u.guilds.put(g.id, "apply");
        User chairman = store.users.get(g.chairman);
        if (chairman != null) { // the application reaches the chairman's system messages
            Message m = new Message();
            m.id = store.newId();
            m.type = "sys";
            m.title = "公会申请";
            m.content = u.name + "申请加入公会" + g.name;
            m.time = SignArea.now();
            m.sender = u.id;
            m.receiver = chairman.id;
            m.guild = g.id;
            chairman.messages.add(m);
        }
        return new JsonObject();
    }

    /** The chairman agrees to (option=agree) or turns down an application, from its message (msg_id). */
    private Object decide(Request req) {
        User chairman = store.requireUser(req);
        Message m = chairman.messages.stream()
                .filter(o -> o.guild != null && String.valueOf(o.id).equals(req.param("msg_id")))
                .findFirst().orElseThrow(() -> new StubServer.ApiError(1, "该消息无需审核"));
        Guild g = guilds.get(m.guild);
        User applicant = store.users.get(m.sender);
        if (g == null || g.chairman != chairman.id) {
            throw new StubServer.ApiError(1, "你不是该公会会长");
        }
        if (applicant == null || !"apply".equals(applicant.guilds.get(g.id))) {
            throw new StubServer.ApiError(1, "该申请已处理");
        }
        if ("agree".equals(req.param("option"))) {
            if (memberCount(g) >= MEMBER_LIMIT) {
                throw new StubServer.ApiError(1, "公会人数已满");
            }
            applicant.guilds.put(g.id, "join");
        } else {
            applicant.guilds.remove(g.id);
        }
        return new JsonObject();
    }

    private Object mine(Request req) {
        User u = store.requireUser(req);
        JsonArray out = new JsonArray();
        u.guilds.forEach((id, status) -> {
            Guild g = guilds.get(id);
            if (g != null && "join".equals(status)) {
                JsonObject o = bean(g);
                o.addProperty("is_chairman", g.chairman == u.id ? 1 : 0);
                out.add(o);
            }
        });
        return out;
    }
}
