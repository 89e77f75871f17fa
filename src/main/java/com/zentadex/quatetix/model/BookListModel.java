/*
 * Loads book lists from BookListService: a paged list filtered by category and order, plus the
 * new-book and finished-book recommendation lists. The two recommendation calls add the sub-suite
 * read from the AppConfigManager singleton. The class itself holds no state.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.RecomendBookListBean;
import com.zentadex.quatetix.network.api.BookListService;
import com.zentadex.quatetix.utils.RxUtils;

import app.session.AppConfigManager;

import io.reactivex.Single;

import java.util.List;

public class BookListModel extends BaseModel {

    /** 分类筛选书籍列表 */
    public Single<List<BookBean>> getBookList(String classifyId, String orderType, int page) {
        return createService(BookListService.class).getBookList(classifyId, orderType, page)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 推荐新书 */
    public Single<RecomendBookListBean> getNewBookList(int notInId) {
        // The sub-suite is read when this method is called, not when the Single is subscribed. A
        // Single that is kept and subscribed later still sends the value from the moment it was
        // created.
        String subSuite = AppConfigManager.getInstance().getSubSuite();
        // notInId and the fixed second argument 50 are forwarded unchanged. getEndBookList sends
        // the same 50.
        return createService(BookListService.class).getNewBookList(notInId, 50, subSuite)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 推荐完结 */
    public Single<RecomendBookListBean> getEndBookList(int notInId) {
        // The same call-time read of the sub-suite applies here as in getNewBookList.
        String subSuite = AppConfigManager.getInstance().getSubSuite();
        return createService(BookListService.class).getEndBookList(notInId, 50, subSuite)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }
}
