/*
 * Backs the reading page. It loads the book detail, the reader's book-user info, chapter text,
 * chapter and paragraph comments and the chapter list, and it sends progress, unseal, comment and
 * quit-read requests. Each public method starts its own request and hands it to addDisposable, and
 * loadBookDetail also starts loadBookUser. Results reach the ChapterReadView through runOnView,
 * except book-user data and the chapter list, which go through runOnAttachedView. Several failures
 * are ignored, failures of the chapter text and of the chapter list both end in errorChapter, and
 * failures of the actions show a toast.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.BookCommentModel;
import com.zentadex.quatetix.model.BookDetailModel;
import com.zentadex.quatetix.model.ChapterContentModel;
import com.zentadex.quatetix.model.ReadModel;
import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import app.contract.ChapterReadView;
import app.session.AppConfigManager;
import app.session.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * 阅读页 Presenter。
 */
public class ReaderPresenter3 extends WeakContextPresenter<ChapterReadView> {

    /**
     * Book detail, book user info and the quit-read collectBook call all go through this model.
     */
    private BookDetailModel bookModel = new BookDetailModel();

    /**
     * Serves reading progress, unsealing, paragraph comments and the chapter list.
     */
    private ReadModel readModel = new ReadModel();

    /**
     * Serves both chapter text and chapter comments.
     */
    private ChapterContentModel chapterContentModel = new ChapterContentModel();

    /**
     * Used only by addComment.
     */
    private BookCommentModel commentModel = new BookCommentModel();

    public ReaderPresenter3(Context context) {
        super(context);
    }

    /**
     * 回调 addCommentSuccess()。
     */
    private static void notifyCommentSuccess(ChapterReadView view) {
        view.addCommentSuccess();
    }

    /**
     * 处理 addComment 成功回调：转交 View.addCommentSuccess()。
     */
    private void handleCommentResult(Object result) throws Exception {
        runOnView(ReaderPresenter3::notifyCommentSuccess);
    }

    /**
     * 处理 addComment 失败回调：输出错误信息。
     */
    private static void showCommentError(Throwable e) throws Exception {
        ToastUtils.show(e.getMessage());
    }

    /**
     * 回调 collectBookSuccess()。
     */
    private static void notifyCollectSuccess(ChapterReadView view) {
        view.collectBookSuccess();
    }

    /**
     * 处理 recordQuitRead 成功回调：转交 View.collectBookSuccess()。
     */
    private void handleCollectResult(Object result) throws Exception {
        // Serves recordQuitRead, whose request is a collectBook call.
        runOnView(ReaderPresenter3::notifyCollectSuccess);
    }

    /**
     * 处理 recordQuitRead 失败回调：输出错误信息。
     */
    private static void showCollectError(Throwable e) throws Exception {
        ToastUtils.show(e.getMessage());
    }

    /**
     * 绑定书籍详情到 View。
     */
    private static void bindBookDetailView(BookDetailBean data, ChapterReadView view) {
        view.bindBookDetail(data);
    }

    /**
     * 处理书籍详情成功回调：更新 View 数据。
     */
    private void handleBookDetail(BookDetailBean bookDetailBean) throws Exception {
        // The view gets no callback when the detail request fails.
        runOnView(view -> bindBookDetailView(bookDetailBean, view));
    }

    /**
     * 书籍详情失败回调：当前不处理。
     */
    private static void ignoreBookDetailError(Throwable throwable) throws Exception {
        // no-op
    }

    /**
     * 绑定书籍用户数据到 View。
     */
    private static void bindBookUserView(BookUserBean data, ChapterReadView view) {
        view.bindBookUser(data);
    }

    /**
     * 处理书籍用户成功回调：更新 View。
     */
    private void handleBookUser(BookUserBean bookUserBean) throws Exception {
        // Unlike most handlers here, this goes through runOnAttachedView rather than runOnView.
        runOnAttachedView(view -> bindBookUserView(bookUserBean, view));
    }

    /**
     * 书籍用户失败回调：当前不处理。
     */
    private static void ignoreBookUserError(Throwable throwable) throws Exception {
        // no-op
    }

    /**
     * 完成章节评论回调给 View。
     */
    private static void finishChapterCommentView(List data, ChapterReadView view) {
        // The raw-typed list is passed on as received.
        view.finishChapterComment(data);
    }

    /**
     * 处理章节评论成功回调：传递评论列表到 View。
     */
    private void handleChapterComments(List chapterCommentBeans) throws Exception {
        runOnView(view -> finishChapterCommentView(chapterCommentBeans, view));
    }

