/*
 * Sends a book rating and reads back rating details and rating tags through BookRateService. Each
 * result is a Single that maps the response with HttpResultMapper and composes
 * RxUtils.singleIoToMain, and the class keeps no state.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.BookRateDetailInfoBean;
import com.zentadex.quatetix.model.bean.BookRateInfoBean;
import com.zentadex.quatetix.network.api.BookRateService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

/**
 * <pre> 评分</pre>
 */
public class BookRateModel extends BaseModel {

    /**
     * score and content are forwarded exactly as given, with no range or emptiness check here. Any
     * validation is left to the caller or the server.
     */
    public Single<Object> rateBook(String bookId, int score, String content) {
        return createService(BookRateService.class)
                .rateBook(bookId, score, content)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);

    }


    public Single<BookRateDetailInfoBean> getBookRateDetailInfo(String bookId) {
        return createService(BookRateService.class)
                .getBookRateDetailInfo(bookId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);

    }


    /**
     * Returns BookRateInfoBean, a different shape from the BookRateDetailInfoBean of
     * getBookRateDetailInfo, although both take only the bookId.
     */
    public Single<BookRateInfoBean> getBookRateTagInfo(String bookId){
        return createService(BookRateService.class)
                .getBookRateTagInfo(bookId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);

    }


}
