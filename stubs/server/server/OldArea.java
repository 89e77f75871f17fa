package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The earlier version's endpoints (api.ApiUrls, paths old/...), with its own envelope:
 * {"header":{"code":1,"msg":""},"body":...}, code 1 success and 0 a refusal with its message. The
 * books are the store's; the community's posts and the users' follows, signs and gifts are kept
 * here and in User.
 */
final class OldArea implements StubServer.Area {

    private Store store;
    /** The community's posts, newest first, each with its replies. */
    private final List<JsonObject> posts = new ArrayList<>();
    private int lastPost = 5000;
    /** The books' guilds: name, book, introduction, badge, chairman and members' ids. */
    private final List<JsonObject> guilds = new ArrayList<>();
    /** The chapters' comments (the old reader's danmu), by chapter id. */
    private final Map<String, List<JsonObject>> chapterComments = new java.util.HashMap<>();

    @Override
    public void register(Routes r, Store store) {
        this.store = store;
        JsonObject first = post("星河剑歌开更啦", "守匾人的小屋里到底藏着什么？欢迎来讨论。", "云岫");
        first.addProperty("is_top", true);
        // the data file's guilds, as GuildArea's: founded before, their chairman no account here
        for (JsonElement e : store.data.has("guilds") ? store.data.getAsJsonArray("guilds") : new JsonArray()) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("v_book", store.book(g.get("book").getAsString()).v_book);
            g.addProperty("user", "0");
            g.addProperty("create_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(g.get("created").getAsLong() * 1000)));
            g.add("img_key", g.get("img"));
            g.add("members", new JsonArray());
            guilds.add(g);
        }
        get(r, "startup", req -> startup());
        get(r, "config", req -> new JsonObject());
        get(r, "theme", req -> theme());
        get(r, "update", req -> update());
        get(r, "profile", req -> user(store.requireUser(req)));
        get(r, "message_count", req -> count("count", (int) store.requireUser(req).messages.stream().filter(m -> !m.read).count()));
        get(r, "message_list", req -> oldMessages((JsonArray) r.find("POST", "v1/message/get_message_list").handler.handle(req)));
        get(r, "sixin_list", this::letters);
        r.post("old/send_sixin", req -> old(req, r.find("POST", "v1/message/add_letter").handler));
        r.post("old/community_reply", req -> old(req, q -> reply(postOf(q.param("review")), store.requireUser(q), q.param("content", ""))));
        get(r, "see", this::see);
        get(r, "hot_words", req -> hotWords());
        get(r, "search", req -> books(b -> b.v_book.contains(req.param("name", "\u0000")) || b.v_author.contains(req.param("name", "\u0000"))));
        get(r, "class", req -> classes());
        get(r, "tags", req -> classes());
        get(r, "filter", req -> filters());
        get(r, "class_books", req -> books(b -> req.param("tag", "").isEmpty() || String.valueOf(b.category).equals(req.param("tag"))));
        get(r, "book_detail", req -> book(store.book(req.param("bookId")), store.user(req)));
        get(r, "book_fans_info", req -> book(store.book(req.param("bookId")), store.user(req)));
        get(r, "book_status", req -> count("is_follow", followed(store.user(req), req.param("bookId")) ? 1 : 0));
        get(r, "catalog", req -> catalog(store.book(req.param("bookId"))));
        get(r, "reviews", req -> reviews(store.book(req.param("bookId")), req.intParam("reviewPage", 1), req.intParam("reviewOrder", 1)));
        r.post("old/send_review", req -> old(req, this::sendReview));
        r.post("old/moe_post", req -> old(req, this::moePost));
        get(r, "like_review", req -> like(req, 1));
        get(r, "zan", req -> like(req, 1));
        get(r, "unlike_review", req -> like(req, -1));
        get(r, "top_review", this::topReview);
        get(r, "delete_review", this::deleteReview);
        get(r, "report_review", this::reportReview);
        get(r, "ban", this::ban);
        get(r, "set_top", this::topReview);
        get(r, "reply_list", req -> replyList(reviewOf(req.param("bookId"), req.param("reviewId", "")), req.intParam("page", 1)));
        r.post("old/send_reply", req -> old(req, q -> q.param("review", "").isEmpty() ? sendReview(q) : reviewReply(q, q.param("review"))));
        get(r, "delete_reply", this::deleteReply);
        get(r, "report", this::reportReply);
        get(r, "follow", this::follow);
        get(r, "sign", this::sign);
        get(r, "fan_value", this::bookFans);
        get(r, "activity", req -> activity());
        get(r, "guard_info", req -> store.section("wallet").getAsJsonArray("guard_products"));
        get(r, "guard_card_list", req -> guardCards());
        get(r, "guard_card", req -> guardCard(req.param("card", "")));
        get(r, "guard_card_book", req -> guardedBooks(store.requireUser(req), 0).stream().findFirst().orElseGet(() -> {
            JsonObject none = count("size", 0);
            for (String name : new String[]{"v_book", "penname", "intro", "img_url"}) {
                none.addProperty(name, "");
            }
            return none;
        }));
        get(r, "card_books", req -> {
            JsonArray list = new JsonArray();
            guardedBooks(store.requireUser(req), guardCard(req.param("card", "")).get("guard_num").getAsInt()).forEach(list::add);
            return list;
        });
        get(r, "dress_book", this::dressBook);
        get(r, "products", req -> products(req.param("book", ""), req.intParam("page", 1)));
        get(r, "product_detail", req -> productDetail(product(req.param("product", "")), store.user(req)));
        r.post("old/submit_order", req -> old(req, this::submitOrder));
        get(r, "gift_info", req -> new JsonObject());
        get(r, "lulu", req -> {
            store.book(req.param("bookId")).recommends++;
            return new JsonObject();
        });
        get(r, "same_works", req -> books(b -> !b.book.equals(req.param("bookId"))));
        get(r, "book_fans", this::bookFans);
        get(r, "rich_rank", req -> richRank());
        get(r, "search_friends", this::searchFriends);
        get(r, "banner", req -> banners());
        get(r, "home_data", req -> banners());
        get(r, "book_list", req -> "dashang".equals(req.param("kind", ""))
                ? ranked(b -> true, b -> fanValues.getOrDefault(b.book, Map.of()).values().stream().mapToInt(Integer::intValue).sum(), 20)
                : ranked(b -> true, b -> b.recommends, 20));
        get(r, "book_lists", req -> bookLists());
        get(r, "tv_room", req -> tvRooms());
        get(r, "classes", req -> classSummary());
        get(r, "filter_books", this::filterBooks);
        get(r, "wa_info", this::waInfo);
        get(r, "wa_count", req -> count("card_number", store.requireUser(req).diggers));
        get(r, "free_wa", this::freeDigger);
        get(r, "auto_wa", this::autoDig);
        get(r, "digger", this::digger);
        r.post("old/send_reward", req -> old(req, this::sendReward));
        get(r, "reward_info", this::rewardInfo);
        r.post("old/reward_reply", req -> old(req, this::rewardReply));
        // the current message box thanks a reward too (v1/{method}, "review/add_review_by_reward", the slash encoded; mid);
        // a refusal is result 1 in its envelope
        r.post("v1/review%2Fadd_review_by_reward", req -> {
            try {
                return rewardReply(req);
            } catch (StubServer.ApiError e) {
                throw new StubServer.ApiError(1, e.getMessage());
            }
        });
        get(r, "chapter", this::chapter);
        r.get("old/paragraph_comments", this::paragraphComments);
        r.post("old/add_paragraph_comment", req -> old(req, r.find("POST", "v1/tucao/send").handler));
        get(r, "create_guild", req -> {
            store.requireUser(req);
            return freeName(req.param("guildName", ""));
        });
        r.post("old/upload_guild_head", req -> old(req, this::uploadGuildHead));
        r.post("old/update_guild_head", req -> old(req, this::updateGuildHead));
        get(r, "guild_detail", req -> guildDetail(guild(req.param("guild")), store.user(req)));
        get(r, "join_guild", this::joinGuild);
        get(r, "guild_list", this::guildList);
        get(r, "my_guilds", req -> myGuilds(store.requireUser(req)));
        get(r, "guild_info", req -> myGuild(guild(req.param("guild")), store.requireUser(req)));
        get(r, "dashang_types", req -> dashangTypes());
        get(r, "rename", this::renameInGuild);
        get(r, "crowdfund", req -> crowdfund(req, store.requireUser(req)));
        get(r, "crowdfund_pay", this::crowdfundPay);
        get(r, "quit_guild", this::quitGuild);
        get(r, "guild_records", this::guildRecords);
        r.post("old/guild_reply", req -> old(req, this::guildReply));
        get(r, "read_progress", this::readProgress);
        get(r, "download", this::download);
        get(r, "dashang", this::dashang);
        get(r, "chapter_comments", this::chapterComments);
        r.post("old/send_comment", req -> old(req, q -> q.param("reviewId", "").matches("[1-9][0-9]*")
                ? reviewReply(q, q.param("reviewId")) : sendChapterComment(q)));
        get(r, "book_action", this::bookAction);
        get(r, "recommendation", this::recommendation);
        get(r, "shequ", req -> page(posts.stream().sorted((a, b) -> Boolean.compare(b.get("is_top").getAsBoolean(), a.get("is_top").getAsBoolean()))
                .collect(java.util.stream.Collectors.toList()), req.intParam("page", 1), 20, this::postSummary));
        get(r, "review_detail", this::postDetail);
        get(r, "review", req -> postDetail(req));
        r.post("old/reply", req -> old(req, this::reply));
        r.post("old/new_post", req -> old(req, this::newPost));
        r.post("old/reply_post", req -> old(req, this::replyPost));
        r.post("old/upload_image", req -> old(req, q -> {
            store.requireUser(q);
            return new JsonObject();
        }));
        get(r, "two_reply_list", this::subReplies);
        r.post("old/send_two_reply", req -> old(req, this::subReply));
        get(r, "reply_comments", req -> answers(replyOf(req.param("replyId", "")), store.user(req), Integer.MAX_VALUE));
        get(r, "delete_reply_one", this::deleteReplyOne);
        get(r, "toggle_top", this::toggleTop);
        get(r, "block_user", this::blockUser);
        get(r, "follow_list", this::followList);
        get(r, "delete_follow", this::deleteFollow);
        get(r, "one_key_sign", this::oneKeySign);
        get(r, "excavate", req -> {
            store.requireUser(req);
            return new JsonObject();
        });
        get(r, "book_store", req -> books(b -> true));
        get(r, "book_rank", req -> ranked(b -> req.intParam("type", 4) != 2 || b.fullflag == 1, rankBy(req.intParam("type", 4)), 20));
        get(r, "devil_nut_rank", req -> req.param("month", "").startsWith(today().substring(0, 7))
                ? ranked(b -> req.intParam("type", 0) == 0 || b.fullflag == 0, b -> b.recommends, 20) : new JsonArray());
        get(r, "ranks", req -> ranks());
        get(r, "rank", this::rank);
        r.post("old/login", req -> old(req, this::login));
        get(r, "user_info", req -> user(store.requireUser(req)));
        get(r, "user_detail", this::userDetail);
        get(r, "reward_list", req -> count("days", signDays(store.requireUser(req))));
        get(r, "balance", this::balance);
        get(r, "counts", req -> counts(store.requireUser(req)));
        get(r, "author_check", req -> {
            if (store.requireUser(req).penName == null) {
                throw new StubServer.ApiError(0, "你还不是作者，请先投稿成为作者", count("is_author", 0));
            }
            return count("is_author", 1);
        });
        get(r, "work_info", req -> oldWork(work(req, req.param("book"))));
        r.post("old/update_work", req -> old(req, this::updateWork));
        r.post("old/upload_cover", req -> old(req, this::uploadCover));
        for (String[] same : new String[][] {{"delete_work", "v1/manage/delete_book"}, {"set_book_finish", "manage/set_book_finish"},
                {"cancel_book_finish", "manage/cancel_book_finish"}, {"publish_work", "v1/manage/public_book"}, {"sign_work", "v1/manage/apply_book_sign"}}) {
            get(r, same[0], r.find("POST", same[1]).handler);
        }
        r.post("old/tougao", req -> old(req, this::touGao));
        get(r, "chapter_info", same(r, "v1/manage/get_chapter_info"));
        r.post("old/chapter_size", req -> old(req, q -> count("count", q.param("content", "").replaceAll("\\s", "").length())));
        r.post("old/save_chapter", req -> old(req, same(r, "v1/manage/save_chapter")));
        r.post("old/update_profile", req -> old(req, this::updateProfile));
    }

