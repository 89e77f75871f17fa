/*
 * Serves the audio book screens: channel, update, ranking and free lists, ads, chapter text and
 * the download catalog. Chapter text comes from ReadService as raw JSON and is unwrapped by
 * extractChapterContent. The catalog is flattened by extractCatalogs, and the remaining lists go
 * through HttpResultMapper. Each chain ends with RxUtils.singleIoToMain.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.CatalogBodyBean;
import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.ListenBookBean;
import com.zentadex.quatetix.model.bean.ListenBookChannelBean;
import com.zentadex.quatetix.network.api.ListenBookService;
import com.zentadex.quatetix.network.api.ReadService;
import com.zentadex.quatetix.network.error.ServerException;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class ListenBookModel extends BaseModel {

  public Single<ListenBookChannelBean> getBookList(String gender) {
    return createService(ListenBookService.class).getBookList(gender)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  public Single<List<AdBean>> getBookAudioAd() {
    return createService(ListenBookService.class).getBookAudioAd()
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  /**
   * Chapter text is requested from ReadService, not ListenBookService. Only the content string of
   * the parsed chapter is passed on.
   */
  public Single<String> getChapterContent(String packetId,Long chapterId) {
    return createService(ReadService.class).getChapterContent(packetId, chapterId)
        .map(ListenBookModel::extractChapterContent).compose(RxUtils::singleIoToMain);
  }

  private static String extractChapterContent(JsonObject body) throws Exception {
    int result = body.getAsJsonObject("header").get("result").getAsInt();
    JsonElement bodyJson = body.get("body");
    // Only header result 2 leads to the body here, and every other code, 0 included, throws. For
    // example, result 2 with a body whose content is "abc" yields "abc". Result 0 with message
    // "ok" throws ServerException(0, "ok"), and an empty message takes the fixed fallback text.
    if (result == 2) {
      // The body element is serialized back to a string and parsed again into a ChapterBean
      // through JsonUtils.
      ChapterBean chapterBean = JsonUtils.fromJson(bodyJson.toString(), ChapterBean.class);
      if (chapterBean == null) {
        return null;
      } else {
        return chapterBean.getContent();
      }
    } else {
      String message = body.getAsJsonObject("header").get("message").getAsString();
      throw new ServerException(result, StringUtils.isEmpty(message) ? "数据异常" : message);
    }
  }

  public Single<List<ListenBookBean>> getUpdateBookList(int page) {
    return createService(ListenBookService.class).getUpdateBookList(page)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  public Single<List<ListenBookBean>> getRankingBookList(int page) {
    return createService(ListenBookService.class).getRankingBookList(page)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  public Single<List<ListenBookBean>> getFreeBookList() {
    return createService(ListenBookService.class).getFreeBookList()
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  /**
   * 下载
   */
  public Single<List<ChapterListBean>> getDownloadCatalog(String bookId) {
    return createService(ListenBookService.class).getDownloadCatalog(bookId)
        .map(ListenBookModel::extractCatalogs).compose(RxUtils::singleIoToMain);
  }

  /**
   * On header result 0 the body is cast to a list of catalog beans, and each catalog's chapters
   * are appended in order. A catalog whose chapters value is not a List is skipped. For example,
   * catalogs with 3 and 2 chapters give one list of 5, and a third catalog with non-list chapters
   * adds nothing.
   */
  private static List<ChapterListBean> extractCatalogs(HttpResult result) throws Exception {
    int code = result.getHeader().getResult();
    if (code != 0) {
      String message = result.getHeader().getMessage();
      throw new ServerException(code, StringUtils.isEmpty(message) ? "数据异常" : message);
    } else {
      List<ChapterListBean> list = new ArrayList<>();
      List<CatalogBodyBean.CatalogBean> catalogBeans = (List<CatalogBodyBean.CatalogBean>)
          result.getBody();
      for(CatalogBodyBean.CatalogBean catalogBean:catalogBeans) {
        if (catalogBean.getChapters() instanceof  List) {
          list.addAll((List)catalogBean.getChapters());
        }
      }
      return list;
    }
  }

}
