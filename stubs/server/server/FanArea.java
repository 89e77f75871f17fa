package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A book's fan circle (FanCoilService, FanCoilQuestionService): created by a user, who answers its
 * questions; joined by contributing coins for a number of days, raised by donations, fans ranked
 * by what they gave. A question costs its price; hearing another's answer costs the answer price.
 * Coins come from the balance only (result 3 when too few).
 */
final class FanArea implements StubServer.Area {

    /** Days a join or renewal lasts; the answer price asked of a listener. */
    static final int JOIN_DAYS = 30;
    static final int ANSWER_PRICE = 1;
    /** Fan value a level, up to level 5. */
    static final int LEVEL_VALUE = 100;
    /** Replies a comment shows, and a page of its reply list. */
    static final int REPLY_PAGE = 3;
    /** Comments a page of an answer's detail holds. */
    static final int REVIEW_PAGE = 10;

    static final class Question {
        int id;
        long asker;
        String text;
        int price;
        long created;
        String answer;
        int seconds;
        final Set<Long> buyers = new HashSet<>();
        final List<JsonObject> reviews = new ArrayList<>();
    }

    static final class Group {
        String id;
        String book;
        String name;
        String intro;
        String avatar;
        int joinValue;
        int questionPrice;
        int amount;
        long master;
        int autoSeal;
        final Map<Long, Integer> fanValue = new LinkedHashMap<>();
        final Map<Long, String> endDate = new LinkedHashMap<>();
        final List<Question> questions = new ArrayList<>();
        /** What went into the crowdfunding (type 0), newest first, as the crowdfunding record reads it. */
        final List<JsonObject> amountLog = new ArrayList<>();
    }

    private Store store;
    private Map<String, Group> groups;

    @Override
    public void register(Routes r, Store store) {
        this.store = store;
        groups = store.fanGroups;
        // the data file's circles, each its book author's
        for (JsonElement e : store.data.has("fan_circles") ? store.data.getAsJsonArray("fan_circles") : new JsonArray()) {
            Group g = StubServer.GSON.fromJson(e, Group.class);
            g.master = Long.parseLong(store.book(g.book).author);
            groups.put(g.id, g);
        }
        r.post("v1/group/createFansGroup", this::create);
        r.post("v1/group/uploadAvatar", req -> uploadAvatar(store, req));
        r.get("v1/group/getFansGroupDetail", this::detail);
        r.get("v1/group/joinFansGroup", this::join);
        r.get("v1/group/userDonateFansGroup", this::donate);
        r.get("v1/group/getGroupAmountUseLog", req -> {
            JsonArray a = new JsonArray();
            DiscoverArea.page(group(req).amountLog, req.intParam("page", 1), 20).forEach(a::add);
            return a;
        });
        r.get("v1/group/getFansRank", req -> rank(group(req), store.requireUser(req)));
        r.get("v1/group/getMyFansGroupList", req -> mine(store.requireUser(req)));
        r.get("v1/group/getFansGroupSealSet", req -> sealSet(group(req)));
        r.get("v1/group/setFansGroupSealOpen", req -> seal(req, 1));
        r.get("v1/group/cancelFansGroupSealOpen", req -> seal(req, 0));
        r.post("v1/group/createQuestion", this::ask);
        r.get("v1/group/getQuestionList", this::questions);
        r.get("v1/group/getNoAnswerQuestionDetail", req -> question(question(req), store.requireUser(req)));
        r.get("v1/group/getQuestionDetail", req -> questionDetail(question(req), store.requireUser(req), req.intParam("page", 1)));
        r.post("v1/group/fansBuyAnswer", this::buyAnswer);
        r.post("v1/group/addQuestionReview", this::review);
        r.post("v1/group/addQuestionReply", this::reply);
        r.post("v1/group%2FaddQuestionReview", this::review); // the message box's answers, the slash encoded
        r.post("v1/group%2FaddQuestionReply", this::reply);
        r.get("v1/group/getQuestionReplyList", req -> comment(review(req.intParam("review_id", 0)), req.intParam("page", 1)));
        r.post("v1/group/authorAnswerQuestion", this::answer);
    }

