/*
 * Backs the paragraph comment screen: it loads the comments for one paragraph of a chapter, posts
 * and deletes comments, and blocks users from commenting. Paragraph requests go through
 * ReadParagraphCommentModel with listener callbacks, while blocking passes the BookCommentModel
 * call to the inherited request method along with its listener. Successes go to the view. A failed
 * list load switches the view to its error state, and the other failures show the error message as
 * a toast.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentadex.quatetix.model.BookCommentModel;
import com.zentadex.quatetix.model.ReadParagraphCommentModel;
import com.zentadex.quatetix.model.bean.ParagraphCommentTotalBean;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.IParagraphCommentView;
import com.zentadex.quatetix.utils.ToastUtils;

public class ReadParagraphCommentPresenter extends BasePresenter<IParagraphCommentView> {
    private ReadParagraphCommentModel mParagraphCommentModel;
    private BookCommentModel commentModel;

    public ReadParagraphCommentPresenter(Context context) {
        super(context);
        mParagraphCommentModel = new ReadParagraphCommentModel(context);
        commentModel = new BookCommentModel();
    }

    /**
     * 根据段落id获取评论列表
     *
     * @param bookId
     * @param chapterId
     * @param paragraphNum
     * @param count
     */
    public void getParagraphComments(String bookId, Long chapterId, int paragraphNum, int count) {

        // count goes to the model unchanged along with the book, chapter and paragraph number. On
        // success the content state is shown before the data is bound; on failure the error state
        // is shown instead.
        mParagraphCommentModel.getParagraphComments(bookId, chapterId, paragraphNum, count, new OnHttpResultListener<ParagraphCommentTotalBean>() {

            @Override
            public void onResult(ParagraphCommentTotalBean commentTotal) {
                getView().showContent();
                getView().bindData(commentTotal);
            }

            @Override
            public void onError(Throwable msg) {
                getView().showError();

            }
        });
    }


    /**
     * 添加段评论
     * @param bookId
     * @param chapterId
     * @param paragraphNum
     * @param content
     */
    public void addComment(String bookId,Long chapterId,int paragraphNum,String content){
        // The comment is posted with the current auth code. The view hears only of success, and a
        // failure appears only as a toast.
        mParagraphCommentModel.addComment(bookId, chapterId, paragraphNum, content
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
     * 删除段评论
     *
     * @param bookId
     * @param chapterId
     * @param paragraphId
     * @param commentId
     * @param adapter
     * @param position
     */
    public void deleteComment(String bookId, Long chapterId, int paragraphId, String commentId
            , BaseQuickAdapter adapter, int position) {
        // position is read when the reply arrives, so it indexes the adapter data as it is at that
        // moment. notifyItemRemoved then updates just that row instead of redrawing the whole
        // list.
        mParagraphCommentModel.deleteComment(bookId, chapterId, paragraphId, commentId, new OnHttpResultListener<String>() {
            @Override
            public void onResult(String s) {
                // The item is removed from the adapter's data and the adapter is notified. A failed
                // delete shows a toast.
                adapter.getData().remove(position);
                adapter.notifyItemRemoved(position);
            }

            @Override
            public void onError(Throwable msg) {
                ToastUtils.showToast(msg.getMessage());
            }
        });
    }

    /**
     * 禁止用户发言
     * @param bookId
     * @param blockUserId
     * @param blockDays
     * @param type
     */
    public void blockUser(String bookId,String blockUserId,int blockDays,int type){
        // blockDays and type go to the model unchanged, together with the current auth code. On
        // success a confirmation toast is shown before blockUserSuccess is called.
        request(commentModel.blockUser(bookId, blockUserId, blockDays, type
                , LoginManager.sharedInstance().getAuthCode())
                , new OnHttpResultListener<String>() {
                    @Override
                    public void onResult(String s) {
                        ToastUtils.showToast("禁言成功");
                        getView().blockUserSuccess();
                    }

                    @Override
                    public void onError(Throwable msg) {
                        ToastUtils.showToast(msg.getMessage());
                    }
                });
    }

}
