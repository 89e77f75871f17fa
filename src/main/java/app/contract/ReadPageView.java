/*
 * Extends MvpView with twenty callbacks. They cover book detail and user beans, ad maps and lists,
 * chapter and comment data, reading progress, and a read-time upload pair; several others take no
 * argument or a single boolean or String.
 */
package app.contract;

import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.ReadBottomAdBean;
import com.zentadex.quatetix.model.bean.ReadProgressBean;
import com.zentadex.quatetix.model.bean.ReadTaskDetailBean;
import com.quatetix.mvp.MvpView;

import java.util.List;
import java.util.Map;

public interface ReadPageView extends MvpView {
    void bindBookDetail(BookDetailBean bookDetailBean);

    void bindBookUser(BookUserBean bookUserBean);

    /**
     * Ad data arrives here as an untyped String-to-Object map, whereas bindVideoAd gets a typed
     * List of AdBean.
     */
    void bindReadPageAd(Map<String, Object> map);

    void bindVideoAd(List<AdBean> list);

    void collectBookSuccess();

    void errorChapter();

    void finishChapter();

    /**
     * Chapter comments here are only a List of Long values, unlike ChapterReadView, where they
     * arrive as StoryCommentBean objects.
     */
    void finishChapterComment(List<Long> list);

    /**
     * Takes a boxed Long, so a null count must be handled before any unboxing.
     */
    void finishChapterCommentCount(Long count);

    void isShowReadBox(boolean show);

    void onDownloadTtsSuccess();

    void onOpenVIPClick(String value);

    void onWatchVideosClick();

    void receiveMemeberSuccess();

    void showCategory(List<ChapterListBean> list);

    /**
     * Two bottom-ad callbacks coexist: this one takes a raw map, while showReadBottomAdV2 takes a
     * ReadBottomAdBean. Every implementation must supply both.
     */
    void showReadBottomAd(Map<String, Object> map);

    void showReadBottomAdV2(ReadBottomAdBean readBottomAdBean);

    void showReadProgress(ReadProgressBean readProgressBean);

    /**
     * The read-time upload reports failure with the Throwable, and success with a
     * ReadTaskDetailBean on the next method.
     */
    void uploadReadTimeFailed(Throwable throwable);

    void uploadReadTimeSuccess(ReadTaskDetailBean readTaskDetailBean);
}
