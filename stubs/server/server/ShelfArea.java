package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * A book's page, the bookshelf and the reading history (BookDetailService, FollowService,
 * ReadHistroyService, ReadService's catalog): the detail with its rating summary and
 * latest reviews, the user's shelf, per-book sign-in, recommendation tickets and what the user read.
 */
final class ShelfArea implements StubServer.Area {

    private Store store;
    /** How often each book's similar books were turned ("换一换") since its page was opened. */
    private final Map<String, Integer> turns = new HashMap<>();

    @Override
    public void register(Routes r, Store store) {
        this.store = store;
        r.get("v1/book/get_book_infos", this::detail);
        r.post("v1/book/get_book_user_info", this::userInfo);
        r.post("v1/book/get_same_books", req -> same(store.book(req.param("book")), turns.merge(req.param("book"), 1, Integer::sum)));
        r.post("v1/book/zhui", this::collect);
        r.post("v1/book/lulu", this::recommend);
        r.post("v1/book/sign", req -> sign(store.requireUser(req), store.book(req.param("book")), true));
        r.get("v1/book/catalog", this::catalog);
        r.get("v1/ad/bookCoverAd", req -> new JsonArray());
        r.get("v1/user/get_my_zhuishu", this::shelf);
        r.get("v1/home/bookshelf_recommend", this::shelfRecommend);
        r.post("v1/book/cancel_zhui", this::remove);
        r.post("v1/book/one_key_sign", this::signAll);
        r.get("v1/app/get_floating", req -> store.section("floating"));
        r.get("v1/book/getReadBean", this::readTask);
        // the slots' ad entries for everyone: the shelf draws one before it checks membership
        r.get("v1/ad/bookshelfAd", req -> store.section("ads").getAsJsonArray("bookshelf"));
        r.get("v1/ad/bookSignAd", req -> store.section("ads").getAsJsonArray("book_sign"));
        r.post("v1/book/get_read_recent", this::history);
        r.get("v1/book/remove_read_recent", this::removeHistory);
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private Book.Chapter chapter(Book b, long id) {
        return b.chapters.stream().filter(c -> c.chapter == id).findFirst().orElse(null);
    }

    /** Days signed in a row up to today (0 if not today). */
    private static int streak(User u, Book b) {
        Set<String> days = u.bookSigns.getOrDefault(b.book, Set.of());
        int n = 0;
        for (LocalDate d = LocalDate.now(); days.contains(d.toString()); d = d.minusDays(1)) {
            n++;
        }
        return n;
    }

    private int follows(Book b) {
        return (int) store.users.values().stream().filter(u -> u.shelf.containsKey(b.book)).count();
    }

    // ---- the book's page

    private Object detail(Request req) {
        Book b = store.book(req.param("book"));
        JsonObject bean = DiscoverArea.bookBean(store, b);
        JsonObject info = new JsonObject();
        Book.Category c = DiscoverArea.category(store, b);
        info.addProperty("book", b.book);
        info.addProperty("v_book", b.v_book);
        info.addProperty("penname", b.v_author);
        info.addProperty("v_author", b.v_author);
        info.addProperty("author", b.author);
        info.addProperty("intro", b.intro);
        info.addProperty("cover_img_url", b.cover_img_url);
        info.addProperty("big_cover_img_url", b.cover_img_url);
        info.addProperty("fullflag", b.fullflag);
        info.addProperty("category", c == null ? "" : c.name);
        info.addProperty("class_a", c == null ? "" : c.name);
        info.addProperty("tags", b.tags);
        info.addProperty("book_type", DiscoverArea.bookType(b));
        info.addProperty("chapter_count", b.chapters.size());
        info.addProperty("public_size", String.valueOf(DiscoverArea.words(b)));
        info.addProperty("u_time", DiscoverArea.updated(b));
        info.add("v_u_chapter", bean.get("v_u_chapter"));
        info.add("u_chapter", bean.get("u_chapter"));
        info.addProperty("follow_count", follows(b));
        info.addProperty("recommend_count", b.recommends);
        info.addProperty("ticket_monthly", String.valueOf(b.tickets.values().stream().mapToInt(Integer::intValue).sum()));
        info.addProperty("reward_count", String.valueOf(b.tips));
        info.addProperty("total_review_count", b.reviews.size());
        info.addProperty("guild_count", GuildArea.count(store, b.book));
        info.addProperty("pay_type", b.chapters.stream().anyMatch(ch -> ch.price > 0) ? "buy" : "free");
        if (!b.chapters.isEmpty()) {
            JsonObject first = new JsonObject();
            first.addProperty("chapter", String.valueOf(b.chapters.get(0).chapter));
            first.addProperty("v_chapter", b.chapters.get(0).v_chapter);
            info.add("first_chapter", first);
        }
        JsonObject rate = new JsonObject();
        rate.addProperty("score", b.rates.isEmpty() ? 0f
                : (float) b.rates.values().stream().mapToInt(Integer::intValue).average().orElse(0));
        rate.addProperty("rate_count", b.rates.size());
        JsonObject fans = new JsonObject();
        JsonArray avatars = new JsonArray();
        JsonArray names = new JsonArray();
        store.users.values().stream().filter(u -> u.shelf.containsKey(b.book)).limit(3).forEach(u -> {
            avatars.add(u.avatar);
            names.add(u.name);
        });
        fans.addProperty("total_num", String.valueOf(follows(b)));
        fans.add("img", avatars);
        fans.add("name", names);
        JsonArray reviews = new JsonArray();
        for (int i = b.reviews.size() - 1; i >= 0 && reviews.size() < 3; i--) {
            reviews.add(b.reviews.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("bookinfo", info);
        o.add("book_rate", rate);
        o.add("fansinfo", fans);
        o.add("review_data", reviews);
        turns.remove(b.book);
        o.add("samebook", same(b, 0));
        o.add("fans_group_info", FanArea.circleOf(store, b));
        return o;
    }

    /** Three of the other books, those of the same channel first: the "similar books" row, each turn the next three. */
    private JsonArray same(Book b, int turn) {
        JsonArray a = new JsonArray();
        int channel = DiscoverArea.channel(store, b);
        List<Book> others = store.books.values().stream().filter(o -> o != b)
                .sorted((x, y) -> Boolean.compare(DiscoverArea.channel(store, y) == channel, DiscoverArea.channel(store, x) == channel))
                .collect(Collectors.toList());
        for (int i = 0; i < Math.min(3, others.size()); i++) {
            a.add(DiscoverArea.bookBean(store, others.get((turn * 3 + i) % others.size())));
        }
        return a;
    }

    private Object userInfo(Request req) {
        Book b = store.book(req.param("book"));
        User u = store.user(req);
        JsonObject o = new JsonObject();
        o.addProperty("zhuishu", u != null && u.shelf.containsKey(b.book) ? 1 : 0);
        o.addProperty("sign_status", u != null && streak(u, b) > 0);
        o.addProperty("continue_sign", u == null ? 0 : streak(u, b));
        o.addProperty("is_user_rate_book", u != null && b.rates.containsKey(u.id));
        o.addProperty("fans_value", u == null ? 0 : u.bookSigns.getOrDefault(b.book, Set.of()).size() * 10);
        o.addProperty("level", 1);
        return o;
    }

    private Object collect(Request req) {
        User u = store.requireUser(req);
        Book b = store.book(req.param("book"));
        u.shelf.putIfAbsent(b.book, now());
        return "ok";
    }

    /** One recommendation ticket a book a day; the message is what the app toasts. */
    private Object recommend(Request req) {
        User u = store.requireUser(req);
        Book b = store.book(req.param("book"));
        if (!u.recommended.add(today() + " " + b.book)) {
            throw new StubServer.ApiError(1, "今天已经推荐过这本书了");
        }
        b.recommends++;
        // a success whose header message the app toasts
        throw new StubServer.ApiError(0, "推荐成功", "ok");
    }

    private JsonObject sign(User u, Book b, boolean once) {
        if (!u.bookSigns.computeIfAbsent(b.book, k -> new HashSet<>()).add(today()) && once) {
            throw new StubServer.ApiError(1, "今天已经签到过了");
        }
        JsonObject o = new JsonObject();
        o.addProperty("continuous", String.valueOf(streak(u, b)));
        o.addProperty("active_value", "10");
        o.addProperty("sort", String.valueOf(1 + store.users.values().stream()
                .filter(x -> x != u && x.bookSigns.getOrDefault(b.book, Set.of()).contains(today())).count()));
        return o;
    }

    /** The chapter list as CatalogBodyBean reads it: one volume; paid chapters marked vip. */
    private Object catalog(Request req) {
        Book b = store.book(req.param("book"));
        User u = store.user(req);
        JsonArray list = new JsonArray();
        for (int i = 0; i < b.chapters.size(); i++) {
            Book.Chapter ch = b.chapters.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("bookId", b.book);
            o.addProperty("chapter", ch.chapter);
            o.addProperty("v_chapter", ch.v_chapter);
            o.addProperty("prev_chapter", i > 0 ? String.valueOf(b.chapters.get(i - 1).chapter) : "0");
            o.addProperty("next_chapter", i + 1 < b.chapters.size() ? String.valueOf(b.chapters.get(i + 1).chapter) : "0");
            o.addProperty("ispublic", 1);
            o.addProperty("size", ch.seconds);
            o.addProperty("isvip", ch.price > 0 || ch.member_only ? 1 : 0);
            o.addProperty("visitbuy", u != null && (u.boughtBooks.contains(b.book)
                    || u.boughtChapters.contains(b.book + ":" + ch.chapter)) ? "1" : "0");
            list.add(o);
        }
        if ("desc".equals(req.param("sort"))) {
            JsonArray reversed = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) {
                reversed.add(list.get(i));
            }
            list = reversed;
        }
        JsonObject volume = new JsonObject();
        volume.addProperty("volumn", "1");
        volume.addProperty("v_volumn", "正文");
        volume.addProperty("chapter_count", list.size());
        volume.add("chapters", list);
        JsonArray volumes = new JsonArray();
        volumes.add(volume);
        JsonObject o = new JsonObject();
        o.addProperty("author", b.v_author);
        o.addProperty("volumn_count", 1);
        o.add("catalog", volumes);
        return o;
    }

    // ---- the bookshelf

    private Object shelf(Request req) {
        User u = store.requireUser(req);
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Long> e : u.shelf.entrySet()) {
            Book b = store.books.get(e.getKey());
            JsonObject bean = DiscoverArea.bookBean(store, b);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"book", "v_book", "img_url", "book_type", "intro", "penname", "class_a", "u_chapter", "v_u_chapter"}) {
                o.add(k, bean.get(k));
            }
            o.addProperty("fullflag", b.fullflag);
            // shown as it comes, before the latest chapter's name
            o.addProperty("u_time", java.time.Instant.ofEpochSecond(DiscoverArea.updated(b))
                    .atZone(java.time.ZoneId.systemDefault()).toLocalDate() + " ");
            o.addProperty("update_time", DiscoverArea.updated(b));
            o.addProperty("sign_status", streak(u, b) > 0);
            o.addProperty("continue_sign", String.valueOf(streak(u, b)));
            User.Progress read = u.readProgress.get(b.book);
            if (read != null) {
                o.addProperty("lastRead", String.valueOf(read.chapter));
            }
            a.add(o);
        }
        return a;
    }

    /** Books of the reader's channel not on the shelf yet. */
    private Object shelfRecommend(Request req) {
        User u = store.user(req);
        int channel = "f".equals(req.param("subsite")) ? 2 : 1;
        JsonArray a = new JsonArray();
        store.books.values().stream()
                .filter(b -> (u == null || !u.shelf.containsKey(b.book)) && DiscoverArea.channel(store, b) == channel)
                .forEach(b -> a.add(DiscoverArea.bookBean(store, b)));
        return a;
    }

    /** One book, or (is_patch_del Y) several, comma separated. */
    private Object remove(Request req) {
        User u = store.requireUser(req);
        for (String id : req.param("book", "").split(",")) {
            u.shelf.remove(id.trim());
        }
        return "ok";
    }

    private Object signAll(Request req) {
        User u = store.requireUser(req);
        if (u.shelf.isEmpty()) {
            throw new StubServer.ApiError(1, "书架上还没有书");
        }
        for (String id : u.shelf.keySet()) {
            sign(u, store.books.get(id), false);
        }
        return "ok";
    }

    /** Today's reading task: minutes read (saveUserReadTimeV3) against the stages of data "read_stages". */
    private Object readTask(Request req) {
        User u = store.requireUser(req);
        int minutes = u.readSeconds.getOrDefault(today(), 0) / 60;
        JsonArray levels = new JsonArray();
        JsonObject next = null;
        int level = 0;
        int total = 0;
        for (var e : store.data.getAsJsonArray("read_stages")) {
            JsonObject s = e.getAsJsonObject();
            boolean done = minutes >= s.get("minutes").getAsInt();
            JsonObject l = new JsonObject();
            l.addProperty("stage_duration", s.get("minutes").getAsString());
            l.addProperty("stage_beans", s.get("beans").getAsString());
            l.addProperty("is_finished", done);
            levels.add(l);
            total += s.get("beans").getAsInt();
            if (done) {
                level++;
            } else if (next == null) {
                next = s;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("reading_duration", minutes);
        o.addProperty("total_beans", total);
        o.addProperty("level", level);
        o.addProperty("type", 1);
        o.addProperty("next_stage_time", next == null ? 0 : next.get("minutes").getAsInt() - minutes);
        o.addProperty("next_stage_bean", next == null ? "0" : next.get("beans").getAsString());
        o.add("level_info", levels);
        return o;
    }

    // ---- the reading history: the reader's progress uploads (ReaderArea), the latest last

    private Object history(Request req) {
        User u = store.requireUser(req);
        List<String> ids = new ArrayList<>(u.readProgress.keySet());
        JsonArray a = new JsonArray();
        for (int i = ids.size() - 1; i >= 0; i--) {
            Book b = store.books.get(ids.get(i));
            User.Progress r = u.readProgress.get(b.book);
            Book.Chapter ch = chapter(b, r.chapter);
            JsonObject o = new JsonObject();
            o.addProperty("book", b.book);
            o.addProperty("v_book", b.v_book);
            o.addProperty("chapter", r.chapter);
            o.addProperty("v_chapter", ch == null ? "" : ch.v_chapter);
            o.addProperty("cover_img_url", b.cover_img_url);
            o.addProperty("book_type", DiscoverArea.bookType(b));
            o.addProperty("chapter_time", r.time);
            o.addProperty("book_status", b.fullflag == 1 ? "完本" : "更新");
            o.addProperty("platform", "android");
            a.add(o);
        }
        return a;
    }

    private Object removeHistory(Request req) {
        User u = store.requireUser(req);
        if (u.readProgress.remove(req.param("book_id", "")) == null) {
            throw new StubServer.ApiError(1, "没有这本书的阅读记录");
        }
        return "ok";
    }
}
