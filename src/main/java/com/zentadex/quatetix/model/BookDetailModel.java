/*
 * Wraps the endpoints behind a book's detail page as RxJava Singles: detail info, similar books,
 * the reader's relation to the book, its guards, collecting, recommending, signing and claiming
 * free membership. Each method builds a BookDetailService through the inherited createService and
 * forwards its arguments unchanged. The class keeps no state, so the calls are independent of one
 * another and can be made in any order.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookGuardInfoBean;
import com.zentadex.quatetix.model.bean.BookSignBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.network.api.BookDetailService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * Same pattern as the other models: the typed body comes through HttpResultMapper, then
 * singleIoToMain is applied. recommendBook is the one exception.
 */
public class BookDetailModel extends BaseModel {

    /** 获取书籍详情 */
    public Single<BookDetailBean> getBookDetailInfo(Map<String, String> params) {
        // The params map is forwarded as it is, and BookDetailService decides which keys it needs.
        return createService(BookDetailService.class).getBookDetailInfo(params)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 获取相似书籍 */
    public Single<List<BookBean>> getSameBooks(String bookId) {
        return createService(BookDetailService.class).getSameBooks(bookId)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 获取用户书籍信息 */
    public Single<BookUserBean> getBookUserInfo(String bookId, String userId) {
        return createService(BookDetailService.class).getBookUserInfo(bookId, userId)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 获取本书守护列表 */
    public Single<BookGuardInfoBean> getBookGuards(String bookId) {
        // Unlike the other chains here, this one also calls subscribeOn(Schedulers.io()) before
        // the composed transformer. In RxJava the subscribeOn nearest the source decides where the
        // request is subscribed.
        return createService(BookDetailService.class).getBookGuards(bookId)
                .map(new HttpResultMapper<>()).subscribeOn(Schedulers.io())
                .compose(RxUtils::singleIoToMain);
    }

    /** 收藏书籍 */
    public Single<Object> collectBook(String userId, String bookId, String token) {
        // The token is passed explicitly on each call, as in signBook.
        return createService(BookDetailService.class).collectBook(userId, bookId, token)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 推荐书籍 */
    public Single<HttpResult<Object>> recommendBook(String userId, String bookId) {
        // HttpResultMapper is not applied, so the caller gets the whole wrapping HttpResult
        // instead of the unwrapped body. Any check of the server's status therefore falls to the
        // caller.
        return createService(BookDetailService.class).recommendBook(userId, bookId)
                .compose(RxUtils::singleIoToMain);
    }

    /** 书籍签到 */
    public Single<BookSignBean> signBook(String authorId, String bookId, String token) {
        return createService(BookDetailService.class).signBook(authorId, bookId, token)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 领取免费会员 */
    public Single<Object> receiveFreeMember() {
        return createService(BookDetailService.class).receiveFreeMember()
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }
}
