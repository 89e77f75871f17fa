/*
 * Loads ranking and book-class data from BookRankingAndClassService and passes it to a listener on
 * the Android main thread, while each request runs on the io scheduler. All methods but
 * getRankingIndexList unwrap responses with HttpResultFunc. getRankingIndexList instead receives a
 * raw Gson JsonObject, checks its header itself and passes on only the body element.
 */
package com.zentadex.quatetix.model;

import android.content.Context;

import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.network.api.BookRankingAndClassService;
import com.zentadex.quatetix.utils.StringUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RankingAndClassModel extends BaseModel {
    public RankingAndClassModel(Context context) {
        super(context);
    }

    /**
     * Expects a response shaped like {"header":{"result":0,"message":...},"body":...}. The
     * listener gets the body as a JsonElement, not as a parsed bean.
     */
    public void getRankingIndexList(String gender, final OnHttpResultListener listener) {
        buildService(BookRankingAndClassService.class)
                .getRankingIndexList(gender)
                .map(new Function<JsonObject, JsonElement>() {
                    @Override
                    public JsonElement apply(@NonNull JsonObject jsonObject) throws Exception {
                        // Any result other than 0 counts as failure. For example,
                        // {"result":3,"message":""} throws with the fallback text 数据异常, while a
                        // non-empty message becomes the exception text. The throw sends the chain
                        // to the error consumer.
                        int result = jsonObject.getAsJsonObject("header").get("result").getAsInt();
                        if (result != 0) {
                            String message = jsonObject.getAsJsonObject("header").get("message").getAsString();
                            throw new RuntimeException(StringUtils.isEmpty(message) ? "数据异常" : message);
                        }
                        // Returns body as it stands, which may be an object, array or primitive.
                        // If body is absent, Gson returns null, and RxJava then delivers a
                        // NullPointerException to onError instead of a value.
                        return jsonObject.get("body");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> listener.onResult(s), error -> listener.onError(error));
    }

    /**
     * Passes type, category and period straight to getRankingDetail; the extracted payload or the
     * error goes to the listener.
     */
    public void getRankingDetail(String type, String category, String period, final OnHttpResultListener listener) {
        buildService(BookRankingAndClassService.class)
                .getRankingDetail(type, category, period)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> listener.onResult(s), error -> listener.onError(error));
    }

    /**
     * Forwards gender, period and direction to getRankingEmg unchanged; only the extracted payload
     * reaches onResult.
     */
    public void getRankingEmg(String gender, String period, String direction, final OnHttpResultListener listener) {
        buildService(BookRankingAndClassService.class)
                .getRankingEmg(gender, period, direction)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> listener.onResult(s), error -> listener.onError(error));
    }

    /**
     * Fetches the book classes for gender; any request or extraction error goes to onError on the
     * main thread.
     */
    public void getBookClasses(String gender, final OnHttpResultListener listener) {
        buildService(BookRankingAndClassService.class)
                .getBookClasses(gender)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> listener.onResult(s), error -> listener.onError(error));
    }

    /**
     * Forwards params unchanged as the class-detail query and reports the extracted payload.
     */
    public void getBookClassDetail(Map<String, String> params, final OnHttpResultListener listener) {
        buildService(BookRankingAndClassService.class)
                .getBookClassDetail(params)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> listener.onResult(s), error -> listener.onError(error));
    }

//    筛选
    public void getBookFilters(final OnHttpResultListener listener) {
        // Takes no arguments; the filter data comes back through HttpResultFunc like the other
        // non-index calls.
        buildService(BookRankingAndClassService.class)
                .getBookFilters()
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> listener.onResult(s), error -> listener.onError(error));
    }
}
