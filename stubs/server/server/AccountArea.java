package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The account's endpoints: SMS codes and sign-in (code, password), the user's info, binding,
 * changing and unbinding the phone, cancelling the account, editing the profile and the avatar, a
 * user's profile page, the message box with its letters, and the official notices (LoginService,
 * EditUserInfoService, ProfileInfoService, MessageService, OfficialMessageService, MineService).
 * One-key and third-party sign-in never reach it: their stand-ins report them unavailable.
 */
final class AccountArea implements StubServer.Area {

    /** The message box's kinds, in the order the app lists them, with their names. */
    private static final Map<String, String> BOXES = new LinkedHashMap<>();

    static {
        BOXES.put("reply", "回复我的");
        BOXES.put("review", "书评");
        BOXES.put("community", "社区");
        BOXES.put("reward", "打赏");
        BOXES.put("letter", "私信");
        BOXES.put("sys", "系统通知");
        BOXES.put("group_ask", "粉丝圈提问");
        BOXES.put("group_answer", "粉丝圈回答");
        BOXES.put("group_comment", "粉丝圈评论");
    }

    private static final int PAGE_SIZE = 20;

    private final Random random = new Random();
    private Store store;

    @Override
    public void register(Routes r, Store store) {
        this.store = store;
        for (JsonElement e : store.data.has("accounts") ? store.data.getAsJsonArray("accounts") : new JsonArray()) {
            JsonObject a = e.getAsJsonObject();
            String name = a.get("v_user").getAsString();
            // a books' author signs in to the account Store opened for the pen name
            User u = store.users.values().stream().filter(x -> name.equals(x.penName)).findFirst().orElseGet(() -> store.newUser(name));
            u.password = a.get("password").getAsString();
            u.phone = a.has("phone") ? a.get("phone").getAsString() : "";
            u.created = System.currentTimeMillis() / 1000;
        }
        r.post("v1/login/sendCode", this::sendCode);
        r.post("v1/login/codeLogin", this::codeLogin);
        r.post("v1/login/index", this::passwordLogin);
        r.post("v1/user/user_info", req -> store.requireUser(req).info());
        r.post("v1/user/bindOtherPhone", this::bindPhone);
        r.post("v1/user/changePhone", this::bindPhone);
        r.post("v1/user/unbindPhone", this::unbindPhone);
        r.get("v1/login/destroyed", this::cancelAccount);
        r.post("v1/user/set_user_info", this::setUserInfo);
        r.post("v1/user/update_user_avatar", this::uploadAvatar);
        r.get("v1/user/avatar/{id}", this::avatar);
        r.post("v1/friend/info", this::profile);
        r.get("v1/user/get_my_message_list", this::boxes);
        r.post("v1/message/get_message_list", this::messages);
        r.post("v1/message/get_letter_detail", this::letters);
        r.post("v1/message/add_letter", this::addLetter);
        r.get("v1/message/get_official_list", this::officialList);
        r.post("v1/message/get_newest_official", req -> newestOfficial());
    }

