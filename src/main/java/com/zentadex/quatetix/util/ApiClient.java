/*
 * Static request helpers for the book, review, dig, ranking and reader screens. Each one builds a
 * request address through the matching ApiUrls method from its arguments and the context, then
 * hands it with the callback to the inherited send. Several methods are second names that forward
 * to another one here, so changing the target changes both. No helper inspects the reply; the
 * callback gets whatever send delivers.
 */
package com.zentadex.quatetix.util;

import android.content.Context;

import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestListener;

/**
 * The earlier screens' named requests (book page, reviews, digs, rankings, the reader): each builds
 * its ApiUrls request and sends it through RequestManager (as GiftApi, whose book download it shares).
 * The signed-in user's auth code goes with every request, so the token the screens pass is not sent twice.
 */
public class ApiClient extends GiftApi {

    // ---- the book page

    public static void getBookDetail(Context context, Object bookId, RequestListener<?> callback) {
        // bookId is typed Object so callers can pass a number or a string; it reaches ApiUrls
        // unchanged.
        send(context, ApiUrls.bookDetailUrl(context, bookId), callback);
    }

    public static void getCatalog(Context context, Object bookId, RequestListener<?> callback) {
        send(context, ApiUrls.catalogUrl(context, bookId), callback);
    }

    public static void getChapterContent(Context context, Object bookId, int chapter, RequestListener<?> callback) {
        send(context, ApiUrls.getChapterUrl(context, bookId, chapter), callback);
    }

    public static void followBook(Context context, int type, String token, Object bookId, RequestListener<?> callback) {
        // type is passed to followUrl with the book id, so one method covers whichever follow kind
        // the caller selects.
        send(context, ApiUrls.followUrl(context, type, bookId), callback);
    }

    public static void signIn(Context context, String token, Object bookId, RequestListener<?> callback) {
        send(context, ApiUrls.signUrl(context, bookId), callback);
    }

    public static void giveLulu(Context context, String token, Object bookId, RequestListener<?> callback) {
        send(context, ApiUrls.luluUrl(context, bookId), callback);
    }

    public static void getMyFansValue(Context context, String token, Object bookId, RequestListener<?> callback) {
        send(context, ApiUrls.fanValueUrl(context, bookId), callback);
    }

    public static void getFans(Context context, String token, Object bookId, RequestListener<?> callback) {
        send(context, ApiUrls.getBookFansUrl(context, bookId), callback);
    }

    public static void getRewardInfo(Context context, Object bookId, RequestListener<?> callback) {
        send(context, ApiUrls.rewardInfoUrl(context, bookId), callback);
    }

    public static void getSameWorks(Context context, String bookId, RequestListener<?> callback) {
        send(context, ApiUrls.sameWorksUrl(context, bookId), callback);
    }

    public static void requestSameWorks(Context context, String bookId, RequestListener<?> callback) {
        // Second name for getSameWorks; it builds the identical request.
        getSameWorks(context, bookId, callback);
    }

    public static void getBookStoreInfo(Context context, String bookId, RequestListener<?> callback) {
        // Also sends the same-works request, so store info comes from sameWorksUrl rather than an
        // address of its own.
        getSameWorks(context, bookId, callback);
    }

    // ---- reviews

    public static void getReviewList(Context context, Object bookId, int page, int order, String filter,
                                     RequestListener<?> callback) {
        // page, order and filter all go into reviewsUrl, so each call fetches one page of reviews
        // in the chosen order and filter.
        send(context, ApiUrls.reviewsUrl(context, bookId, page, order, filter), callback);
    }

    public static void sendReview(Context context, Object bookId, String content, RequestListener<?> callback) {
        send(context, ApiUrls.sendReviewUrl(context, bookId, content), callback);
    }

    public static void replyReview(Context context, Object bookId, Object reviewId, Object replyTo, Object replyUser,
                                   Object reply, Object chapterId, String content, RequestListener<?> callback) {
        // All six ids and the text go to getSendCommentUrl in this order. postTucao builds through
        // the same method, so changing its parameters affects both.
        send(context, ApiUrls.getSendCommentUrl(context, bookId, reviewId, replyTo, replyUser, reply, chapterId, content), callback);
    }

