/*
 * Fetches ad placement settings from AdService, one Single per placement: book comments, chapter
 * end, cover, read bottom, read end, read middle, read page and read page video. Each method gets
 * the service from BaseModel's createService, maps the response through HttpResultMapper and
 * composes it with RxUtils.singleIoToMain. The calls are independent of one another, and a
 * Retrofit Single sends no request until it is subscribed.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.ReadBottomAdBean;
import com.zentadex.quatetix.network.api.AdService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public class AdModel extends BaseModel {

  /**
   * The result stays an untyped map, while the chapter-end, cover, read-middle and video
   * placements come back as lists of AdBean.
   */
  public Single<Map<String, Object>> getBookCommentsAd() {
    return createService(AdService.class)
        .getBookCommentsAd().map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  //章节底部配置[列表]
  public Single<List<AdBean>> getChapterEndAd() {
    return createService(AdService.class)
        .getChapterEndAd().map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  //封面图位置配置
  public Single<List<AdBean>> getCoverAd() {
    return createService(AdService.class)
        .getCoverAd().map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  /**
   * This calls the service's getReadBottomAdV2 endpoint, not a method named getReadBottomAd, and
   * parses into ReadBottomAdBean.
   */
  public Single<ReadBottomAdBean> getReadBottomAd() {
    return createService(AdService.class)
        .getReadBottomAdV2().map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  /**
   * Despite the 2 in its name, this calls the service's getReadEndAd and yields an untyped map.
   */
  public Single<Map<String, Object>> getReadEndAd2() {
    return createService(AdService.class)
        .getReadEndAd().map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  public Single<List<AdBean>> getReadMiddleAd() {
    return createService(AdService.class)
        .getReadMiddleAd().map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  //阅读页面配置
  public Single<Map<String, Object>> getReadPageAd() {
    return createService(AdService.class)
        .getReadPageAd().map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  //视频广告配置
  public Single<List<AdBean>> getReadPageVideoAd() {
    return createService(AdService.class)
        .getReadPageVideoAd().map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }



}
