/*
 * Calls the consumption endpoints of ConsumeProductService: buying and ordering guards, reward
 * orders, emg casting, and rank, product and recommend-count lookups. Each returns a Single
 * composed with RxUtils.singleIoToMain. Most calls map through HttpResultMapper, but three private
 * unwrappers cover special cases: buyGuard lets a result-3 header through, and the two order calls
 * accept either an object body or a bare order string. goReward does no unwrapping at all and
 * hands the raw HttpResult to the caller.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.BookEmgUserBean;
import com.zentadex.quatetix.model.bean.BookRankUserBean;
import com.zentadex.quatetix.model.bean.GuardProductBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.RewardProductBean;
import com.zentadex.quatetix.network.api.ConsumeProductService;
import com.zentadex.quatetix.network.error.ServerException;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public class ConsumeProductModel extends BaseModel {

  /**
   * Because the return type is Object, a subscriber to buyGuard gets either the body (result 0) or
   * the header object (result 3) and has to tell them apart by type. Any other code becomes a
   * ServerException that carries the header's result and message.
   */
  private static Object unwrapResult(HttpResult root) throws Exception {
    int result = root.getHeader().getResult();
    if (result == 0) {
      return root.getBody();
    }

    // result 3 is passed on as the header instead of failing
    if (result == 3) {
      return root.getHeader();
    }

    throw new ServerException(result, root.getHeader().getMessage());
  }

  /**
   * Reads header.result straight from the JSON, and any non-zero code throws ServerException with
   * header.message. An object body is returned as it is. Otherwise the body is read as a string
   * and wrapped, so a body of "A1" yields {"order":"A1"}. An empty order string throws
   * ServerException with result, which is 0 at that point, and the fallback text.
   */
  private static JsonObject unwrapGuardOrder(JsonObject root) throws Exception {
    int result = root.getAsJsonObject("header").get("result").getAsInt();

    if (result != 0) {
      throw new ServerException(result,
          root.getAsJsonObject("header").get("message").getAsString());
    }

    JsonElement body = root.get("body");
    if (body.isJsonObject()) {
      return body.getAsJsonObject();
    }

    String orderId = root.get("body").getAsString();
    JsonObject wrapper = new JsonObject();
    wrapper.addProperty("order", orderId);

    if (StringUtils.isEmpty(orderId)) {
      throw new ServerException(result, "数据异常");
    }

    return wrapper;
  }

  /**
   * Same logic as unwrapGuardOrder, applied to reward orders: errors come from header.result, an
   * object body passes through, a bare string body is wrapped under "order", and an empty string
   * is rejected.
   */
  private static JsonObject unwrapRewardOrder(JsonObject root) throws Exception {
    int result = root.getAsJsonObject("header").get("result").getAsInt();

    if (result != 0) {
      throw new ServerException(result,
          root.getAsJsonObject("header").get("message").getAsString());
    }

    JsonElement body = root.get("body");
    if (body.isJsonObject()) {
      return body.getAsJsonObject();
    }

    String orderId = root.get("body").getAsString();
    JsonObject wrapper = new JsonObject();
    wrapper.addProperty("order", orderId);

    if (StringUtils.isEmpty(orderId)) {
      throw new ServerException(result, "数据异常");
    }

    return wrapper;
  }

  //购买守护
  public Single<Object> buyGuard(String bookId, String userId, String money, String payAgent) {
    // Uses unwrapResult rather than HttpResultMapper, so a result of 3 reaches the subscriber as a
    // success value (the header) rather than as an error.
    return createService(ConsumeProductService.class)
        .buyGuard(bookId, userId, money, payAgent).map(ConsumeProductModel::unwrapResult)
        .compose(RxUtils::singleIoToMain);
  }

  public Single<Boolean> castEmg(String bookId, String token) {
    return createService(ConsumeProductService.class)
        .castEmg(bookId, token).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  public Single<BookRankUserBean> getEmgRankInfo(String bookId) {
    return createService(ConsumeProductService.class)
        .getEmgRankInfo(bookId).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  public Single<BookEmgUserBean> getEmgUserInfo(String bookId) {
    return createService(ConsumeProductService.class)
        .getEmgUserInfo(bookId).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }


  // 守护生成订单
  public Single<JsonObject> getGuardOrder(String bookId, String contentId, String money,
      String signPlatForm, String rechargeWay) {
    // A successful guard order always reaches the subscriber as a JsonObject: either the server's
    // object body or the {"order": id} wrapper.
    return createService(ConsumeProductService.class)
        .getGuardOrder(bookId, contentId, money, signPlatForm, rechargeWay)
        .map(ConsumeProductModel::unwrapGuardOrder)
        .compose(RxUtils::singleIoToMain);
  }

  // 获取守护商品列表
  public Single<List<GuardProductBean>> getGuardProducts(String type, Map<String, String> map) {
    return createService(ConsumeProductService.class)
        .getGuardProducts(type, map).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  //打赏下单
  public Single<JsonObject> getRewardOrder(String bookId,
      String contentId, int money, String token, String rechargeWay) {
    // money is an int here but a String in getGuardOrder.
    return createService(ConsumeProductService.class)
        .getRewardOrder(bookId, contentId, money, token, rechargeWay).map(
            ConsumeProductModel::unwrapRewardOrder)
        .compose(RxUtils::singleIoToMain);
  }


  // 获取打赏商品列表
  public Single<List<RewardProductBean>> getRewardProducts(String bookId,
      Map<String, String> map) {
    return createService(ConsumeProductService.class)
        .getRewardProducts(bookId, map).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  public Single<BookRankUserBean> getTopRankInfo(String bookId, String userId) {
    return createService(ConsumeProductService.class)
        .getTopRankInfo(bookId, userId).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  /**
   * The recommend count arrives typed as a String, not as a number.
   */
  public Single<String> getUserRecommendCount(String bookId) {
    return createService(ConsumeProductService.class)
        .getUserRecommendCount(bookId).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  /**
   * Returns the HttpResult without any mapping. A non-zero header result therefore arrives as a
   * normal value, and the subscriber must check the header itself.
   */
  public Single<HttpResult<Object>> goReward(String userId, String contentId, String bookId,
      String amount, String rechargeWay) {
    return createService(ConsumeProductService.class)
        .goReward(userId, contentId, bookId, amount, rechargeWay)
        .compose(RxUtils::singleIoToMain);
  }



}