    private Group group(Request req) {
        Group g = groups.get(req.param("group_id", ""));
        if (g == null) {
            throw new StubServer.ApiError(1, "粉丝圈不存在");
        }
        return g;
    }

    private Question question(Request req) {
        int id = req.intParam("question_id", 0);
        for (Group g : groups.values()) {
            for (Question q : g.questions) {
                if (q.id == id) {
                    return q;
                }
            }
        }
        throw new StubServer.ApiError(1, "问题不存在");
    }

    private Group groupOf(Question q) {
        return groups.values().stream().filter(g -> g.questions.contains(q)).findFirst().orElseThrow();
    }

    private Object create(Request req) {
        User u = store.requireUser(req);
        Book b = store.book(req.param("book_id"));
        if (groups.values().stream().anyMatch(g -> g.book.equals(b.book))) {
            throw new StubServer.ApiError(1, "本书已有粉丝圈");
        }
        Group g = new Group();
        g.id = String.valueOf(store.newId());
        g.book = b.book;
        g.name = req.param("group_name", "");
        g.intro = req.param("intro", "");
        g.avatar = req.param("avatar_img_key", "");
        g.joinValue = req.intParam("join_fans_value", 0);
        g.questionPrice = req.intParam("question_price", 0);
        g.master = u.id;
        if (g.name.isEmpty()) {
            throw new StubServer.ApiError(1, "请填写粉丝圈名称");
        }
        groups.put(g.id, g);
        return new JsonObject();
    }

    /** An uploaded image (a circle's or a guild's avatar): its URL as img_key. */
    static Object uploadAvatar(Store store, Request req) {
        store.requireUser(req);
        String url = new Multipart(req).saveUpload(store, ".png");
        if (url == null) {
            throw new StubServer.ApiError(1, "上传失败");
        }
        JsonObject o = new JsonObject();
        o.addProperty("img_key", url);
        return o;
    }

    /** The book's circle as its page sends it (fans_group_info), or null while it has none. */
    static JsonObject circleOf(Store store, Book b) {
        return store.fanGroups.values().stream().filter(g -> g.book.equals(b.book)).findFirst().map(FanArea::info).orElse(null);
    }

    private static JsonObject info(Group g) {
        JsonObject o = new JsonObject();
        o.addProperty("group_id", g.id);
        o.addProperty("group_name", g.name);
        o.addProperty("book_id", g.book);
        o.addProperty("question_count", String.valueOf(g.questions.size()));
        o.addProperty("intro", g.intro);
        o.addProperty("fans_count", String.valueOf(g.fanValue.size()));
        o.addProperty("group_avatar", g.avatar);
        o.addProperty("join_fans_value", String.valueOf(g.joinValue));
        o.addProperty("join_days", JOIN_DAYS);
        o.addProperty("amount", String.valueOf(g.amount));
        o.addProperty("question_price", g.questionPrice);
        return o;
    }

    /** A fan as FanCoilUserInfoBean reads it, or null for one who never joined. */
    private JsonObject fan(Group g, long userId) {
        Integer value = g.fanValue.get(userId);
        if (value == null) {
            return null;
        }
        User u = store.users.get(userId);
        int level = Math.min(5, 1 + value / LEVEL_VALUE);
        List<Long> ranked = ranked(g);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", userId);
        o.addProperty("user_name", u.name);
        o.addProperty("user_avatar", u.avatar);
        o.addProperty("up_value", String.valueOf(value));
        o.addProperty("end_date", g.endDate.get(userId));
        o.addProperty("user_level", level);
        o.addProperty("rank", ranked.indexOf(userId) + 1);
        o.addProperty("is_expired", LocalDate.parse(g.endDate.get(userId)).isBefore(LocalDate.now()));
        o.addProperty("need_up_value", String.valueOf(level < 5 ? level * LEVEL_VALUE - value : 0));
        o.addProperty("user_next_level", Math.min(5, level + 1));
        return o;
    }

    private static List<Long> ranked(Group g) {
        List<Long> ids = new ArrayList<>(g.fanValue.keySet());
        ids.sort((a, b) -> g.fanValue.get(b) - g.fanValue.get(a));
        return ids;
    }

