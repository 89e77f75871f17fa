/*
 * Wraps the top-up and membership purchase endpoints of ChargeAndBuyMemberService as asynchronous
 * calls that report back through an OnHttpResultListener. Each method builds the service with the
 * inherited buildService and runs the request on the RxJava io scheduler. The listener's onResult
 * or onError then fires on the Android main thread. The two order methods read the raw JSON
 * envelope themselves: they check the header result code and turn the body into a JsonObject. The
 * banner, list and buy calls instead map their responses through HttpResultFunc. The class holds
 * no fields of its own, so the calls are independent and can be made in any order.
 */
package com.zentadex.quatetix.model;

import android.content.Context;

import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.network.api.ChargeAndBuyMemberService;
import com.zentadex.quatetix.utils.StringUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.Collections;
import io.reactivex.schedulers.Schedulers;

public class ChargeAndBuyMemberModel extends BaseModel {


    public ChargeAndBuyMemberModel(Context context) {
        super(context);
    }


    /**
     * Requests a top-up order and gives the listener a JsonObject. That is either the body object
     * as returned, or a new object whose one "order" property carries a string body. Any exception
     * thrown in the mapping step reaches listener.onError rather than the caller, including one
     * caused by a missing header or body.
     */
    public void getChargeOrder(String userId, String type, String  amount,final OnHttpResultListener listener){
        ChargeAndBuyMemberService chargeAndBuyMemberService = buildService(ChargeAndBuyMemberService.class);
        chargeAndBuyMemberService.getChargeOrder(userId,type,amount)
                .map(jsonObject -> {
                    // A non-zero header result counts as failure, and throwing here turns the
                    // server's header message into the Throwable passed to onError. For example,
                    // result 3 with message "x" gives onError(RuntimeException("x")).
                    if (jsonObject.getAsJsonObject("header").get("result").getAsInt() != 0) {
                        throw new RuntimeException(jsonObject.getAsJsonObject("header").get("message").getAsString());
                    } else {
                        JsonElement jsonElement=jsonObject.get("body");
                        // An object body is passed on unchanged. Any other body is read with
                        // getAsString, so a body that cannot be read as a string ends in onError.
                        if(jsonElement.isJsonObject()){
                            return jsonElement.getAsJsonObject();
                        }else{
                            // A string body such as "abc123" becomes {"order":"abc123"}. This
                            // gives callers the same JsonObject shape as the object branch, so
                            // they can read "order" either way.
                            String order = jsonObject.get("body").getAsString();
                            JsonObject jsonObjectReturn = new JsonObject();
                            jsonObjectReturn.addProperty("order",order);
                            // When StringUtils.isEmpty reports the order as empty, a
                            // RuntimeException with a fixed message goes to onError. In that case
                            // the half-built object is never delivered.
                            if(StringUtils.isEmpty(order)){
                                throw new RuntimeException("数据异常");
                            }
                            return jsonObjectReturn;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> listener.onResult(jsonObject),
                        e -> listener.onError(e));
    }

    /**
     * Loads the membership banner and passes the HttpResultFunc output straight to onResult on the
     * main thread. The result type is inferred from the service's declared response.
     */
    public void getMemberBanner(final OnHttpResultListener listener) {
        ChargeAndBuyMemberService chargeAndBuyMemberService = buildService(ChargeAndBuyMemberService.class);
        chargeAndBuyMemberService.getMemberBanner()
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> listener.onResult(bean),
                        e -> listener.onError(e));
    }


    public void getMemberList(final OnHttpResultListener listener){
        ChargeAndBuyMemberService chargeAndBuyMemberService = buildService(ChargeAndBuyMemberService.class);
        // The member-list endpoint takes a parameter map. An empty, immutable map is passed here,
        // so no entries are supplied by this method.
        chargeAndBuyMemberService.getMemberList(Collections.emptyMap())
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> listener.onResult(bean),
                        e -> listener.onError(e));

    }

    /**
     * Uses the same envelope handling as getChargeOrder, but for a membership order keyed by
     * productId. A change to one parser needs the same change in the other, so that both deliver
     * results of the same shape.
     */
    public void getMemberOrder(String userId, String type,String productId,final OnHttpResultListener listener){
        ChargeAndBuyMemberService chargeAndBuyMemberService = buildService(ChargeAndBuyMemberService.class);
        chargeAndBuyMemberService.getMemberOrder(userId,type,productId)
                .map(jsonObject -> {
                    if (jsonObject.getAsJsonObject("header").get("result").getAsInt() != 0) {
                        throw new RuntimeException(jsonObject.getAsJsonObject("header").get("message").getAsString());
                    } else {
                        JsonElement jsonElement=jsonObject.get("body");
                        if(jsonElement.isJsonObject()){
                            return jsonElement.getAsJsonObject();
                        }else{
                            String order = jsonObject.get("body").getAsString();
                            JsonObject jsonObjectReturn = new JsonObject();
                            jsonObjectReturn.addProperty("order",order);
                            if(StringUtils.isEmpty(order)){
                                throw new RuntimeException("数据异常");
                            }
                            return jsonObjectReturn;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> listener.onResult(jsonObject),
                        e -> listener.onError(e));
    }


    public void buyMember(String productId,final OnHttpResultListener listener){
        ChargeAndBuyMemberService chargeAndBuyMemberService = buildService(ChargeAndBuyMemberService.class);
        // The second service argument is passed as null, so productId is the only value this
        // method supplies for the purchase.
        chargeAndBuyMemberService.buyMember(productId, null)
                .map(new HttpResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> listener.onResult(bean),
                        e -> listener.onError(e));

    }

}
