/*
 * Backs the text story reader. It fetches book details, the user's state for the book, the chapter
 * list, chapter content, paragraph comment markers and chapter comments, and it sends comments,
 * collections, unseal requests and reading progress. Each public method starts one independent
 * request and forwards its result to the matching IStoryView callback, so calls share no state
 * apart from the models built in the constructor. Detail, user state, paragraph comments, chapter
 * comments and progress saving ignore failures. Chapter list and chapter content failures both go
 * to errorChapter, and failures of user actions show the error message as a toast.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.BookCommentModel;
import com.zentadex.quatetix.model.BookDetailModel;
import com.zentadex.quatetix.model.ReadBookModel;
import com.zentadex.quatetix.model.ReadStoryModel;
import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.manager.ConfigureManager;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.IStoryView;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ReadStoryPresenter extends BasePresenter<IStoryView> {
    private BookDetailModel mBookDetailModel;
    private ReadBookModel mReadBookModel;
    private ReadStoryModel mReadStoryModel;
    private BookCommentModel mBookCommentModel;

    public ReadStoryPresenter(Context context) {
        super(context);
        mBookDetailModel = new BookDetailModel(context);
        mReadBookModel = new ReadBookModel(context);
        mReadStoryModel = new ReadStoryModel(context);
        mBookCommentModel = new BookCommentModel(context);
    }

    /**
     * The detail request uses the configured subsuite value and fails silently. The user-state
     * request starts right after it without waiting, whether or not the detail request succeeds.
     */
    public void getBookDetailInfo(String bookId) {
        //获取书籍详情
        mBookDetailModel.getBookDetailInfo(bookId, ConfigureManager.getInstance().getSubsuite(), new OnHttpResultListener<BookDetailBean>() {
            @Override
            public void onResult(BookDetailBean detail) {
                getView().bindBookDetail(detail);
            }

            @Override
            public void onError(Throwable msg) {
            }
        });

        getBookUserInfo(bookId);
    }

    public void getBookUserInfo(String bookId) {
        // Users who are not logged in cause no request and get no callback.
        if (!LoginManager.sharedInstance().isLogin()) return;

        mBookDetailModel.getBookUserInfo(bookId, LoginManager.sharedInstance().getAuthCode()
                , new OnHttpResultListener<BookUserBean>() {
                    @Override
                    public void onResult(BookUserBean userBean) {
                        getView().bindBookUser(userBean);
                    }

                    @Override
                    public void onError(Throwable msg) {
                    }
                });
    }

    /**
     * 获取章节目录
     *
     * @param bookId
     */
    public void loadCategory(final String bookId) {
        String authCode = LoginManager.sharedInstance().getAuthCode();
        // A null or empty auth code becomes an empty string before the chapter list is requested.
        // Each entry is then tagged with bookId before showCategory receives the list.
        authCode = StringUtils.isEmpty(authCode) ? "" : authCode;
        mReadBookModel.getBookChapters(bookId, authCode)
                .doOnSuccess(new Consumer<List<ChapterListBean>>() {
                    @Override
                    public void accept(List<ChapterListBean> list) throws Exception {
                        for (ChapterListBean bean : list) bean.setBookId(bookId);
                    }
                })
                .compose(RxUtils::toSimpleSingle)
                .subscribe(
                        list -> getView().showCategory(list),
                        e -> getView().errorChapter()
                );
    }

    /**
     * 获取章节内容
     *
     * @param bookId
     * @param chapterId
     */
    public void getChapterContent(String bookId, Long chapterId) {
        // Content comes straight from the model with no local cache lookup here. The request is
        // subscribed on the io scheduler, and its result or error is delivered on the main thread.
        mReadStoryModel.getChapterInfo(bookId, chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> getView().finishChapter(data),
                        e -> getView().errorChapter()
                );
    }


    /**
     * 获取章节段评
     *
     * @param bookId
     * @param chapterId
     */
    public void getParagraphComments(String bookId, Long chapterId) {
        // The view receives the list of integers exactly as returned; a failure leaves it without
        // any callback.
        mReadBookModel.getParagraphComments(bookId, chapterId, new OnHttpResultListener<List<Integer>>() {
            @Override
            public void onResult(List<Integer> list) {
                getView().finishParagraphComment(list);
            }

            @Override
            public void onError(Throwable msg) {
            }
        });
    }

    /**
     * 获取章节评论
     *
     * @param bookId
     * @param chapterId
     */
    public void getChapterComments(String bookId, Long chapterId) {
        // The fixed string argument is passed as given, and the untyped list goes straight to
        // finishChapterComment.
        mReadStoryModel.getChapterComments(bookId, chapterId, "new3_replys"
                , new OnHttpResultListener<List>() {
                    @Override
                    public void onResult(List list) {
                        getView().finishChapterComment(list);
                    }

                    @Override
                    public void onError(Throwable msg) {
                    }
                });
    }


    /**
     * 添加评论
     *
     * @param bookId
     * @param chapterId
     * @param commentTxt 评论内容
     */
    public void addComment(String bookId, Long chapterId, String commentTxt) {
        // Posted with the current auth code. Success only calls addCommentSuccess, and a failure
        // shows the error message.
        mBookCommentModel.addComment(bookId, chapterId, commentTxt
                , LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener<String>() {
                    @Override
                    public void onResult(String s) {
                        getView().addCommentSuccess();
                    }

                    @Override
                    public void onError(Throwable msg) {
                        ToastUtils.showToast(msg.getMessage());
                    }
                });
    }

    /**
     * 添加收藏
     *
     * @param bookId
     */
    public void collectBook(String bookId) {
        // Success calls collectBookSuccess; a failure shows the error text as a toast, and the
        // view is not notified.
        mBookDetailModel.collectBook(bookId, LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener<String>() {
            @Override
            public void onResult(String data) {
                getView().collectBookSuccess();
            }

            @Override
            public void onError(Throwable msg) {
                ToastUtils.showToast(msg.getMessage());
            }
        });
    }


    /**
     * 解封章节
     *
     * @param bookId
     * @param chapterId
     * @param groupId
     */
    public void unsealChapter(String bookId, Long chapterId, String groupId) {
        mReadBookModel.unsealGroupChapter(bookId, chapterId, groupId
                , new OnHttpResultListener<Integer>() {
                    @Override
                    public void onResult(Integer code) {
                        // A result code of 0 means the chapter was unsealed. Any other code shows
                        // a toast telling the user that earlier sealed chapters must be unsealed
                        // first, and the view is not notified.
                        if (code == 0) {//解封成功
                            getView().unsealChapterSuccess();
                        } else {//解封失败
                            ToastUtils.showToast("需先解前面被封印章节");
                        }
                    }

                    @Override
                    public void onError(Throwable msg) {
                        ToastUtils.showToast(msg.getMessage());
                    }
                });
    }

    /**
     * 保存阅读进度
     *
     * @param bookId
     * @param chapterId
     */
    public void saveReadProgress(String bookId, Long chapterId) {
        // Progress is saved with the current auth code and both outcomes are ignored, so the
        // reader gets no signal about whether it was stored.
        mReadBookModel.saveReadProgress(bookId, chapterId
                , LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener<String>() {
                    @Override
                    public void onResult(String s) {

                    }

                    @Override
                    public void onError(Throwable msg) {

                    }
                });
    }


}