    /** A GET route under old/ whose reply goes out in the earlier version's envelope. */
    private void get(Routes r, String path, Routes.Handler handler) {
        r.get("old/" + path, req -> old(req, handler));
    }

    /** The current app's endpoint for the same job (AuthorArea's chapter editor), the same fields. */
    private static Routes.Handler same(Routes r, String path) {
        return req -> r.find("POST", path).handler.handle(req);
    }

    static StubServer.Raw old(Request req, Routes.Handler handler) throws Exception {
        JsonObject header = new JsonObject();
        JsonObject env = new JsonObject();
        try {
            Object body = handler.handle(req);
            header.addProperty("code", 1);
            header.addProperty("msg", "");
            env.add("body", StubServer.GSON.toJsonTree(body));
        } catch (StubServer.ApiError e) {
            header.addProperty("code", 0);
            header.addProperty("msg", e.getMessage());
            if (e.body != null) {
                env.add("body", StubServer.GSON.toJsonTree(e.body));
            }
        }
        env.add("header", header);
        return new StubServer.Raw("application/json; charset=utf-8", StubServer.GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject count(String name, int value) {
        JsonObject o = new JsonObject();
        o.addProperty(name, value);
        return o;
    }

    // ---- start and main screen

    private JsonObject startup() {
        JsonObject ad = new JsonObject();
        ad.addProperty("image", store.baseUrl + "img/ad/start.png");
        ad.addProperty("url", "book/1001");
        return ad;
    }

    private JsonObject theme() {
        JsonObject t = new JsonObject();
        t.addProperty("start", "0");
        t.addProperty("color", "#08a4df");
        t.addProperty("head_color", "#08a4df");
        return t;
    }

    private JsonObject update() {
        JsonObject v = store.section("version");
        JsonObject u = new JsonObject();
        u.addProperty("version", v.has("version") ? v.get("version").getAsString() : "1.0.0");
        u.addProperty("memo", v.has("memo") ? v.get("memo").getAsString() : "");
        u.addProperty("download_link", store.baseUrl + "download/app.apk");
        return u;
    }

    private static JsonObject user(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("user", String.valueOf(u.id));
        o.addProperty("v_user", u.name);
        o.addProperty("avatar", u.avatar);
        o.addProperty("mobile", u.mobile);
        o.addProperty("is_member", String.valueOf(u.isMember));
        o.addProperty("vip_time", u.memberEnd);
        o.addProperty("amount", String.valueOf(u.coins));
        o.addProperty("bean", String.valueOf(u.beans));
        o.addProperty("is_author", "0");
        o.addProperty("new_task", "0");
        return o;
    }

    /** The box's messages as the earlier version reads them: a reply's text as reply_content, its guild's name as v_guild. */
    private JsonArray oldMessages(JsonArray list) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            o.add("reply_content", o.get("content"));
            guilds.stream().filter(g -> g.get("guild").equals(o.get("guild"))).findFirst().ifPresent(g -> o.add("v_guild", g.get("v_guild")));
        }
        return list;
    }

    /** A user's page (PersonDetailActivity): who they are, the guilds they are in, the books they wrote and follow. */
    private JsonObject userDetail(Request req) {
        User u = store.users.get(req.longParam("id", 0));
        if (u == null) {
            throw new StubServer.ApiError(0, "用户不存在");
        }
        User viewer = store.user(req);
        JsonObject o = new JsonObject();
        o.addProperty("user", String.valueOf(u.id));
        o.addProperty("v_user", u.name);
        o.addProperty("penname", u.penName == null ? u.name : u.penName);
        o.addProperty("face", u.avatar);
        o.addProperty("is_vip", String.valueOf(u.isMember));
        o.addProperty("member_type", String.valueOf(u.memberType));
        o.addProperty("pay_level", 0);
        o.addProperty("is_bronze", "0");
        o.addProperty("join_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.created * 1000)));
        JsonArray guildList = new JsonArray();
        for (JsonObject g : guilds) {
            if (g.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(String.valueOf(u.id)))) {
                JsonObject d = guildDetail(g, viewer);
                d.addProperty("img_url", g.get("img_key").getAsString());
                guildList.add(d);
            }
        }
        o.add("my_guilds", guildList);
        JsonArray works = new JsonArray();
        store.books.values().stream().filter(b -> b.v_author.equals(u.name) || b.v_author.equals(u.penName)).forEach(b -> works.add(book(b, viewer)));
        o.add("author_book", works);
        JsonArray follows = new JsonArray();
        u.shelf.keySet().stream().map(store.books::get).filter(b -> b != null).forEach(b -> follows.add(book(b, viewer)));
        o.add("zhui_book", follows);
        return o;
    }

