/*
 * Extends MvpView with fifteen callbacks. Besides book detail, user and chapter-list data, it
 * pairs loading, success and none callbacks for both the previous and the next direction, plus an
 * initial load that also carries an index.
 */
package app.contract;

import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.ReadComicBean;
import com.quatetix.mvp.MvpView;

import java.util.List;

public interface ComicReadView extends MvpView {
    void bindBookDetail(BookDetailBean bookDetailBean);

    void bindBookUser(BookUserBean bookUserBean);

    void collectBookSuccess();

    void errorChapter();

    /**
     * Takes a boxed Long, which the language lets be null, so an implementation that unboxes it
     * must check first.
     */
    void finishChapterCommentCount(Long count);

    void onChapterChange(int index);

    /**
     * Gets the first batch of ReadComicBean items together with an int index, in a single call.
     */
    void onInitLoadSuccess(List<ReadComicBean> list, int index);

    void onNextLoadNone();

    void onNextLoadSuccess(List<ReadComicBean> list);

    void onNextLoading();

    void onPrevLoadNone();

    void onPrevLoadSuccess(List<ReadComicBean> list);

    void onPrevLoading();

    void showCategory(List<ChapterListBean> list);

    void subscribeSuccess();
}
