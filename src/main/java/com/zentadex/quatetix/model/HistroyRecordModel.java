/*
 * Fetches paged history records from HistroyRecordService and hands the raw JSON body to an
 * OnHttpResultListener. Each method applies the same inline mapping: the response's header object
 * is inspected, a nonzero header.result becomes a RuntimeException carrying header.message, and
 * otherwise the body element is passed on untouched. The request runs on the RxJava IO scheduler
 * and both outcomes are delivered on the Android main thread. Nothing is parsed into beans here,
 * so callers must interpret the JsonElement themselves, and no state is shared between calls.
 */
package com.zentadex.quatetix.model;

import android.content.Context;

import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.network.api.HistroyRecordService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * History-record requests for charge, reward, guard, seal and subscribe records; each method
 * differs only in the service call and the date or page arguments it forwards.
 */
public class HistroyRecordModel extends BaseModel {
    public HistroyRecordModel(Context context) {
        super(context);
    }

    /**
     * Charge records for a page between startDate and endDate; the dates are sent as the caller
     * formatted them and page as an int.
     */
    public void getChargeRecords(String startDate, int page, String endDate, OnHttpResultListener onHttpResultListener) {

        // Unlike the guild model, this chain does its own envelope check inline instead of using
        // HttpResultFunc, and it emits a Gson JsonElement rather than a typed bean.
        buildService(HistroyRecordService.class)
                .getChargeRecords(startDate, page, endDate)
                .map(new Function<JsonObject, JsonElement>() {
                    @Override
                    public JsonElement apply(JsonObject jsonObject) {
                        // The header decides success: for {"header":{"result":0},"body":[...]} the
                        // body array is emitted, while {"header":{"result":2,"message":"m"}}
                        // throws with message "m", which reaches onError. A missing header or a
                        // non-numeric result also throws here and likewise ends in onError.
                        if (jsonObject.getAsJsonObject("header").get("result").getAsInt() != 0) {
                            throw new RuntimeException(jsonObject.getAsJsonObject("header").get("message").getAsString());
                        } else {
                            // If body is absent, get returns null and RxJava's map rejects the
                            // null with a NullPointerException that goes to onError; a JSON null
                            // body is a JsonNull instance and is passed on to onResult.
                            return jsonObject.get("body");
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                //在主线程显示
                .observeOn(AndroidSchedulers.mainThread())
                //订阅观察者
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement element) {
                        // The listener gets the body exactly as received, on the main thread, and
                        // must handle its array or object shape itself.
                        onHttpResultListener.onResult(element);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Receives both transport failures and the RuntimeException built from
                        // header.message, so the throwable's message may be the server's own text.
                        onHttpResultListener.onError(throwable);
                    }
                });
    }

    /**
     * Reward records use the same startDate, page and endDate arguments and the same header check
     * as the charge records.
     */
    public void getRewardRecords(String startDate, int page, String endDate, OnHttpResultListener onHttpResultListener) {
        buildService(HistroyRecordService.class)
                .getRewardRecords(startDate, page, endDate)
                .map(new Function<JsonObject, JsonElement>() {
                    @Override
                    public JsonElement apply(JsonObject jsonObject) {
                        if (jsonObject.getAsJsonObject("header").get("result").getAsInt() != 0) {
                            throw new RuntimeException(jsonObject.getAsJsonObject("header").get("message").getAsString());
                        } else {
                            return jsonObject.get("body");
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                //在主线程显示
                .observeOn(AndroidSchedulers.mainThread())
                //订阅观察者
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement element) {
                        onHttpResultListener.onResult(element);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onHttpResultListener.onError(throwable);
                    }
                });
    }

    /**
     * Guard records take no start date; only page and endDate are sent.
     */
    public void getGuardRecords(int page, String endDate, OnHttpResultListener onHttpResultListener) {
        buildService(HistroyRecordService.class)
                .getGuardRecords(page, endDate)
                .map(new Function<JsonObject, JsonElement>() {
                    @Override
                    public JsonElement apply(JsonObject jsonObject) {
                        if (jsonObject.getAsJsonObject("header").get("result").getAsInt() != 0) {
                            throw new RuntimeException(jsonObject.getAsJsonObject("header").get("message").getAsString());
                        } else {
                            return jsonObject.get("body");
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                //在主线程显示
                .observeOn(AndroidSchedulers.mainThread())
                //订阅观察者
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement element) {
                        onHttpResultListener.onResult(element);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onHttpResultListener.onError(throwable);
                    }
                });
    }

    /**
     * Seal records share the guard records' arguments: page and endDate only.
     */
    public void getSealRecords(int page, String endDate, OnHttpResultListener onHttpResultListener) {
        buildService(HistroyRecordService.class)
                .getSealRecords(page, endDate)
                .map(new Function<JsonObject, JsonElement>() {
                    @Override
                    public JsonElement apply(JsonObject jsonObject) {
                        if (jsonObject.getAsJsonObject("header").get("result").getAsInt() != 0) {
                            throw new RuntimeException(jsonObject.getAsJsonObject("header").get("message").getAsString());
                        } else {
                            return jsonObject.get("body");
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                //在主线程显示
                .observeOn(AndroidSchedulers.mainThread())
                //订阅观察者
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement element) {
                        onHttpResultListener.onResult(element);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onHttpResultListener.onError(throwable);
                    }
                });
    }

    /**
     * Subscribe records are requested by page alone, with no date range.
     */
    public void getSubscribeRecords(int page, OnHttpResultListener onHttpResultListener) {
        buildService(HistroyRecordService.class)
                .getSubscribeRecords(page)
                .map(new Function<JsonObject, JsonElement>() {
                    @Override
                    public JsonElement apply(JsonObject jsonObject) {
                        if (jsonObject.getAsJsonObject("header").get("result").getAsInt() != 0) {
                            throw new RuntimeException(jsonObject.getAsJsonObject("header").get("message").getAsString());
                        } else {
                            return jsonObject.get("body");
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                //在主线程显示
                .observeOn(AndroidSchedulers.mainThread())
                //订阅观察者
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement element) {
                        onHttpResultListener.onResult(element);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onHttpResultListener.onError(throwable);
                    }
                });
    }
}
