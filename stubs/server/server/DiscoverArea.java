package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The Look tab and what it opens (LookService, ComicService, SearchService, BookRankingAndClassService,
 * BookListService, SpecialService): channel pages as Tangram cards, the comic list, search, categories
 * with filters, rankings, book lists, topics, new and finished books. Every list is made from the
 * store's books; rankings count what users did (shelves, recommendations, searches).
 */
final class DiscoverArea implements StubServer.Area {

    private Store store;

    @Override
    public void register(Routes r, Store store) {
        this.store = store;
        r.get("v1/home/get_book_home_data", this::channelPage);
        r.get("v1/home/get_list_by_type", this::comics);
        r.get("v1/book/get_all_search_words", req -> searchWords());
        r.get("v1/book/search_rank", req -> searchRank());
        r.get("v1/book/pre_search202107", req -> searchResult(req, false));
        r.get("v1/book/search202107", req -> searchResult(req, true));
        r.get("v1/book/search", req -> search(req.param("keyword", ""), true));
        r.get("v1/ad/searchBannerAd", req -> new JsonArray());
        r.get("v1/book/click_video_search", req -> "ok");
        r.get("v1/library/categories", this::categories);
        r.get("v1/library/tags", this::categories);
        r.get("v1/library/classes", req -> filters());
        r.get("v1/library/get_category_list", this::categoryList);
        r.get("v1/manage/get_new_book_category", req -> labels(channelOf(req.param("class_a"))));
        r.get("v1/home/get_rank_list", this::rankPage);
        r.get("v1/home/module_books", this::moduleBooks);
        r.get("v1/home/special", this::special);
        r.get("v1/home/new_books_list", req -> recommendList(req, b -> b.fullflag == 0));
        r.get("v1/home/complete_book_list", req -> recommendList(req, b -> b.fullflag == 1));
        // v1/{method}: the ranking paths come from the server's own data (BookSectionBean.action_url)
        r.get("v1/{method}", this::ranking);
    }

    // ---- books as the app's beans read them

    static int bookType(Book b) {
        return "comic".equals(b.kind) ? 2 : "story".equals(b.kind) ? 3 : "audio".equals(b.kind) ? 4 : 1;
    }

    static Book.Category category(Store s, Book b) {
        return s.categories.stream().filter(c -> c.id == b.category).findFirst().orElse(null);
    }

    /** 1 = the male channel, 2 = the female one (the book's category says which). */
    static int channel(Store s, Book b) {
        Book.Category c = category(s, b);
        return c == null ? 1 : c.channel;
    }

    static int words(Book b) {
        int n = 0;
        for (Book.Chapter c : b.chapters) {
            if (c.content != null) {
                for (String p : c.content) {
                    n += p.length();
                }
            }
        }
        return n;
    }

    static long updated(Book b) {
        return 1767225600L + b.chapters.size() * 86400L + Long.parseLong(b.book) % 100 * 3600;
    }

    /** The book as BookBean reads it (tiles, lists, search results, rankings). */
    static JsonObject bookBean(Store s, Book b) {
        JsonObject o = new JsonObject();
        Book.Category c = category(s, b);
        Book.Chapter first = b.chapters.isEmpty() ? null : b.chapters.get(0);
        Book.Chapter last = b.chapters.isEmpty() ? null : b.chapters.get(b.chapters.size() - 1);
        o.addProperty("book", b.book);
        o.addProperty("v_book", b.v_book);
        o.addProperty("penname", b.v_author);
        o.addProperty("intro", b.intro);
        o.addProperty("cover", b.cover_img_url);
        o.addProperty("img_url", b.cover_img_url);
        o.addProperty("class_a", c == null ? "" : c.name);
        o.addProperty("tag", b.tags);
        o.addProperty("book_type", bookType(b));
        o.addProperty("is_finish", b.fullflag);
        o.addProperty("public_size", String.valueOf(words(b)));
        // the line a list row shows under the intro: class, state and size
        o.addProperty("show_string", (c == null ? "" : c.name + " · ") + (b.fullflag == 1 ? "完结" : "连载") + " · " + words(b) + "字");
        o.addProperty("chapter_count", b.chapters.size());
        o.addProperty("ticket_count", String.valueOf(b.recommends));
        o.addProperty("action", "quatetix://book/" + b.book);
        if (first != null) {
            o.addProperty("first_chapter", String.valueOf(first.chapter));
            o.addProperty("first_v_chapter", first.v_chapter);
            o.addProperty("last_chapter", String.valueOf(last.chapter));
            o.addProperty("last_v_chapter", last.v_chapter);
            o.addProperty("u_chapter", String.valueOf(last.chapter));
            o.addProperty("v_u_chapter", last.v_chapter);
        }
        return o;
    }

