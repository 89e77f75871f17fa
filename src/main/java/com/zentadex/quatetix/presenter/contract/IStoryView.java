/*
 * View callbacks for a story-reading screen: its presenter delivers the chapter list, each loaded
 * chapter, chapter and paragraph comments, and book and user data. It also signals success for
 * unlocking a chapter, collecting a book and posting a comment.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.StoryCommentBean;
import com.zentadex.quatetix.mvpframework.base.view.MvpView;

import java.util.List;

/**
 * finishChapter is overloaded: the no-argument form only signals completion, while the other
 * carries the loaded ChapterBean.
 */
public interface IStoryView extends MvpView{

    //展示目录
    void showCategory(List<ChapterListBean> category);
    //报错
    void errorChapter();
    //章节加载完成
    void finishChapter();
    //加载章节
    void finishChapter(ChapterBean bean);

    //章节评论
    void finishChapterComment(List<StoryCommentBean> list);


    //段落评论
    void finishParagraphComment(List<Long> list);

    //加载书籍详情
    void bindBookDetail(BookDetailBean bean);


    //加载书籍的用户相关数据
    void bindBookUser(BookUserBean userBean);
    //解锁章节成功回调
    void unsealChapterSuccess();
    //收藏书籍成功
    void collectBookSuccess();
    //添加评论成功
    void addCommentSuccess();
}