    private JsonArray fans(Group g) {
        JsonArray list = new JsonArray();
        ranked(g).forEach(id -> list.add(fan(g, id)));
        return list;
    }

    private Object detail(Request req) {
        User u = store.requireUser(req);
        Book b = store.book(req.param("book_id"));
        Group g = groups.values().stream().filter(x -> x.book.equals(b.book)).findFirst()
                .orElseThrow(() -> new StubServer.ApiError(1, "本书还没有粉丝圈"));
        JsonObject book = new JsonObject();
        book.addProperty("book_id", Integer.parseInt(b.book));
        book.addProperty("book_name", b.v_book);
        book.addProperty("author_id", String.valueOf(g.master));
        book.addProperty("penname", b.v_author);
        book.addProperty("intro", b.intro);
        book.addProperty("cover", b.cover_img_url);
        book.addProperty("author_avatar", store.users.get(g.master).avatar);
        JsonObject o = new JsonObject();
        o.addProperty("question_count", String.valueOf(g.questions.size()));
        o.add("group_info", info(g));
        o.add("book_info", book);
        o.add("member_info", fan(g, u.id));
        o.add("fans_rank", fans(g));
        o.addProperty("my_account", String.valueOf(u.coins));
        return o;
    }

    /** Joins (or renews) for the join value in coins: the fan value grows by it, the end moves on. */
    private Object join(Request req) {
        User u = store.requireUser(req);
        Group g = group(req);
        Book b = store.book(g.book);
        SignArea.pay(u, g.joinValue, b.v_book + " 加入粉丝圈");
        LocalDate from = LocalDate.now();
        if (g.endDate.containsKey(u.id) && LocalDate.parse(g.endDate.get(u.id)).isAfter(from)) {
            from = LocalDate.parse(g.endDate.get(u.id));
        }
        g.fanValue.merge(u.id, g.joinValue, Integer::sum);
        g.endDate.put(u.id, from.plusDays(JOIN_DAYS).toString());
        return fan(g, u.id);
    }

    /** A donation to the circle's fund: coins from the balance, fan value for a fan. */
    private Object donate(Request req) {
        User u = store.requireUser(req);
        Group g = group(req);
        int amount = req.intParam("amount", 0);
        if (amount <= 0) {
            throw new StubServer.ApiError(1, "金额有误");
        }
        SignArea.pay(u, amount, store.book(g.book).v_book + " 粉丝圈众筹");
        g.amount += amount;
        g.fanValue.computeIfPresent(u.id, (k, v) -> v + amount);
        JsonObject log = new JsonObject();
        log.addProperty("user_name", u.name);
        log.addProperty("created_at", WalletArea.time(SignArea.now()));
        log.addProperty("type", 0);
        log.addProperty("amount", String.valueOf(amount));
        g.amountLog.add(0, log);
        return new JsonObject();
    }

    private Object rank(Group g, User u) {
        JsonObject o = new JsonObject();
        o.add("my_info", fan(g, u.id));
        o.add("fans_rank", fans(g));
        return o;
    }

    private Object mine(User u) {
        JsonArray own = new JsonArray();
        JsonArray joined = new JsonArray();
        for (Group g : groups.values()) {
            if (g.master == u.id) {
                own.add(info(g));
            } else if (g.fanValue.containsKey(u.id)) {
                joined.add(info(g));
            }
        }
        JsonObject o = new JsonObject();
        o.add("my_groups", own);
        o.add("join_groups", joined);
        return o;
    }

    private static Object sealSet(Group g) {
        JsonObject o = new JsonObject();
        o.addProperty("is_auto_seal", g.autoSeal);
        return o;
    }

    private Object seal(Request req, int open) {
        User u = store.requireUser(req);
        Group g = group(req);
        if (g.master != u.id) {
            throw new StubServer.ApiError(1, "只有圈主可以设置");
        }
        g.autoSeal = open;
        return new JsonObject();
    }

    // ---- questions and answers