    private JsonArray beans(List<Book> books) {
        JsonArray a = new JsonArray();
        for (Book b : books) {
            a.add(bookBean(store, b));
        }
        return a;
    }

    private List<Book> books(Predicate<Book> which) {
        return store.books.values().stream().filter(which).collect(Collectors.toList());
    }

    /** How many shelves hold the book. */
    private int follows(Book b) {
        return (int) store.users.values().stream().filter(u -> u.shelf.containsKey(b.book)).count();
    }

    /** "m"/"f" (the app's sub-suite) or 1/2 (a channel id) to the channel the books must be in; 0 = any. */
    static int channelOf(String subsite) {
        if (subsite == null) {
            return 0;
        }
        switch (subsite) {
            case "m": case "1": case "少男": return 1;
            case "f": case "2": case "少女": return 2;
            default: return 0;
        }
    }

    // ---- channel pages

    private static JsonObject cell(String type) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        return o;
    }

    private static JsonObject card(String type, JsonObject header, JsonArray items) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        if (header != null) {
            o.add("header", header);
        }
        o.add("items", items);
        return o;
    }

    private static JsonObject header(String text, String action) {
        JsonObject h = cell("header");
        h.addProperty("text", text);
        h.addProperty("fontSize", 18);
        h.addProperty("has_rule", false);
        h.addProperty("has_more", action != null);
        if (action != null) {
            h.addProperty("action", action);
        }
        return h;
    }

    private JsonObject tile(String type, Book b, String section, int pos) {
        JsonObject o = bookBean(store, b);
        o.addProperty("type", type);
        o.addProperty("section", section);
        o.addProperty("pos", pos);
        return o;
    }

    /** The male (1) or female (2) channel's page: banner, navigation, a grid, a list, a topic, the rankings. */
    private Object channelPage(Request req) {
        JsonArray cards = new JsonArray();
        if (req.intParam("page", 1) > 1) {
            return cards;
        }
        int channel = req.intParam("channel_id", 1);
        List<Book> mine = books(b -> channel(store, b) == channel);
        if (mine.isEmpty()) {
            mine = books(b -> true);
        }
        String name = channel == 2 ? "女生" : "男生";

        JsonObject banner = cell("banner");
        banner.addProperty("interval", 3);
        JsonArray slides = new JsonArray();
        for (int i = 0; i < mine.size(); i++) {
            slides.add(tile("banner", mine.get(i), "banner", i));
        }
        banner.add("banners", slides);
        JsonArray one = new JsonArray();
        one.add(banner);
        cards.add(card("container-oneColumn", null, one));

        JsonObject nav = cell("navigation");
        JsonArray entries = new JsonArray();
        String[][] links = {{"分类", "quatetix://bookCategory"}, {"排行", "quatetix://rank"},
                {"完本", "quatetix://endBooks"}, {"新书", "quatetix://newBooks"}, {"短篇", "quatetix://shortBooks"}};
        for (String[] l : links) {
            JsonObject e = new JsonObject();
            e.addProperty("text", l[0]);
            e.addProperty("action", l[1]);
            e.addProperty("icon", store.baseUrl + "img/nav/" + l[1].substring(11) + ".png");
            entries.add(e);
        }
        nav.add("items", entries);
        JsonArray navs = new JsonArray();
        navs.add(nav);
        cards.add(card("container-oneColumn", null, navs));

        JsonArray grid = new JsonArray();
        for (int i = 0; i < mine.size(); i++) {
            grid.add(tile("grid", mine.get(i), "重磅推荐", i));
        }
        cards.add(card("container-threeColumn",
                header("重磅推荐", "quatetix://bookList/重磅推荐/home/module_books?moduleId=" + channel), grid));

        JsonArray rows = new JsonArray();
        List<Book> byWords = new ArrayList<>(mine);
        byWords.sort(Comparator.comparingInt(DiscoverArea::words).reversed());
        for (int i = 0; i < byWords.size(); i++) {
            rows.add(tile("horizontal", byWords.get(i), "主编力荐", i));
        }
        // the editors' picks say by what rule they are picked (RecommendRuleActivity)
        JsonObject picks = header("主编力荐", null);
        picks.addProperty("has_rule", true);
        picks.addProperty("rule_content", "本频道的书按字数从多到少排列。");
        cards.add(card("container-oneColumn", picks, rows));

        JsonObject topic = tile("topic", mine.get(0), "专题", 0);
        topic.addProperty("action", "quatetix://topic/" + name + "专题/home/special?specialId=" + channel);
        JsonArray topics = new JsonArray();
        topics.add(topic);
        cards.add(card("container-oneColumn", header(name + "专题", null), topics));

        JsonObject rank = cell("rangking");
        JsonArray tabs = new JsonArray();
        for (String[] t : RANKS) {
            JsonObject tab = new JsonObject();
            tab.addProperty("text", t[0]);
            tab.add("items", beans(ranked(t[1], channel)));
            tabs.add(tab);
        }
        rank.add("tabs", tabs);
        JsonObject footer = cell("footer");
        footer.addProperty("text", "查看完整榜单");
        // the detail screen holds two tabs
        footer.add("detail", rankSection("排行榜", Arrays.copyOf(RANKS, 2)));
        JsonArray ranks = new JsonArray();
        ranks.add(rank);
        JsonObject rankCard = card("container-oneColumn", header("排行榜", "quatetix://rank"), ranks);
        rankCard.add("footer", footer);
        cards.add(rankCard);
        return cards;
    }

    private Object comics(Request req) {
        List<Book> comics = books(b -> bookType(b) == 2);
        int page = req.intParam("page", 1);
        JsonObject o = new JsonObject();
        o.addProperty("total_count", comics.size());
        o.add("collections", beans(page(comics, page, 10)));
        return o;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    // ---- search

    /** The hot words: the titles the users search most, then the rest. */
    private JsonArray searchWords() {
        List<Book> all = books(b -> true);
        all.sort(Comparator.comparingInt((Book b) -> b.searches).reversed());
        JsonArray a = new JsonArray();
        for (int i = 0; i < all.size(); i++) {
            JsonObject w = new JsonObject();
            w.addProperty("id", i + 1);
            w.addProperty("search_word", all.get(i).v_book);
            w.addProperty("is_red", i < 2 ? "1" : "0");
            a.add(w);
        }
        return a;
    }

    private JsonObject searchRank() {
        JsonObject o = new JsonObject();
        for (int ch = 1; ch <= 2; ch++) {
            int channel = ch;
            List<Book> list = books(b -> channel(store, b) == channel);
            list.sort(Comparator.comparingInt((Book b) -> b.searches).reversed());
            o.add(ch == 1 ? "hot_search_list_m" : "hot_search_list_f", beans(list));
        }
        return o;
    }

    /** Books whose title, author or tags hold the keyword; a search (not a suggestion) is counted. */
    private JsonArray search(String keyword, boolean count) {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        List<Book> found = k.isEmpty() ? new ArrayList<>() : books(b -> b.v_book.toLowerCase(Locale.ROOT).contains(k)
                || b.v_author.toLowerCase(Locale.ROOT).contains(k) || b.tags.toLowerCase(Locale.ROOT).contains(k));
        if (count) {
            found.forEach(b -> b.searches++);
        }
        return beans(found);
    }

    /**
     * The results of a search (books, counted), or the suggestions while typing: books whose title
     * holds the keyword, without a pen name, and then the authors whose name holds it, each as one
     * entry with the pen name and author id (the app opens the author's profile for those).
     */
    private JsonObject searchResult(Request req, boolean count) {
        String keyword = req.param("keyword", "");
        JsonObject o = new JsonObject();
        if (count) {
            o.add("list", search(keyword, true));
            return o;
        }
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        List<String> authors = new ArrayList<>();
        for (Book b : store.books.values()) {
            if (!k.isEmpty() && b.v_book.toLowerCase(Locale.ROOT).contains(k)) {
                JsonObject bean = bookBean(store, b);
                bean.remove("penname");
                list.add(bean);
            }
        }
        for (Book b : store.books.values()) {
            if (!k.isEmpty() && b.v_author.toLowerCase(Locale.ROOT).contains(k) && !authors.contains(b.v_author)) {
                authors.add(b.v_author);
                JsonObject bean = bookBean(store, b);
                bean.addProperty("author_id", b.author);
                list.add(bean);
            }
        }
        o.add("list", list);
        return o;
    }

    // ---- categories

    private JsonArray categories(Request req) {
        int channel = channelOf(req.param("subsite"));
        JsonArray a = new JsonArray();
        for (Book.Category c : store.categories) {
            if (channel == 0 || c.channel == channel) {
                JsonObject o = new JsonObject();
                o.addProperty("className", c.name);
                o.addProperty("code", c.id);
                o.addProperty("imgs", store.baseUrl + "img/category/" + c.id + ".png");
                a.add(o);
            }
        }
        return a;
    }

    private static final String[][][] FILTERS = {
            {{"状态", "finish"}, {"全部", "3"}, {"连载", "0"}, {"完结", "1"}},
            {{"字数", "size"}, {"全部", "0"}, {"5千字以下", "1"}, {"5千字以上", "2"}},
            {{"排序", "sort"}, {"人气", "12"}, {"收藏", "14"}, {"最新", "10"}}};

    private JsonArray filters() {
        JsonArray a = new JsonArray();
        for (String[][] f : FILTERS) {
            JsonObject o = new JsonObject();
            o.addProperty("name", f[0][0]);
            o.addProperty("type", f[0][1]);
            JsonArray data = new JsonArray();
            for (int i = 1; i < f.length; i++) {
                JsonObject d = new JsonObject();
                d.addProperty("name", f[i][0]);
                d.addProperty("code", f[i][1]);
                data.add(d);
            }
            o.add("data", data);
            a.add(o);
        }
        return a;
    }

    /** The labels the short-story filter offers: the channel's category names, and its books' tags as roles and plots. */
    private JsonObject labels(int channel) {
        JsonObject o = new JsonObject();
        JsonArray cats = new JsonArray();
        store.categories.stream().filter(c -> channel == 0 || c.channel == channel).forEach(c -> cats.add(c.name));
        JsonArray tags = new JsonArray();
        books(b -> channel == 0 || channel(store, b) == channel).stream().flatMap(b -> List.of(b.tags.split(",")).stream()).distinct().forEach(tags::add);
        o.add("categorys", cats);
        o.add("roles", tags);
        o.add("plots", tags);
        return o;
    }

    private static boolean all(String v) {
        return v == null || v.isEmpty() || "全部".equals(v) || "null".equals(v);
    }

    /** One listing for both filter screens: category (id or name), channel, state, size, tags (the short-story screen asks for tag 短篇), sort. */
    private Object categoryList(Request req) {
        Map<String, String> p = req.params();
        int channel = channelOf(p.get("class"));
        String categoryId = p.get("category_id");
        String category = p.get("category");
        String finish = p.get("finish");
        String size = p.get("size");
        List<Book> list = books(b -> (channel == 0 || channel(store, b) == channel)
                && (all(categoryId) || "0".equals(categoryId) || String.valueOf(b.category).equals(categoryId))
                && (all(category) || (category(store, b) != null && category(store, b).name.equals(category)))
                && (all(finish) || "3".equals(finish) || String.valueOf(b.fullflag).equals(finish))
                && (all(size) || "0".equals(size) || ("1".equals(size) == words(b) < 5000))
                && (all(p.get("role")) || b.tags.contains(p.get("role")))
                && (all(p.get("plot")) || b.tags.contains(p.get("plot")))
                && (all(p.get("tag")) || b.tags.contains(p.get("tag"))));
        sort(list, p.get("sort"));
        JsonArray a = beans(page(list, req.intParam("page", 1), 20));
        for (JsonElement e : a) {
            e.getAsJsonObject().addProperty("uri", "quatetix://book/" + e.getAsJsonObject().get("book").getAsString());
        }
        return a;
    }

    /** 12 = most read (shelves), 14 = most collected (shelves, then recommendations), 10 = newest. */
    private void sort(List<Book> list, String code) {
        if ("10".equals(code)) {
            list.sort(Comparator.comparingLong(DiscoverArea::updated).reversed());
        } else if ("12".equals(code)) {
            list.sort(Comparator.comparingInt(this::follows).reversed());
        } else if ("14".equals(code)) {
            list.sort(Comparator.comparingInt((Book b) -> follows(b) * 1000 + b.recommends).reversed());
        }
    }

    // ---- rankings

    private static final String[][] RANKS = {{"人气榜", "renqi"}, {"推荐榜", "tuijian"}, {"新书榜", "new"}};

    /** A ranking: renqi = shelves, tuijian = recommendations, new = newest; in one channel (0 = all). */
    private List<Book> ranked(String type, int channel) {
        List<Book> list = books(b -> channel == 0 || channel(store, b) == channel);
        if ("tuijian".equals(type)) {
            list.sort(Comparator.comparingInt((Book b) -> b.recommends).reversed());
        } else if ("new".equals(type)) {
            list.sort(Comparator.comparingLong(DiscoverArea::updated).reversed());
        } else {
            list.sort(Comparator.comparingInt(this::follows).reversed());
        }
        return list;
    }

    /** A ranking's detail: its address names the first label's type, which a single label's screen doesn't send. */
    private static JsonObject rankSection(String title, String[][] labels) {
        JsonObject d = new JsonObject();
        d.addProperty("title", title);
        d.addProperty("action_url", "rank/" + labels[0][1]);
        JsonArray multi = new JsonArray();
        for (String[] l : labels) {
            JsonObject m = new JsonObject();
            m.addProperty("title", l[0]);
            m.addProperty("data_type", l[1]);
            multi.add(m);
        }
        d.add("multi_labels", multi);
        return d;
    }

    /** The rankings page: one overview cell a ranking, its top books and its detail section. */
    private Object rankPage(Request req) {
        int channel = channelOf(req.param("subsite"));
        JsonArray items = new JsonArray();
        for (String[] t : RANKS) {
            JsonObject c = cell("combination");
            c.addProperty("text", t[0]);
            c.addProperty("icon", store.baseUrl + "img/rank/" + t[1] + ".png");
            c.add("books", beans(page(ranked(t[1], channel), 1, 3)));
            c.add("detail", rankSection(t[0], new String[][]{t}));
            items.add(c);
        }
        JsonArray cards = new JsonArray();
        cards.add(card("container-oneColumn", null, items));
        return cards;
    }

    private Object ranking(Request req) {
        String method = req.param("method");
        if (!method.startsWith("rank/")) {
            throw new StubServer.ApiError(404, "no such endpoint: v1/" + method);
        }
        String type = req.param("type", "all");
        String ranking = "all".equals(type) ? method.substring(5) : type;
        JsonArray a = beans(ranked(ranking, channelOf(req.param("subsite"))));
        for (int i = 0; i < a.size(); i++) {
            a.get(i).getAsJsonObject().addProperty("rank", i + 1);
            // only the recommendations' ranking counts tickets: the others show the books' sizes
            if (!"tuijian".equals(ranking)) {
                a.get(i).getAsJsonObject().remove("ticket_count");
            }
        }
        return a;
    }

    // ---- lists, topics, new and finished books

    /** Module 1 = the male picks, 2 = the female ones (the channel pages link them). */
    private Object moduleBooks(Request req) {
        int channel = req.intParam("moduleId", 0);
        return beans(page(books(b -> channel(store, b) == channel), req.intParam("page", 1), 20));
    }

    private Object special(Request req) {
        int channel = req.intParam("specialId", 1);
        JsonObject o = new JsonObject();
        o.addProperty("id", channel);
        o.addProperty("title", (channel == 2 ? "女生" : "男生") + "专题");
        o.addProperty("intro", "编辑为你挑选的好书");
        o.addProperty("img_url", store.baseUrl + "img/banner/topic" + channel + ".png");
        o.add("book_list", req.intParam("page", 1) > 1 ? new JsonArray() : beans(books(b -> channel(store, b) == channel)));
        return o;
    }

    /** New or finished books of a channel, and the most followed of them as recommendations. */
    private Object recommendList(Request req, Predicate<Book> which) {
        int channel = channelOf(req.param("channel"));
        List<Book> list = books(b -> which.test(b) && (channel == 0 || channel(store, b) == channel));
        list.sort(Comparator.comparingLong(DiscoverArea::updated).reversed());
        JsonObject o = new JsonObject();
        o.add("book", beans(page(list, req.intParam("page", 1), req.intParam("limit", 20))));
        List<Book> top = new ArrayList<>(list);
        top.sort(Comparator.comparingInt(this::follows).reversed());
        o.add("recommend", beans(page(top, 1, 3)));
        return o;
    }
}
