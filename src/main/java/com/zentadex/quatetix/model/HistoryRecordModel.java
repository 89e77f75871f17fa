/*
 * Fetches the user's charge, FanCoil donate, guard, reward, seal and subscribe records from
 * HistroyRecordService as raw Gson JsonElements. Each public method pairs one service call with
 * its own private unwrapper. All six unwrappers share the same logic: read header.result, throw
 * ServerException with header.message on any non-zero code, and otherwise return the body element
 * untouched. Turning the body into beans is left to the subscriber. Every result is composed with
 * RxUtils.singleIoToMain.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.network.api.HistroyRecordService;
import com.zentadex.quatetix.network.error.ServerException;
import com.zentadex.quatetix.utils.RxUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Single;

public class HistoryRecordModel extends BaseModel {

  /**
   * On result 0 this returns root.get("body"), which Gson gives as null when the key is absent.
   * RxJava 2's map does not accept a null, so such a response ends in an error, not a value.
   */
  private static JsonElement unwrapChargeRecords(JsonObject root) throws Exception {
    int result = root.getAsJsonObject("header").get("result").getAsInt();

    if (result != 0) {
      throw new ServerException(result,
          root.getAsJsonObject("header").get("message").getAsString());
    }

    return root.get("body");
  }

  /**
   * Same check as unwrapChargeRecords, kept as a separate method for the FanCoil donate call.
   */
  private static JsonElement unwrapFanCoilDonateRecords(JsonObject root) throws Exception {
    int result = root.getAsJsonObject("header").get("result").getAsInt();

    if (result != 0) {
      throw new ServerException(result,
          root.getAsJsonObject("header").get("message").getAsString());
    }

    return root.get("body");
  }

  /**
   * Same check as unwrapChargeRecords, used for guard records.
   */
  private static JsonElement unwrapGuardRecords(JsonObject root) throws Exception {
    int result = root.getAsJsonObject("header").get("result").getAsInt();

    if (result != 0) {
      throw new ServerException(result,
          root.getAsJsonObject("header").get("message").getAsString());
    }

    return root.get("body");
  }

  /**
   * Same check as unwrapChargeRecords, used for reward records.
   */
  private static JsonElement unwrapRewardRecords(JsonObject root) throws Exception {
    int result = root.getAsJsonObject("header").get("result").getAsInt();

    if (result != 0) {
      throw new ServerException(result,
          root.getAsJsonObject("header").get("message").getAsString());
    }

    return root.get("body");
  }

  /**
   * Same check as unwrapChargeRecords, used for seal records.
   */
  private static JsonElement unwrapSealRecords(JsonObject root) throws Exception {
    int result = root.getAsJsonObject("header").get("result").getAsInt();

    if (result != 0) {
      throw new ServerException(result,
          root.getAsJsonObject("header").get("message").getAsString());
    }

    return root.get("body");
  }

  /**
   * Same check as unwrapChargeRecords, used for subscribe records.
   */
  private static JsonElement unwrapSubscribeRecords(JsonObject root) throws Exception {
    int result = root.getAsJsonObject("header").get("result").getAsInt();

    if (result != 0) {
      throw new ServerException(result,
          root.getAsJsonObject("header").get("message").getAsString());
    }

    return root.get("body");
  }

  // 充值记录
  public Single<JsonElement> getChargeRecords(String userId, int page, String sign) {
    // Charge records page by page number, while the guard, reward, seal and subscribe calls page
    // by lastId.
    return createService(HistroyRecordService.class)
        .getChargeRecords(userId, page, sign).map(
            HistoryRecordModel::unwrapChargeRecords)
        .compose(RxUtils::singleIoToMain);
  }

  /**
   * The argument order here is sign then page, the reverse of getChargeRecords.
   */
  public Single<JsonElement> getFanCoilDonateRecords(String sign, int page) {
    return createService(HistroyRecordService.class)
        .getFanCoilDonateRecords(sign, page).map(
            HistoryRecordModel::unwrapFanCoilDonateRecords)
        .compose(RxUtils::singleIoToMain);
  }

  //守护记录
  public Single<JsonElement> getGuardRecords(int lastId, String userId) {
    // lastId comes before userId here, as in getSealRecords, but after userId in getRewardRecords.
    return createService(HistroyRecordService.class)
        .getGuardRecords(lastId, userId).map(
            HistoryRecordModel::unwrapGuardRecords)
        .compose(RxUtils::singleIoToMain);
  }

  public Single<JsonElement> getRewardRecords(String userId, int lastId, String sign) {
    return createService(HistroyRecordService.class)
        .getRewardRecords(userId, lastId, sign).map(
            HistoryRecordModel::unwrapRewardRecords)
        .compose(RxUtils::singleIoToMain);
  }

  public Single<JsonElement> getSealRecords(int lastId, String userId) {
    return createService(HistroyRecordService.class)
        .getSealRecords(lastId, userId).map(
            HistoryRecordModel::unwrapSealRecords)
        .compose(RxUtils::singleIoToMain);
  }

  /**
   * Takes only lastId, and no user id is passed to the service.
   */
  public Single<JsonElement> getSubscribeRecords(int lastId) {
    return createService(HistroyRecordService.class)
        .getSubscribeRecords(lastId).map(
            HistoryRecordModel::unwrapSubscribeRecords)
        .compose(RxUtils::singleIoToMain);
  }


}
