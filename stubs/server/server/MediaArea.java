package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Audiobooks, comics, chat stories and downloads (ListenBookService, ReadStoryService): an
 * audiobook's download catalog, whose links carry the user's session and give a track's audio
 * only to a user who may hear it (free, bought, or member-only for a member), the audio itself
 * (silence of the track's length, WAV), a comic chapter's pages and a chat story chapter's lines as
 * the reader's chapter endpoint hands them on (lines()), and a chat story chapter's comments.
 */
final class MediaArea implements StubServer.Area {

    /** The audio's sample rate (8-bit mono): a second is this many bytes. */
    private static final int RATE = 8000;

    private Store store;

    @Override
    public void register(Routes r, Store store) {
        this.store = store;
        r.get("v1/book/download_catalog", this::downloadCatalog);
        r.get("audio/{book}/{file}", this::audio);
        r.get("v1/ad/bookAudioAd", req -> new JsonArray());
        // the listen tab's lists: ListenBookFreeActivity, ListenBookRankingActivity
        r.get("v1/rank/get_ting_free_list", req -> listenBooks(audioBooks().stream()
                .filter(b -> b.chapters.stream().allMatch(c -> c.price == 0 && !c.member_only)).collect(Collectors.toList()), true));
        r.get("v1/rank/get_ting_renqi_rank", req -> listenBooks(DiscoverArea.page(audioBooks().stream()
                .sorted(Comparator.comparingLong(this::listeners).reversed()).collect(Collectors.toList()), req.intParam("page", 1), 10), false));
        r.get("v1/rank/get_ting_update_rank", req -> listenBooks(DiscoverArea.page(audioBooks().stream()
                .sorted(Comparator.comparingLong((Book b) -> b.chapters.isEmpty() ? 0 : b.chapters.get(b.chapters.size() - 1).chapter).reversed())
                .collect(Collectors.toList()), req.intParam("page", 1), 10), false));
        r.get("v1/book/new3_replys", this::chapterComments);
    }

    /** Whether the user may have the chapter: free, bought (alone or with its book), or member-only for a member. */
    static boolean mayHave(User u, Book b, Book.Chapter c) {
        if (c.member_only) {
            return u != null && u.isMember == 1;
        }
        return c.price == 0 || u != null && (u.boughtBooks.contains(b.book) || u.boughtChapters.contains(b.book + ":" + c.chapter));
    }

    private static long audioSize(Book.Chapter c) {
        return 44L + (long) c.seconds * RATE;
    }

    private Object downloadCatalog(Request req) {
        User u = store.requireUser(req);
        Book b = store.book(req.param("book"));
        JsonArray chapters = new JsonArray();
        for (Book.Chapter c : b.chapters) {
            JsonObject o = new JsonObject();
            o.addProperty("chapter", c.chapter);
            o.addProperty("v_chapter", c.v_chapter);
            o.addProperty("isvip", c.price > 0 || c.member_only ? 1 : 0);
            o.addProperty("download_url", store.baseUrl + "audio/" + b.book + "/" + c.chapter + ".wav?auth_code=" + u.authCode);
            o.addProperty("file_size", audioSize(c));
            o.addProperty("size", c.seconds);
            chapters.add(o);
        }
        JsonObject volume = new JsonObject();
        volume.addProperty("volumn", "1");
        volume.addProperty("v_volumn", "正文");
        volume.addProperty("chapter_count", chapters.size());
        volume.add("chapters", chapters);
        JsonArray catalog = new JsonArray();
        catalog.add(volume);
        return catalog;
    }

    /** A track's audio; 403 when the link's user may not have it. */
    private Object audio(Request req) {
        Book b = store.book(req.param("book"));
        long id = Long.parseLong(req.param("file").replaceFirst("\\.wav$", ""));
        Book.Chapter c = b.chapters.stream().filter(ch -> ch.chapter == id).findFirst()
                .orElseThrow(() -> new StubServer.ApiError(1, "章节不存在"));
        if (!mayHave(store.user(req), b, c)) {
            return new StubServer.Raw(403, "text/plain; charset=utf-8", "请先购买".getBytes(StandardCharsets.UTF_8));
        }
        int data = c.seconds * RATE;
        ByteBuffer wav = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE).putShort((short) 1).putShort((short) 8);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
        while (wav.hasRemaining()) {
            wav.put((byte) 0x80);
        }
        return new StubServer.Raw("audio/wav", wav.array());
    }

    /**
     * A comic chapter's pages ({url, width, height}) or a chat story chapter's lines ({align,
     * role, type, content}) with their roles ({id, name, avatar}): the narrator ("旁白") in the
     * middle, the story's first speaker on the left, the others on the right.
     */
    static void lines(Book b, Book.Chapter c, JsonObject body) {
        JsonArray lines = new JsonArray();
        if ("comic".equals(b.kind)) {
            for (String url : c.images) {
                JsonObject page = new JsonObject();
                page.addProperty("url", url);
                page.addProperty("width", 720);
                page.addProperty("height", 1080);
                lines.add(page);
            }
            body.add("lines", lines);
            return;
        }
        List<String> roles = new ArrayList<>();
        for (Book.Chapter ch : b.chapters) {
            for (Book.Line line : ch.lines) {
                if (!roles.contains(line.role)) {
                    roles.add(line.role);
                }
            }
        }
        String first = roles.stream().filter(name -> !"旁白".equals(name)).findFirst().orElse("");
        for (Book.Line line : c.lines) {
            JsonObject o = new JsonObject();
            o.addProperty("align", "旁白".equals(line.role) ? "center" : first.equals(line.role) ? "left" : "right");
            o.addProperty("role", roles.indexOf(line.role) + 1);
            o.addProperty("type", "text");
            o.addProperty("content", line.text);
            lines.add(o);
        }
        JsonArray roleList = new JsonArray();
        for (int i = 0; i < roles.size(); i++) {
            JsonObject role = new JsonObject();
            role.addProperty("id", i + 1);
            role.addProperty("name", roles.get(i));
            role.addProperty("avatar", "");
            roleList.add(role);
        }
        body.add("lines", lines);
        body.add("roles", roleList);
    }

    /** A chat story chapter's comments (ReviewArea keeps them): the first, then the replies to it. */
    private Object chapterComments(Request req) {
        JsonObject review = store.book(req.param("book")).chapterReviews.get(req.longParam("chapter", 0));
        JsonArray list = new JsonArray();
        if (review != null) {
            JsonObject first = review.deepCopy();
            first.add("v_reply_user", review.get("v_user"));
            first.add("avatar", review.get("img_url"));
            list.add(first);
            review.getAsJsonArray("replys").forEach(list::add);
        }
        return list;
    }

    private List<Book> audioBooks() {
        return store.books.values().stream().filter(b -> "audio".equals(b.kind)).collect(Collectors.toList());
    }

    /** How many users keep the book on their shelf, and its recommendations. */
    private long listeners(Book b) {
        return store.users.values().stream().filter(u -> u.shelf.containsKey(b.book)).count() + b.recommends;
    }

    /** The books as ListenBookBean reads them (no uri: a tap opens the book's detail by its id). */
    private JsonArray listenBooks(List<Book> books, boolean free) {
        JsonArray a = new JsonArray();
        for (Book b : books) {
            JsonObject o = new JsonObject();
            o.addProperty("book_id", b.book);
            o.addProperty("book_name", b.v_book);
            o.addProperty("penname", b.v_author);
            o.addProperty("cover", b.cover_img_url);
            o.addProperty("intro", b.intro);
            o.addProperty("chapter_count", b.chapters.size());
            if (free) { // free from today, with no end
                o.addProperty("start_at", java.time.LocalDate.now().toString());
                o.addProperty("end_at", "长期");
            }
            a.add(o);
        }
        return a;
    }
}
