package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A book of the data file (data "books"), field names as the app's beans read them: a novel's
 * chapters hold text paragraphs, a comic's image URLs, a chat story's lines. The text is kept plain
 * here; the reader's endpoints encode it as the app's ChapterDataProvider decodes it.
 */
public final class Book {
    public String book;
    public String v_book;
    public String v_author;
    /** The author's account id: Store opens one for each pen name of the data file's books. */
    public String author;
    public int category;
    /** novel, comic, story or audio. */
    public String kind;
    public String cover_img_url;
    public String intro;
    public String tags;
    /** 1 = finished. */
    public int fullflag;
    public List<Chapter> chapters = new ArrayList<>();
    /** Recommendation tickets the users gave it (v1/book/lulu), and searches that found it. */
    public int recommends;
    public int searches;
    /** Monthly tickets cast for it by user id, and the tips given to it (WalletArea). */
    public Map<Long, Integer> tickets = new LinkedHashMap<>();
    public int tips;
    /** Users' ratings (user id -> score out of 10) and reviews (as BookCommentBean.ReviewsBean reads them). */
    public Map<Long, Integer> rates = new HashMap<>();
    public List<JsonObject> reviews = new ArrayList<>();
    /** What ReviewArea keeps besides: a chapter's review (its comments are the replies), the paragraph
     * comments a chapter and paragraph, the tags each user rated with, users muted here until when (seconds). */
    public Map<Long, JsonObject> chapterReviews = new HashMap<>();
    public Map<Long, Map<Integer, List<JsonObject>>> paragraphComments = new HashMap<>();
    public Map<Long, List<String>> rateTags = new HashMap<>();
    public Map<Long, Long> bans = new HashMap<>();

    public static final class Chapter {
        public long chapter;
        public String v_chapter;
        /** Coins to unlock; 0 = free. */
        public int price;
        /** Only members read it. */
        public boolean member_only;
        /** Sealed for this many seconds after the server starts (0 = never), unless its five seats (seal_price coins each) are bought. */
        public long seal_seconds;
        public int seal_price;
        public List<String> content;
        /** An audio chapter's length in seconds. */
        public int seconds;
        public List<String> images;
        public List<Line> lines;
    }

    /** One line of a chat story: who says it and what. */
    public static final class Line {
        public String role;
        public String text;
    }

    /** A category (data "categories"); channel 1 = male, 2 = female. */
    public static final class Category {
        public int id;
        public String name;
        public int channel;
    }
}