    private Object ask(Request req) {
        User u = store.requireUser(req);
        Group g = group(req);
        String text = req.param("question", "");
        if (text.isEmpty()) {
            throw new StubServer.ApiError(1, "请输入问题");
        }
        int price = req.intParam("price", g.questionPrice);
        if (price < g.questionPrice) {
            throw new StubServer.ApiError(1, "价格不能低于" + g.questionPrice);
        }
        SignArea.pay(u, price, store.book(g.book).v_book + " 提问");
        Question q = new Question();
        q.id = (int) store.newId();
        q.asker = u.id;
        q.text = text;
        q.price = price;
        q.created = SignArea.now();
        g.questions.add(0, q);
        tell("group_ask", u, g.master, q, text, null);
        return new JsonObject();
    }

    private boolean canHear(Question q, Group g, User u) {
        return q.asker == u.id || g.master == u.id || q.buyers.contains(u.id);
    }

    private JsonObject question(Question q, User u) {
        Group g = groupOf(q);
        User asker = store.users.get(q.asker);
        JsonObject o = new JsonObject();
        o.addProperty("question_id", q.id);
        o.addProperty("question", q.text);
        o.addProperty("price", String.valueOf(q.price));
        o.addProperty("user_id", q.asker);
        o.addProperty("user_name", asker.name);
        o.addProperty("user_avatar", asker.avatar);
        o.addProperty("created_at", time(q.created));
        o.addProperty("listened_times", String.valueOf(q.buyers.size()));
        o.addProperty("is_can_view", canHear(q, g, u));
        o.addProperty("answer_price", ANSWER_PRICE);
        o.addProperty("answer", q.answer != null && canHear(q, g, u) ? q.answer : "");
        o.addProperty("answer_seconds", q.seconds);
        return o;
    }

    /** The fan circle's screens read times as yyyy-MM-dd HH:mm:ss. */
    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    private Object questions(Request req) {
        User u = store.requireUser(req);
        Group g = group(req);
        JsonArray answered = new JsonArray();
        JsonArray open = new JsonArray();
        if (req.intParam("page", 1) <= 1) {
            for (Question q : g.questions) {
                (q.answer != null ? answered : open).add(question(q, u));
            }
        }
        JsonObject o = new JsonObject();
        if (answered.size() > 0) o.add("answers", answered); // a list with none is left out, as the page reads it
        if (open.size() > 0) o.add("no_answers", open);
        return o;
    }

    /** The question with a page of its comments. */
    private Object questionDetail(Question q, User u, int page) {
        Group g = groupOf(q);
        JsonObject s = question(q, u);
        JsonObject o = new JsonObject();
        o.addProperty("questionId", q.id);
        o.addProperty("question", q.text);
        o.addProperty("price", String.valueOf(q.price));
        o.addProperty("userId", q.asker);
        o.addProperty("userName", s.get("user_name").getAsString());
        o.addProperty("userAvatar", s.get("user_avatar").getAsString());
        o.addProperty("createTime", s.get("created_at").getAsString());
        o.addProperty("listenedTimes", s.get("listened_times").getAsString());
        o.addProperty("canView", canHear(q, g, u));
        o.addProperty("answerPrice", ANSWER_PRICE);
        o.addProperty("answerUrl", s.get("answer").getAsString());
        o.addProperty("answerSeconds", q.seconds);
        JsonObject master = new JsonObject();
        master.addProperty("totalAnswersCount", g.questions.stream().filter(x -> x.answer != null).count());
        o.add("master_info", master);
        JsonObject comments = new JsonObject();
        comments.addProperty("totalReviewCount", q.reviews.size());
        JsonArray list = new JsonArray();
        q.reviews.stream().skip((page - 1L) * REVIEW_PAGE).limit(REVIEW_PAGE).forEach(r -> list.add(comment(r, 1)));
        comments.add("commentBeans", list);
        o.add("commentsBean", comments);
        return o;
    }

    private Object buyAnswer(Request req) {
        User u = store.requireUser(req);
        Question q = question(req);
        Group g = groupOf(q);
        if (q.answer == null) {
            throw new StubServer.ApiError(1, "还没有回答");
        }
        if (!canHear(q, g, u)) {
            SignArea.pay(u, ANSWER_PRICE, store.book(g.book).v_book + " 偷听回答");
            q.buyers.add(u.id);
        }
        return new JsonObject();
    }

