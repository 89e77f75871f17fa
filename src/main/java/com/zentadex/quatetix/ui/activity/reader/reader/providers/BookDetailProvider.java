/*
 * Loads a book's detail from BookDetailModel and publishes it to the presenter as a
 * BookChapterInfo. loadBookDetail builds the request map, and the emitted bean flows through
 * saveBookInfo. saveBookInfo caches the bean and calls setData, then completes; request errors
 * pass through to the subscriber. getBookDetail stays null until a load succeeds.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.providers;

import app.session.AppConfigManager;

import com.zentadex.quatetix.model.BookDetailModel;
import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.utils.StringUtils;
import com.quatetix.reader.readerlib.model.BookChapterInfo;
import com.quatetix.reader.readerlib.support.DefaultReaderPresenter;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import java.util.Map;

public class BookDetailProvider extends DefaultReaderPresenter {
    private BookDetailBean bookDetail;

    private BookDetailModel bookApi;
    private String bookId;

    public BookDetailProvider(String bookId) {
        super(bookId);
        this.bookId = bookId;
        bookApi = new BookDetailModel();
    }

    public BookDetailBean getBookDetail() {
        return bookDetail;
    }

    private CompletableSource saveBookInfo(BookDetailBean bookDetail) throws Exception {
        this.bookDetail = bookDetail;
        BookChapterInfo info = new BookChapterInfo(bookId);
        // 书名
        info.setBookName(bookDetail.getBookinfo().getV_book());
        info.setChapterId(bookDetail.getBookinfo().getAuthor());
        info.setChapterName(bookDetail.getBookinfo().getPenname());
        // Only a fullflag of exactly 1 marks the info as locked.
        info.setLocked(bookDetail.getBookinfo().getFullflag() == 1);
        info.setAuthor(bookDetail.getBookinfo().getCategory());
        info.setCover(bookDetail.getBookinfo().getMainCharacter());
        info.setSummary(bookDetail.getBookinfo().getTypeTag());
        // Publishes the mapped info to the presenter before the Completable finishes.
        setData(info);

        return Completable.complete();

    }

    /**
     * 加载书籍
     *
     * @param params 参数
     * @return 加载结果
     */
    public Completable loadBookDetail(String params) {
        Map<String, String> parsedParams = StringUtils.parseQueryParams(params);
        // These puts overwrite any book, subsite or isReader keys that came in through params.
        parsedParams.put("book", bookId);
        parsedParams.put("subsite", AppConfigManager.getInstance().getSubSuite());
        parsedParams.put("isReader", "true"); // 书籍是否处于阅读模式，true：是；false：否；
        return bookApi.getBookDetailInfo(parsedParams)
                .flatMapCompletable(this::saveBookInfo);
    }
}
