/*
 * Requests a book's decoration sections and the detail of one decoration. It also performs the
 * dress action and fetches the dressed-book list and the top guard for a packet. Each response is
 * unwrapped by HttpResultMapper and composed with RxUtils.singleIoToMain, and the calls share no
 * state.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookDecorateDetailBean;
import com.zentadex.quatetix.model.bean.BookDecorateSectionBean;
import com.zentadex.quatetix.model.bean.BookMaxGuardBean;
import com.zentadex.quatetix.network.api.BookDecorateService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

import java.util.List;

public class BookDecorateModel extends BaseModel {
  public Single<List<BookDecorateSectionBean>> getBookDecorates(String packetId) {
    return createService(BookDecorateService.class).getBookDecorates(packetId)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  public Single<BookDecorateDetailBean> getBookDecorateDetail(String packet_id,String pendant_id) {
    return createService(BookDecorateService.class).getBookDecorateDetail(packet_id, pendant_id)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  /**
   * The result is an untyped Object, so callers only learn whether dressing succeeded. A nonzero
   * header result arrives as a ServerException error.
   */
  public Single<Object> dressBook(String packetId,String pendant_id) {
    return createService(BookDecorateService.class).dressBook(packetId, pendant_id)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  /**
   * currentPage is a String here and is forwarded without parsing, unlike the int page parameters
   * in other models.
   */
  public Single<List<BookBean>> getDressBooks(String book_id,String currentPage) {
    return createService(BookDecorateService.class).getDressBooks(book_id, currentPage)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  public Single<BookMaxGuardBean> getMaxGuardBook(String packet_id) {
    return createService(BookDecorateService.class).getMaxGuardBook(packet_id)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }
}