    public static void likeReview(Context context, Object bookId, Object review, RequestListener<?> callback) {
        send(context, ApiUrls.likeReviewUrl(context, bookId, review), callback);
    }

    public static void unlikeReview(Context context, Object bookId, Object review, RequestListener<?> callback) {
        // Differs from likeReview only in the ApiUrls builder used.
        send(context, ApiUrls.unlikeReviewUrl(context, bookId, review), callback);
    }

    /** Pins (order 1) or unpins (0) a review. */
    public static void setReviewOrder(Context context, Object bookId, Object order, Object review, RequestListener<?> callback) {
        send(context, ApiUrls.topReviewUrl(context, bookId, order, review), callback);
    }

    public static void praiseReview(Context context, Object bookId, Object order, Object review, RequestListener<?> callback) {
        // Builds exactly the request setReviewOrder builds, with the same order value.
        setReviewOrder(context, bookId, order, review, callback);
    }

    public static void deleteReview(Context context, Object bookId, Object review, RequestListener<?> callback) {
        send(context, ApiUrls.deleteReviewUrl(context, bookId, review), callback);
    }

    public static void reportReview(Context context, Object bookId, Object review, RequestListener<?> callback) {
        send(context, ApiUrls.reportReviewUrl(context, bookId, review), callback);
    }

    public static void blockUser(Context context, Object bookId, Object targetUser, String reason, String days,
                                 RequestListener<?> callback) {
        // reason and days are strings passed straight to getBanUrl; nothing here checks their
        // range or format.
        send(context, ApiUrls.getBanUrl(context, bookId, targetUser, reason, days), callback);
    }

    // ---- digs (wa) and rewards

    public static void getWaInfo(Context context, Object bookId, RequestListener<?> callback) {
        send(context, ApiUrls.waInfoUrl(context, bookId), callback);
    }

    public static void requestWaInfo(Context context, Object bookId, RequestListener<?> callback) {
        // Second name for getWaInfo.
        getWaInfo(context, bookId, callback);
    }

    public static void requestWaCount(Context context, Object bookId, RequestListener<?> callback) {
        send(context, ApiUrls.waCountUrl(context, bookId), callback);
    }

    public static void requestFreeWa(Context context, String bookId, RequestListener<?> callback) {
        send(context, ApiUrls.freeWaUrl(context, bookId), callback);
    }

    public static void setAutoWa(Context context, Object auto, Object bookId, RequestListener<?> callback) {
        send(context, ApiUrls.autoWaUrl(context, auto, bookId), callback);
    }

    public static void requestAutoWa(Context context, Object auto, Object bookId, RequestListener<?> callback) {
        // Second name for setAutoWa; auto is passed on as given.
        setAutoWa(context, auto, bookId, callback);
    }

    /** Type 1 digs with diggers the user holds, 2 buys them first. */
    public static void diggerRequest(Context context, int type, Object bookId, Object count, RequestListener<?> callback) {
        // type, bookId and count go to diggerUrl in that order, and count is not checked here.
        send(context, ApiUrls.diggerUrl(context, type, bookId, count), callback);
    }

    public static void sendReward(Context context, Object bookId, Object gift, Object count, Object word,
                                  RequestListener<?> callback) {
        // The gift, count and message word are all forwarded unchanged to sendRewardUrl.
        send(context, ApiUrls.sendRewardUrl(context, bookId, gift, count, word), callback);
    }

    // ---- the find pages and rankings

    public static void requestBanner(Context context, RequestListener<?> callback) {
        send(context, ApiUrls.getBannerUrl(context), callback);
    }

    public static void requestBanners(Context context, RequestListener<?> callback) {
        // Second name for requestBanner.
        requestBanner(context, callback);
    }

    public static void requestHomeData(Context context, RequestListener<?> callback) {
        send(context, ApiUrls.homeDataUrl(context), callback);
    }

    public static void requestRecommendList(Context context, RequestListener<?> callback) {
        // Uses the same bookListUrl builder as requestDashangList; the two differ only by the list
        // name, "recommend" here.
        send(context, ApiUrls.bookListUrl(context, "recommend"), callback);
    }

    public static void requestPtworkList(Context context, RequestListener<?> callback) {
        // Uses the ranking builder with type 2, so it builds the same request as requestRankList
        // called with type 2.
        send(context, ApiUrls.getRankUrl(context, 2), callback);
    }

