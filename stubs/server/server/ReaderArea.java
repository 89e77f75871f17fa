package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The novel reader's endpoints (ReadService, the coin balance; the book's page and catalog are
 * ShelfArea's): chapters (a paid chapter only as its excerpt until bought, a
 * member-only one only for members, a sealed one until its seats are bought or its time is up),
 * buying chapters and books with coins, auto-buy, reading progress, error reports, and the speech
 * engine's files.
 * A chapter's text travels encoded as the app's ChapterDataProvider decodes it: seed, "\u0001",
 * then AES/CBC (key MD5(seed), iv MD5(seed)) over the Base64 of the gzipped text, in Base64.
 */
final class ReaderArea implements StubServer.Area {

    /** Members pay this share of a chapter's price. */
    private static final double MEMBER_DISCOUNT = 0.8;

    private Store store;
    private final long started = System.currentTimeMillis();

    @Override
    public void register(Routes r, Store store) {
        this.store = store;
        r.get("v1/book/read", this::read);
        r.post("v1/buy/buy_chapter", this::buyChapter);
        r.post("v1/buy/buy_book", this::buyBook);
        r.get("v1/buy/is_auto_buy", req -> store.requireUser(req).autoBuy.contains(req.param("book")));
        r.post("v1/buy/set_auto_buy", this::setAutoBuy);
        r.post("v1/seal/group_unseal_chapter", this::unseal);
        r.post("v1/user/get_user_trading", req -> String.valueOf(store.requireUser(req).coins));
        r.post("v1/book/get_read_progress", this::readProgress);
        r.post("v1/book/save_read_progress", this::saveReadProgress);
        // the menu's error report: kept with the reports the user sent
        r.post("v1/manage/chapter_correction", req -> store.requireUser(req).complaints.add(req.params()));
        // the end page's recommendations: ReadEncourageAuthorActivity(V2), StoryEncourageActivity
        r.get("v1/book/readend_recommend", req -> recommendItems(req));
        r.get("v1/book/recommend_book", req -> recommendBooks(req));
        r.get("v1/app/get_text_tuijian", req -> recommendTexts());
        r.get("v1/guard/recommend", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("title", "读完《" + store.book(req.param("book")).v_book + "》的人还在看");
            o.add("books", recommendBooks(req));
            return o;
        });
        r.get("app/speech/20211021/baiduTTS.zip", req -> speechModels());
        // The reader's ad slots: none booked, so the reader shows no ad page or banner.
        r.get("v1/ad/readVideoAd", req -> new JsonArray());
        r.get("v1/ad/readMiddleAd", req -> new JsonArray());
        r.get("v1/ad/chapterEndAd", req -> new JsonArray());
        r.get("v1/ad/readBottomAd", req -> new JsonObject());
        // More listening for a video: its slot, in which the ad SDK stand-in has no ad to show
        // (the extend-listening dialog takes the first of the slots, so an empty list it can't take).
        r.get("v1/ad/listenBookVideoAd", req -> SignArea.videoAds("102680586"));
    }

    private static boolean isMember(User u) {
        return u != null && u.isMember == 1;
    }

    private static Book.Chapter chapter(Book b, long id) {
        for (Book.Chapter c : b.chapters) {
            if (c.chapter == id) {
                return c;
            }
        }
        throw new StubServer.ApiError(1, "章节不存在");
    }

    private static String key(Book b, Book.Chapter c) {
        return b.book + ":" + c.chapter;
    }

    private static int chapterPrice(Book.Chapter c, User u) {
        return isMember(u) ? (int) Math.round(c.price * MEMBER_DISCOUNT) : c.price;
    }

    private boolean bought(User u, Book b, Book.Chapter c) {
        return u != null && (u.boughtChapters.contains(key(b, c)) || u.boughtBooks.contains(b.book));
    }

    /** The whole book's price: what is still unbought of its paid chapters. */
    private int bookPrice(User u, Book b) {
        int sum = 0;
        for (Book.Chapter c : b.chapters) {
            if (c.price > 0 && !bought(u, b, c)) {
                sum += chapterPrice(c, u);
            }
        }
        return sum;
    }

    private boolean sealed(User u, Book b, Book.Chapter c) {
        return c.seal_seconds > 0 && System.currentTimeMillis() < started + c.seal_seconds * 1000
                && (u == null || !u.unsealedChapters.contains(key(b, c)));
    }

    /**
     * The chapter as the app's ReadModel.parseChapter reads it: result 1 with the text (is_vip 1
     * and the excerpt for a member-only chapter and a visitor), 3 for a sealed one, 5 with the
     * excerpt, prices and balance for a paid one not bought (bought here at once when auto-buy is
     * on and the coins suffice); a comic's or chat story's, as ChapterContentModel reads it, result
     * 2 with its pages or lines (MediaArea.lines).
     */
    private Object read(Request req) {
        User u = store.user(req);
        Book b = store.book(req.param("book"));
        Book.Chapter c = chapter(b, req.longParam("chapter", 0));
        JsonObject body = new JsonObject();
        body.addProperty("chapter", c.chapter);
        body.addProperty("v_chapter", c.v_chapter);
        body.addProperty("chapter_order", b.chapters.indexOf(c) + 1);
        String text = c.content == null ? "" : String.join("\n", c.content);
        String excerpt = c.content == null || c.content.isEmpty() ? "" : c.content.get(0);
        if (sealed(u, b, c)) {
            long left = (started + c.seal_seconds * 1000 - System.currentTimeMillis()) / 1000;
            body.addProperty("price", c.seal_price * 5);
            body.addProperty("left_seconds", String.valueOf(left));
            JsonArray seats = new JsonArray();
            for (int i = 0; i < 5; i++) {
                JsonObject seat = new JsonObject();
                seat.addProperty("user", 0);
                seat.addProperty("seat_code", String.valueOf(i + 1));
                seat.addProperty("price", String.valueOf(c.seal_price));
                seats.add(seat);
            }
            body.add("unseals_info", seats);
            throw new StubServer.ApiError(3, "", body);
        }
        if (c.member_only && !isMember(u)) {
            body.addProperty("is_vip", 1);
            body.addProperty("short_content", excerpt);
            throw new StubServer.ApiError(1, "", body);
        }
        if (c.price > 0 && !bought(u, b, c)) {
            int price = chapterPrice(c, u);
            if (u != null && u.autoBuy.contains(b.book) && u.coins >= price) {
                u.coins -= price;
                u.boughtChapters.add(key(b, c));
            } else {
                body.addProperty("short_content", excerpt);
                body.addProperty("chapter_price", c.price);
                body.addProperty("member_chapter_price", (int) Math.round(c.price * MEMBER_DISCOUNT));
                body.addProperty("price", bookPrice(u, b));
                body.addProperty("is_member", isMember(u));
                body.addProperty("is_auto_buy", u != null && u.autoBuy.contains(b.book) ? 1 : 0);
                body.addProperty("my_account", u == null ? 0 : u.coins);
                throw new StubServer.ApiError(5, "", body);
            }
        }
        if ("comic".equals(b.kind) || "story".equals(b.kind)) {
            MediaArea.lines(b, c, body);
            throw new StubServer.ApiError(2, "", body);
        }
        body.addProperty("content", encode(text, String.valueOf(c.chapter)));
        throw new StubServer.ApiError(1, "", body);
    }

    /** Buys one chapter; result 3 when the coins don't reach its price. */
    private Object buyChapter(Request req) {
        User u = store.requireUser(req);
        Book b = store.book(req.param("book"));
        Book.Chapter c = chapter(b, req.longParam("chapter", 0));
        if (c.price > 0 && !bought(u, b, c)) {
            int price = chapterPrice(c, u);
            if (u.coins < price) {
                throw new StubServer.ApiError(3, "余额不足");
            }
            u.coins -= price;
            u.boughtChapters.add(key(b, c));
        }
        return u.coins;
    }

    /** Buys what is left of the book's paid chapters at once; result 3 when the coins don't reach. */
    private Object buyBook(Request req) {
        User u = store.requireUser(req);
        Book b = store.book(req.param("book"));
        int price = bookPrice(u, b);
        if (u.coins < price) {
            throw new StubServer.ApiError(3, "余额不足");
        }
        u.coins -= price;
        u.boughtBooks.add(b.book);
        return u.coins;
    }

    private Object setAutoBuy(Request req) {
        User u = store.requireUser(req);
        String book = store.book(req.param("book")).book;
        if (req.intParam("is_auto", 0) == 1) {
            u.autoBuy.add(book);
        } else {
            u.autoBuy.remove(book);
        }
        return u.autoBuy.contains(book);
    }

    /**
     * Takes a seat of a sealed chapter (seat "0": all five at once) for its coins; taking all
     * five unseals it for the user. Result 3 when the coins don't reach, 1 when an earlier chapter
     * of the book is still sealed for the user.
     */
    private Object unseal(Request req) {
        User u = store.requireUser(req);
        Book b = store.book(req.param("book"));
        Book.Chapter c = chapter(b, req.longParam("chapter", 0));
        for (Book.Chapter earlier : b.chapters) {
            if (earlier == c) {
                break;
            }
            if (sealed(u, b, earlier)) {
                throw new StubServer.ApiError(1, "需先解前面被封印章节");
            }
        }
        String seat = req.param("seat_code", "0");
        int price = "0".equals(seat) ? c.seal_price * 5 : c.seal_price;
        if (u.coins < price) {
            throw new StubServer.ApiError(3, "余额不足");
        }
        u.coins -= price;
        u.sealSeats.merge(key(b, c), "0".equals(seat) ? 5 : 1, Integer::sum);
        if (u.sealSeats.get(key(b, c)) >= 5) {
            u.unsealedChapters.add(key(b, c));
        }
        return u.coins;
    }

    private Object readProgress(Request req) {
        User u = store.requireUser(req);
        Book b = store.book(req.param("book_id"));
        User.Progress p = u.readProgress.get(b.book);
        if (p == null) {
            throw new StubServer.ApiError(1, "暂无阅读进度");
        }
        JsonObject body = new JsonObject();
        body.addProperty("chapter", p.chapter);
        body.addProperty("v_chapter", chapter(b, p.chapter).v_chapter);
        body.addProperty("platform", p.platform);
        return body;
    }

    private Object saveReadProgress(Request req) {
        User u = store.requireUser(req);
        Book b = store.book(req.param("book_id"));
        User.Progress p = new User.Progress();
        p.chapter = chapter(b, req.longParam("chapter_id", 0)).chapter;
        p.platform = req.param("platform", "android");
        p.time = System.currentTimeMillis() / 1000;
        u.readProgress.remove(b.book);
        u.readProgress.put(b.book, p);
        return "";
    }

    /** The speech engine's model files, as the app's TtsManager looks for them. */
    private static StubServer.Raw speechModels() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("baiduTTS/"));
            zip.closeEntry();
            for (String name : new String[]{"baiduTTS/tts_text.dat", "baiduTTS/tts_speech.dat"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(("speech model " + name).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return new StubServer.Raw("application/zip", out.toByteArray());
    }

    /** The chapter text in the transport encoding the app decodes (see the class comment). */
    static String encode(String text, String seed) {
        try {
            ByteArrayOutputStream gz = new ByteArrayOutputStream();
            try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
            String packed = Base64.getEncoder().encodeToString(gz.toByteArray());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] key = md5.digest(seed.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            byte[] sealed = cipher.doFinal(packed.getBytes(StandardCharsets.UTF_8));
            return seed + "\u0001" + Base64.getEncoder().encodeToString(sealed);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The books read at a book's end: the others not on the reader's shelf, those of the same channel first. */
    private JsonArray recommendBooks(Request req) {
        Book b = store.book(req.param("book"));
        User u = store.user(req);
        int channel = DiscoverArea.channel(store, b);
        JsonArray a = new JsonArray();
        store.books.values().stream().filter(o -> o != b && (u == null || !u.shelf.containsKey(o.book)))
                .sorted((x, y) -> Boolean.compare(DiscoverArea.channel(store, y) == channel, DiscoverArea.channel(store, x) == channel))
                .forEach(o -> a.add(DiscoverArea.bookBean(store, o)));
        return a;
    }

    /** The same books as RecommendBookItem reads them, each with its first chapter's opening. */
    private JsonArray recommendItems(Request req) {
        JsonArray a = recommendBooks(req);
        for (int i = 0; i < a.size(); i++) {
            JsonObject o = a.get(i).getAsJsonObject();
            Book b = store.book(o.get("book").getAsString());
            o.addProperty("author", b.v_author);
            o.addProperty("size", o.get("public_size").getAsString());
            if (!b.chapters.isEmpty() && b.chapters.get(0).content != null) {
                o.addProperty("first_content", String.join("\n", b.chapters.get(0).content));
            }
            if (b.chapters.size() > 1) {
                o.addProperty("next_chapter", b.chapters.get(1).chapter);
            }
        }
        return a;
    }

    /** The chapter end's text links (BookRecommendTextBean): the most recommended books first. */
    private JsonArray recommendTexts() {
        JsonArray a = new JsonArray();
        store.books.values().stream().sorted((x, y) -> Integer.compare(y.recommends, x.recommends)).forEach(b -> {
            JsonObject o = new JsonObject();
            o.addProperty("title", "《" + b.v_book + "》" + b.intro);
            o.addProperty("uri", "quatetix://book/" + b.book);
            o.addProperty("is_ad", false);
            a.add(o);
        });
        return a;
    }
}
