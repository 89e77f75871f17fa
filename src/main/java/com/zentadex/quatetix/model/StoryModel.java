/*
 * Fetches a channel's paged book list and the read recommendations from StoryService. Both are
 * mapped through HttpResultMapper and composed with RxUtils.singleIoToMain.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.StoryDataBean;
import com.zentadex.quatetix.network.api.StoryService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

import java.util.List;

public class StoryModel extends BaseModel {

  /**
   * Pages by lastId, which is passed after channelId.
   */
  public Single<StoryDataBean> getBookListPage(String channelId,int lastId) {
    return createService(StoryService.class)
        .getBookList(channelId,lastId).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  /**
   * permanent_uri is forwarded unchanged to the service's getReadRecomendBooks.
   */
  public Single<List<BookBean>> getReadRecommendBooks(String permanent_uri) {
    return createService(StoryService.class)
        .getReadRecomendBooks(permanent_uri).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }


}