    public static void requestDashangList(Context context, RequestListener<?> callback) {
        send(context, ApiUrls.bookListUrl(context, "dashang"), callback);
    }

    public static void requestTvRoom(Context context, RequestListener<?> callback) {
        send(context, ApiUrls.tvRoomUrl(context), callback);
    }

    public static void requestBookList(Context context, RequestListener<?> callback) {
        send(context, ApiUrls.bookListsUrl(context), callback);
    }

    /** A ranking of BiaoShengActivity's types; the server keeps no week apart. */
    public static void requestRankList(Context context, int type, boolean week, RequestListener<?> callback) {
        // Only type reaches getRankUrl. For example, requestRankList(context, 2, true, cb) and
        // requestPtworkList(context, cb) produce the same request.
        send(context, ApiUrls.getRankUrl(context, type), callback);
    }

    public static void getTuhaoRank(Context context, RequestListener<?> callback) {
        send(context, ApiUrls.getRichRankUrl(context), callback);
    }

    public static void requestClasses(Context context, RequestListener<?> callback) {
        send(context, ApiUrls.classesUrl(context), callback);
    }

    /** The filter groups (the page's own filter, category, state and size, goes with getBookList). */
    public static void getFilters(Context context, String category, int status, int size, RequestListener<?> callback) {
        send(context, ApiUrls.getFilterUrl(context), callback);
    }

    public static void getBookList(Context context, int page, String condition, RequestListener<?> callback) {
        // condition carries every filter choice as one string and goes to filterBooksUrl together
        // with the page number.
        send(context, ApiUrls.filterBooksUrl(context, page, condition), callback);
    }

    public static void searchBooks(Context context, String name, RequestListener<?> callback) {
        send(context, ApiUrls.getSearchUrl(context, name), callback);
    }

    public static void searchFriends(Context context, String name, int page, RequestListener<?> callback) {
        // name and page are both forwarded, so friend search results are requested one page at a
        // time.
        send(context, ApiUrls.searchFriendsUrl(context, name, page), callback);
    }

    // ---- the reader

    public static void getRecommendation(Context context, String bookId, RequestListener<?> callback) {
        send(context, ApiUrls.recommendationUrl(context, bookId), callback);
    }

    public static void getReadProgress(Context context, String bookId, Object chapter, RequestListener<?> callback) {
        send(context, ApiUrls.readProgressUrl(context, bookId, chapter), callback);
    }

    public static void postBookAction(Context context, Object action, String token, Object bookId, RequestListener<?> callback) {
        // action selects what is done to the book; it goes to bookActionUrl with the book id.
        send(context, ApiUrls.bookActionUrl(context, action, bookId), callback);
    }

    public static void purchaseChapter(Context context, Object bookId, Object chapter, Object fee, RequestListener<?> callback) {
        // bookId, chapter and fee are forwarded as given; this method does not compute the fee.
        send(context, ApiUrls.purchaseChapterUrl(context, bookId, chapter, fee), callback);
    }

    /** A comment on a chapter (a danmu), sent as a reply with the chapter's id. */
    public static void postTucao(Context context, Object bookId, Object reviewId, Object replyTo, Object replyUser,
                                 Object chapterId, String content, RequestListener<?> callback) {
        // Uses the same builder as replyReview, with the reply argument fixed to an empty string
        // and the chapter id supplied.
        send(context, ApiUrls.getSendCommentUrl(context, bookId, reviewId, replyTo, replyUser, "", chapterId, content), callback);
    }

    public static void getChapterComments(Context context, Object bookId, Object chapter, RequestListener<?> callback) {
        // Always requests page 1. getChapterComments(c, b, ch, cb) therefore builds the same
        // request as getDanmuList(c, b, ch, 1, cb).
        send(context, ApiUrls.chapterCommentsUrl(context, bookId, chapter, 1), callback);
    }

    public static void getDanmuList(Context context, Object bookId, Object chapter, int page, RequestListener<?> callback) {
        // Same builder as getChapterComments, but with the caller's page.
        send(context, ApiUrls.chapterCommentsUrl(context, bookId, chapter, page), callback);
    }
}
