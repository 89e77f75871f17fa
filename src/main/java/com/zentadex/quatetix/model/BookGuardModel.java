/*
 * Fetches a book's guard ranking from BookGuardService as a list. It forwards bookId and the int
 * type unchanged, maps the response with HttpResultMapper and composes RxUtils.singleIoToMain, and
 * the class holds no state.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.BookGuardUserBean;
import com.zentadex.quatetix.network.api.BookGuardService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

import java.util.List;

public class BookGuardModel extends BaseModel {

    /**
     * 获取守护榜
     */
    public Single<List<BookGuardUserBean>> getBookGuards(String bookId, int type) {
        return createService(BookGuardService.class)
                .getBookGuards(bookId, type)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);

    }

}