    /**
     * 章节评论失败回调：当前不处理。
     */
    private static void ignoreChapterCommentError(Throwable throwable) throws Exception {
        // no-op
    }

    /**
     * 完成章节正文回调给 View。
     */
    private static void finishChapterView(ChapterBean data, ChapterReadView view) {
        view.finishChapter(data);
    }

    /**
     * 处理章节内容成功回调：回传章节正文到 View。
     */
    private void handleChapter(ChapterBean chapterBean) throws Exception {
        // Chapter text and its failure are both reported through runOnView, after loadChapter has
        // moved delivery to the main thread.
        runOnView(view -> finishChapterView(chapterBean, view));
    }

    /**
     * 章节错误回调处理。
     */
    private static void errorChapterView(ChapterReadView view) {
        view.errorChapter();
    }

    /**
     * 处理章节内容失败回调：提示 View 错误状态。
     */
    private void handleChapterError(Throwable throwable) throws Exception {
        // The throwable is not passed on; the view only learns that the chapter failed.
        runOnView(ReaderPresenter3::errorChapterView);
    }

    /**
     * 完成段落评论回调给 View。
     */
    private static void finishParagraphCommentView(List data, ChapterReadView view) {
        view.finishParagraphComment(data);
    }

    /**
     * 处理段评成功回调：传递段评列表给 View。
     */
    private void handleParagraphComments(List paragraphCommentBeans) throws Exception {
        runOnView(view -> finishParagraphCommentView(paragraphCommentBeans, view));
    }

    /**
     * 段评失败回调：当前不处理。
     */
    private static void ignoreParagraphCommentError(Throwable throwable) throws Exception {
        // no-op
    }

    /**
     * 展示目录数据。
     */
    private static void showCategoryView(List data, ChapterReadView view) {
        view.showCategory(data);
    }

    /**
     * 处理目录成功回调：更新目录列表。
     */
    private void handleCategory(List categoryBeans) throws Exception {
        // Uses runOnAttachedView, while the matching failure path in handleCategoryError uses
        // runOnView.
        runOnAttachedView(view -> showCategoryView(categoryBeans, view));
    }

    /**
     * 目录错误回调处理。
     */
    private static void errorChapterViewAlt(ChapterReadView view) {
        view.errorChapter();
    }

    /**
     * 处理目录失败回调：走章节错误流程。
     */
    private void handleCategoryError(Throwable throwable) throws Exception {
        // A failure of the chapter list ends in the same errorChapter call as a failure of the
        // chapter text, so the view cannot tell the two apart.
        runOnView(ReaderPresenter3::errorChapterViewAlt);
    }

    /**
     * 阅读记录上传成功回调：当前不处理。
     */
    private static void ignoreReadRecordResult(Object result) throws Exception {
        // no-op
    }

    /**
     * 阅读记录上传失败回调：当前不处理。
     */
    private static void ignoreReadRecordError(Throwable throwable) throws Exception {
        // no-op
    }


    /**
     * 章节解锁成功回调。
     */
    private static void unsealChapterView(Integer status, ChapterReadView view) {
        // Only status 0 leads to unsealChapterSuccess; any other value, such as 1, shows a toast
        // saying earlier sealed chapters must be unsealed first, and the view gets no callback.
        if (status != 0) {
            ToastUtils.show("需先解前面被封印章节");
        } else {
            view.unsealChapterSuccess();
        }
    }

    /**
     * 处理 unsealGroupChapter 成功回调，根据 status 判断是否成功并提示。
     */
    private void handleUnsealResult(Integer integer) throws Exception {
        runOnView(view -> unsealChapterView(integer, view));
    }

    /**
     * 处理 unsealGroupChapter 失败回调：输出错误信息。
     */
    private static void showUnsealError(Throwable e) throws Exception {
        ToastUtils.show(e.getMessage());
    }

    public void uploadReadRecord(String bookId, Long bookChapterId) {
        // Progress is sent with the session auth code; success and failure are both ignored, so a
        // failed save is neither retried nor reported.
        addDisposable(readModel.saveReadProgress(bookId, bookChapterId, UserSession.getInstance().getAuthCode())
                        .subscribe(o -> { ignoreReadRecordResult(o); }, e -> { ignoreReadRecordError(e); })
        );
    }

