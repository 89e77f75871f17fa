/*
 * Wraps the reading calls of ReadService into reactive chains: chapter catalogs, chapter content,
 * recommendations, comments, unlocking, progress, the TTS file and subscription state. Each method
 * builds the service through the inherited buildService. It then either returns a Single for the
 * caller to schedule and subscribe, or subscribes itself on the io scheduler and hands the result
 * to an OnHttpResultListener on the Android main thread. Most listener methods unwrap the response
 * with HttpResultFunc. getBookChapters, getChapterInfo and unsealGroupChapter read the status code
 * themselves and turn a failing code into a RuntimeException carrying the server message or a
 * fixed fallback text.
 */
package com.zentadex.quatetix.model;

import android.content.Context;

import com.zentadex.quatetix.model.bean.CatalogBodyBean;
import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.network.api.ReadService;
import com.zentadex.quatetix.utils.JsonSerializerHelper;
import com.zentadex.quatetix.utils.StringUtils;
import com.google.gson.JsonElement;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ReadBookModel extends BaseModel {

    public ReadBookModel(Context context) {
        super(context);
    }

    /**
     * Returns an unscheduled Single: no subscribeOn or observeOn is set here, so the caller must
     * add them and subscribe. The third service argument is always the literal "asc", whatever
     * sort holds.
     */
    public Single<List<ChapterListBean>> getBookChapters(String bookId, String sort) {
        return buildService(ReadService.class)
                .getBookChapters(bookId, sort, "asc")
                .map(result -> {
                    // Any header result other than 0 fails the Single; when StringUtils reports
                    // the server message empty, the fixed fallback text is used instead.
                    if (result.getHeader().getResult() != 0) {
                        String errMsg = result.getHeader().getMessage();
                        throw new RuntimeException(StringUtils.isEmpty(errMsg) ? "数据异常" : errMsg);
                    }
                    CatalogBodyBean catalogBodyBean = result.getBody();
                    List<ChapterListBean> list = new ArrayList<>();
                    List<CatalogBodyBean.CatalogBean> catalogBeans = catalogBodyBean.getCatalog();
                    // Catalog groups are flattened in order, so groups holding 3 and 2 chapters
                    // yield 5 entries with the first group's 3 first.
                    for (CatalogBodyBean.CatalogBean catalogBean : catalogBeans) {
                        // A null chapter list fails instanceof, so a group without chapters is
                        // skipped instead of reaching addAll.
                        if (catalogBean.getChapters() instanceof List) {
                            List<ChapterListBean> chapterListBeans = catalogBean.getChapters();
                            list.addAll(chapterListBeans);
                        }
                    }
                    return list;
                });
    }

    /**
     * Also unscheduled, so the caller picks threads. The top-level code decides how data becomes a
     * ChapterBean: 1 is plain content, 2 and 3 carry unlock data, 4 to 6 mark a subscription case,
     * and any other code is an error.
     */
    public Single<ChapterBean> getChapterInfo(String bookId, Long chapterId) {
        return buildService(ReadService.class)
                .getChapterContent(bookId, chapterId)
                .map(jsonObj -> {
                    // data is read up front for every branch; only the error branch ignores it and
                    // reads message instead.
                    int code = jsonObj.get("code").getAsInt();
                    JsonElement jsonElement = jsonObj.get("data");
                    // Code 1 maps the whole data object straight onto ChapterBean with no extra
                    // fields set.
                    if (code == 1) {
                        return JsonSerializerHelper.deserialize(jsonElement.toString(), ChapterBean.class);
                    } else if (code == 2) {
                        String link = null;
                        String unsealInfo = null;
                        JsonElement linkElement = jsonElement.getAsJsonObject().get("link");
                        JsonElement unsealElement = jsonElement.getAsJsonObject().get("unseal_info");
                        // An absent key and an explicit JSON null both leave the value null, so
                        // the matching setter below is skipped.
                        if (linkElement != null && !linkElement.isJsonNull()) {
                            link = linkElement.toString();
                        }
                        if (unsealElement != null && !unsealElement.isJsonNull()) {
                            unsealInfo = unsealElement.toString();
                        }
                        ChapterBean chapterBean = JsonSerializerHelper.deserialize(jsonElement.toString(), ChapterBean.class);
                        // is_vip is forced to 0 after deserialization, overriding whatever data
                        // held, before the optional strings are attached.
                        chapterBean.setIs_vip(0);
                        if (!StringUtils.isEmpty(link)) {
                            chapterBean.setDirectTrainString(link);
                        }
                        if (!StringUtils.isEmpty(unsealInfo)) {
                            chapterBean.setUnsealBeanString(unsealInfo);
                        }
                        return chapterBean;
                    } else if (code == 3) {
                        String unsealInfo = null;
                        JsonElement unsealsInfoElement = jsonElement.getAsJsonObject().get("unseals_info");
                        if (unsealsInfoElement != null && !unsealsInfoElement.isJsonNull()) {
                            unsealInfo = unsealsInfoElement.toString();
                        }
                        ChapterBean chapterBean = JsonSerializerHelper.deserialize(jsonElement.toString(), ChapterBean.class);
                        chapterBean.setIs_vip(0);
                        if (!StringUtils.isEmpty(unsealInfo)) {
                            chapterBean.setUnsealsInfoString(unsealInfo);
                        }
                        return chapterBean;
                    } else if (code == 4 || code == 5 || code == 6) {
                        ChapterBean chapterBean = JsonSerializerHelper.deserialize(jsonElement.toString(), ChapterBean.class);
                        chapterBean.setSubscribeType(code);
                        chapterBean.setIsSubscribe(true);
                        return chapterBean;
                    } else {
                        // 通用错误
                        String errMsg = jsonObj.get("message").getAsString();
                        // Any other code, 0 included, fails the Single with the server message or
                        // the fallback text.
                        throw new RuntimeException(StringUtils.isEmpty(errMsg) ? "数据异常" : errMsg);
                    }
                });
    }

    /**
     * The request runs on the io scheduler; the listener is called on the main thread with the
     * HttpResultFunc result or the error. Most listener methods below follow this same chain.
     */
    public void getRecommendLive(String bookId, OnHttpResultListener listener) {
        buildService(ReadService.class)
                .getRecommendLive(bookId)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookLiveBean -> listener.onResult(bookLiveBean),
                        throwable -> listener.onError(throwable));
    }

    public void getRecommendTexts(String bookId, OnHttpResultListener listener) {
        buildService(ReadService.class)
                .getRecommendTexts(bookId)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recommendTextBeans -> listener.onResult(recommendTextBeans),
                        throwable -> listener.onError(throwable));
    }

    /**
     * Uses ReadService and takes no paging arguments, unlike getParagraphComments in
     * ReadParagraphCommentModel.
     */
    public void getParagraphComments(String bookId, Long chapterId, OnHttpResultListener listener) {
        buildService(ReadService.class)
                .getParagraphComments(bookId, chapterId)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paragraphCommentBeans -> listener.onResult(paragraphCommentBeans),
                        throwable -> listener.onError(throwable));
    }

    /**
     * Reads header.result itself instead of using HttpResultFunc, so that 0, 1 and 3 all count as
     * success. The listener receives that code as an Integer and can tell the three apart.
     */
    public void unsealGroupChapter(String bookId, Long chapterId, String unsealKey, OnHttpResultListener listener) {
        buildService(ReadService.class)
                .unsealGroupChapter(bookId, chapterId, unsealKey)
                .map(jsonObj -> {
                    // The response needs a header object; a result of 2, for instance, falls to
                    // the error branch.
                    int code = jsonObj.getAsJsonObject("header").get("result").getAsInt();
                    if (code == 0) {
                        return code;
                    } else if (code == 1) {
                        return code;
                    } else if (code == 3) {
                        return code;
                    } else {
                        // 通用错误
                        JsonElement errElement = jsonObj.getAsJsonObject("header").get("message");
                        // A missing or JSON-null message becomes an empty string, which the next
                        // line replaces with the fallback text.
                        String errMsg = errElement == null || errElement.isJsonNull() ? "" : errElement.getAsString();
                        throw new RuntimeException(StringUtils.isEmpty(errMsg) ? "数据异常" : errMsg);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCode -> listener.onResult(resultCode),
                        throwable -> listener.onError(throwable));
    }

    public void getChapterCommentCount(String bookId, Long chapterId, OnHttpResultListener listener) {
        buildService(ReadService.class)
                .getChapterCommentCount(bookId, chapterId)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> listener.onResult(count),
                        throwable -> listener.onError(throwable));
    }

    public void getReadRecomendBooks(String catId, String timeType, OnHttpResultListener listener) {
        buildService(ReadService.class)
                .getReadRecomendBooks(catId, timeType)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mostReadBeans -> listener.onResult(mostReadBeans),
                        throwable -> listener.onError(throwable));
    }

    /**
     * The fourth argument is always "android"; percent is passed through as given.
     */
    public void saveReadProgress(String bookId, Long chapterId, String percent, OnHttpResultListener listener) {
        buildService(ReadService.class)
                .saveReadProgress(bookId, chapterId, percent, "android")
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> listener.onResult(o),
                        throwable -> listener.onError(throwable));
    }

    /**
     * Here the caller supplies client, while saveReadProgress fixes it.
     */
    public void getReadProgress(String bookId, String client, OnHttpResultListener listener) {
        buildService(ReadService.class)
                .getReadProgress(bookId, client)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(readProgressBean -> listener.onResult(readProgressBean),
                        throwable -> listener.onError(throwable));
    }

    /**
     * Has no HttpResultFunc step, so the value emitted by downloadTtsFile reaches the listener
     * unchanged.
     */
    public void downloadTtsFile(OnHttpResultListener listener) {
        buildService(ReadService.class)
                .downloadTtsFile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> listener.onResult(body),
                        throwable -> listener.onError(throwable));
    }

    public void isShowReadBox(String bookId, OnHttpResultListener listener) {
        buildService(ReadService.class)
                .isShowReadBox(bookId)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> listener.onResult(o),
                        throwable -> listener.onError(throwable));
    }

    public void setAutoSubscribe(String bookId, int status, OnHttpResultListener listener) {
        buildService(ReadService.class)
                .setAutoSubscribe(bookId, status)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> listener.onResult(o),
                        throwable -> listener.onError(throwable));
    }

    /**
     * Subscribes on io but sets no observeOn, so the caller's consumer runs off the main thread
     * unless the caller adds observeOn.
     */
    public Single<Object> isAutoSubscribe(String bookId) {
        return buildService(ReadService.class)
                .isAutoSubscribe(bookId)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io());
    }

    public void subscribeChapter(String bookId, Long chapterId, OnHttpResultListener listener) {
        buildService(ReadService.class)
                .subscribeChapter(bookId, chapterId)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> listener.onResult(o),
                        throwable -> listener.onError(throwable));
    }

    public void subscribeBook(String bookId, OnHttpResultListener listener) {
        buildService(ReadService.class)
                .subscribeBook(bookId)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> listener.onResult(o),
                        throwable -> listener.onError(throwable));
    }
}