    private Object review(Request req) {
        User u = store.requireUser(req);
        Question q = question(req);
        String content = req.param("content", "");
        if (content.isEmpty()) {
            throw new StubServer.ApiError(1, "请输入评论");
        }
        JsonObject o = new JsonObject();
        o.addProperty("reviewId", (int) store.newId());
        o.addProperty("userId", u.id);
        o.addProperty("userName", u.name);
        o.addProperty("userAvatar", u.avatar);
        o.addProperty("userLevel", 1);
        o.addProperty("commentTime", time(SignArea.now()));
        o.addProperty("content", content);
        o.addProperty("replyCount", 0);
        o.add("replys", new JsonArray());
        q.reviews.add(0, o);
        tell("group_comment", u, groupOf(q).master, q, content, q.text).review = o.get("reviewId").getAsString();
        return new JsonObject();
    }

    private JsonObject review(int id) {
        return groups.values().stream().flatMap(g -> g.questions.stream()).flatMap(q -> q.reviews.stream())
                .filter(r -> r.get("reviewId").getAsInt() == id).findFirst().orElseThrow(() -> new StubServer.ApiError(1, "评论不存在"));
    }

    /** A comment with a page of its replies and, while more are left, the next page's address (the app puts v1/ before it). */
    private static JsonObject comment(JsonObject r, int page) {
        JsonObject o = r.deepCopy();
        JsonArray all = r.getAsJsonArray("replys");
        JsonArray shown = new JsonArray();
        for (int i = (page - 1) * REPLY_PAGE; i < all.size() && i < page * REPLY_PAGE; i++) {
            shown.add(all.get(i));
        }
        o.add("replys", shown);
        if (all.size() > page * REPLY_PAGE) {
            o.addProperty("next", "group/getQuestionReplyList?review_id=" + r.get("reviewId") + "&page=" + (page + 1));
        }
        return o;
    }

    /** A reply to a comment, addressed to its writer or to another reply's. */
    private Object reply(Request req) {
        User u = store.requireUser(req);
        JsonObject r = review(req.intParam("review_id", 0));
        User at = store.users.get((long) req.intParam("at_user_id", 0));
        String content = req.param("content", "");
        if (at == null) {
            throw new StubServer.ApiError(1, "回复的用户不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("replyUserId", u.id);
        o.addProperty("replyUserNme", u.name);
        o.addProperty("atUserId", at.id);
        o.addProperty("atUserName", at.name);
        o.addProperty("content", content);
        r.getAsJsonArray("replys").add(o);
        r.addProperty("replyCount", r.getAsJsonArray("replys").size());
        Question q = groups.values().stream().flatMap(g -> g.questions.stream()).filter(x -> x.reviews.contains(r)).findFirst().orElseThrow();
        tell("group_comment", u, at.id, q, content, r.get("content").getAsString()).review = r.get("reviewId").getAsString();
        return new JsonObject();
    }

    /** The circle's master answers with a voice recording, kept as an upload. */
    private Object answer(Request req) {
        User u = store.requireUser(req);
        Multipart m = new Multipart(req);
        int id = Integer.parseInt(m.field("question_id"));
        Question q = groups.values().stream().flatMap(g -> g.questions.stream()).filter(x -> x.id == id)
                .findFirst().orElseThrow(() -> new StubServer.ApiError(1, "问题不存在"));
        if (groupOf(q).master != u.id) {
            throw new StubServer.ApiError(1, "只有圈主可以回答");
        }
        String answer = m.saveUpload(store, ".amr");
        if (answer == null) {
            throw new StubServer.ApiError(1, "上传失败");
        }
        q.answer = answer;
        q.seconds = Math.max(1, m.file("uploadfile").length / 1600);
        Map<String, String> o = new LinkedHashMap<>();
        o.put("answer_url", q.answer);
        o.put("answer_seconds", String.valueOf(q.seconds));
        tell("group_answer", u, q.asker, q, q.text, null);
        return o;
    }

    /** Tells the user of a word on the circle's question, in their message box of the kind (nobody is told of their own). */
    private Message tell(String type, User from, long to, Question q, String content, String repliedTo) {
        Message m = AccountArea.replied(store, type, from, store.users.get(to), content, repliedTo);
        m.group = groupOf(q).id;
        m.question = q.id;
        return m;
    }
}
