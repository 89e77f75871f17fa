/*
 * Backs the chapter-comment screen. It looks up a chapter's comment id, loads one review in
 * detail, and sends likes, pin and unpin, deletions, user blocks, replies and paragraph comments.
 * Each call passes a BookCommentModel request to the base class's request together with an
 * OnHttpResultListener. Every failure except those of getBookCommentMore shows the exception
 * message as a toast. Like, pin and delete change the passed bean, views or adapter right after
 * success instead of reloading, so callers must pass the objects actually on screen.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.BookCommentModel;
import com.zentadex.quatetix.model.bean.BookCommentBean;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.IReadCommentView;
import com.zentadex.quatetix.ui.activity.login.LoginActivity;
import com.zentadex.quatetix.ui.adapter.section.BookCommentItemSection;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.widget.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReadChapterCommentPresenter extends BasePresenter<IReadCommentView> {

    private BookCommentModel mBookCommentModel;

    public ReadChapterCommentPresenter(Context context) {
        super(context);
        mBookCommentModel = new BookCommentModel();
    }

    /**
     * 获取评论Id
     */
    public void getBookCommentId(String book, Long sn) {
        request(mBookCommentModel.getBookCommentId(book, sn, LoginManager.sharedInstance().getAuthCode()), new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                // The id comes back as a String and goes straight to bindCommentId.
                getView().bindCommentId((String) result);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * 获取评论消息详情
     *
     * @param bookId  书籍BookId
     * @param chapter 章节Id
     * @param cId     评论Id
     */
    public void getBookCommentMore(String bookId, String chapter, int cId) {
        request(mBookCommentModel.getBookCommentMore(bookId, chapter, cId, LoginManager.sharedInstance().getAuthCode()), new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                BookCommentBean.ReviewsBean bean = (BookCommentBean.ReviewsBean) result;
                // A null result leaves the view untouched, showing neither content nor an error.
                if (bean != null) {
                    // The single review is wrapped in a one-element list because the view binds
                    // lists.
                    List<BookCommentBean.ReviewsBean> list = new ArrayList<>();
                    list.add(bean);
                    getView().bindData(list);
                    getView().showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().showError();
            }
        });
    }

    /**
     * 点赞
     */
    public void addlike(String book, BookCommentBean.ReviewsBean bean, ImageView ivLike, TextView textView) {
        // Guests are sent to LoginActivity and no like request is made.
        if (!LoginManager.sharedInstance().isLogin()) {
            ActivityNavigator.startActivityByClass(LoginActivity.class);
            return;
        }

        request(mBookCommentModel.addLike(book, bean.getReview(), LoginManager.sharedInstance().getAuthCode()), new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                ToastUtils.showToast("点赞成功");
                // TODO 这块应该让bean对象自己去改变值，然后去刷新
                int count = Integer.parseInt(bean.getZan_count());
                // The like count is kept as a string: "12" is parsed, incremented and written back
                // as "13", and that text is then shown.
                count++;
                bean.setZan_count(count + "");
                // Selected and disabled so the icon shows as liked and cannot be tapped again;
                // is_zan keeps the bean in step if the row is drawn again.
                ivLike.setSelected(true);
                ivLike.setEnabled(false);
                bean.setIs_zan(true);
                textView.setText(bean.getZan_count());
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * 置顶点评
     */
    public void stickTop(String book, BookCommentBean.ReviewsBean bean, SectionedRecyclerViewAdapter adapter) {

        // An order of 1 marks a pinned review, so it goes to the cancel endpoint; any other value
        // goes to the set endpoint.
        String url = bean.getOrder() == 1 ? "review/cancel_set_order_to_top" : "review/set_order_to_top";
        request(mBookCommentModel.stickTopComment(url, book, bean.getReview(), LoginManager.sharedInstance().getAuthCode()), new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                ToastUtils.showToast("操作成功");

                // The same test flips the flag after success, for example 1 becomes 0 after
                // cancelling, and then the whole adapter is redrawn.
                if (bean.getOrder() == 1) {
                    bean.setOrder(0);
                } else {
                    bean.setOrder(1);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * 删除点评
     */
    public void deleteReview(String book, BookCommentBean.ReviewsBean bean, SectionedRecyclerViewAdapter adapter, int index) {

        // index is an adapter position; it is used after success both to find the review's section
        // and to announce the removal.
        request(mBookCommentModel.deleteReview(book, bean.getReview(), LoginManager.sharedInstance().getAuthCode()), new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                ToastUtils.showToast("删除成功");
                // the review leaves its section's list, or the row stays shown
                if (adapter.getSectionForPosition(index) instanceof BookCommentItemSection) {
                    ((BookCommentItemSection) adapter.getSectionForPosition(index)).getReviews().remove(bean);
                }
                // The same index drives both the section lookup and this notice, so it must still
                // be the review's current adapter position when the response arrives.
                adapter.notifyItemRemoved(index);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * 章节屏蔽用户
     */
    public void blockUser(String book, String reviewId, int indexChapter, int indexDays) {
        // indexChapter and indexDays are forwarded as given; success is reported through
        // blockUserSuccess as well as a toast.
        request(mBookCommentModel.blockUser(book, reviewId, indexChapter, indexDays, LoginManager.sharedInstance().getAuthCode()), new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                ToastUtils.showToast("禁言成功");
                getView().blockUserSuccess();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * 添加回复评论
     */
    public void addReply(Map<String, String> map) {
        // The caller builds the whole parameter map, and it is sent unchanged.
        request(mBookCommentModel.addReply(map), new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                ToastUtils.showToast("回复成功");
                getView().addReplySuccess();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * 删除回复评论
     */
    public void deleteReply(Map<String, String> map) {

        // Like addReply, the map is sent unchanged, and success only reaches the view through
        // deleteReplySuccess after the toast.
        request(mBookCommentModel.deleteReply(map), new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                ToastUtils.showToast("删除成功");
                getView().deleteReplySuccess();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * 发表段落评论
     */
    public void addComment(String book, Long sn, String paragraph) {
        // The paragraph text is sent with the chapter number; success only calls addCommentSuccess
        // and shows no toast.
        request(mBookCommentModel.addComment(book, sn, paragraph, LoginManager.sharedInstance().getAuthCode()), new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                getView().addCommentSuccess();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

}
