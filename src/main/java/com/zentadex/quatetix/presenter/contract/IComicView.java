/*
 * Comic reader view driven by paged chapter loading. An initial load delivers pages together with
 * a starting position. Later loads before and after the current pages report through their own
 * loading, success and none callbacks. It also binds book detail and user data, shows the chapter
 * category list, reports chapter changes by index and receives a chapter comment count.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.ReadComicBean;
import com.zentadex.quatetix.mvpframework.base.view.MvpView;

import java.util.List;

public interface IComicView extends MvpView {
    void bindBookDetail(BookDetailBean data);

    void bindBookUser(BookUserBean data);

    void collectBookSuccess();

    void showCategory(List<ChapterListBean> category);

    void onPrevLoading();

    void onPrevLoadSuccess(List<ReadComicBean> data);

    void onNextLoading();

    void onInitLoadSuccess(List<ReadComicBean> data, int position);

    void onNextLoadNone();

    void onPrevLoadNone();

    void onChapterChange(int index);

    void errorChapter();

    void onNextLoadSuccess(List<ReadComicBean> data);

    void finishChapterCommentCount(Long count);
}
