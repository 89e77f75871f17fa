package com.zentadex.quatetix.api;

import android.content.Context;
import android.net.Uri;

import com.zentadex.quatetix.util.UserPrefs;

import java.io.File;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The earlier version's endpoints: each builder names a path under the server and its query.
 * Reads go out as GET URLs (a String); what sends text or files is a Post, sent by RequestManager
 * as a multipart form. Every request carries the signed-in user's auth_code and the channel.
 * The setting quatetix.server (e.g. http://127.0.0.1:8123/) points the base URL at another host.
 */
public class ApiUrls {
    public static final String BASE_URL = System.getProperty("quatetix.server", "https://app.novelapp.example/");

    /**
     * Whether a page is the app's own (on its server, or an https page of its novelapp.example sites):
     * only those are handed the user's auth code.
     */
    public static boolean isOwnPage(String url) {
        if (url.startsWith(BASE_URL)) {
            return true;
        }
        Uri uri = Uri.parse(url);
        return "https".equals(uri.getScheme()) && uri.getHost() != null && uri.getHost().endsWith(".novelapp.example");
    }

    /** A request that sends a form: its URL and its fields (text, a File, or a list of them). */
    public static class Post {
        public final String url;
        public final Map<String, Object> fields = new LinkedHashMap<>();

        Post(String url) {
            this.url = url;
        }
    }

    static String get(Context context, String path, Object... query) {
        StringBuilder url = new StringBuilder(BASE_URL).append(path).append('?');
        Map<String, Object> fields = fields(context, query);
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            url.append(e.getKey()).append('=').append(encode(String.valueOf(e.getValue()))).append('&');
        }
        return url.substring(0, url.length() - 1);
    }

    static Post post(Context context, String path, Object... fields) {
        Post post = new Post(BASE_URL + path);
        post.fields.putAll(fields(context, fields));
        return post;
    }

    private static Map<String, Object> fields(Context context, Object... pairs) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("auth_code", UserPrefs.getAuthCode(context));
        fields.put("channel", UserPrefs.getChannel(context));
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    fields.put(String.valueOf(e.getKey()), e.getValue());
                }
            } else if (value instanceof Object[]) {
                fields.put((String) pairs[i], String.join(",", toStrings((Object[]) value)));
            } else if (value instanceof File || value instanceof Iterable) {
                fields.put((String) pairs[i], value);
            } else {
                fields.put((String) pairs[i], value == null ? "" : String.valueOf(value));
            }
        }
        return fields;
    }

    private static String[] toStrings(Object[] values) {
        String[] out = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = String.valueOf(values[i]);
        }
        return out;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    public static String activityUrl(Context context) {
        return get(context, "old/activity");
    }

    public static String alipayCharge(Context context, Object code, Object money) {
        return get(context, "old/alipay_charge", "code", code, "money", money);
    }

    public static String bookDetailUrl(Context context, Object bookId) {
        return get(context, "old/book_detail", "bookId", bookId);
    }

    /** A book's top rewards and its latest one (BookInfoFragment). */
    public static String rewardInfoUrl(Context context, Object bookId) {
        return get(context, "old/reward_info", "bookId", bookId);
    }

    public static String bookFansInfoUrl(Context context, Object bookId) {
        return get(context, "old/book_fans_info", "bookId", bookId);
    }

    public static String bookGuardsUrl(Context context, Object bookId) {
        return get(context, "old/book_guards", "bookId", bookId);
    }

    public static String bookStatusUrl(Context context, Object bookId) {
        return get(context, "old/book_status", "bookId", bookId);
    }

    /** Where the user stopped in a book (the old reader). */
    public static String readProgressUrl(Context context, Object bookId, Object chapter) {
        return get(context, "old/read_progress", "bookId", bookId, "chapter", chapter);
    }

    /** Tells the server the user opened (1) or closed (2) a book (the old reader). */
    public static String bookActionUrl(Context context, Object action, Object bookId) {
        return get(context, "old/book_action", "action", action, "bookId", bookId);
    }

    public static String catalogUrl(Context context, Object bookId) {
        return get(context, "old/catalog", "bookId", bookId);
    }

    public static String chargeAccount(Context context, Object account) {
        return get(context, "old/charge_account", "account", account);
    }

    public static String chargeRecord(Context context, Object page, Object dayRange) {
        return get(context, "old/charge_record", "page", page, "dayRange", dayRange);
    }

    public static String createGuild(Context context, Object bookId, Object guildName) {
        return get(context, "old/create_guild", "bookId", bookId, "guildName", guildName);
    }

    /** Asks to join a guild (GuildDetailActivity). */
    public static String joinGuild(Context context, Object guild) {
        return get(context, "old/join_guild", "guild", guild);
    }

    /** A guild's badge picture; the reply's body is its address (GuildHeadActivity). */
    public static Post uploadGuildHead(Context context, Object head) {
        return post(context, "old/upload_guild_head", "head", head);
    }

    /** A new guild's name, introduction and badge, for a book (GuildHeadActivity). */
    public static Post updateGuildHead(Context context, Object book, Object guildName, Object info, Object headUrl) {
        return post(context, "old/update_guild_head", "book", book, "guildName", guildName, "info", info, "head", headUrl);
    }

    public static String deleteReplyUrl(Context context, Object bookId, Object review, Object reply) {
        return get(context, "old/delete_reply", "bookId", bookId, "review", review, "reply", reply);
    }

    public static String deleteReviewUrl(Context context, Object bookId, Object review) {
        return get(context, "old/delete_review", "bookId", bookId, "review", review);
    }

    public static String fanValueUrl(Context context, Object bookId) {
        return get(context, "old/fan_value", "bookId", bookId);
    }

    public static String followUrl(Context context, Object type, Object bookId) {
        return get(context, "old/follow", "type", type, "bookId", bookId);
    }

    public static String getAlipayOrderUrl(Context context, Object bookId, Object page) {
        return get(context, "old/alipay_order", "bookId", bookId, "page", page);
    }

    public static String getAuthorCheckUrl(Context context) {
        return get(context, "old/author_check");
    }

    /** A would-be author's pen name and contacts (GoTouGaoActivity). */
    public static Post getTouGaoUrl(Context context, Object penName, Object qq, Object phone) {
        return post(context, "old/tougao", "penname", penName, "qq", qq, "phone", phone);
    }

    public static String getBalanceOrderUrl(Context context, Object bookId, Object page) {
        return get(context, "old/balance_order", "bookId", bookId, "page", page);
    }

    public static String getBalanceUrl(Context context) {
        return get(context, "old/balance");
    }

    public static String getBanUrl(Context context, Object bookId, Object targetUser, Object banReason, Object banDays) {
        return get(context, "old/ban", "bookId", bookId, "targetUser", targetUser, "banReason", banReason, "banDays", banDays);
    }

    public static String getBannerUrl(Context context) {
        return get(context, "old/banner");
    }

    public static String getBlockUserUrl(Context context, Object banType, Object targetUser) {
        return get(context, "old/block_user", "banType", banType, "targetUser", targetUser);
    }

    public static String getBookFansUrl(Context context, Object bookId) {
        return get(context, "old/book_fans", "bookId", bookId);
    }

    public static String getBookStoreUrl(Context context) {
        return get(context, "old/book_store");
    }

    public static String getBuyGuardUrl(Context context, Object guild, Object guard, Object book, Object count) {
        return get(context, "old/buy_guard", "guild", guild, "guard", guard, "book", book, "count", count);
    }

    public static String getCatalogUrl(Context context, Object bookId) {
        return get(context, "old/catalog", "bookId", bookId);
    }

    public static String getCategoryUrl(Context context) {
        return get(context, "old/category");
    }

    public static String getChangeTaskUrl(Context context, Object type, Object taskId) {
        return get(context, "old/change_task", "type", type, "taskId", taskId);
    }

    /** The books of a class or tag (ClassifyActivity), a page at a time. */
    public static String getClassBooksUrl(Context context, Object tag, Object page) {
        return get(context, "old/class_books", "tag", tag, "page", page);
    }

    /** A chapter's text, with its neighbours' ids; no chapter for the book's first (NewReadBookActivity). */
    public static String getChapterUrl(Context context, Object book, Object chapter) {
        return get(context, "old/chapter", "book", book, "chapter", chapter);
    }

    /** A chapter's comments (danmu), a page at a time. */
    public static String chapterCommentsUrl(Context context, Object bookId, Object chapter, Object page) {
        return get(context, "old/chapter_comments", "bookId", bookId, "chapter", chapter, "page", page);
    }

    /** Buys a paid chapter with coins (the old reader). */
    public static String purchaseChapterUrl(Context context, Object bookId, Object chapter, Object fee) {
        return get(context, "old/purchase_chapter", "bookId", bookId, "chapter", chapter, "fee", fee);
    }

    public static String getClassUrl(Context context) {
        return get(context, "old/class");
    }

    /** The classes with their book counts and covers, all books first (the find page's classes). */
    public static String classesUrl(Context context) {
        return get(context, "old/classes");
    }

    /** The groups a book list can be filtered by, with their values (FilterActivity). */
    public static String getFilterUrl(Context context) {
        return get(context, "old/filter");
    }

    /** A page of the library's books matching the whole-library page's condition ("_category_size_status_x_order"). */
    public static String filterBooksUrl(Context context, Object page, Object condition) {
        return get(context, "old/filter_books", "page", page, "condition", condition);
    }

    public static String getConfigUrl(Context context) {
        return get(context, "old/config");
    }

    public static String getCountsUrl(Context context) {
        return get(context, "old/counts");
    }

    public static String getCouponUrl(Context context, Object code) {
        return get(context, "old/coupon", "code", code);
    }

    public static Post getCreateWorkUrl(Context context, Object name, Object category, Object inviter, Object tags, Object intro, Object formal) {
        return post(context, "old/create_work", "name", name, "category", category, "inviter", inviter, "tags", tags, "intro", intro, "formal", formal);
    }

    /** A chapter of the author's work with its author's words, link and release time (CreateChapterActivity). */
    public static String getChapterContentUrl(Context context, Object book, Object chapter) {
        return get(context, "old/chapter_info", "book", book, "chapter", chapter);
    }

    /** The word count of a chapter's text. */
    public static Post getAnalysisUrl(Context context, Object content) {
        return post(context, "old/chapter_size", "content", content);
    }

    /** Saves a chapter (0 a new one): option 0 keeps a draft, 1 releases it, at the time given ("y-M-d H") if any. */
    public static Post getSaveChapterUrl(Context context, Object book, Object chapter, Object title, Object content, Object ps,
                                         Object link, Object timing, Object option, Object publish) {
        return post(context, "old/save_chapter", "book", book, "chapter", chapter, "v_chapter", title, "content", content,
                "ps", ps, "link", link, "timing", timing, "op_type", option, "publish", publish);
    }

    public static String getCrowdfundPayUrl(Context context, Object guild, Object amount, Object book, Object payType) {
        return get(context, "old/crowdfund_pay", "guild", guild, "amount", amount, "book", book, "payType", payType);
    }

    public static String getCrowdfundUrl(Context context, Object guild, Object amount, Object book) {
        return get(context, "old/crowdfund", "guild", guild, "amount", amount, "book", book);
    }

    public static String getDailyGiftUrl(Context context) {
        return get(context, "old/daily_gift");
    }

    public static String getDashangTypesUrl(Context context, Object book) {
        return get(context, "old/dashang_types", "book", book);
    }

    public static String getDashangUrl(Context context, Object guild, Object type, Object book, Object donate) {
        return get(context, "old/dashang", "guild", guild, "type", type, "book", book, "donate", donate);
    }

    public static String getDeleteFollowUrl(Context context, Object books) {
        return get(context, "old/delete_follow", "books", books);
    }

    public static String getDeleteReplyOneUrl(Context context, Object reply) {
        return get(context, "old/delete_reply_one", "reply", reply);
    }

    public static String getDeleteReplyUrl(Context context, Object reply) {
        return get(context, "old/delete_reply", "reply", reply);
    }

    public static String getDeleteReviewUrl(Context context, Object bookId, Object review) {
        return get(context, "old/delete_review", "bookId", bookId, "review", review);
    }

    public static String getExcavateUrl(Context context, Object type, Object book) {
        return get(context, "old/excavate", "type", type, "book", book);
    }

    /** A book's dig (wa) state: diggers held, digs today, auto-dig. */
    public static String waInfoUrl(Context context, Object bookId) {
        return get(context, "old/wa_info", "bookId", bookId);
    }

    public static String waCountUrl(Context context, Object bookId) {
        return get(context, "old/wa_count", "bookId", bookId);
    }

    /** The day's free dig. */
    public static String freeWaUrl(Context context, Object bookId) {
        return get(context, "old/free_wa", "bookId", bookId);
    }

    /** Sets (1) or clears (0) digging on each update of the book. */
    public static String autoWaUrl(Context context, Object auto, Object bookId) {
        return get(context, "old/auto_wa", "auto", auto, "bookId", bookId);
    }

    /** Type 1 digs count times, 2 buys count diggers with coins. */
    public static String diggerUrl(Context context, Object type, Object bookId, Object count) {
        return get(context, "old/digger", "type", type, "bookId", bookId, "count", count);
    }

    public static String getFollowListUrl(Context context, Object page) {
        return get(context, "old/follow_list", "page", page);
    }

    /** A gift of the bean store exchanged, sent by mail, to a phone or to an address (GiftApi). */
    public static String getGiftExchangeUrl(Context context, Object gift, Object way, Object contact, Object name, Object address) {
        return get(context, "old/gift_exchange", "gift", gift, "way", way, "contact", contact, "name", name, "address", address);
    }

    /** The prizes the user won (GiftApi). */
    public static String getMyAwardsUrl(Context context) {
        return get(context, "old/my_awards");
    }

    /** A page of a book's merchandise (GiftApi). */
    public static String getProductsUrl(Context context, Object book, Object page) {
        return get(context, "old/products", "book", book, "page", page);
    }

    /** A piece of merchandise, with the user's coins (GiftApi). */
    public static String getProductDetailUrl(Context context, Object product) {
        return get(context, "old/product_detail", "product", product);
    }

    /** An order of merchandise, paid in coins less the beans used, sent to the address (GiftApi). */
    public static Post getSubmitOrderUrl(Context context, Object product, Object count, Object total, Object pay,
                                         Object beanoff, Object beans, Object[] address) {
        return post(context, "old/submit_order", "product", product, "count", count, "total", total, "pay", pay,
                "beanoff", beanoff, "bean", beans, "name", address[0], "phone", address[1], "address", address[2]);
    }

    /** A book's gift rain, if one is running (GiftApi). */
    public static String getGiftInfoUrl(Context context, Object book) {
        return get(context, "old/gift_info", "book", book);
    }

    /** A book's chapters with their text from the one given on, for downloading (GiftApi). */
    public static String getDownloadUrl(Context context, Object book, Object from) {
        return get(context, "old/download", "book", book, "from", from);
    }

    /** Today's free gift exchanged for beans (DailyGiftDetailActivity). */
    public static String getExchangeGiftUrl(Context context, Object gift) {
        return get(context, "old/daily_gift_exchange", "gift", gift);
    }

    public static String getGiftDetailUrl(Context context, Object gift) {
        return get(context, "old/gift_detail", "gift", gift);
    }

    public static String getGiftListUrl(Context context, Object page) {
        return get(context, "old/gift_list", "page", page);
    }

    public static String getGuardCardList(Context context) {
        return get(context, "old/guard_card_list");
    }

    /** A guard card: name, words, picture and the guards a book needs for it (GuardCardDetailActivity). */
    public static String getGuardCardImage(Context context, Object card) {
        return get(context, "old/guard_card", "card", card);
    }

    /** The book the user guards most, previewed under a card. */
    public static String getGuardCardDetail(Context context) {
        return get(context, "old/guard_card_book");
    }

    /** The books a card can dress: those the user guards as much as the card asks. */
    public static String getBookStore(Context context, Object card) {
        return get(context, "old/card_books", "card", card);
    }

    /** Puts a guard card on a book. */
    public static String buyGuard(Context context, Object book, Object card) {
        return get(context, "old/dress_book", "book", book, "card", card);
    }

    public static String getGuardListUrl(Context context) {
        return get(context, "old/guard_list");
    }

    public static String getGuardRecordList(Context context, Object bookId) {
        return get(context, "old/guard_record_list", "bookId", bookId);
    }

    public static String getGuildBookUrl(Context context, Object book, Object guild) {
        return get(context, "old/guild_book", "book", book, "guild", guild);
    }

    public static String getGuildInfoUrl(Context context, Object guild) {
        return get(context, "old/guild_info", "guild", guild);
    }

    /** A guild's page: info, members, the user's standing (GuildDetailActivity). */
    public static String getGuildDetail(Context context, Object guild) {
        return get(context, "old/guild_detail", "guild", guild);
    }

    public static String getGuildList(Context context, Object bookId, Object sortKey) {
        return get(context, "old/guild_list", "bookId", bookId, "sortKey", sortKey);
    }

    public static String getGuildRecords(Context context, Object guildId, Object pageIndex, Object isPayRecord) {
        return get(context, "old/guild_records", "guildId", guildId, "pageIndex", pageIndex, "isPayRecord", isPayRecord);
    }

    public static String getHotWordsUrl(Context context) {
        return get(context, "old/hot_words");
    }

    public static String getMyGuildsUrl(Context context) {
        return get(context, "old/my_guilds");
    }

    public static String getMyWorksUrl(Context context) {
        return get(context, "old/my_works");
    }

    /** An author's work with its settings (WorkSettingActivity, WorkPropertyActivity). */
    public static String getWorkInfo(Context context, Object book) {
        return get(context, "old/work_info", "book", book);
    }

    /** A work's name, class, tags (each followed by a space) and introduction saved. */
    public static Post updateWork(Context context, Object book, Object name, Object classA, Object tags, Object intro) {
        return post(context, "old/update_work", "book", book, "v_book", name, "class_a", classA, "tags", tags, "intro", intro);
    }

    public static String deleteWork(Context context, Object book) {
        return get(context, "old/delete_work", "book", book);
    }

    /** A work's cover picture (600x800). */
    public static Post uploadCover(Context context, Object cover, Object book) {
        return post(context, "old/upload_cover", "cover", cover, "book", book);
    }

    /** Sent with the work's state as it stands: a finished one goes back to ongoing, an ongoing one is finished. */
    public static String updateWorkStatus(Context context, Object book, boolean finished) {
        return get(context, finished ? "old/cancel_book_finish" : "old/set_book_finish", "book", book);
    }

    /** Applies to make the work public (WorkPropertyActivity). */
    public static String getPublishUrl(Context context, Object book) {
        return get(context, "old/publish_work", "book", book);
    }

    /** Applies to sign the work (WorkSignHelper). */
    public static String applySignUrl(Context context, Object book) {
        return get(context, "old/sign_work", "book", book);
    }

    /** The gifts the user exchanged (MyGiftActivity). */
    public static String getMyGiftsUrl(Context context) {
        return get(context, "old/my_gifts");
    }

    public static String getOneKeySignUrl(Context context) {
        return get(context, "old/one_key_sign");
    }

    /** The WeChat prepay of an order (BasePayActivity.requestPrepay). */
    public static String getPrepayUrl(Context context, Object order) {
        return get(context, "old/prepay", "order", order);
    }

    /** A ranking (BangActivity's type: popular 1 ... contribution 6), of the week or of all time. */
    public static String rankUrl(Context context, Object type, Object week) {
        return get(context, "old/rank", "type", type, "week", week);
    }

    /** A ranking list (BiaoShengActivity's type: finished 2, digs 3, follows 4, words 5, updates 6, guards 7). */
    public static String getRankUrl(Context context, Object type) {
        return get(context, "old/book_rank", "type", type);
    }

    /** A month's devil-nut ranking (yyyy-MM or a day of it); type 1 the books still running. */
    public static String getDevilNutRankUrl(Context context, Object month, Object type) {
        return get(context, "old/devil_nut_rank", "month", month, "type", type);
    }

    /** The first books of every ranking (RankingActivity). */
    public static String getRank(Context context) {
        return get(context, "old/ranks");
    }

    public static String getRecordUrl(Context context, Object page) {
        return get(context, "old/record", "page", page);
    }

    /** Leaves a guild (MyGuildActivity's swipe menu). */
    public static String getQuitGuildUrl(Context context, Object guild) {
        return get(context, "old/quit_guild", "guild", guild);
    }

    public static String getRenameUrl(Context context, Object guild, Object name) {
        return get(context, "old/rename", "guild", guild, "name", name);
    }

    public static String getReplyCommentsUrl(Context context, Object replyId, Object reviewId) {
        return get(context, "old/reply_comments", "replyId", replyId, "reviewId", reviewId);
    }

    public static String getReplyListUrl(Context context, Object bookId, Object reviewId, Object page, Object activityTop) {
        return get(context, "old/reply_list", "bookId", bookId, "reviewId", reviewId, "page", page, "activityTop", activityTop);
    }

    public static Post getReplyUrl(Context context, Object reviewId, Object replyId, Object replyToUser, Object content) {
        return post(context, "old/reply", "reviewId", reviewId, "replyId", replyId, "replyToUser", replyToUser, "content", content);
    }

    public static String getReportUrl(Context context, Object bookId, Object reviewId, Object reply) {
        return get(context, "old/report", "bookId", bookId, "reviewId", reviewId, "reply", reply);
    }

    public static String getReviewDetailUrl(Context context, Object reviewId, Object sortOrder, Object userFilter, Object page) {
        return get(context, "old/review_detail", "reviewId", reviewId, "sortOrder", sortOrder, "userFilter", userFilter, "page", page);
    }

    public static String getReviewUrl(Context context, Object reviewId) {
        return get(context, "old/review", "reviewId", reviewId);
    }

    public static String getRewardList(Context context) {
        return get(context, "old/reward_list");
    }

    public static String getRichRankUrl(Context context) {
        return get(context, "old/rich_rank");
    }

    /** A list of books on the find pages: kind recommend (by recommendations), dashang (by coins spent on them). */
    public static String bookListUrl(Context context, Object kind) {
        return get(context, "old/book_list", "kind", kind);
    }

    /** The find page's book lists (topics), each with its books. */
    public static String bookListsUrl(Context context) {
        return get(context, "old/book_lists");
    }

    /** The find page's head: banners and the featured book. */
    public static String homeDataUrl(Context context) {
        return get(context, "old/home_data");
    }

    /** The featured video room of the find page. */
    public static String tvRoomUrl(Context context) {
        return get(context, "old/tv_room");
    }

    /** Books recommended in the reader for a book. */
    public static String recommendationUrl(Context context, Object bookId) {
        return get(context, "old/recommendation", "bookId", bookId);
    }

    public static String getSearchUrl(Context context, Object name) {
        return get(context, "old/search", "name", name);
    }

    /** Users by name, a page at a time. */
    public static String searchFriendsUrl(Context context, Object name, Object page) {
        return get(context, "old/search_friends", "name", name, "page", page);
    }

    public static String getSeeUrl(Context context, Object page) {
        return get(context, "old/see", "page", page);
    }

    /** A page of a paragraph's comments (ParagraphCommentActivity). */
    public static String paragraphComments(Context context, Object book, Object chapter, Object paragraph, Object page) {
        return get(context, "old/paragraph_comments", "book", book, "chapter", chapter, "paragraph", paragraph, "page", page);
    }

    public static Post addParagraphComment(Context context, Object book, Object chapter, Object paragraph, Object content) {
        return post(context, "old/add_paragraph_comment", "book", book, "chapter", chapter, "paragraph", paragraph, "content", content);
    }

    public static Post getSendCommentUrl(Context context, Object bookId, Object reviewId, Object replyTo, Object replyUser, Object reply, Object chapterId, Object content) {
        return post(context, "old/send_comment", "bookId", bookId, "reviewId", reviewId, "replyTo", replyTo, "replyUser", replyUser, "reply", reply, "chapterId", chapterId, "content", content);
    }

    public static Post getSendReplyUrl(Context context, Object bookId, Object review, Object replyUser, Object reply, Object chapterId, Object content) {
        return post(context, "old/send_reply", "bookId", bookId, "review", review, "replyUser", replyUser, "reply", reply, "chapterId", chapterId, "content", content);
    }

    public static Post getSendTwoReplyUrl(Context context, Object reviewId, Object replyOneId, Object replyTo, Object content) {
        return post(context, "old/send_two_reply", "reviewId", reviewId, "replyOneId", replyOneId, "replyTo", replyTo, "content", content);
    }

    public static String getSetTopUrl(Context context, Object bookId, Object order, Object review) {
        return get(context, "old/set_top", "bookId", bookId, "order", order, "review", review);
    }

    public static String getShequUrl(Context context, Object page) {
        return get(context, "old/shequ", "page", page);
    }

    public static String getSignUrl(Context context, Object id) {
        return get(context, "old/sign", "id", id);
    }

    public static String getStartupUrl(Context context) {
        return get(context, "old/startup");
    }

    public static String getTags(Context context) {
        return get(context, "old/tags");
    }

    public static String getTaskListUrl(Context context) {
        return get(context, "old/task_list");
    }

    public static String getTaskRewardUrl(Context context, Object taskType, Object taskId) {
        return get(context, "old/task_reward", "taskType", taskType, "taskId", taskId);
    }

    public static String getThemeUrl(Context context) {
        return get(context, "old/theme");
    }

    public static String getToggleTopUrl(Context context, Object reviewId, Object isTop) {
        return get(context, "old/toggle_top", "reviewId", reviewId, "isTop", isTop);
    }

    public static String getTuisongUrl(Context context, Object page) {
        return get(context, "old/tuisong", "page", page);
    }

    public static String getTwoReplyListUrl(Context context, Object reviewId, Object replyOneId, Object pageNo) {
        return get(context, "old/two_reply_list", "reviewId", reviewId, "replyOneId", replyOneId, "pageNo", pageNo);
    }

    public static String getUpdateUrl(Context context) {
        return get(context, "old/update");
    }

    public static String getUserInfo(Context context) {
        return get(context, "old/user_info");
    }

    public static String getUserInfoUrl(Context context) {
        return get(context, "old/user_info");
    }

    public static String getVipInfoUrl(Context context) {
        return get(context, "old/vip_info");
    }

    public static String getWaRecordUrl(Context context, Object page, Object dayRange) {
        return get(context, "old/wa_record", "page", page, "dayRange", dayRange);
    }

    public static String getWeixinOrderUrl(Context context, Object bookId, Object page) {
        return get(context, "old/weixin_order", "bookId", bookId, "page", page);
    }

    public static String getZanUrl(Context context, Object bookId, Object review) {
        return get(context, "old/zan", "bookId", bookId, "review", review);
    }

    public static String giftDetailUrl(Context context, Object gift) {
        return get(context, "old/gift_detail", "gift", gift);
    }

    public static String giftListUrl(Context context, Object page) {
        return get(context, "old/gift_list", "page", page);
    }

    public static String guardInfoUrl(Context context) {
        return get(context, "old/guard_info");
    }

    public static String guardRecordUrl(Context context, Object pageNumber) {
        return get(context, "old/guard_record", "pageNumber", pageNumber);
    }

    public static String likeReviewUrl(Context context, Object bookId, Object review) {
        return get(context, "old/like_review", "bookId", bookId, "review", review);
    }


    public static String unlikeReviewUrl(Context context, Object bookId, Object review) {
        return get(context, "old/unlike_review", "bookId", bookId, "review", review);
    }

    /** A new review of a book. */
    public static Post sendReviewUrl(Context context, Object bookId, Object content) {
        return post(context, "old/send_review", "bookId", bookId, "content", content);
    }

    /** A reward (gift) to a book with a message, paid in coins. */
    public static Post sendRewardUrl(Context context, Object bookId, Object gift, Object count, Object word) {
        return post(context, "old/send_reward", "bookId", bookId, "gift", gift, "count", count, "word", word);
    }

    public static Post login(Context context, Object account, Object password) {
        return post(context, "old/login", "account", account, "password", password);
    }

    public static String luluUrl(Context context, Object bookId) {
        return get(context, "old/lulu", "bookId", bookId);
    }

    public static String messageCountParams(Context context) {
        return get(context, "old/message_count");
    }

    /** A page of the user's messages of a kind: reply, review, reward, letter, sys, community, guild_reply (MessageListActivity). */
    public static String messageListParams(Context context, Object type, Object page) {
        return get(context, "old/message_list", "type", type, "page", page);
    }

    /** A community reply answered from the message box. */
    public static Post communityReplyParams(Context context, Object review, Object reply, Object replyUser, Object content) {
        return post(context, "old/community_reply", "review", review, "reply", reply, "replyUser", replyUser, "content", content);
    }

    /** A reply in a guild answered from the message box. */
    public static Post guildReplyParams(Context context, Object book, Object review, Object replyUser, Object reply, Object guild, Object content) {
        return post(context, "old/guild_reply", "book", book, "review", review, "replyUser", replyUser, "reply", reply, "guild", guild, "content", content);
    }

    /** The thanks for a reward, quoting it (MessageListActivity). */
    public static Post rewardReplyParams(Context context, Object book, Object msgId, Object rewardUser, Object reward, Object content, Object oldContent) {
        return post(context, "old/reward_reply", "book", book, "msgId", msgId, "rewardUser", rewardUser, "reward", reward, "content", content, "oldContent", oldContent);
    }

    /** An application answered: agree 1 or 0. */
    public static String applyResultParams(Context context, Object agree, Object applyUid, Object bookId, Object vbook, Object resultContent) {
        return get(context, "old/apply_result", "agree", agree, "applyUid", applyUid, "bookId", bookId, "vbook", vbook, "resultContent", resultContent);
    }

    /** A page of the letters between the user and another, newest page first (SiXinActivity). */
    public static String getSiXinListUrl(Context context, Object sender, Object page) {
        return get(context, "old/sixin_list", "sender", sender, "page", page);
    }

    /** A letter to another user. */
    public static Post getSendSiXinUrl(Context context, Object receiver, Object content) {
        return post(context, "old/send_sixin", "receiver", receiver, "content", content);
    }

    public static Post moePost(Context context, Object bookId, Object content, Object pictures) {
        return post(context, "old/moe_post", "bookId", bookId, "content", content, "pictures", pictures);
    }

    public static Post newPost(Context context, Object title, Object content, Object atUsers) {
        return post(context, "old/new_post", "title", title, "content", content, "atUsers", atUsers);
    }

    public static String profileParams(Context context) {
        return get(context, "old/profile");
    }

    public static String qqCharge(Context context, Object code, Object money) {
        return get(context, "old/qq_charge", "code", code, "money", money);
    }

    public static Post replyPost(Context context, Object review, Object content, Object atUsers) {
        return post(context, "old/reply_post", "review", review, "content", content, "atUsers", atUsers);
    }

    public static String reportReviewUrl(Context context, Object bookId, Object review) {
        return get(context, "old/report_review", "bookId", bookId, "review", review);
    }

    public static String reviewsUrl(Context context, Object bookId, Object reviewPage, Object reviewOrder, Object reviewFilter) {
        return get(context, "old/reviews", "bookId", bookId, "reviewPage", reviewPage, "reviewOrder", reviewOrder, "reviewFilter", reviewFilter);
    }

    public static String rewardRecords(Context context, Object page, Object days) {
        return get(context, "old/reward_records", "page", page, "days", days);
    }

    public static String sameWorksUrl(Context context, Object bookId) {
        return get(context, "old/same_works", "bookId", bookId);
    }

    public static String signUrl(Context context, Object bookId) {
        return get(context, "old/sign", "bookId", bookId);
    }

    public static Post thirdPartyLogin(Context context, Object params, Object loginType) {
        return post(context, "old/third_party_login", "params", params, "loginType", loginType);
    }

    public static String topReviewUrl(Context context, Object bookId, Object order, Object review) {
        return get(context, "old/top_review", "bookId", bookId, "order", order, "review", review);
    }

    public static String unlockRecordUrl(Context context, Object pageNumber) {
        return get(context, "old/unlock_record", "pageNumber", pageNumber);
    }

    public static Post updateProfile(Context context, Object phone, Object username, Object qq) {
        return post(context, "old/update_profile", "phone", phone, "username", username, "qq", qq);
    }

    public static Post uploadAvatar(Context context, Object avatar) {
        return post(context, "old/upload_avatar", "avatar", avatar);
    }

    public static Post uploadImage(Context context, Object f) {
        return post(context, "old/upload_image", "f", f);
    }

    public static String userDetail(Context context, Object id) {
        return get(context, "old/user_detail", "id", id);
    }

    public static String weixinCharge(Context context, Object code, Object money) {
        return get(context, "old/weixin_charge", "code", code, "money", money);
    }

    public static String zhoubianRecordUrl(Context context, Object pageNumber) {
        return get(context, "old/zhoubian_record", "pageNumber", pageNumber);
    }

}