    /** A page of the letters between the user and the other one: page 1 the newest, each page oldest first. */
    private JsonArray letters(Request req) {
        User u = store.requireUser(req);
        long other = req.longParam("sender", 0);
        List<Message> thread = new ArrayList<>();
        u.messages.stream().filter(m -> "letter".equals(m.type) && (m.sender == other || m.receiver == other)).forEach(thread::add);
        thread.sort(java.util.Comparator.comparingLong((Message m) -> m.time).thenComparingLong(m -> m.id).reversed());
        int page = Math.max(req.intParam("page", 1), 1);
        List<Message> shown = new ArrayList<>(thread.subList(Math.min((page - 1) * 20, thread.size()), Math.min(page * 20, thread.size())));
        java.util.Collections.reverse(shown);
        JsonArray list = new JsonArray();
        for (Message m : shown) {
            User from = store.users.get(m.sender);
            JsonObject o = new JsonObject();
            o.addProperty("sender", String.valueOf(m.sender));
            o.addProperty("reply_content", m.content);
            o.addProperty("create_on", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(m.time * 1000)));
            o.addProperty("sender_img_url", from == null ? "" : from.avatar);
            list.add(o);
            m.read = true;
        }
        return list;
    }

    // ---- discover

    private JsonObject see(Request req) {
        JsonObject body = new JsonObject();
        JsonArray rows = new JsonArray();
        if (req.intParam("page", 1) == 1) {
            JsonArray banners = new JsonArray();
            for (Book b : store.books.values()) {
                JsonObject banner = new JsonObject();
                banner.addProperty("book", b.book);
                banner.addProperty("img_url", b.cover_img_url);
                banners.add(banner);
            }
            body.add("banners", banners);
            JsonArray chain = new JsonArray();
            JsonObject notice = new JsonObject();
            notice.addProperty("title", "新书《星河剑歌》上架");
            notice.addProperty("uri", "quatetix://book/1001");
            chain.add(notice);
            body.add("chain", chain);
            body.add("tags", classes());
            JsonObject row = new JsonObject();
            row.addProperty("type", 1);
            row.addProperty("name", "人气作品");
            row.add("list", books(b -> true));
            rows.add(row);
        }
        body.add("list", rows);
        return body;
    }

    private JsonArray hotWords() {
        JsonArray words = new JsonArray();
        for (Book b : store.books.values()) {
            JsonObject w = new JsonObject();
            w.addProperty("search_word", b.v_book);
            w.addProperty("is_red", "0");
            words.add(w);
        }
        return words;
    }

    /** The categories as the earlier classes and tags: {class, tag_name, code, imgs (the class's first book's cover)}. */
    private JsonArray classes() {
        JsonArray list = new JsonArray();
        for (Book.Category c : store.categories) {
            JsonObject o = new JsonObject();
            o.addProperty("class", c.name);
            o.addProperty("tag_name", c.name);
            o.addProperty("code", String.valueOf(c.id));
            o.addProperty("imgs", store.books.values().stream().filter(b -> b.category == c.id).map(b -> b.cover_img_url).findFirst().orElse(""));
            list.add(o);
        }
        return list;
    }

    /** The groups a book list is filtered by: the classes and whether a book is finished. */
    private JsonArray filters() {
        JsonArray classes = new JsonArray();
        store.categories.forEach(c -> classes.add(c.name));
        JsonArray states = new JsonArray();
        states.add("连载");
        states.add("完结");
        JsonArray groups = new JsonArray();
        for (Object[] g : new Object[][]{{"分类", classes}, {"状态", states}}) {
            JsonObject o = new JsonObject();
            o.addProperty("name", (String) g[0]);
            o.add("data", (JsonArray) g[1]);
            groups.add(o);
        }
        return groups;
    }

    private JsonArray books(java.util.function.Predicate<Book> which) {
        JsonArray list = new JsonArray();
        for (Book b : store.books.values()) {
            if (which.test(b)) {
                list.add(book(b, null));
            }
        }
        return list;
    }

    /** The books that pass, most first by the given count. */
    private JsonArray ranked(java.util.function.Predicate<Book> which, java.util.function.ToIntFunction<Book> by, int limit) {
        JsonArray list = new JsonArray();
        store.books.values().stream().filter(which).sorted(java.util.Comparator.comparingInt(by).reversed()).limit(limit)
                .forEach(b -> list.add(book(b, null)));
        return list;
    }

    /**
     * A ranking's count: digs and devil nuts are the recommendations given (lulu), words the
     * chapters, guards those the users bought; the others (finished 2, follows 4, updates 6) the
     * follows. Only this month's devil nuts are kept.
     */
    private java.util.function.ToIntFunction<Book> rankBy(int type) {
        switch (type) {
            case 3:
                return b -> b.recommends;
            case 5:
                return b -> b.chapters.size();
            case 7:
                return b -> store.users.values().stream().mapToInt(u -> u.wallet.guardsByBook.getOrDefault(b.book, 0)).sum();
            default:
                return b -> follows(b.book);
        }
    }

    /** RankingActivity's grids: three books of each ranking. */
    private JsonObject ranks() {
        JsonObject o = new JsonObject();
        o.add("biaosheng", ranked(b -> true, rankBy(3), 3));
        o.add("devilnut", ranked(b -> true, b -> b.recommends, 3));
        o.add("newDevilnut", ranked(b -> b.fullflag == 0, b -> b.recommends, 3));
        o.add("renqi", ranked(b -> true, rankBy(4), 3));
        o.add("gongxian", ranked(b -> true, rankBy(7), 3));
        o.add("gengxin", ranked(b -> true, rankBy(6), 3));
        return o;
    }

    /**
     * BangActivity's rankings (type: popular 1, chase 2, recommend 3, reward 4, soaring 5, contribution 6), of the
     * week or all told: rewards and contributions (rewards and diggers) count the coins the users' logs hold, with
     * their times; the others count follows or recommendations (as RankingActivity's grids), which keep no time.
     */
    private JsonArray rank(Request req) {
        int type = req.intParam("type", 1);
        if (type != 4 && type != 6) {
            return ranked(b -> true, rankBy(type == 3 || type == 5 ? 3 : 4), 20);
        }
        long since = Boolean.parseBoolean(req.param("week", "")) ? SignArea.now() - 7 * 86400L : 0;
        Map<String, Integer> coins = new java.util.HashMap<>();
        for (User u : store.users.values()) {
            for (JsonObject o : u.wallet.oldLog) {
                if ((type == 6 || "reward".equals(o.get("kind").getAsString())) && o.get("pay_time").getAsLong() >= since) {
                    coins.merge(o.get("v_book").getAsString(), o.get("coins").getAsInt(), Integer::sum);
                }
            }
        }
        return ranked(b -> true, b -> coins.getOrDefault(b.v_book, 0), 20);
    }

    /** A book as the earlier BookDetail, with the user's standing when there is one. */
    private JsonObject book(Book b, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("book", b.book);
        o.addProperty("v_book", b.v_book);
        o.addProperty("penname", b.v_author);
        o.addProperty("cover_img_url", b.cover_img_url);
        o.addProperty("img_url", b.cover_img_url);
        o.addProperty("intro", b.intro);
        o.addProperty("tags", b.tags);
        o.addProperty("public_size", String.valueOf(b.chapters.size() * 3000));
        o.addProperty("follow_count", String.valueOf(follows(b.book)));
        o.addProperty("ticket_monthly", "0");
        o.addProperty("recommend_count", String.valueOf(b.recommends));
        o.addProperty("total_review_count", String.valueOf(oldReviews.getOrDefault(b.book, List.of()).size()));
        o.addProperty("zhengwen", "1");
        o.addProperty("free_book_status", b.chapters.stream().allMatch(c -> c.price == 0 && !c.member_only) ? "2" : "1");
        o.addProperty("class_a", store.categories.stream().filter(c -> c.id == b.category).map(c -> c.name).findFirst().orElse(""));
        o.addProperty("fullflag", String.valueOf(b.fullflag));
        Book.Chapter last = b.chapters.isEmpty() ? null : b.chapters.get(b.chapters.size() - 1);
        o.addProperty("v_u_chapter", last == null ? "" : last.v_chapter);
        o.addProperty("u_time", String.valueOf(DiscoverArea.updated(b)));
        o.addProperty("progress_activity", "0");
        o.addProperty("level", 1);
        Map<String, java.util.Set<String>> signs = u == null ? Map.of() : u.bookSigns;
        o.addProperty("sign_status", signs.containsKey(b.book) && signs.get(b.book).contains(today()));
        o.addProperty("continue_sign", String.valueOf(signs.containsKey(b.book) ? signs.get(b.book).size() : 0));
        return o;
    }

    private JsonObject catalog(Book b) {
        JsonArray chapters = new JsonArray();
        for (Book.Chapter c : b.chapters) {
            JsonObject o = new JsonObject();
            o.addProperty("book", b.book);
            o.addProperty("chapter", String.valueOf(c.chapter));
            o.addProperty("v_chapter", c.v_chapter);
            o.addProperty("ispublic", "1");
            o.addProperty("isvip", c.price > 0 || c.member_only ? "1" : "0");
            chapters.add(o);
        }
        JsonObject volume = new JsonObject();
        volume.add("chapters", chapters);
        JsonArray volumes = new JsonArray();
        volumes.add(volume);
        JsonObject body = new JsonObject();
        body.add("catalog", volumes);
        return body;
    }

    /** The earlier version's reviews of each book, newest first. */
    private final Map<String, List<JsonObject>> oldReviews = new java.util.HashMap<>();

    /** A page of 20 of a book's reviews, pinned first; order 2 by likes, else newest first. */
    private JsonObject reviews(Book b, int page, int order) {
        List<JsonObject> all = new ArrayList<>(oldReviews.getOrDefault(b.book, List.of()));
        if (order == 2) {
            all.sort((x, y) -> y.get("zan_count").getAsInt() - x.get("zan_count").getAsInt());
        }
        all.sort((x, y) -> ("1".equals(y.get("order").getAsString()) ? 1 : 0) - ("1".equals(x.get("order").getAsString()) ? 1 : 0));
        JsonObject body = new JsonObject();
        body.addProperty("total_count", String.valueOf(all.size()));
        body.add("reviews", page(all, page, 20, x -> x));
        return body;
    }

    private JsonObject reviewOf(Request req) {
        return reviewOf(req.param("bookId"), req.param("review", ""));
    }

    private JsonObject reviewOf(String book, String review) {
        for (JsonObject o : oldReviews.getOrDefault(store.book(book).book, List.of())) {
            if (o.get("review").getAsString().equals(review)) {
                return o;
            }
        }
        throw new StubServer.ApiError(0, "评论不存在");
    }

    private JsonObject like(Request req, int by) {
        store.requireUser(req);
        JsonObject o = reviewOf(req);
        o.addProperty("zan_count", String.valueOf(Math.max(0, o.get("zan_count").getAsInt() + by)));
        return o;
    }

    /** A manager pins (order 1) or unpins (2) a review. */
    private JsonObject topReview(Request req) {
        if (!store.requireUser(req).manager) {
            throw new StubServer.ApiError(0, "没有权限");
        }
        JsonObject o = reviewOf(req);
        o.addProperty("order", "1".equals(req.param("order", "")) ? "1" : "2");
        return o;
    }

    /** Its author or a manager deletes a review. */
    private JsonObject deleteReview(Request req) {
        User u = store.requireUser(req);
        JsonObject o = reviewOf(req);
        if (!u.manager && !o.get("user").getAsString().equals(String.valueOf(u.id))) {
            throw new StubServer.ApiError(0, "没有权限");
        }
        oldReviews.get(store.book(req.param("bookId")).book).remove(o);
        return new JsonObject();
    }

    private JsonObject reportReview(Request req) {
        User u = store.requireUser(req);
        u.complaints.add(Map.of("book", req.param("bookId", ""), "review", reviewOf(req).get("review").getAsString()));
        return new JsonObject();
    }

    /** A manager mutes a user in the book's reviews for the days given (the book's bans, as ReviewArea keeps them). */
    private JsonObject ban(Request req) {
        if (!store.requireUser(req).manager) {
            throw new StubServer.ApiError(0, "没有权限");
        }
        Book b = store.book(req.param("bookId"));
        b.bans.put(Long.parseLong(req.param("targetUser", "0")), ReviewArea.now() + req.intParam("banDays", 1) * 86400L);
        return new JsonObject();
    }

    /** The replies to each review of a book, oldest first, by review id. */
    private final Map<String, List<JsonObject>> reviewReplies = new java.util.HashMap<>();

    /** A page of 20 of a review's replies. */
    private JsonObject replyList(JsonObject review, int page) {
        JsonObject body = new JsonObject();
        body.add("replys", page(reviewReplies.getOrDefault(review.get("review").getAsString(), List.of()), page, 20, x -> x));
        return body;
    }

    /** A review's count and first three replies, as the book page lists them. */
    private void countReplies(JsonObject review) {
        List<JsonObject> list = reviewReplies.getOrDefault(review.get("review").getAsString(), List.of());
        review.addProperty("reply_count", String.valueOf(list.size()));
        JsonArray top3 = new JsonArray();
        list.stream().limit(3).forEach(top3::add);
        review.add("reply_top3", top3);
    }

    /** A signed-in user's reply to a review, or to one of its replies (replyUser); refused to a user muted in the book. */
    private JsonObject reviewReply(Request req, String reviewId) {
        User u = store.requireUser(req);
        JsonObject review = reviewOf(req.param("bookId"), reviewId);
        String content = req.param("content", "").trim();
        if (content.isEmpty()) {
            throw new StubServer.ApiError(0, "评论内容不能为空");
        }
        if (store.book(req.param("bookId")).bans.getOrDefault(u.id, 0L) > ReviewArea.now()) {
            throw new StubServer.ApiError(0, "你已被禁言");
        }
        List<JsonObject> list = reviewReplies.computeIfAbsent(reviewId, k -> new ArrayList<>());
        JsonObject to = null;
        for (JsonObject o : list) {
            if (o.get("reply").getAsString().equals(req.param("reply", ""))) {
                to = o;
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("reply", String.valueOf(++lastPost));
        c.addProperty("reply_user", String.valueOf(u.id));
        c.addProperty("v_reply_user", u.name);
        c.addProperty("v_by_reply_user", to == null ? "" : to.get("v_reply_user").getAsString());
        c.addProperty("v_by_reply_user_true", to == null ? "" : to.get("reply_user").getAsString());
        c.addProperty("content", content);
        c.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        list.add(c);
        countReplies(review);
        return c;
    }

    /** Its author or a manager deletes a reply to a review (bookId and review given), else a community post's reply. */
    private JsonObject deleteReply(Request req) {
        User u = store.requireUser(req);
        if (req.param("bookId", "").isEmpty()) {
            return deletePostReply(u, req.param("reply", ""));
        }
        JsonObject review = reviewOf(req);
        List<JsonObject> list = reviewReplies.getOrDefault(review.get("review").getAsString(), new ArrayList<>());
        JsonObject reply = list.stream().filter(o -> o.get("reply").getAsString().equals(req.param("reply", ""))).findFirst()
                .orElseThrow(() -> new StubServer.ApiError(0, "回复不存在"));
        if (!u.manager && !reply.get("reply_user").getAsString().equals(String.valueOf(u.id))) {
            throw new StubServer.ApiError(0, "没有权限");
        }
        list.remove(reply);
        countReplies(review);
        return new JsonObject();
    }

    /** A review, or one of its replies, reported by a signed-in user. */
    private JsonObject reportReply(Request req) {
        User u = store.requireUser(req);
        JsonObject review = reviewOf(req.param("bookId"), req.param("reviewId", ""));
        u.complaints.add(Map.of("book", req.param("bookId", ""), "review", review.get("review").getAsString(), "reply", req.param("reply", "")));
        return new JsonObject();
    }

    private JsonObject sendReview(Request req) {
        return review(store.requireUser(req), store.book(req.param("bookId")), req.param("content", ""));
    }

    /** A moe post: the book's review with the pictures sent along (a multipart form). */
    private JsonObject moePost(Request req) {
        Multipart m = new Multipart(req);
        User u = store.session(m.field("auth_code"));
        if (u == null) {
            throw new StubServer.ApiError(0, "请先登录");
        }
        JsonObject o = review(u, store.book(m.field("bookId")), m.field("content"));
        JsonArray pictures = new JsonArray();
        for (byte[] image : m.files("pictures")) {
            String name = store.newId() + ".jpg";
            store.uploads.put(name, image);
            pictures.add(store.baseUrl + "img/upload/" + name);
        }
        o.add("content_img", pictures);
        return o;
    }

    private JsonObject review(User u, Book b, String text) {
        String content = text == null ? "" : text.trim();
        if (content.isEmpty()) {
            throw new StubServer.ApiError(0, "评论内容不能为空");
        }
        if (b.bans.getOrDefault(u.id, 0L) > ReviewArea.now()) {
            throw new StubServer.ApiError(0, "你已被禁言");
        }
        JsonObject o = new JsonObject();
        o.addProperty("review", String.valueOf(++lastPost));
        o.addProperty("order", "2");
        o.addProperty("user", String.valueOf(u.id));
        o.addProperty("v_user", u.name);
        o.addProperty("img_url", u.avatar);
        o.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.addProperty("content", content);
        o.addProperty("reply_count", "0");
        o.addProperty("zan_count", "0");
        o.add("reply_top3", new JsonArray());
        oldReviews.computeIfAbsent(b.book, k -> new ArrayList<>()).add(0, o);
        return o;
    }

    /** The books' activity: none running (the last one ended). */
    private static JsonObject activity() {
        JsonObject o = new JsonObject();
        o.addProperty("start_date", "2020-01-01 00:00:00");
        o.addProperty("end_date", "2020-01-31 00:00:00");
        o.addProperty("button_img", "");
        return o;
    }

    /** A chapter's text and its neighbours; the paid and member chapters are refused, a paid one offered for its price (feesn). */
    private JsonObject chapter(Request req) {
        Book b = store.book(req.param("book"));
        User u = store.user(req);
        int at = 0;
        for (int i = 0; i < b.chapters.size(); i++) {
            if (String.valueOf(b.chapters.get(i).chapter).equals(req.param("chapter"))) {
                at = i;
            }
        }
        Book.Chapter c = b.chapters.get(at);
        if (!mayRead(u, b, c)) {
            boolean forSale = c.price > 0 && (!c.member_only || u != null && u.isMember != 0);
            throw new StubServer.ApiError(0, forSale ? "本章为付费章节，需" + c.price + "酷币" : "本章为付费章节，请在书城购买后阅读",
                    forSale ? count("feesn", c.price) : null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("chapter", String.valueOf(c.chapter));
        o.addProperty("v_chapter", c.v_chapter);
        o.addProperty("content", c.content == null ? "" : String.join("\n\n", c.content));
        o.addProperty("prev", at > 0 ? String.valueOf(b.chapters.get(at - 1).chapter) : "");
        o.addProperty("next", at + 1 < b.chapters.size() ? String.valueOf(b.chapters.get(at + 1).chapter) : "");
        o.addProperty("index", at + 1);
        return o;
    }

    // ---- guilds: made by a book's reader (name, then introduction and badge), joined by others

    /** A name no guild has yet (the name step's check: nothing is made until the badge is sent). */
    private String freeName(String name) {
        if (name.isEmpty()) {
            throw new StubServer.ApiError(0, "公会名称不能为空");
        }
        for (JsonObject g : guilds) {
            if (g.get("v_guild").getAsString().equals(name)) {
                throw new StubServer.ApiError(0, "该公会名称已被使用");
            }
        }
        return name;
    }

    /** The user's guild of that name for the book; a new one when there is none (a name is taken once). */
    private JsonObject guildOf(String book, String name, User u) {
        Book b = store.book(book);
        for (JsonObject g : guilds) {
            if (g.get("v_guild").getAsString().equals(name) && g.get("user").getAsString().equals(String.valueOf(u.id))) {
                return g;
            }
        }
        freeName(name);
        JsonObject g = new JsonObject();
        g.addProperty("guild", String.valueOf(store.newId()));
        g.addProperty("book", b.book);
        g.addProperty("v_book", b.v_book);
        g.addProperty("v_guild", name);
        g.addProperty("user", String.valueOf(u.id));
        g.addProperty("v_user", u.name);
        g.addProperty("create_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        g.addProperty("intro", "");
        g.addProperty("img_key", "");
        JsonArray members = new JsonArray();
        members.add(String.valueOf(u.id));
        g.add("members", members);
        guilds.add(g);
        return g;
    }

    private JsonObject guild(String id) {
        for (JsonObject g : guilds) {
            if (g.get("guild").getAsString().equals(id)) {
                return g;
            }
        }
        throw new StubServer.ApiError(0, "公会不存在");
    }

    /** The badge's bytes kept as an upload; its address is the reply. */
    private String uploadGuildHead(Request req) {
        Multipart m = new Multipart(req);
        if (store.session(m.field("auth_code")) == null) {
            throw new StubServer.ApiError(0, "请先登录");
        }
        byte[] image = m.file("head");
        if (image == null || image.length == 0) {
            throw new StubServer.ApiError(0, "请选择图片");
        }
        String name = store.newId() + ".png";
        store.uploads.put(name, image);
        return store.baseUrl + "img/upload/" + name;
    }

    private JsonObject updateGuildHead(Request req) {
        JsonObject g = guildOf(req.param("book"), req.param("guildName", ""), store.requireUser(req));
        g.addProperty("intro", req.param("info", ""));
        g.addProperty("img_key", req.param("head", ""));
        return g;
    }

    /** Nobody reviews a request to join: the user is a member at once. */
    private JsonObject joinGuild(Request req) {
        User u = store.requireUser(req);
        JsonArray members = guild(req.param("guild")).getAsJsonArray("members");
        if (!members.contains(new com.google.gson.JsonPrimitive(String.valueOf(u.id)))) {
            members.add(String.valueOf(u.id));
        }
        return new JsonObject();
    }

    /** A book's guilds (GuildActivity): by members, or the newest first for sortKey "time". */
    private JsonArray guildList(Request req) {
        User u = store.user(req);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : guilds) {
            if (g.get("book").getAsString().equals(req.param("bookId"))) {
                list.add(guildDetail(g, u));
            }
        }
        if ("time".equals(req.param("sortKey"))) {
            java.util.Collections.reverse(list);
        } else {
            list.sort(java.util.Comparator.comparingInt(g -> -Integer.parseInt(g.get("member_count").getAsString())));
        }
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    /** A guild as GuildDetailActivity reads it: member avatars, its rank by members among the book's guilds. */
    private JsonObject guildDetail(JsonObject g, User u) {
        JsonObject o = g.deepCopy();
        JsonArray members = g.getAsJsonArray("members");
        JsonArray avatars = new JsonArray();
        for (JsonElement id : members) {
            User m = store.users.get(Long.parseLong(id.getAsString()));
            avatars.add(m == null || m.avatar.isEmpty() ? store.baseUrl + "img/avatar/" + id.getAsString() + ".png" : m.avatar);
        }
        int rank = 1;
        for (JsonObject other : guilds) {
            rank += other.get("book").equals(g.get("book")) && other.getAsJsonArray("members").size() > members.size() ? 1 : 0;
        }
        o.remove("members");
        o.add("member", avatars);
        o.add("res_guile_img", new JsonArray());
        o.addProperty("img", g.get("img_key").getAsString());
        o.addProperty("member_count", String.valueOf(members.size()));
        o.addProperty("count", "50");
        o.addProperty("rank", String.valueOf(rank));
        o.addProperty("rank_url", "");
        o.addProperty("member_user", "");
        o.addProperty("user_status", u != null && members.contains(new com.google.gson.JsonPrimitive(String.valueOf(u.id))) ? "join" : "");
        return o;
    }

    // ---- the user's guilds (MyGuildActivity): crowdfunding through a pay channel, names in a guild, records

    /** Each guild's members' names in it, set by the members (rename). */
    private final Map<String, Map<Long, String>> guildNames = new java.util.HashMap<>();
    /** Each guild's spendings in its name (rewards to its book by its chairman), newest first. */
    private final Map<String, List<JsonObject>> guildSpent = new java.util.HashMap<>();

    private JsonArray myGuilds(User u) {
        JsonArray list = new JsonArray();
        for (JsonObject g : guilds) {
            if (g.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(String.valueOf(u.id)))) {
                list.add(myGuild(g, u));
            }
        }
        return list;
    }

    /** A guild as its member reads it: whether the user chairs it, and the coins its paid crowdfunding brought. */
    private JsonObject myGuild(JsonObject g, User u) {
        JsonObject o = guildDetail(g, u);
        o.addProperty("is_chairman", g.get("user").getAsString().equals(String.valueOf(u.id)) ? "1" : "0");
        o.addProperty("kubi_account", String.valueOf(crowdfunds(g).stream().mapToInt(x -> x.get("amount").getAsInt()).sum()));
        return o;
    }

    /** The guild's members, the user among them (else refused). */
    private JsonArray memberOf(JsonObject g, User u) {
        JsonArray members = g.getAsJsonArray("members");
        if (!members.contains(new com.google.gson.JsonPrimitive(String.valueOf(u.id)))) {
            throw new StubServer.ApiError(0, "你不是该公会成员");
        }
        return members;
    }

    /** The kinds of reward a guild gives its book: the current app's reward types, at the same price. */
    private JsonArray dashangTypes() {
        JsonArray list = store.section("wallet").getAsJsonArray("reward_types");
        list.forEach(e -> e.getAsJsonObject().add("guild_price", e.getAsJsonObject().get("price")));
        return list;
    }

    private JsonObject renameInGuild(Request req) {
        User u = store.requireUser(req);
        JsonObject g = guild(req.param("guild"));
        memberOf(g, u);
        if (req.param("name", "").trim().isEmpty()) {
            throw new StubServer.ApiError(0, "请填写姓名");
        }
        guildNames.computeIfAbsent(g.get("guild").getAsString(), k -> new java.util.HashMap<>()).put(u.id, req.param("name").trim());
        return new JsonObject();
    }

    /** A member's pledge of coins to the guild: its amount, paid then through a pay channel (crowdfund_pay). */
    private int crowdfund(Request req, User u) {
        memberOf(guild(req.param("guild")), u);
        int coins = req.intParam("amount", 0);
        if (coins <= 0) {
            throw new StubServer.ApiError(0, "众筹酷币不能为空");
        }
        return coins;
    }

    /** The pledge paid through the pay channel chosen: an order that stays unpaid until the channel pays it (none does here). */
    private Object crowdfundPay(Request req) {
        User u = store.requireUser(req);
        String channel = req.param("payType", "");
        return OldWalletArea.pay(OldWalletArea.place(u, channel, "crowdfund", crowdfund(req, u), req.param("guild")), channel);
    }

    private JsonObject quitGuild(Request req) {
        User u = store.requireUser(req);
        memberOf(guild(req.param("guild")), u).remove(new com.google.gson.JsonPrimitive(String.valueOf(u.id)));
        return new JsonObject();
    }

    /** A page of the guild's records: the paid crowdfunding, or (isPayRecord) its spendings. */
    private JsonArray guildRecords(Request req) {
        JsonObject g = guild(req.param("guildId"));
        List<JsonObject> all = "true".equals(req.param("isPayRecord")) ? guildSpent.getOrDefault(g.get("guild").getAsString(), List.of()) : crowdfunds(g);
        return page(all, Math.max(1, req.intParam("pageIndex", 1)), 20, x -> x);
    }

    private JsonObject guildRecord(JsonObject g, User u, int coins, String type, long time) {
        JsonObject o = new JsonObject();
        o.addProperty("user_img", u.avatar);
        o.addProperty("operator_name", guildNames.getOrDefault(g.get("guild").getAsString(), Map.of()).getOrDefault(u.id, u.name));
        o.addProperty("amount", String.valueOf(coins));
        o.addProperty("type", type);
        o.addProperty("create_at", WalletArea.time(time));
        return o;
    }

    /** The guild's crowdfunding orders that were paid (an unpaid one brought nothing), newest first. */
    private List<JsonObject> crowdfunds(JsonObject g) {
        List<JsonObject[]> paid = new ArrayList<>();
        for (User u : store.users.values()) {
            for (JsonObject o : u.wallet.orders) {
                if ("crowdfund".equals(o.get("kind").getAsString()) && g.get("guild").equals(o.get("what")) && o.get("paid").getAsBoolean()) {
                    paid.add(new JsonObject[]{o, guildRecord(g, u, o.get("coins").getAsInt(), "众筹", o.get("time").getAsLong())});
                }
            }
        }
        paid.sort(java.util.Comparator.comparingLong((JsonObject[] x) -> x[0].get("time").getAsLong()).reversed());
        List<JsonObject> list = new ArrayList<>();
        paid.forEach(x -> list.add(x[1]));
        return list;
    }

    /** An answer to a reply in a guild: it reaches the replier's box as a guild reply. */
    private JsonObject guildReply(Request req) {
        User u = store.requireUser(req);
        JsonObject g = guild(req.param("guild"));
        User to = store.users.get(req.longParam("replyUser", 0));
        String content = req.param("content", "").trim();
        if (to == null || content.isEmpty()) {
            throw new StubServer.ApiError(0, to == null ? "用户不存在" : "内容不能为空");
        }
        Message m = new Message();
        m.id = store.newId();
        m.type = "guild_reply";
        m.title = "公会回复";
        m.content = content;
        m.time = SignArea.now();
        m.sender = u.id;
        m.receiver = to.id;
        m.guild = g.get("guild").getAsString();
        to.messages.add(m);
        return new JsonObject();
    }

    /** A free chapter, or one bought (alone or with its book, as the current reader buys), or a member's member-only one. */
    private static boolean mayRead(User u, Book b, Book.Chapter c) {
        boolean bought = u != null && (u.boughtChapters.contains(b.book + ":" + c.chapter) || u.boughtBooks.contains(b.book));
        return (c.price == 0 || bought) && (!c.member_only || u != null && u.isMember != 0);
    }

    /**
     * A book's chapters to keep for reading offline, after the chapter (id, or a count of chapters) "from": only those the
     * user may read, with their text; sync_from is the count of chapters before them.
     */
    private JsonObject download(Request req) {
        Book b = store.book(req.param("book"));
        User u = store.user(req);
        String from = req.param("from", "0");
        int start = Math.min(b.chapters.size(), Math.max(0, req.intParam("from", 0)));
        for (int i = 0; i < b.chapters.size(); i++) {
            if (String.valueOf(b.chapters.get(i).chapter).equals(from)) {
                start = i + 1;
            }
        }
        JsonArray contents = new JsonArray();
        for (Book.Chapter c : b.chapters.subList(start, b.chapters.size())) {
            if (mayRead(u, b, c)) {
                JsonObject o = new JsonObject();
                o.addProperty("chapter", String.valueOf(c.chapter));
                o.addProperty("v_chapter", c.v_chapter);
                o.addProperty("content", c.content == null ? "" : String.join("\n\n", c.content));
                contents.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("v_book", b.v_book);
        o.addProperty("sync_from", start);
        o.addProperty("sync_to", b.chapters.size());
        o.add("contents", contents);
        return o;
    }

    /** A chapter's comments (the old reader's danmu), oldest first, ten a page. */
    private JsonObject chapterComments(Request req) {
        List<JsonObject> list = chapterComments.getOrDefault(req.param("chapter", ""), new ArrayList<>());
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray replys = new JsonArray();
        for (JsonObject c : list.subList(Math.min(list.size(), (page - 1) * 10), Math.min(list.size(), page * 10))) {
            replys.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("replys", replys);
        return o;
    }

    /** A signed-in user's comment on a chapter (send_comment with its chapterId). */
    private JsonObject sendChapterComment(Request req) {
        User u = store.requireUser(req);
        String chapter = req.param("chapterId", "");
        String content = req.param("content", "").trim();
        if (chapter.isEmpty()) {
            throw new StubServer.ApiError(0, "没有这条评论");
        }
        if (content.isEmpty()) {
            throw new StubServer.ApiError(0, "评论内容不能为空");
        }
        JsonObject c = new JsonObject();
        c.addProperty("reply_user", String.valueOf(u.id));
        c.addProperty("v_reply_user", u.name);
        c.addProperty("content", content);
        c.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        chapterComments.computeIfAbsent(chapter, k -> new ArrayList<>()).add(c);
        return c;
    }

    /** The old reader's place in a book: the chapter it opens is kept as the signed-in user's progress. */
    private JsonObject readProgress(Request req) {
        User u = store.user(req);
        Book b = store.book(req.param("bookId"));
        if (u != null && !req.param("chapter", "").isEmpty()) {
            User.Progress p = new User.Progress();
            p.chapter = Long.parseLong(req.param("chapter"));
            p.platform = "android";
            p.time = System.currentTimeMillis() / 1000;
            u.readProgress.remove(b.book);
            u.readProgress.put(b.book, p);
        }
        User.Progress p = u == null ? null : u.readProgress.get(b.book);
        JsonObject o = new JsonObject();
        o.addProperty("chapter", p == null ? "" : String.valueOf(p.chapter));
        return o;
    }

    /** The old reader's book actions: 1 the book opened (nothing kept), 2 followed (onto the shelf). */
    private JsonObject bookAction(Request req) {
        User u = store.requireUser(req);
        String book = store.book(req.param("bookId")).book;
        if (req.intParam("action", 1) == 2) {
            u.shelf.put(book, System.currentTimeMillis());
        }
        return count("is_follow", followed(u, book) ? 1 : 0);
    }

    /** The book the old reader recommends after a chapter: the most recommended other one, linked to its first chapter. */
    private JsonObject recommendation(Request req) {
        String book = store.book(req.param("bookId")).book;
        Book best = null;
        for (Book b : store.books.values()) {
            if (!b.book.equals(book) && !b.chapters.isEmpty() && (best == null || b.recommends > best.recommends)) {
                best = b;
            }
        }
        if (best == null) {
            throw new StubServer.ApiError(0, "暂无推荐");
        }
        JsonObject o = new JsonObject();
        o.addProperty("title", best.v_book);
        o.addProperty("cover", best.cover_img_url);
        o.addProperty("url", store.baseUrl + "book/" + best.book + "/" + best.chapters.get(0).chapter);
        return o;
    }

    // ---- a book's merchandise and its orders, paid in coins (beans take off up to the product's share)

    private JsonObject product(String id) {
        for (JsonElement e : store.data.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError(0, "商品不存在");
    }

    private JsonArray products(String book, int page) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.data.getAsJsonArray("products")) {
            if (page == 1 && e.getAsJsonObject().get("book").getAsString().equals(book)) {
                list.add(e);
            }
        }
        return list;
    }

    private static JsonObject productDetail(JsonObject p, User u) {
        JsonObject o = p.deepCopy();
        o.addProperty("haveKubi", String.valueOf(u == null ? 0 : u.coins));
        return o;
    }

    /**
     * The order is worked out here: beans, in tens, take off a coin each up to beanoff tenths of
     * the price a piece; the rest is paid in coins, and too few coins leave it unpaid.
     */
    private JsonObject submitOrder(Request req) {
        User u = store.requireUser(req);
        JsonObject p = product(req.param("product", ""));
        int count = req.intParam("count", 1);
        int stock = p.get("stock").getAsInt();
        if (!"1".equals(p.get("is_seal").getAsString()) || count < 1 || count > stock) {
            throw new StubServer.ApiError(0, "库存不足");
        }
        int total = count * p.get("price").getAsInt();
        int beans = Math.min(Math.min(req.intParam("bean", 0), u.beans), count * p.get("beanoff").getAsInt() * p.get("price").getAsInt() / 10) / 10 * 10;
        int pay = total - beans / 10;
        if (u.coins < pay) {
            throw new StubServer.ApiError(0, "酷币不足，请充值");
        }
        u.coins -= pay;
        SignArea.beans(u, -beans);
        p.addProperty("stock", String.valueOf(stock - count));
        JsonObject order = new JsonObject();
        order.addProperty("id", p.get("id").getAsString());
        order.addProperty("product_name", p.get("name").getAsString());
        order.addProperty("transport", p.get("transport").getAsString());
        order.addProperty("img", p.get("img").getAsString());
        order.addProperty("user_name", req.param("name", ""));
        order.addProperty("user_tel", req.param("phone", ""));
        order.addProperty("user_address", req.param("address", ""));
        order.addProperty("bean_kubi", String.valueOf(beans / 10));
        order.addProperty("buy_num", String.valueOf(count));
        order.addProperty("kubi_total", String.valueOf(total));
        order.addProperty("kubi_pay", String.valueOf(pay));
        order.addProperty("create_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        u.wallet.productOrders.add(order);
        return order;
    }

    /** A page of 20 of a paragraph's comments (the reader's, newest first), with their count in the header's totalrows. */
    private StubServer.Raw paragraphComments(Request req) {
        List<JsonObject> all = store.book(req.param("book")).paragraphComments.getOrDefault(req.longParam("chapter", 0), Map.of())
                .getOrDefault(req.intParam("paragraph", 0), List.of());
        JsonObject header = count("code", 1);
        header.addProperty("msg", "");
        header.addProperty("totalrows", all.size());
        JsonObject env = new JsonObject();
        env.add("header", header);
        env.add("body", page(all, req.intParam("page", 1), 20, o -> o));
        return new StubServer.Raw("application/json; charset=utf-8", StubServer.GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    // ---- guard cards: a card dresses a book the user guards as much as the card asks (as ShopArea's)

    private JsonObject guardCard(String id) {
        for (JsonElement e : store.section("shop").getAsJsonArray("cards")) {
            if (e.getAsJsonObject().get("card_id").getAsString().equals(id)) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("list_img", c.get("card_img").getAsString());
                return c;
            }
        }
        throw new StubServer.ApiError(0, "书卡不存在");
    }

    private JsonArray guardCards() {
        JsonArray cards = new JsonArray();
        for (JsonElement e : store.section("shop").getAsJsonArray("cards")) {
            cards.add(guardCard(e.getAsJsonObject().get("card_id").getAsString()));
        }
        JsonObject group = new JsonObject();
        group.addProperty("name", "守护专享");
        group.add("data", cards);
        JsonArray list = new JsonArray();
        list.add(group);
        return list;
    }

    /** The books the user holds at least that many guards of, most guarded first, with their size. */
    private List<JsonObject> guardedBooks(User u, int needed) {
        List<JsonObject> list = new ArrayList<>();
        u.wallet.guardsByBook.entrySet().stream().filter(e -> e.getValue() >= Math.max(needed, 1))
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).forEach(e -> {
                    JsonObject o = book(store.book(e.getKey()), u);
                    o.addProperty("size", String.valueOf(store.book(e.getKey()).chapters.size()));
                    o.addProperty("book_id", e.getKey());
                    list.add(o);
                });
        return list;
    }

    private JsonObject dressBook(Request req) {
        User u = store.requireUser(req);
        JsonObject card = guardCard(req.param("card", ""));
        String book = store.book(req.param("book")).book;
        if (u.wallet.guardsByBook.getOrDefault(book, 0) < card.get("guard_num").getAsInt()) {
            throw new StubServer.ApiError(0, "守护数不足");
        }
        u.wallet.bookCards.put(book, card.get("card_id").getAsString());
        return new JsonObject();
    }

    // ---- follow list, book follow and sign-in

    private int follows(String book) {
        int n = 0;
        for (User u : store.users.values()) {
            n += u.shelf.containsKey(book) ? 1 : 0;
        }
        return n;
    }

    private static boolean followed(User u, String book) {
        return u != null && u.shelf.containsKey(book);
    }

    /** type 1 the state, 2 follow, 3 unfollow. */
    private JsonObject follow(Request req) {
        User u = store.requireUser(req);
        String book = store.book(req.param("bookId")).book;
        int type = req.intParam("type", 1);
        if (type == 2) {
            u.shelf.put(book, System.currentTimeMillis());
        } else if (type == 3) {
            u.shelf.remove(book);
        }
        return count("is_follow", followed(u, book) ? 1 : 0);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static int signDays(User u) {
        int days = 0;
        for (java.util.Set<String> dates : u.bookSigns.values()) {
            days = Math.max(days, dates.size());
        }
        return days;
    }

    /** A sign-in to a book (once a day): the points gained, the days signed, the rank. */
    private Map<String, String> sign(Request req) {
        User u = store.requireUser(req);
        String book = store.book(req.param("bookId", req.param("id"))).book;
        java.util.Set<String> dates = u.bookSigns.computeIfAbsent(book, k -> new java.util.TreeSet<>());
        if (!dates.add(today())) {
            throw new StubServer.ApiError(0, "今天已经签过到了");
        }
        return Map.of("huoyuezhi", "10", "qiandaocount", String.valueOf(dates.size()), "qdsort", "1");
    }

    private JsonArray followList(Request req) {
        User u = store.requireUser(req);
        JsonArray list = new JsonArray();
        if (req.intParam("page", 1) > 1) {
            return list;
        }
        for (String id : u.shelf.keySet()) {
            Book b = store.book(id);
            JsonObject o = book(b, u);
            o.addProperty("update_time", DiscoverArea.updated(b));
            // shown as it comes, before the latest chapter's name
            o.addProperty("u_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(DiscoverArea.updated(b) * 1000)));
            o.addProperty("u_chapter", "");
            o.addProperty("excvavtor_num", "0");
            o.addProperty("sign_status", String.valueOf(u.bookSigns.containsKey(id) && u.bookSigns.get(id).contains(today())));
            list.add(o);
        }
        return list;
    }

    private JsonObject deleteFollow(Request req) {
        User u = store.requireUser(req);
        for (String book : req.param("books", "").split(",")) {
            u.shelf.remove(book.trim());
        }
        return new JsonObject();
    }

    private JsonObject oneKeySign(Request req) {
        User u = store.requireUser(req);
        if (u.isMember == 0) {
            throw new StubServer.ApiError(0, "一键签到为会员专享");
        }
        for (String book : u.shelf.keySet()) {
            u.bookSigns.computeIfAbsent(book, k -> new java.util.TreeSet<>()).add(today());
        }
        return new JsonObject();
    }

    // ---- digs (wa), fans and rankings of the book pages

    /** Diggers a book needs for its next chapter to come out at once. */
    private static final int DIGS_PER_CHAPTER = 100;
    /** Diggers put into each book. */
    private final Map<String, Integer> digs = new java.util.HashMap<>();
    /** Coins each user spent on each book (diggers, rewards): the fan value. */
    private final Map<String, Map<Long, Integer>> fanValues = new java.util.HashMap<>();

    private void spend(User u, String book, int coins) {
        if (u.coins < coins) {
            throw new StubServer.ApiError(0, "余额不足，请先充值");
        }
        u.coins -= coins;
        fanValues.computeIfAbsent(book, k -> new java.util.HashMap<>()).merge(u.id, coins, Integer::sum);
    }

    /** A reward to a book (the reader's and the book page's): coins (the fan value grows), or devil nuts (its recommendations). */
    private JsonObject dashang(Request req) {
        User u = store.requireUser(req);
        Book b = store.book(req.param("book"));
        int donate = req.intParam("donate", 0);
        if (donate <= 0) {
            throw new StubServer.ApiError(0, "打赏数目不能为空");
        }
        if ("devil".equals(req.param("type", ""))) {
            b.recommends += donate;
        } else {
            JsonObject g = req.param("guild", "").isEmpty() ? null : guild(req.param("guild"));
            spend(u, b.book, donate);
            OldWalletArea.log(u, "reward", b, donate, 1);
            rewarded(u, b, donate, "");
            if (g != null) { // a reward in a guild's name (MyGuildActivity), in its records
                guildSpent.computeIfAbsent(g.get("guild").getAsString(), k -> new ArrayList<>()).add(0, guildRecord(g, u, donate, "打赏", SignArea.now()));
            }
        }
        return count("account", u.coins);
    }

    private JsonObject chapterRow(Book b, int fromEnd) {
        Book.Chapter c = b.chapters.get(Math.max(0, b.chapters.size() - fromEnd));
        JsonObject o = new JsonObject();
        o.addProperty("i", b.chapters.indexOf(c) + 1);
        o.addProperty("v_chapter", c.v_chapter);
        o.addProperty("chapter", String.valueOf(c.chapter));
        return o;
    }

    /** The dig state: diggers still needed, those put in, the last two chapters, the user's diggers, coins and auto-dig. */
    private JsonObject waInfo(Request req) {
        Book b = store.book(req.param("bookId"));
        User u = store.user(req);
        int in = digs.getOrDefault(b.book, 0);
        JsonObject o = new JsonObject();
        o.addProperty("need", DIGS_PER_CHAPTER - in % DIGS_PER_CHAPTER);
        o.addProperty("cardnum", String.valueOf(DIGS_PER_CHAPTER));
        o.addProperty("left", in);
        o.addProperty("if_waing", in % DIGS_PER_CHAPTER > 0);
        JsonObject published = new JsonObject();
        published.add("1", chapterRow(b, 1));
        published.add("2", chapterRow(b, 2));
        o.add("public_chapter_data", published);
        o.add("baogeng_chapter_data", new JsonObject());
        o.addProperty("user_auto_count", (int) store.users.values().stream().filter(x -> x.autoDig.contains(b.book)).count());
        o.addProperty("card_number", String.valueOf(u == null ? 0 : u.diggers));
        o.addProperty("account", String.valueOf(u == null ? 0 : u.coins));
        o.addProperty("auto_wa_chapter_count", "0");
        boolean free = u != null && today().equals(u.freeDiggerDay);
        o.addProperty("bonus_count", free ? "1" : "0");
        o.addProperty("free_taken", free);
        o.addProperty("is_auto", u != null && u.autoDig.contains(b.book));
        return o;
    }

    private JsonObject freeDigger(Request req) {
        User u = store.requireUser(req);
        if (today().equals(u.freeDiggerDay)) {
            throw new StubServer.ApiError(0, "今天已经领过了");
        }
        u.freeDiggerDay = today();
        u.diggers++;
        return count("card_number", u.diggers);
    }

    /** The app sends the state it shows: auto-dig is switched the other way. */
    private JsonObject autoDig(Request req) {
        User u = store.requireUser(req);
        String book = store.book(req.param("bookId")).book;
        if ("true".equals(req.param("auto", "false"))) {
            u.autoDig.remove(book);
        } else {
            u.autoDig.add(book);
        }
        return count("is_auto", u.autoDig.contains(book) ? 1 : 0);
    }

    /** Type 2 buys count diggers (a tenth of a yuan, 10 coins, each), type 1 puts count of them into the book. */
    private JsonObject digger(Request req) {
        User u = store.requireUser(req);
        String book = store.book(req.param("bookId")).book;
        int n = req.intParam("count", 0);
        if (n <= 0) {
            throw new StubServer.ApiError(0, "数量有误");
        }
        if (req.intParam("type", 1) == 2) {
            spend(u, book, n * 10);
            OldWalletArea.log(u, "wa", store.book(book), n * 10, n);
            u.diggers += n;
        } else {
            if (u.diggers < n) {
                throw new StubServer.ApiError(0, "挖掘机不足");
            }
            u.diggers -= n;
            digs.merge(book, n, Integer::sum);
        }
        return count("card_number", u.diggers);
    }

    /** The gifts of a reward and their prices in coins (100 a yuan). */
    private static final Map<String, Integer> GIFT_PRICES = Map.of("feizao", 100, "yuye", 500, "xiangbo", 1000, "jingyou", 10000, "daliwan", 100000);
    /** Each book's rewards, newest first: user, gift, count, word. */
    private final Map<String, List<JsonObject>> rewards = new java.util.HashMap<>();

    private JsonObject sendReward(Request req) {
        User u = store.requireUser(req);
        String book = store.book(req.param("bookId")).book;
        Integer price = GIFT_PRICES.get(req.param("gift", ""));
        int n = req.intParam("count", 0);
        if (price == null || n <= 0) {
            throw new StubServer.ApiError(0, "数量有误");
        }
        spend(u, book, price * n);
        OldWalletArea.log(u, "reward", store.book(book), price * n, List.of("feizao", "yuye", "xiangbo", "jingyou", "daliwan").indexOf(req.param("gift")) + 1);
        rewarded(u, store.book(book), price * n, req.param("word", ""));
        JsonObject o = new JsonObject();
        o.addProperty("user", String.valueOf(u.id));
        o.addProperty("v_user", u.name);
        o.addProperty("user_img_url", u.avatar);
        o.addProperty("v_chapter", req.param("gift", ""));
        o.addProperty("chapter", String.valueOf(n));
        o.addProperty("word", req.param("word", ""));
        rewards.computeIfAbsent(book, k -> new ArrayList<>()).add(0, o);
        return o;
    }

    /** A reward in the box of the book's author (the user of the book's pen name), with the rewarder's word. */
    private void rewarded(User from, Book b, int coins, String word) {
        for (User author : store.users.values()) {
            if (b.v_author.equals(author.penName)) {
                Message m = new Message();
                m.id = store.newId();
                m.type = "reward";
                m.title = "打赏" + coins + "书币";
                m.content = word;
                m.time = System.currentTimeMillis() / 1000;
                m.sender = from.id;
                m.receiver = author.id;
                m.book = b.book;
                author.messages.add(m);
            }
        }
    }

    /** The author thanks a reward from their box, once: the thanks goes to the rewarder as a letter. */
    private JsonObject rewardReply(Request req) {
        User u = store.requireUser(req);
        Message reward = u.messages.stream().filter(m -> m.book != null && String.valueOf(m.id).equals(req.param("msgId", req.param("mid", ""))))
                .findFirst().orElseThrow(() -> new StubServer.ApiError(0, "消息不存在"));
        String content = req.param("content", "").trim();
        User to = store.users.get(reward.sender);
        if (reward.replied) {
            throw new StubServer.ApiError(0, "已经答谢过了");
        }
        if (content.isEmpty() || to == null) {
            throw new StubServer.ApiError(0, content.isEmpty() ? "内容不能为空" : "用户不存在");
        }
        AccountArea.letter(store, u, to, content);
        reward.replied = true;
        return new JsonObject();
    }

    /** A book's rewards: readers and gifts counted, the three largest, the ten newest. */
    private JsonObject rewardInfo(Request req) {
        List<JsonObject> all = rewards.getOrDefault(store.book(req.param("bookId")).book, List.of());
        JsonObject o = new JsonObject();
        o.addProperty("reward_ren_count", String.valueOf(all.stream().map(x -> x.get("user").getAsString()).distinct().count()));
        o.addProperty("reward_count", String.valueOf(all.stream().mapToInt(x -> x.get("chapter").getAsInt()).sum()));
        JsonArray top = new JsonArray();
        all.stream().sorted((a, b) -> GIFT_PRICES.get(b.get("v_chapter").getAsString()) * b.get("chapter").getAsInt()
                - GIFT_PRICES.get(a.get("v_chapter").getAsString()) * a.get("chapter").getAsInt()).limit(3).forEach(top::add);
        JsonArray newest = new JsonArray();
        all.stream().limit(10).forEach(newest::add);
        o.add("top3", top);
        o.add("new10", newest);
        return o;
    }

    private JsonObject fan(User u, int value) {
        JsonObject f = new JsonObject();
        f.addProperty("user", String.valueOf(u.id));
        f.addProperty("v_user", u.name);
        f.addProperty("user_name", u.name);
        f.addProperty("img_url", u.avatar);
        f.addProperty("user_img_url", u.avatar);
        f.addProperty("amount", String.valueOf(value));
        f.addProperty("title", String.valueOf(value));
        f.addProperty("pay_level", "1");
        f.addProperty("level", 1);
        return f;
    }

    private static List<Map.Entry<Long, Integer>> ranked(Map<Long, Integer> values) {
        List<Map.Entry<Long, Integer>> list = new ArrayList<>(values.entrySet());
        list.sort((a, c) -> c.getValue() - a.getValue());
        return list;
    }

    /** A book's fans by the coins they spent on it (the first three's avatars and names apart), with the user's own value and rank. */
    private JsonObject bookFans(Request req) {
        String book = store.book(req.param("bookId")).book;
        User u = store.user(req);
        JsonObject o = new JsonObject();
        o.addProperty("total_num", "0");
        JsonArray fans = new JsonArray();
        JsonArray img = new JsonArray();
        JsonArray name = new JsonArray();
        int rank = 0;
        for (Map.Entry<Long, Integer> e : ranked(fanValues.getOrDefault(book, Map.of()))) {
            User fan = store.users.get(e.getKey());
            fans.add(fan(fan, e.getValue()));
            if (fans.size() <= 3) {
                img.add(fan.avatar);
                name.add(fan.name);
            }
            if (u != null && e.getKey() == u.id) {
                rank = fans.size();
                o.addProperty("total_num", String.valueOf(e.getValue()));
            }
        }
        o.addProperty("sort", String.valueOf(rank));
        o.add("img", img);
        o.add("name", name);
        o.add("fans", fans);
        return o;
    }

    /** The readers who spent most, over all books. */
    private JsonArray richRank() {
        Map<Long, Integer> total = new java.util.HashMap<>();
        fanValues.values().forEach(m -> m.forEach((id, v) -> total.merge(id, v, Integer::sum)));
        JsonArray list = new JsonArray();
        for (Map.Entry<Long, Integer> e : ranked(total)) {
            list.add(fan(store.users.get(e.getKey()), e.getValue()));
        }
        return list;
    }

    private JsonArray searchFriends(Request req) {
        String name = req.param("name", "");
        List<JsonObject> found = new ArrayList<>();
        for (User u : store.users.values()) {
            if (!u.visitor && u.name != null && !name.isEmpty() && u.name.contains(name)) {
                found.add(user(u));
            }
        }
        return page(found, req.intParam("page", 1), 10, x -> x);
    }

    /** The classes with their counts and covers, the first entry all books together (the find page's classes). */
    private JsonArray classSummary() {
        JsonArray list = new JsonArray();
        list.add(classEntry("全部", b -> true));
        for (Book.Category c : store.categories) {
            list.add(classEntry(c.name, b -> b.category == c.id));
        }
        return list;
    }

    private JsonObject classEntry(String name, java.util.function.Predicate<Book> which) {
        JsonObject o = new JsonObject();
        JsonArray covers = new JsonArray();
        store.books.values().stream().filter(which).limit(6).forEach(b -> covers.add(b.cover_img_url));
        o.addProperty("class", name);
        o.addProperty("count", String.valueOf(store.books.values().stream().filter(which).count()));
        o.add("imgs", covers);
        return o;
    }

    /** The whole library's page: condition "_category_size_status_x_order", order 2 by follows, else newest first. */
    private JsonArray filterBooks(Request req) {
        String[] c = req.param("condition", "").split("_");
        String category = c.length > 1 ? c[1] : "全部";
        List<JsonObject> found = new ArrayList<>();
        List<Book> books = new ArrayList<>(store.books.values());
        if (c.length > 5 && "2".equals(c[5])) {
            books.sort((a, b) -> follows(b.book) - follows(a.book));
        } else {
            java.util.Collections.reverse(books);
        }
        for (Book b : books) {
            boolean inClass = "全部".equals(category) || store.categories.stream().anyMatch(k -> k.id == b.category && k.name.equals(category));
            if (inClass) {
                found.add(book(b, null));
            }
        }
        return page(found, req.intParam("page", 1), 10, x -> x);
    }

    /** A book list a class: its name, its first cover, the readers who follow its books. */
    private JsonArray bookLists() {
        JsonArray list = new JsonArray();
        for (Book.Category c : store.categories) {
            List<Book> books = store.books.values().stream().filter(b -> b.category == c.id).collect(java.util.stream.Collectors.toList());
            if (books.isEmpty()) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("theme", String.valueOf(c.id));
            o.addProperty("v_theme", c.name);
            o.addProperty("intro", books.size() + "本" + c.name);
            o.addProperty("user_count", String.valueOf(books.stream().mapToInt(b -> follows(b.book)).sum()));
            o.addProperty("img_url", books.get(0).cover_img_url);
            list.add(o);
        }
        return list;
    }

    /** A TV room a book: its first chapter read out, the most followed book first. */
    private JsonArray tvRooms() {
        JsonArray list = new JsonArray();
        store.books.values().stream().filter(b -> !b.chapters.isEmpty())
                .sorted((a, b) -> follows(b.book) - follows(a.book)).forEach(b -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("book", b.book);
                    o.addProperty("v_book", b.v_book);
                    o.addProperty("chapter", String.valueOf(b.chapters.get(0).chapter));
                    o.addProperty("v_chapter", b.chapters.get(0).v_chapter);
                    o.addProperty("book_face", b.cover_img_url);
                    o.addProperty("intro", b.intro);
                    o.addProperty("free_book_status", "0");
                    list.add(o);
                });
        return list;
    }

    /** The books' covers as banners. */
    private JsonArray banners() {
        JsonArray list = new JsonArray();
        for (Book b : store.books.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("book", b.book);
            o.addProperty("img_url", b.cover_img_url);
            list.add(o);
        }
        return list;
    }

    // ---- community

    private JsonObject post(String title, String content, String author) {
        JsonObject p = new JsonObject();
        p.addProperty("review", String.valueOf(++lastPost));
        p.addProperty("title", title);
        p.addProperty("content", content);
        p.addProperty("v_user", author);
        p.addProperty("user", "0");
        p.addProperty("time", today());
        p.addProperty("visit_num", "0");
        p.addProperty("is_top", false);
        p.add("replys", new JsonArray());
        posts.add(0, p);
        return p;
    }

    private JsonObject postSummary(JsonObject p) {
        JsonObject s = p.deepCopy();
        s.remove("replys");
        s.addProperty("reply_num", String.valueOf(p.getAsJsonArray("replys").size()));
        s.addProperty("pic_num", "0");
        s.add("imgs", new JsonArray());
        return s;
    }

    private JsonObject postOf(String review) {
        for (JsonObject p : posts) {
            if (p.get("review").getAsString().equals(review)) {
                return p;
            }
        }
        throw new StubServer.ApiError(0, "帖子不存在");
    }

    private JsonObject postDetail(Request req) {
        JsonObject p = postOf(req.param("reviewId"));
        p.addProperty("visit_num", String.valueOf(p.get("visit_num").getAsInt() + 1));
        JsonObject d = p.deepCopy();
        d.addProperty("replys_num", String.valueOf(p.getAsJsonArray("replys").size()));
        d.addProperty("user_avatar", "");
        User viewer = store.user(req);
        d.addProperty("is_can_manage_review", viewer != null && viewer.manager);
        d.add("img_url", new JsonArray());
        if (req.intParam("page", 1) > 1) {
            d.add("replys", new JsonArray());
        }
        for (JsonElement e : d.getAsJsonArray("replys")) {
            e.getAsJsonObject().addProperty("is_can_manage_reply_one", viewer != null && viewer.manager);
            e.getAsJsonObject().add("replytwo_list", answers(e.getAsJsonObject(), viewer, 3));
        }
        return d;
    }

    /** A reply's answers as the viewer sees them, the first max: a manager may delete each and block its writer. */
    private static JsonArray answers(JsonObject reply, User viewer, int max) {
        JsonArray list = new JsonArray();
        if (reply.has("replytwo_list")) {
            for (JsonElement e : reply.getAsJsonArray("replytwo_list")) {
                if (list.size() < max) {
                    JsonObject a = e.getAsJsonObject().deepCopy();
                    a.addProperty("is_can_manage_reply_two", viewer != null && viewer.manager);
                    list.add(a);
                }
            }
        }
        return list;
    }

    /** A writer muted in the community (block_user) may neither post nor reply. */
    private static User unmuted(User u) {
        if (u.communityBanUntil > ReviewArea.now()) {
            throw new StubServer.ApiError(0, "你已被禁言");
        }
        return u;
    }

    /** A manager pins a post, or unpins it when the screen shows it pinned (isTop). */
    private JsonObject toggleTop(Request req) {
        if (!store.requireUser(req).manager) {
            throw new StubServer.ApiError(0, "没有权限");
        }
        JsonObject p = postOf(req.param("reviewId", ""));
        p.addProperty("is_top", !"true".equals(req.param("isTop", "")));
        return postSummary(p);
    }

    /** A manager mutes a user in the community: for good (permanent), else for seven days. */
    private JsonObject blockUser(Request req) {
        if (!store.requireUser(req).manager) {
            throw new StubServer.ApiError(0, "没有权限");
        }
        User target = store.users.get(req.longParam("targetUser", 0));
        if (target == null) {
            throw new StubServer.ApiError(0, "用户不存在");
        }
        target.communityBanUntil = "permanent".equals(req.param("banType", "")) ? Long.MAX_VALUE : ReviewArea.now() + 7 * 86400L;
        return new JsonObject();
    }

    private JsonObject newPost(Request req) {
        User u = unmuted(store.requireUser(req));
        return postSummary(post(req.param("title", ""), req.param("content", ""), u.name));
    }

    private JsonObject reply(JsonObject post, User u, String content) {
        unmuted(u);
        JsonArray replies = post.getAsJsonArray("replys");
        JsonObject r = new JsonObject();
        r.addProperty("replyone", post.get("review").getAsString() + "-" + (++lastPost));
        r.addProperty("user", String.valueOf(u.id));
        r.addProperty("v_user", u.name);
        r.addProperty("content", content);
        r.addProperty("time", today());
        r.addProperty("floor_num", String.valueOf(replies.size() + 1));
        r.addProperty("replytwo_count", "0");
        r.addProperty("zan_num", "0");
        r.addProperty("user_avatar", "");
        r.add("img_url", new JsonArray());
        replies.add(r);
        return r;
    }

    /** A reply on the post, or with replyId an answer in that reply's thread (to replyToUser, if given). */
    private JsonObject reply(Request req) {
        if (!req.param("replyId", "").isEmpty()) {
            return answer(store.requireUser(req), replyOf(req.param("replyId")), req.param("replyToUser", ""), req.param("content", ""));
        }
        return reply(postOf(req.param("reviewId")), store.requireUser(req), req.param("content", ""));
    }

    private JsonObject replyPost(Request req) {
        return reply(postOf(req.param("review")), store.requireUser(req), req.param("content", ""));
    }

    private JsonObject replyOf(String replyone) {
        for (JsonObject p : posts) {
            for (JsonElement r : p.getAsJsonArray("replys")) {
                if (r.getAsJsonObject().get("replyone").getAsString().equals(replyone)) {
                    return r.getAsJsonObject();
                }
            }
        }
        throw new StubServer.ApiError(0, "回复不存在");
    }

    /** Its author or a manager deletes a community post's reply. */
    private JsonObject deletePostReply(User u, String replyone) {
        JsonObject reply = replyOf(replyone);
        if (!u.manager && !reply.get("user").getAsString().equals(String.valueOf(u.id))) {
            throw new StubServer.ApiError(0, "没有权限");
        }
        for (JsonObject p : posts) {
            p.getAsJsonArray("replys").remove(reply);
        }
        return new JsonObject();
    }

    /** Its author or a manager deletes an answer in a reply's thread, else a reply on a post. */
    private JsonObject deleteReplyOne(Request req) {
        User u = store.requireUser(req);
        String id = req.param("reply", "");
        for (JsonObject p : posts) {
            for (JsonElement e : p.getAsJsonArray("replys")) {
                JsonObject reply = e.getAsJsonObject();
                JsonArray answers = reply.has("replytwo_list") ? reply.getAsJsonArray("replytwo_list") : new JsonArray();
                for (JsonElement a : answers) {
                    if (a.getAsJsonObject().get("replyone").getAsString().equals(id)) {
                        if (!u.manager && !a.getAsJsonObject().get("user").getAsString().equals(String.valueOf(u.id))) {
                            throw new StubServer.ApiError(0, "没有权限");
                        }
                        answers.remove(a);
                        reply.addProperty("replytwo_count", String.valueOf(answers.size()));
                        return new JsonObject();
                    }
                }
            }
        }
        return deletePostReply(u, id);
    }

    /** A reply's thread: the answers to it, a page of 20. */
    private JsonObject subReplies(Request req) {
        JsonObject reply = replyOf(req.param("replyOneId"));
        List<JsonObject> list = new ArrayList<>();
        answers(reply, store.user(req), Integer.MAX_VALUE).forEach(e -> list.add(e.getAsJsonObject()));
        JsonObject body = new JsonObject();
        body.add("list", page(list, req.intParam("pageNo", 1), 20, o -> o));
        return body;
    }

    private JsonObject subReply(Request req) {
        return answer(store.requireUser(req), replyOf(req.param("replyOneId")), req.param("replyTo", ""), req.param("content", ""));
    }

    /** An answer in the reply's thread, to the user of that id (shown by name) or to the reply itself. */
    private JsonObject answer(User u, JsonObject reply, String to, String content) {
        unmuted(u);
        if (!reply.has("replytwo_list")) {
            reply.add("replytwo_list", new JsonArray());
        }
        JsonArray answers = reply.getAsJsonArray("replytwo_list");
        JsonObject answer = new JsonObject();
        User addressee = to.matches("[0-9]+") ? store.users.get(Long.parseLong(to)) : null;
        answer.addProperty("replyone", reply.get("replyone").getAsString() + "-" + (++lastPost));
        answer.addProperty("user", String.valueOf(u.id));
        answer.addProperty("v_user", u.name);
        answer.addProperty("by_reply_user", addressee == null ? to : addressee.name);
        answer.addProperty("content", content);
        answer.addProperty("time", today());
        answers.add(answer);
        reply.addProperty("replytwo_count", String.valueOf(answers.size()));
        return answer;
    }

    private <T extends JsonElement> JsonArray page(List<JsonObject> all, int page, int size, java.util.function.Function<JsonObject, T> shown) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(shown.apply(all.get(i)));
        }
        return list;
    }

    // ---- sign-in and "my" page

    /** The account's sign-in: the accounts of data.json (phone and password), as the current app's. */
    private JsonObject login(Request req) {
        String account = req.param("account", "");
        String password = req.param("password", "");
        User found = null;
        for (User u : store.users.values()) {
            if (u.password != null && (account.equals(u.phone) || account.equals(u.name)) && password.equals(u.password)) {
                found = u;
            }
        }
        if (found == null) {
            throw new StubServer.ApiError(0, "账号或密码错误");
        }
        JsonObject o = new JsonObject();
        o.addProperty("auth_code", store.signIn(found));
        o.addProperty("user", String.valueOf(found.id));
        return o;
    }

    // ---- the author's works (the author centre's, kept in User.works): settings, state, cover

    private Work work(User u, String book) {
        Work w = u == null ? null : OldUserArea.works(store, u).get(book);
        if (w == null) {
            throw new StubServer.ApiError(0, "作品不存在");
        }
        return w;
    }

    private Work work(Request req, String book) {
        return work(store.requireUser(req), book);
    }

    /** A work as the earlier Work reads it; nobody reviews, so nothing waits for approval. */
    private static JsonObject oldWork(Work w) {
        JsonObject o = new JsonObject();
        o.addProperty("v_book", w.v_book);
        o.addProperty("class_a", w.class_a);
        o.addProperty("intro", w.intro);
        o.addProperty("tags", w.tags == null ? "" : w.tags);
        o.addProperty("cover_url", w.cover_url);
        o.addProperty("is_public", w.is_public);
        o.addProperty("is_sign", w.sign_status == 2);
        o.addProperty("is_public_approving", false);
        o.addProperty("is_finish", w.fullflag == 1);
        o.addProperty("is_cover_approving", false);
        return o;
    }

    private JsonObject updateWork(Request req) {
        Work w = work(req, req.param("book"));
        String name = req.param("v_book", w.v_book);
        if (w.is_public && !w.v_book.equals(name)) {
            throw new StubServer.ApiError(0, "公开作品不能改名");
        }
        w.v_book = name;
        w.class_a = req.param("class_a", w.class_a);
        w.tags = req.param("tags", "").trim().replace(' ', ',');
        w.intro = req.param("intro", w.intro);
        return oldWork(w);
    }

    private String uploadCover(Request req) {
        Multipart m = new Multipart(req);
        Work w = work(store.session(m.field("auth_code")), m.field("book"));
        byte[] image = m.file("cover");
        if (image == null || image.length == 0) {
            throw new StubServer.ApiError(0, "上传失败");
        }
        String name = store.newId() + ".png";
        store.uploads.put(name, image);
        w.cover_url = store.baseUrl + "img/upload/" + name;
        return w.cover_url;
    }

    private JsonObject balance(Request req) {
        User u = store.requireUser(req);
        JsonObject o = new JsonObject();
        o.addProperty("amount", String.valueOf(u.coins));
        o.addProperty("bean", String.valueOf(u.beans));
        return o;
    }

    private JsonObject counts(User u) {
        JsonObject o = count("message", (int) u.messages.stream().filter(m -> !m.read).count());
        o.addProperty("guild", myGuilds(u).size());
        return o;
    }

    /** A would-be author's pen name and contacts, kept for the editors. */
    private JsonObject touGao(Request req) {
        User u = store.requireUser(req);
        u.penName = req.param("penname", "");
        u.authorQq = req.param("qq", "");
        u.authorMobile = req.param("phone", "");
        return new JsonObject();
    }

    private JsonObject updateProfile(Request req) {
        User u = store.requireUser(req);
        u.name = req.param("username", u.name);
        u.mobile = req.param("phone", u.mobile);
        u.im = req.param("qq", u.im);
        return user(u);
    }
}
