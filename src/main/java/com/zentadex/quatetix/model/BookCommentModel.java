/*
 * Wraps the book comment endpoints: listing, replying, pinning, blocking, deleting, commenting,
 * liking and paging replies. Each method builds the comment service and maps the response through
 * HttpResultMapper, so a nonzero header result reaches the subscriber as a ServerException error.
 * It then composes RxUtils.singleIoToMain. The methods share no state, so they may be called in
 * any order, and each Retrofit-backed Single makes its request only when subscribed.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.BookCommentBean;
import com.zentadex.quatetix.network.api.BookCommentService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

import java.util.Map;

public class BookCommentModel extends BaseModel {

  /**
   * orderedBy and currentBookCommentId are forwarded unchanged. page goes out as given, with no
   * check that it is positive.
   */
  public Single<BookCommentBean> getBookComments(String bookId,String orderedBy,int page,String currentBookCommentId) {
    return createService(BookCommentService.class).getBookComments(bookId, orderedBy, page, currentBookCommentId)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  /**
   * The body map is sent as supplied, so the caller builds every field. The result is the reply
   * the server created, typed as the nested reply bean.
   */
  public Single<BookCommentBean.ReviewsBean.BookCommentReplyBean> addReply(Map<String,String> body) {
    return createService(BookCommentService.class).addReply(body)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  /**
   * 置顶评论。
   */
  public Single<Object> stickTopComment(String id,String status,String type,String commentId) {
    return createService(BookCommentService.class).stickTop(id, status, type, commentId)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  /**
   * status and duration go out as ints exactly as passed. No range is checked here, so any value
   * reaches the service.
   */
  public Single<Object> blockUser(String comment_id, String type, int status, int duration, String reason) {
    return createService(BookCommentService.class).blockUser(comment_id, type, status, duration, reason)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  /**
   * Deleting a review takes three separate ids, while deleting a reply below takes a prepared map
   * whose keys the caller must supply.
   */
  public Single<Object> deleteReview(String packet_id,String type,String review_id) {
    return createService(BookCommentService.class).deleteReview(packet_id, type, review_id)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  public Single<Object> deleteReply(Map<String,String> body) {
    return createService(BookCommentService.class).deleteReply(body)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  /**
   * objectId is a boxed Long and is passed as is to the service call.
   */
  public Single<Object> addComment(String type, Long objectId, String content, String from) {
    return createService(BookCommentService.class).addComment(type, objectId, content, from)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  public Single<Object> addLike(String id, String type, String status) {
    return createService(BookCommentService.class).addlike(id, type, status)
          .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  /**
   * Returns only the reviews section for one comment rather than the whole comment bean. Paging
   * therefore needs bookId, commentId, page and loadType together.
   */
  public Single<BookCommentBean.ReviewsBean> getBookCommentMore(String bookId, String commentId, int page, String loadType) {
    return createService(BookCommentService.class).getBookCommentMore(bookId, commentId, page, loadType)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  /**
   * The body is a plain String id resolved from the packet, product and type.
   */
  public Single<String> getBookCommentId(String packetId, Long productId, String type) {
    return createService(BookCommentService.class).getBookCommentId(packetId, productId, type)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }
}
