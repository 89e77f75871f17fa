/*
 * Builds each request's URL through ApiUrls and sends it with the shared RequestManager; every
 * call through send uses request id 0 and the same two flags, and the reply goes to the caller's
 * listener. downloadBook instead gets the download URL with a new AsyncHttpClient and hands the
 * raw response to the handler.
 */
package com.zentadex.quatetix.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.api.RequestManager;

/**
 * The bean store's, the prizes' and the merchandise's requests, and the book downloads: through
 * RequestManager, except a whole book's download, which streams through android-async-http.
 */
public class GiftApi {

    /**
     * The one place the id 0 and the flags false and true are chosen, so changing them changes
     * every request below.
     */
    static void send(Context context, Object request, RequestListener<?> callback) {
        RequestManager.getInstance().request(context, 0, request, callback, false, true);
    }

    /**
     * The three exchange calls differ by the delivery kind they pass: mail and phone send an empty
     * name and address, while address sends the phone together with a name and an address.
     */
    public static void exchangeByMail(Context context, String gift, String mail, RequestListener<?> callback) {
        send(context, ApiUrls.getGiftExchangeUrl(context, gift, "mail", mail, "", ""), callback);
    }

    public static void exchangeByPhone(Context context, String gift, String phone, RequestListener<?> callback) {
        send(context, ApiUrls.getGiftExchangeUrl(context, gift, "phone", phone, "", ""), callback);
    }

    public static void exchangeByAddress(Context context, String gift, String phone, String name, String address,
                                         RequestListener<?> callback) {
        send(context, ApiUrls.getGiftExchangeUrl(context, gift, "address", phone, name, address), callback);
    }

    public static void requestMyAwards(Context context, RequestListener<?> callback) {
        send(context, ApiUrls.getMyAwardsUrl(context), callback);
    }

    public static void loadProducts(Context context, int page, String book, RequestListener<?> callback) {
        send(context, ApiUrls.getProductsUrl(context, book, page), callback);
    }

    public static void getProductDetail(Context context, String product, RequestListener<?> callback) {
        send(context, ApiUrls.getProductDetailUrl(context, product), callback);
    }

    /**
     * Every argument goes to the URL builder in the order received, and the address array is
     * passed whole.
     */
    public static void submitOrder(Context context, String product, int count, int total, int pay, String beanoff,
                                   int beans, String[] address, RequestListener<?> callback) {
        send(context, ApiUrls.getSubmitOrderUrl(context, product, count, total, pay, beanoff, beans, address), callback);
    }

    public static void loadGiftInfo(Context context, String book, RequestListener<?> callback) {
        send(context, ApiUrls.getGiftInfoUrl(context, book), callback);
    }

    /** The chapters of a book after the one given, to bring its download up to date. */
    public static void requestDownload(Context context, int book, int fromChapter, RequestListener<?> callback) {
        // Goes through RequestManager and a listener, unlike downloadBook, though both build the
        // URL with getDownloadUrl.
        send(context, ApiUrls.getDownloadUrl(context, book, fromChapter), callback);
    }

    /** A whole book from the catalog index given, streamed to the handler. */
    public static void downloadBook(Context context, int book, int fromIndex, AsyncHttpResponseHandler handler) {
        // Each call makes its own AsyncHttpClient, and only the handler receives the response.
        new AsyncHttpClient().get(context, ApiUrls.getDownloadUrl(context, book, fromIndex), handler);
    }
}
