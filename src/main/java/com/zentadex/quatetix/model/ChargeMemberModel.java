/*
 * Wraps recharge and membership calls. Banner, member list and purchase replies go through
 * HttpResultMapper. The two order requests are parsed by parseChargeOrder and parseMemberOrder,
 * which accept only header.result 0 and always return the body as a JsonObject. An object body is
 * returned as it is, and a text body is wrapped as {"order": value}, so callers of either method
 * read the same shape.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.BannerBean;
import com.zentadex.quatetix.model.bean.MemberBean;
import com.zentadex.quatetix.network.api.ChargeAndBuyMemberService;
import com.zentadex.quatetix.network.error.ServerException;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public class ChargeMemberModel extends BaseModel{
    /**
     * The arguments are passed in the order type, id, payType. getMemberOrder takes its arguments
     * in a different order: memberId, payType, type.
     */
    public Single<JsonObject> getChargeOrder(String type , String id , String payType){
        return createService(ChargeAndBuyMemberService.class)
                .getChargeOrder(type,id,payType)
                .map(ChargeMemberModel::parseChargeOrder)
                .compose(RxUtils::singleIoToMain);
    }

    public Single<List<BannerBean>> getMemberBanner(){
        return createService(ChargeAndBuyMemberService.class)
                .getMemberBanner()
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    public Single<List<MemberBean>> getMemberList(Map<String , String> parmas){
        return createService(ChargeAndBuyMemberService.class)
                .getMemberList(parmas)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * Keep memberId, payType, type in this order. All three are Strings, so a swap still compiles.
     */
    public Single<JsonObject> getMemberOrder(String memberId , String payType , String type){
        return createService(ChargeAndBuyMemberService.class)
                .getMemberOrder(memberId,payType,type)
                .map(ChargeMemberModel::parseMemberOrder)
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * The result is typed Object, so callers react only to success or error.
     */
    public Single<Object> buyMember(String type , String payType){
        return createService(ChargeAndBuyMemberService.class)
                .buyMember(type,payType)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * Runs inside map, so each ServerException thrown here reaches the subscriber as onError.
     */
    private static JsonObject parseChargeOrder(JsonObject jsonObject) throws Exception {
        int result = jsonObject.getAsJsonObject("header").get("result").getAsInt();

        if(result != 0){
            throw new ServerException(result , jsonObject.getAsJsonObject("header").get("message").getAsString());
        }else{
            // If the reply has no body, bodyElement is null and the isJsonObject call below fails
            // with a NullPointerException.
            JsonElement bodyElement = jsonObject.get("body");
            JsonObject body = null;
            if(bodyElement.isJsonObject()){
                body = bodyElement.getAsJsonObject();
            }else{
                body = new JsonObject();
                // For example, a body of "abc123" becomes {"order":"abc123"}.
                body.addProperty("order",jsonObject.get("body").getAsString());
                // An empty order string counts as a failure. It is reported with code 0, because
                // result is known to be 0 on this branch, together with the fixed fallback text.
                if(StringUtils.isEmpty(body.get("order").getAsString())){
                    throw new ServerException(result , "数据异常");
                }
            }

            return body;
        }
    }

    /**
     * Applies the same steps and the same order-wrapping rule as parseChargeOrder to the member
     * order reply.
     */
    private static JsonObject parseMemberOrder(JsonObject jsonObject) throws Exception {
        int result = jsonObject.getAsJsonObject("header").get("result").getAsInt();

        if(result != 0){
            throw new ServerException(result , jsonObject.getAsJsonObject("header").get("message").getAsString());
        }else{
            JsonElement bodyElement = jsonObject.get("body");
            JsonObject body = null;
            if(bodyElement.isJsonObject()){
                body = bodyElement.getAsJsonObject();
            }else{
                body = new JsonObject();
                body.addProperty("order",jsonObject.get("body").getAsString());
                if(StringUtils.isEmpty(body.get("order").getAsString())){
                    throw new ServerException(result , "数据异常");
                }
            }

            return body;
        }
    }
}
