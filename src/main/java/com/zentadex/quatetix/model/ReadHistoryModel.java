/*
 * Lists a user's reading history and removes a book from it through ReadHistroyService. Each
 * response is mapped with HttpResultMapper and composed with RxUtils.singleIoToMain.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.BookHistroyBean;
import com.zentadex.quatetix.network.api.ReadHistroyService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

import java.util.List;

public class ReadHistoryModel extends BaseModel {
    public Single<List<BookHistroyBean>> getReadHistory(String userId) {
        // History is listed per userId, but deleteBook sends only a bookId.
        return createService(ReadHistroyService.class)
                .getReadHistroy(userId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * Returns an untyped Object, so success shows only as the Single emitting a value rather than
     * an error.
     */
    public Single<Object> deleteBook(String bookId) {
        return createService(ReadHistroyService.class)
                .deleteBook(bookId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }
}
