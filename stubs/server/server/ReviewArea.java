package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A book's reviews and what hangs on them (BookCommentService, PostService.addBookComment,
 * ReadParagraphCommentService, BookRateService, ReportService, ReadService's comment counts): the
 * review list, replies and replies to replies, likes, pinning, deleting, muting a user on a book,
 * chapter comments (the replies of a chapter's review, whose first comment opens it), paragraph
 * comments, ratings with tags, and reports. A user with User.manager set manages every book's
 * reviews (superRole "Y"); everyone deletes their own replies and paragraph comments.
 */
final class ReviewArea implements StubServer.Area {

    static final int PAGE = 10;
    /** The reasons a report offers (v1/user/get_complaint_list). */
    private static final String[] COMPLAINTS = {"色情低俗", "政治敏感", "广告", "人身攻击", "剧透"};
    /** The tags a rating offers before any user adds one. */
    private static final String[] RATE_TAGS = {"剧情精彩", "文笔好", "人设讨喜", "更新稳定", "脑洞大", "慢热"};

    private Store store;

    @Override
    public void register(Routes r, Store store) {
        this.store = store;
        r.post("v1/review/get_review_list", this::reviewList);
        r.post("v1/review/get_reply_list", this::replyList);
        r.post("v1/review/get_review_by_chapter", req -> {
            JsonObject review = store.book(req.param("book")).chapterReviews.get(req.longParam("chapter", 0));
            return review == null ? "0" : review.get("review").getAsString();
        });
        r.get("v1/review/get_book_chapter_reply_count", req -> {
            JsonObject review = store.book(req.param("book")).chapterReviews.get(req.longParam("chapter", 0));
            return review == null ? 0 : 1 + review.getAsJsonArray("replys").size();
        });
        r.post("v1/review/add_review", this::addReview);
        r.post("v1/review/add_chapter_reply", this::addChapterComment);
        r.post("v1/review/add_reply", this::addReply);
        // the message box's answer goes to v1/{method} with "review/add_reply", the slash encoded
        r.post("v1/review%2Fadd_reply", this::addReply);
        r.post("v1/review/del_reply", this::deleteReply);
        r.post("v1/review/del_review", this::deleteReview);
        r.post("v1/review/add_zan", this::like);
        r.post("v1/review%2Fset_order_to_top", req -> pin(req, 1));
        r.post("v1/review%2Fcancel_set_order_to_top", req -> pin(req, 0));
        r.post("v1/review/fenghao", this::mute);
        r.get("v1/app/get_review_list_ad", req -> new JsonArray());
        r.get("v1/tucao/paragraph_tucao_list", this::paragraphComments);
        r.get("v1/tucao/chapter_list_count", this::paragraphCounts);
        r.post("v1/tucao/send", this::addParagraphComment);
        r.post("v1/tucao/del", this::deleteParagraphComment);
        r.get("v1/book/get_user_book_rate_info", this::myRating);
        r.get("v1/book/get_book_rate_info", this::rating);
        r.post("v1/book/user_rate_book", this::rate);
        r.get("v1/user/get_complaint_list", req -> COMPLAINTS);
        r.post("v1/user/complaint", req -> {
            store.requireUser(req).complaints.add(req.params());
            return true;
        });
        r.get("img/upload/{name}", req -> {
            byte[] png = store.uploads.get(req.param("name"));
            if (png == null) {
                throw new StubServer.ApiError(404, "no such image");
            }
            return new StubServer.Raw("image/png", png);
        });
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A reply's or paragraph comment's time, in the form the app shows as sent (a review's is a timestamp the app formats). */
    static String shownTime() {
        return new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date());
    }

    /** The author fields a review, reply or comment carries (ReviewsBean, BookCommentReplyBean...). */
    static void author(JsonObject o, User u, String idKey, String nameKey) {
        o.addProperty(idKey, String.valueOf(u.id));
        o.addProperty(nameKey, u.name);
        o.addProperty("img_url", u.avatar);
        o.addProperty("is_member", u.isMember == 1);
        o.addProperty("member_type", u.memberType);
        o.addProperty("create_time", String.valueOf(now()));
    }

    /** Refuses what the app's own checks refuse (empty text) and what a ban on this book forbids. */
    private User writer(Request req, Book b) {
        User u = store.requireUser(req);
        if (req.param("content", "").trim().isEmpty()) {
            throw new StubServer.ApiError(1, "内容不能为空");
        }
        if (b.bans.getOrDefault(u.id, 0L) > now()) {
            throw new StubServer.ApiError(1, "你已被禁言");
        }
        return u;
    }

    private static boolean manages(User u) {
        return u != null && u.manager;
    }

    private User requireManager(Request req) {
        User u = store.requireUser(req);
        if (!u.manager) {
            throw new StubServer.ApiError(1, "没有权限");
        }
        return u;
    }

    // ---- reviews

    private JsonObject findReview(Book b, String id) {
        for (JsonObject o : b.reviews) {
            if (o.get("review").getAsString().equals(id)) {
                return o;
            }
        }
        for (JsonObject o : b.chapterReviews.values()) {
            if (o.get("review").getAsString().equals(id)) {
                return o;
            }
        }
        throw new StubServer.ApiError(1, "评论不存在");
    }

    /** A review as the app reads it for this user: like state and counts worked out, its first replies. */
    private JsonObject view(JsonObject stored, User u) {
        JsonObject o = stored.deepCopy();
        JsonArray likes = o.has("zan_users") ? (JsonArray) o.remove("zan_users") : new JsonArray();
        JsonArray replys = (JsonArray) o.remove("replys");
        o.addProperty("zan_count", String.valueOf(likes.size()));
        o.addProperty("is_zan", u != null && likes.toString().contains("\"" + u.id + "\""));
        o.addProperty("reply_count", replys.size());
        JsonArray top = new JsonArray();
        for (int i = 0; i < replys.size() && i < 3; i++) {
            top.add(replys.get(i));
        }
        o.add("reply_top3", top);
        o.addProperty("superRole", manages(u) ? "Y" : "N");
        return o;
    }

    private Object reviewList(Request req) {
        Book b = store.book(req.param("book"));
        User u = store.user(req);
        List<JsonObject> all = new ArrayList<>(b.reviews);
        // newest first, pinned ones above the rest
        java.util.Collections.reverse(all);
        all.sort(Comparator.comparingInt(o -> -o.get("order").getAsInt()));
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray reviews = new JsonArray();
        for (int i = (page - 1) * PAGE; i < all.size() && i < page * PAGE; i++) {
            reviews.add(view(all.get(i), u));
        }
        JsonObject o = new JsonObject();
        o.add("reviews", reviews);
        o.addProperty("total_count", all.size());
        o.addProperty("superRole", manages(u) ? "Y" : "N");
        o.addProperty("role", manages(u) ? "manager" : "user");
        o.addProperty("user", u == null ? "" : String.valueOf(u.id));
        o.addProperty("author", b.v_author);
        return o;
    }

    private Object replyList(Request req) {
        Book b = store.book(req.param("book"));
        JsonObject stored = findReview(b, req.param("review"));
        JsonObject o = view(stored, store.user(req));
        JsonArray all = stored.getAsJsonArray("replys");
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray replys = new JsonArray();
        for (int i = (page - 1) * PAGE; i < all.size() && i < page * PAGE; i++) {
            replys.add(all.get(i));
        }
        o.add("replys", replys);
        return o;
    }

    private JsonObject newReview(User u, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("review", String.valueOf(store.newId()));
        author(o, u, "user", "v_user");
        o.addProperty("content", content);
        o.addProperty("order", 0);
        o.add("zan_users", new JsonArray());
        o.add("replys", new JsonArray());
        return o;
    }

    /** A review written on the book's page, with the images it carries (multipart image_1...). */
    private Object addReview(Request req) {
        Multipart form = new Multipart(req);
        Book b = store.book(form.field("book"));
        User u = store.requireUser(req);
        String content = form.field("content");
        if (content == null || content.trim().isEmpty()) {
            throw new StubServer.ApiError(1, "内容不能为空");
        }
        if (b.bans.getOrDefault(u.id, 0L) > now()) {
            throw new StubServer.ApiError(1, "你已被禁言");
        }
        JsonObject o = newReview(u, content);
        JsonArray images = form.saveImages(store);
        if (images.size() > 0) {
            o.add("content_img", images);
            o.addProperty("img_count", images.size());
        }
        b.reviews.add(o);
        return true;
    }

    /** A comment on a chapter: the first opens the chapter's review, the next ones reply to it. */
    private Object addChapterComment(Request req) {
        Book b = store.book(req.param("book"));
        User u = writer(req, b);
        long chapter = req.longParam("chapter", 0);
        JsonObject review = b.chapterReviews.get(chapter);
        if (review == null) {
            review = newReview(u, req.param("content"));
            review.addProperty("chapter", chapter);
            b.chapterReviews.put(chapter, review);
        } else {
            review.getAsJsonArray("replys").add(reply(u, review, req));
        }
        return true;
    }

    private JsonObject reply(User u, JsonObject review, Request req) {
        JsonObject o = new JsonObject();
        o.addProperty("reply", store.newId());
        o.addProperty("review", review.get("review").getAsString());
        author(o, u, "reply_user", "v_reply_user");
        o.addProperty("create_time", shownTime());
        o.addProperty("content", req.param("content"));
        o.addProperty("chapter", review.has("chapter") ? review.get("chapter").getAsLong() : req.longParam("chapter", 0));
        o.addProperty("old_reply", req.longParam("old_reply", 0));
        long to = req.longParam("by_reply_user", 0);
        o.addProperty("by_reply_user", to);
        User target = store.users.get(to);
        if (target != null) {
            o.addProperty("v_by_reply_user", target.name);
        }
        return o;
    }

    /** A reply to the review, or to one of its replies (old_reply, by_reply_user), told to the user replied to. */
    private Object addReply(Request req) {
        Book b = store.book(req.param("book"));
        User u = writer(req, b);
        JsonObject review = findReview(b, req.param("review"));
        JsonObject reply = reply(u, review, req);
        String repliedTo = review.get("content").getAsString();
        for (JsonElement e : review.getAsJsonArray("replys")) {
            if (e.getAsJsonObject().get("reply").getAsLong() == reply.get("old_reply").getAsLong()) {
                repliedTo = e.getAsJsonObject().get("content").getAsString();
            }
        }
        long to = reply.get("by_reply_user").getAsLong();
        Message m = AccountArea.replied(store, "reply", u, store.users.get(to > 0 ? to : review.get("user").getAsLong()),
                req.param("content"), repliedTo);
        m.id = reply.get("reply").getAsLong(); // the box answers it with its msg_id as old_reply
        m.book = b.book;
        m.review = review.get("review").getAsString();
        review.getAsJsonArray("replys").add(reply);
        return reply;
    }

    /** Deletes the reply "reply" of the review: the user's own, or any for a manager. */
    private Object deleteReply(Request req) {
        Book b = store.book(req.param("book"));
        User u = store.requireUser(req);
        JsonArray replys = findReview(b, req.param("review")).getAsJsonArray("replys");
        for (int i = 0; i < replys.size(); i++) {
            JsonObject r = replys.get(i).getAsJsonObject();
            if (r.get("reply").getAsString().equals(req.param("reply"))) {
                if (!u.manager && !r.get("reply_user").getAsString().equals(String.valueOf(u.id))) {
                    throw new StubServer.ApiError(1, "只能删除自己的回复");
                }
                replys.remove(i);
                return true;
            }
        }
        throw new StubServer.ApiError(1, "回复不存在");
    }

    private Object deleteReview(Request req) {
        Book b = store.book(req.param("book"));
        User u = store.requireUser(req);
        JsonObject review = findReview(b, req.param("review"));
        if (!u.manager && !review.get("user").getAsString().equals(String.valueOf(u.id))) {
            throw new StubServer.ApiError(1, "没有权限");
        }
        b.reviews.remove(review);
        b.chapterReviews.values().remove(review);
        return true;
    }

    private Object like(Request req) {
        User u = store.requireUser(req);
        JsonArray likes = findReview(store.book(req.param("book")), req.param("review")).getAsJsonArray("zan_users");
        for (JsonElement e : likes) {
            if (e.getAsString().equals(String.valueOf(u.id))) {
                throw new StubServer.ApiError(1, "已经赞过了");
            }
        }
        likes.add(String.valueOf(u.id));
        return true;
    }

    private Object pin(Request req, int order) {
        requireManager(req);
        findReview(store.book(req.param("book")), req.param("review")).addProperty("order", order);
        return true;
    }

    /** Mutes a user on this book for feng_time days. */
    private Object mute(Request req) {
        requireManager(req);
        Book b = store.book(req.param("book"));
        b.bans.put(req.longParam("to_feng_user", 0), now() + req.longParam("feng_time", 1) * 86400);
        return true;
    }

    // ---- paragraph comments

    private List<JsonObject> paragraph(Book b, long chapter, int paragraph) {
        return b.paragraphComments.computeIfAbsent(chapter, c -> new TreeMap<>())
                .computeIfAbsent(paragraph, p -> new ArrayList<>());
    }

    /** The page in the raw form the app parses: the total count in the header's totalrows. */
    private Object paragraphComments(Request req) {
        Book b = store.book(req.param("book"));
        List<JsonObject> all = paragraph(b, req.longParam("chapter", 0), req.intParam("paragraph", 0));
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray body = new JsonArray();
        for (int i = (page - 1) * PAGE; i < all.size() && i < page * PAGE; i++) {
            body.add(all.get(i));
        }
        JsonObject env = StubServer.envelope(0, "", body);
        env.getAsJsonObject("header").addProperty("totalrows", all.size());
        return new StubServer.Raw("application/json; charset=utf-8",
                StubServer.GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    /** The chapter's comment count a paragraph, by paragraph index (the reader's bubbles). */
    private Object paragraphCounts(Request req) {
        Map<Integer, List<JsonObject>> chapter = store.book(req.param("book")).paragraphComments
                .getOrDefault(req.longParam("chapter", 0), new TreeMap<>());
        int last = chapter.entrySet().stream().filter(e -> !e.getValue().isEmpty())
                .mapToInt(Map.Entry::getKey).max().orElse(-1);
        List<Long> counts = new ArrayList<>();
        for (int i = 0; i <= last; i++) {
            counts.add((long) chapter.getOrDefault(i, List.of()).size());
        }
        return counts;
    }

    private Object addParagraphComment(Request req) {
        Book b = store.book(req.param("book"));
        User u = writer(req, b);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(store.newId()));
        author(o, u, "user", "v_user");
        o.addProperty("create_time", shownTime());
        o.addProperty("content", req.param("content"));
        paragraph(b, req.longParam("chapter", 0), req.intParam("paragraph", 0)).add(0, o);
        return true;
    }

    private Object deleteParagraphComment(Request req) {
        Book b = store.book(req.param("book"));
        User u = store.requireUser(req);
        List<JsonObject> all = paragraph(b, req.longParam("chapter", 0), req.intParam("paragraph", 0));
        for (JsonObject o : all) {
            if (o.get("id").getAsString().equals(req.param("id"))) {
                if (!u.manager && !o.get("user").getAsString().equals(String.valueOf(u.id))) {
                    throw new StubServer.ApiError(1, "没有权限");
                }
                all.remove(o);
                return true;
            }
        }
        throw new StubServer.ApiError(1, "评论不存在");
    }

    // ---- ratings

    private JsonObject myRate(Book b, User u) {
        if (u == null || !b.rates.containsKey(u.id)) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", u.name);
        o.addProperty("score", b.rates.get(u.id));
        return o;
    }

    /** The tags to choose from: the offered ones, then those users added. */
    private Object myRating(Request req) {
        Book b = store.book(req.param("book"));
        JsonArray tags = new JsonArray();
        for (String t : tagCounts(b).keySet()) {
            tags.add(t);
        }
        JsonObject o = new JsonObject();
        o.add("tags_info", tags);
        o.add("my_rate_info", myRate(b, store.user(req)));
        return o;
    }

    private static Map<String, Integer> tagCounts(Book b) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String t : RATE_TAGS) {
            counts.put(t, 0);
        }
        for (List<String> tags : b.rateTags.values()) {
            for (String t : tags) {
                counts.merge(t, 1, Integer::sum);
            }
        }
        return counts;
    }

    /** The summary: the average score (out of 10), a count and share a star level (5 down to 1), the tags most given. */
    private Object rating(Request req) {
        Book b = store.book(req.param("book"));
        JsonObject o = new JsonObject();
        double avg = b.rates.values().stream().mapToInt(Integer::intValue).average().orElse(0);
        o.addProperty("score", String.format("%.1f", avg));
        o.addProperty("rate_count", b.rates.size());
        JsonArray levels = new JsonArray();
        for (int score = 10; score >= 2; score -= 2) {
            int s = score;
            long n = b.rates.values().stream().filter(v -> v == s).count();
            JsonObject level = new JsonObject();
            level.addProperty("rate_count", n);
            level.addProperty("rate_percent", b.rates.isEmpty() ? 0f : (float) n / b.rates.size());
            levels.add(level);
        }
        o.add("score_info", levels);
        JsonArray tags = new JsonArray();
        tagCounts(b).entrySet().stream().filter(e -> e.getValue() > 0)
                .sorted((x, y) -> y.getValue() - x.getValue()).forEach(e -> {
                    JsonObject t = new JsonObject();
                    t.addProperty("tag_name", e.getKey());
                    t.addProperty("tag_count", e.getValue());
                    tags.add(t);
                });
        o.add("tags_info", tags);
        o.add("my_rate_info", myRate(b, store.user(req)));
        return o;
    }

    /** score is 2, 4, 6, 8 or 10; tags at most three, joined by ';'. A second rating replaces the first. */
    private Object rate(Request req) {
        Book b = store.book(req.param("book"));
        User u = store.requireUser(req);
        int score = req.intParam("score", 0);
        if (score < 2 || score > 10 || score % 2 != 0) {
            throw new StubServer.ApiError(1, "请先评分");
        }
        List<String> tags = new ArrayList<>();
        for (String t : req.param("tags", "").split(";")) {
            if (!t.trim().isEmpty() && tags.size() < 3) {
                tags.add(t.trim());
            }
        }
        b.rates.put(u.id, score);
        b.rateTags.put(u.id, tags);
        return true;
    }
}