    public void unsealChapter(String bookId, Long chapterId, String size) {
        // size is forwarded unchanged as a string; the Integer result is checked in
        // unsealChapterView.
        addDisposable(readModel.unsealGroupChapter(bookId, chapterId, size)
                .subscribe(integer -> handleUnsealResult(integer), e -> showUnsealError(e))
        );
    }


    public void addComment(String bookId, Long chapterId, String commentStr) {
        // Success reports only addCommentSuccess, with no comment data, and a failure shows a
        // toast only.
        addDisposable(
                commentModel.addComment(bookId, chapterId, commentStr, UserSession.getInstance().getAuthCode())
                        .subscribe(o -> handleCommentResult(o), e -> showCommentError(e))
        );
    }

    /**
     * Sends collectBook with the fixed "read-quit" tag. Success reaches the view as
     * collectBookSuccess.
     */
    public void recordQuitRead(String bookId) {
        addDisposable(
                bookModel.collectBook(bookId, UserSession.getInstance().getAuthCode(),"read-quit")
                        .subscribe(o -> handleCollectResult(o), e -> showCollectError(e))
        );

    }

    public void loadBookDetail(String bookId, String query) {
        // The query parameters are parsed first and the fixed keys are put afterwards, so book,
        // subsite and from hold the values set here even when the query string carries the same
        // names.
        Map<String, String> params = StringUtils.parseQueryParams(query);
        params.put("book", bookId);
        // The subsite is read from AppConfigManager at call time.
        params.put("subsite", AppConfigManager.getInstance().getSubSuite());
        params.put("from", "reader");
        addDisposable(
                bookModel.getBookDetailInfo(params)
                        .subscribe(
                                bookDetailBean -> handleBookDetail(bookDetailBean),
                                throwable -> ignoreBookDetailError(throwable)
                        )
        );

        // Starts right after the detail request is subscribed, not after it completes, so the two
        // requests proceed independently.
        loadBookUser(bookId);
    }

    public void loadBookUser(String bookId) {
        // A logged-out user gets no request and no callback.
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        addDisposable(
                bookModel.getBookUserInfo(bookId, UserSession.getInstance().getAuthCode())
                        .subscribe(
                                bookUserBean -> handleBookUser(bookUserBean),
                                throwable -> ignoreBookUserError(throwable)
                        )
        );
    }

    public void loadChapterComments(String bookId, Long chapterId) {
        // Failures are ignored; the view receives finishChapterComment only on success.
        addDisposable(
                chapterContentModel.getChapterComments(bookId, chapterId)
                        .subscribe(
                                chapterCommentBeans -> handleChapterComments(chapterCommentBeans),
                                throwable -> ignoreChapterCommentError(throwable)
                        )
        );
    }

    public void loadChapter(String bookId, Long chapterId) {
        // Apart from loadChapterList, this is the only load here that sets its threads: it
        // subscribes on the io scheduler and delivers results on the Android main thread.
        addDisposable(chapterContentModel.getChapterContent(bookId, chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        chapterBean -> handleChapter(chapterBean),
                        throwable -> handleChapterError(throwable)
                )
        );
    }

    public void loadParagraphComments(String bookId, Long chapterId) {
        // Follows the same pattern as loadChapterComments, but goes through readModel and ends in
        // finishParagraphComment.
        addDisposable(
                readModel.getParagraphComments(bookId, chapterId)
                        .subscribe(
                                paragraphCommentBeans -> handleParagraphComments(paragraphCommentBeans),
                                throwable -> ignoreParagraphCommentError(throwable)
                        )
        );
    }

    public void loadChapterList(final String bookId) {
        // Uses the same request and bookId stamping as ChapterListPresenter.loadChapterList, but
        // shows no loading state and delivers the list through showCategory.
        String auth = UserSession.getInstance().getAuthCode();
        // An auth code that StringUtils.isEmpty rejects is replaced with an empty string before
        // the request.
        if (StringUtils.isEmpty(auth)) {
            auth = "";
        }


        addDisposable(
                readModel.getBookChapters(bookId, auth)
                        .doOnSuccess(new Consumer<List<ChapterListBean>>() {
                            @Override
                            public void accept(List<ChapterListBean> chapterListBeans) throws Exception {
                                for (ChapterListBean chapterListBean : chapterListBeans) {
                                    chapterListBean.setBookId(bookId);
                                }
                            }
                        })
                        .compose(RxUtils::singleIoToMain)
                        .subscribe(
                                categoryBeans -> handleCategory(categoryBeans),
                                throwable -> handleCategoryError(throwable)
                        )
        );
    }
}
