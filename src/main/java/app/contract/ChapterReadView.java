/*
 * Extends MvpView with eleven callbacks for book detail, user data, chapter content, comment lists
 * and a chapter list.
 */
package app.contract;

import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.StoryCommentBean;
import com.quatetix.mvp.MvpView;

import java.util.List;

public interface ChapterReadView extends MvpView {
    void addCommentSuccess();

    void bindBookDetail(BookDetailBean bookDetailBean);

    void bindBookUser(BookUserBean bookUserBean);

    void collectBookSuccess();

    void errorChapter();

    /**
     * finishChapter is overloaded: this form takes no argument and the next takes a ChapterBean,
     * so every implementation must provide both.
     */
    void finishChapter();

    void finishChapter(ChapterBean chapterBean);

    /**
     * Chapter comments arrive as StoryCommentBean objects, while paragraph comments on the next
     * method arrive only as a List of Long values.
     */
    void finishChapterComment(List<StoryCommentBean> list);

    void finishParagraphComment(List<Long> list);

    void showCategory(List<ChapterListBean> list);

    void unsealChapterSuccess();
}
