/*
 * Loads Look page content from LookService and submits ad tasks. The two index calls share
 * unwrapBody, which checks header.result and falls back to a fixed message when the server sends
 * none. getIndexList then parses the body into a LookBean through JsonUtils, while
 * getChannelIndexList returns the raw JsonElement.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.LookBean;
import com.zentadex.quatetix.network.api.LookService;
import com.zentadex.quatetix.network.error.ServerException;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Single;

public class LookModel extends BaseModel {

  /**
   * A missing or JSON-null message becomes "" and then the fallback text, so the ServerException
   * always carries a non-empty message. Result 0 returns the body element, which can be null.
   */
  private static JsonElement unwrapBody(JsonObject root) throws Exception {
    JsonObject header = root.getAsJsonObject("header");
    int result = header.get("result").getAsInt();

    if (result != 0) {
      JsonElement messageElement = root.getAsJsonObject("header").get("message");
      String message = messageElement == null || messageElement.isJsonNull() ? "" : messageElement.getAsString();
      if (StringUtils.isEmpty(message)) {
        message = "数据异常";
      }
      throw new ServerException(result, message);
    }

    return root.get("body");
  }

  /**
   * The earlier Look page of a subsite (banners, chain, tags and book sections), for LookPresenter.
   */
  public Single<LookBean> getIndexList(int page, String subsite) {
    return createService(LookService.class)
        .getChannelIndexList(page, subsite)
        .map(root -> {
          JsonElement body = unwrapBody(root);
          // A missing or JSON-null body is parsed as "{}", so a response without a body still goes
          // through JsonUtils.fromJson with an empty object instead of failing here.
          return JsonUtils.fromJson(body == null || body.isJsonNull() ? "{}" : body.toString(), LookBean.class);
        })
        .compose(RxUtils::singleIoToMain);
  }

  public Single<Object> submitAdTask(String adInfo) {
    return createService(LookService.class)
        .doAdTask(adInfo).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  public Single<JsonElement> getChannelIndexList(int page, String channelId) {
    return createService(LookService.class)
        .getChannelIndexListV2(page,channelId).map(root -> {
          JsonElement body = unwrapBody(root);
          // Only a missing body is replaced with an empty JsonArray. A JSON-null body is passed on
          // as it is.
          return body == null ? new JsonArray() : body;
        })
        .compose(RxUtils::singleIoToMain);

  }


}
