/*
 * View callbacks a reading screen implements so its presenter can push back the chapter list, load
 * failure and completion, read-box visibility, progress, book details, user data and
 * chapter-comment results.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.ReadProgressBean;
import com.zentadex.quatetix.mvpframework.base.view.MvpView;

import java.util.List;

public interface IReadView extends MvpView{

    //展示目录
    void showCategory(List<ChapterListBean> category);
    //报错
    void errorChapter();
    //章节加载完成
    void finishChapter();

    //是否显示阅读框
    void isShowReadBox(boolean isShow);
    //展示进度
    void showReadProgress(ReadProgressBean bean);
    //加载书籍详情
    void bindBookDetail(BookDetailBean bean);

    //收藏书籍成功
    void collectBookSuccess();

    //绑定书籍的用户相关数据
    void bindBookUser(BookUserBean userBean);

    //章节评论
    void finishChapterComment(List<Long> list);

    /**
     * Takes a single Long id, unlike finishChapterComment, which receives a list of them.
     */
    void finishChapterCommentCount(Long id);
}
