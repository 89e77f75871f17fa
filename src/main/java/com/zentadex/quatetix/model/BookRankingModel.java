/*
 * Loads ranking and category data. getRankingIndexList reads the response as raw JSON, checks the
 * header itself through extractBody and hands back the untyped body. Every other method maps its
 * typed response through HttpResultMapper. All chains end with RxUtils.singleIoToMain, and the
 * class keeps no state between calls.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookClassBean;
import com.zentadex.quatetix.model.bean.BookClassLabelBean;
import com.zentadex.quatetix.model.bean.BookFilterBean;
import com.zentadex.quatetix.model.bean.ClassBookResultBean;
import com.zentadex.quatetix.network.api.BookRankingAndClassService;
import com.zentadex.quatetix.network.error.ServerException;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookRankingModel extends BaseModel {

  /**
   * The body element is returned unparsed, so reading its structure is left to the caller.
   */
  public Single<JsonElement> getRankingIndexList(String userId) {
    return createService(BookRankingAndClassService.class).getRankingIndexList(userId)
        .map(BookRankingModel::extractBody).compose(RxUtils::singleIoToMain);
  }

  public Single<List<BookBean>> getRankingDetail(String rankingId, String top, String type) {
    return createService(BookRankingAndClassService.class).getRankingDetail(rankingId,top,type)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  public Single<List<BookBean>> getRankingEmg(String top, String type, String gender) {
    return createService(BookRankingAndClassService.class).getRankingEmg(top,type,gender)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  public Single<List<BookClassBean>> getBookCategories(String gender) {
    return createService(BookRankingAndClassService.class).getBookCategories(gender)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  /**
   * The V2 call takes a type and a category id besides gender, and returns one label bean instead
   * of a list.
   */
  public Single<BookClassLabelBean> getBookCategoriesV2(String type,String gender,String cId) {
    return createService(BookRankingAndClassService.class).getBookCategoriesV2(type,gender,cId)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  public Single<List<BookClassBean>> getBookClasses(String gender) {
    return createService(BookRankingAndClassService.class).getBookClasses(gender)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  public Single<List<BookFilterBean>> getBookFilters() {
    return createService(BookRankingAndClassService.class).getBookFilters()
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  /**
   * getShortClassResult takes a HashMap while getBookClassDetail takes any Map. Both are sent
   * exactly as supplied.
   */
  public Single<List<ClassBookResultBean>> getShortClassResult(HashMap<String, String> body) {
    return createService(BookRankingAndClassService.class).getShortClassResult(body)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  public Single<List<BookBean>> getBookClassDetail(Map<String,String> body) {
    return createService(BookRankingAndClassService.class).getBookClassDetail(body)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  /**
   * Mirrors HttpResultMapper for raw JSON: result 0 returns the body element, and any other code
   * throws. For example, a header with result 3 and a null message throws ServerException(3,
   * "数据异常"), while result 3 with message "busy" throws ServerException(3, "busy").
   */
  private static JsonElement extractBody(JsonObject root) throws Exception {
    int header = root.getAsJsonObject("header").get("result").getAsInt();
    if (header != 0) {
      JsonElement messageElement = root.getAsJsonObject("header").get("message");
      // Both checks are needed: Gson's get returns null when the key is absent, and getAsString on
      // a JSON null element throws. Either case becomes an empty string, which then takes the
      // fallback text.
      String message = messageElement == null || messageElement.isJsonNull() ? "" : messageElement.getAsString();
      throw new ServerException(header, StringUtils.isEmpty(message) ? "数据异常" : message);
    }
    return root.get("body");
  }
}