    /** Sends a new 6-digit code to the phone: the server keeps it, and the SMS is this log line. */
    private Object sendCode(Request req) {
        String phone = req.param("phone_number", "");
        if (!phone.matches("1\\d{10}")) {
            throw new StubServer.ApiError(1, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        store.smsCodes.put(phone, code);
        System.out.println("stub server: SMS code " + code + " sent to " + phone);
        JsonObject body = new JsonObject();
        body.addProperty("BizId", String.valueOf(store.newId()));
        body.addProperty("Code", "OK");
        body.addProperty("Message", "OK");
        body.addProperty("RequestId", String.valueOf(store.newId()));
        return body;
    }

    /** The code sent to the phone must be the one given; it is used up once it is. */
    private void checkCode(String phone, String code) {
        String sent = store.smsCodes.get(phone);
        if (sent == null) {
            throw new StubServer.ApiError(1, "请先获取验证码");
        }
        if (!sent.equals(code)) {
            throw new StubServer.ApiError(1, "验证码错误");
        }
        store.smsCodes.remove(phone);
    }

    private User byPhone(String phone) {
        return store.users.values().stream().filter(u -> !u.visitor && phone.equals(u.phone)).findFirst().orElse(null);
    }

    /** Signs in the phone's account, opening one for a new number; answers the auth code. */
    private Object codeLogin(Request req) {
        String phone = req.param("phone_number", "");
        checkCode(phone, req.param("code", ""));
        User u = byPhone(phone);
        if (u == null) {
            u = store.newUser(null);
            u.name = "书友" + u.id;
            u.phone = phone;
            u.created = System.currentTimeMillis() / 1000;
            u.subChannel = req.param("sub_channel", "");
            u.subChannelType = req.param("sub_channel_type", "");
            // A visitor who signs up keeps the reading preference it chose.
            u.featureChannel = req.param("channel");
            u.featureHobby = req.param("hobby");
            u.featureAge = req.param("age");
        }
        return store.signIn(u);
    }

    private Object passwordLogin(Request req) {
        String name = req.param("v_user", "");
        String password = req.param("password", "");
        User u = store.users.values().stream()
                .filter(x -> x.password != null && (name.equals(x.name) || name.equals(x.phone) || name.equals(String.valueOf(x.id))))
                .findFirst().orElse(null);
        if (u == null || !u.password.equals(password)) {
            throw new StubServer.ApiError(1, "账号或密码错误");
        }
        return store.signIn(u);
    }

    /**
     * Binds (or changes to) the phone once its code checks; a phone another account holds answers
     * -2 with that account, whose auth code lets the app unbind it there.
     */
    private Object bindPhone(Request req) {
        User u = store.requireUser(req);
        String phone = req.param("phone_number", "");
        checkCode(phone, req.param("code", ""));
        User other = byPhone(phone);
        if (other != null && other != u) {
            JsonObject info = other.info();
            info.addProperty("auth_code", other.authCode != null ? other.authCode : store.signIn(other));
            throw new StubServer.ApiError(-2, "该手机号已绑定其他账号", info);
        }
        u.phone = phone;
        return u.info();
    }

    /** Unbinds the phone from the account of the auth code the conflict answered. */
    private Object unbindPhone(Request req) {
        User u = store.session(req.param("auth_code"));
        String phone = req.param("phone_number", "");
        if (u == null || !phone.equals(u.phone)) {
            throw new StubServer.ApiError(1, "该账号未绑定此手机号");
        }
        checkCode(phone, req.param("code", ""));
        u.phone = "";
        return new JsonObject();
    }

    private Object cancelAccount(Request req) {
        store.remove(store.requireUser(req));
        return new JsonObject();
    }

    private Object setUserInfo(Request req) {
        User u = store.requireUser(req);
        String name = req.param("v_user", "").trim();
        if (name.isEmpty()) {
            throw new StubServer.ApiError(1, "昵称不能为空");
        }
        u.name = name;
        u.mobile = req.param("mobile", u.mobile);
        u.im = req.param("im", u.im);
        u.receiverName = req.param("receiver_name", "");
        u.receiverMobile = req.param("receiver_mobile", "");
        u.receiverAddress = req.param("receiver_address", "");
        return new JsonArray();
    }

    /**
     * Keeps the "uploadfile" part of the multipart form as the user's avatar. The app reads result
     * 1 as this endpoint's success (EditUserInfoModel.uploadUserHeadImage).
     */
    private Object uploadAvatar(Request req) {
        User u = store.requireUser(req);
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(req.header("Content-Type")));
        byte[] image = m.find() ? part(req.body, m.group(1), "uploadfile") : null;
        if (image == null || image.length == 0) {
            throw new StubServer.ApiError(-1, "没有收到图片");
        }
        u.avatarImage = image;
        u.avatar = store.baseUrl + "v1/user/avatar/" + u.id + "?t=" + System.currentTimeMillis();
        throw new StubServer.ApiError(1, "上传成功", new JsonObject());
    }

    /** The bytes of the named part of a multipart/form-data body, or null. */
    private static byte[] part(byte[] body, String boundary, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String p : text.split("--" + Pattern.quote(boundary))) {
            int head = p.indexOf("\r\n\r\n");
            if (head > 0 && p.substring(0, head).contains("name=\"" + name + "\"")) {
                String content = p.substring(head + 4);
                content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private Object avatar(Request req) {
        User u = store.users.get(req.longParam("id", 0));
        if (u == null || u.avatarImage == null) {
            throw new StubServer.ApiError(1, "没有头像");
        }
        return new StubServer.Raw("image/jpeg", u.avatarImage);
    }

    /** A user's page: who they are, the books they wrote and the books on their shelf. */
    private Object profile(Request req) {
        User u = store.users.get(req.longParam("user", 0));
        if (u == null) {
            throw new StubServer.ApiError(1, "用户不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("user", u.id);
        o.addProperty("v_user", u.name);
        o.addProperty("penname", u.name);
        o.addProperty("face", u.avatar);
        o.addProperty("avatar_dress", "");
        o.addProperty("join_date", date(u.created));
        o.addProperty("is_vip", u.isMember);
        o.addProperty("member_type", u.memberType);
        o.addProperty("pay_level", 0);
        o.addProperty("is_bronze", 0);
        o.add("my_guilds", new JsonArray());
        JsonArray works = new JsonArray();
        store.books.values().stream().filter(b -> String.valueOf(u.id).equals(b.author))
                .forEach(b -> works.add(DiscoverArea.bookBean(store, b)));
        o.add("author_book", works);
        JsonArray shelf = new JsonArray();
        u.shelf.keySet().stream().map(store.books::get).filter(b -> b != null)
                .forEach(b -> shelf.add(DiscoverArea.bookBean(store, b)));
        o.add("zhui_book", shelf);
        return o;
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    /** The message box: each kind with its unread count and its newest message. */
    private Object boxes(Request req) {
        User u = store.requireUser(req);
        JsonArray list = new JsonArray();
        BOXES.forEach((type, name) -> {
            List<Message> ms = box(u, type);
            JsonObject o = new JsonObject();
            o.addProperty("name", name);
            o.addProperty("type", type);
            o.addProperty("unread_reply_count", ms.stream().filter(m -> !m.read).count());
            o.addProperty("last_message_content", ms.isEmpty() ? "" : ms.get(0).content);
            o.addProperty("last_message_time", ms.isEmpty() ? "" : date(ms.get(0).time));
            list.add(o);
        });
        return list;
    }

    /** The user's messages of a kind, newest first. */
    private static List<Message> box(User u, String type) {
        List<Message> ms = new ArrayList<>();
        u.messages.stream().filter(m -> type.equals(m.type)).forEach(ms::add);
        ms.sort(Comparator.comparingLong((Message m) -> m.time).thenComparingLong(m -> m.id).reversed());
        return ms;
    }

    /**
     * A page of the kind's messages, which are read once listed; letters come one a correspondent
     * (the newest), their thread read on its own page.
     */
    private Object messages(Request req) {
        User u = store.requireUser(req);
        String type = req.param("type", "");
        List<Message> ms = box(u, type);
        if ("letter".equals(type)) {
            Map<Long, Message> newest = new LinkedHashMap<>();
            ms.forEach(m -> newest.putIfAbsent(m.sender == u.id ? m.receiver : m.sender, m));
            ms = new ArrayList<>(newest.values());
        }
        JsonArray list = new JsonArray();
        int page = Math.max(req.intParam("page", 1), 1);
        for (Message m : ms.subList(Math.min((page - 1) * PAGE_SIZE, ms.size()), Math.min(page * PAGE_SIZE, ms.size()))) {
            long otherId = "letter".equals(type) && m.sender == u.id ? m.receiver : m.sender;
            User other = store.users.get(otherId);
            JsonObject o = new JsonObject();
            o.addProperty("msg_id", String.valueOf(m.id));
            o.addProperty("type", m.type);
            o.addProperty("sender", String.valueOf(otherId));
            o.addProperty("v_sender", other == null ? "" : other.name);
            o.addProperty("receiver", String.valueOf(u.id));
            o.addProperty("user_img_url", other == null ? "" : other.avatar);
            o.addProperty("title", m.title);
            o.addProperty("content", m.content);
            o.addProperty("create_on", date(m.time));
            if ("sys".equals(m.type)) { // as the system box reads it
                o.addProperty("sys_content", m.content);
            }
            if (m.guild != null) {
                o.addProperty("guild", m.guild);
            }
            if (m.group != null) { // a fan circle's, as its boxes read it
                FanArea.Group g = store.fanGroups.get(m.group);
                FanArea.Question q = g.questions.stream().filter(x -> x.id == m.question).findFirst().orElseThrow();
                o.addProperty("group_id", g.id);
                o.addProperty("group_name", g.name);
                o.addProperty("book", g.book);
                o.addProperty("question_id", q.id);
                o.addProperty("question", q.text);
                o.addProperty("is_answer", q.answer != null);
            }
            if (m.review != null) { // a reply to the user, as the reply boxes read it
                o.addProperty("review", m.review);
                o.addProperty("reply", m.floor);
                o.addProperty("reply_content", m.content);
                o.addProperty("by_reply_content", m.repliedTo);
                if (m.book != null) {
                    o.addProperty("book", m.book);
                    o.addProperty("v_book", store.book(m.book).v_book);
                }
            } else if (m.book != null) { // a reward, as both reward boxes read it
                o.addProperty("type", "4");
                o.addProperty("book", m.book);
                o.addProperty("v_book", store.book(m.book).v_book);
                o.addProperty("reward_content", m.title);
                o.addProperty("old_content", m.content);
                o.addProperty("is_reply_reward", m.replied);
            }
            list.add(o);
            if (!"letter".equals(type)) {
                m.read = true;
            }
        }
        return list;
    }

    /** The letters between the user and the other one, oldest first; the other's are now read. */
    private Object letters(Request req) {
        User u = store.requireUser(req);
        long other = req.longParam("sender", 0);
        List<Message> thread = box(u, "letter");
        thread.removeIf(m -> m.sender != other && m.receiver != other);
        java.util.Collections.reverse(thread);
        JsonArray list = new JsonArray();
        int page = Math.max(req.intParam("page", 1), 1);
        for (Message m : thread.subList(Math.min((page - 1) * PAGE_SIZE, thread.size()), Math.min(page * PAGE_SIZE, thread.size()))) {
            User from = store.users.get(m.sender);
            User to = store.users.get(m.receiver);
            JsonObject o = new JsonObject();
            o.addProperty("reply_content", m.content);
            o.addProperty("sender", String.valueOf(m.sender));
            o.addProperty("v_sender", from == null ? "" : from.name);
            o.addProperty("sender_img_url", from == null ? "" : from.avatar);
            o.addProperty("receiver", String.valueOf(m.receiver));
            o.addProperty("v_receiver", to == null ? "" : to.name);
            o.addProperty("receiver_img_url", to == null ? "" : to.avatar);
            o.addProperty("create_on", date(m.time));
            list.add(o);
            m.read = true;
        }
        return list;
    }

    /** A letter to another user, with something in it. */
    private Object addLetter(Request req) {
        User u = store.requireUser(req);
        User to = store.users.get(req.longParam("receiver", 0));
        String content = req.param("content", "").trim();
        if (to == null || to == u) {
            throw new StubServer.ApiError(1, "收信人不存在");
        }
        if (content.isEmpty()) {
            throw new StubServer.ApiError(1, "内容不能为空");
        }
        letter(store, u, to, content);
        return new JsonObject();
    }

    /** A letter goes into both boxes: read in the sender's, unread in the receiver's. */
    static void letter(Store store, User u, User to, String content) {
        long now = System.currentTimeMillis() / 1000;
        for (User box : List.of(u, to)) {
            Message m = new Message();
            m.id = store.newId();
            m.type = "letter";
            m.title = "私信";
            m.content = content;
            m.time = now;
            m.sender = u.id;
            m.receiver = to.id;
            m.read = box == u;
            box.messages.add(m);
        }
    }

    /**
     * A reply to the user's review, post or comment: into their box of that kind (reply,
     * community or a fan circle's), unread, for the caller to say where it was made; nobody is told of their own.
     */
    static Message replied(Store store, String type, User from, User to, String content, String repliedTo) {
        Message m = new Message();
        m.id = store.newId();
        m.type = type;
        m.title = BOXES.get(type);
        m.content = content;
        m.repliedTo = repliedTo;
        m.time = System.currentTimeMillis() / 1000;
        m.sender = from.id;
        if (to != null && to != from) {
            m.receiver = to.id;
            to.messages.add(m);
        }
        return m;
    }

    /** The site's notices, newest last (as the screen stacks them), and the newest one's time. */
    private Object officialList(Request req) {
        List<Message> ms = new ArrayList<>(store.officialMessages);
        ms.sort(Comparator.comparingLong(m -> m.time));
        JsonArray list = new JsonArray();
        for (Message m : ms) {
            JsonObject o = new JsonObject();
            o.addProperty("type", m.type);
            o.addProperty("title", m.title);
            o.addProperty("memo", m.content);
            o.addProperty("pic", "");
            o.addProperty("url", "");
            o.addProperty("create_at", date(m.time));
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("newest", newestOfficial());
        body.add("officlas", list);
        return body;
    }

    private long newestOfficial() {
        return store.officialMessages.stream().mapToLong(m -> m.time).max().orElse(0);
    }
}
