/*
 * Backs a review detail screen. It loads one review and runs the actions on it: like, pin or
 * unpin, delete, block a user, and add or delete a reply. Each action goes through the base
 * presenter's request(). The like, pin, delete and block calls attach the current auth code, while
 * the reply calls send the caller's map as it is. On success it shows a toast and then updates the
 * review bean, the views or adapter passed in, or calls back the view. On failure it shows the
 * throwable's message.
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
import com.zentadex.quatetix.presenter.contract.IBookCommentMoreView;
import com.zentadex.quatetix.ui.activity.login.LoginActivity;
import com.zentadex.quatetix.ui.adapter.section.BookCommentItemSection;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.widget.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BookCommentMorePresenter extends BasePresenter<IBookCommentMoreView> {

    private BookCommentModel mBookCommentModel;

    public BookCommentMorePresenter(Context context) {
        super(context);
        mBookCommentModel = new BookCommentModel();
    }

    public void getBookCommentMore(String reviewId, String bookId, int page) {
        request(mBookCommentModel.getBookCommentMore(reviewId, bookId, page, LoginManager.sharedInstance().getAuthCode()), new OnHttpResultListener() {
            @Override
            public void onResult(Object entity) {
                BookCommentBean.ReviewsBean reviewsBean = (BookCommentBean.ReviewsBean) entity;
                // A null review calls neither showContent nor showError, so the view stays in its
                // current state.
                if (null != reviewsBean) {
                    // bindData takes a list, so the single review is wrapped in a one-item list.
                    List<BookCommentBean.ReviewsBean> commentList = new ArrayList<>();
                    commentList.add(reviewsBean);
                    getView().bindData(commentList);
                    getView().showContent();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                getView().showError();
            }
        });
    }

    public void addlike(String bookId, final BookCommentBean.ReviewsBean review, final ImageView likeView, final TextView countView) {
        // A logged-out user is sent to the login screen and no request is made.
        if (!LoginManager.sharedInstance().isLogin()) {
            ActivityNavigator.startActivityByClass(LoginActivity.class);
            return;
        }
        request(mBookCommentModel.addLike(bookId, review.getReview(), LoginManager.sharedInstance().getAuthCode()), new OnHttpResultListener() {
            @Override
            public void onResult(Object entity) {
                ToastUtils.showToast("点赞成功");
                // The like count is kept as a String, so it is parsed, raised and written back:
                // "12" becomes 13 and is stored as "13". A non-numeric count throws
                // NumberFormatException.
                int count = Integer.parseInt(review.getZan_count()) + 1;
                review.setZan_count("" + count);
                likeView.setSelected(true);
                // Disabling the view stops a second like from this row.
                likeView.setEnabled(false);
                // The bean is updated as well as the views, so a later rebind keeps the liked
                // state.
                review.setIs_zan(true);
                countView.setText(review.getZan_count());
                countView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showToast(throwable.getMessage());
            }
        });
    }

    public void stickTop(String bookId, final BookCommentBean.ReviewsBean review, final SectionedRecyclerViewAdapter adapter) {
        String apiName;
        // An order of 1 picks the cancel endpoint, so 1 means the review is pinned now; any other
        // value pins it.
        if (review.getOrder() == 1) {
            apiName = "review/cancel_set_order_to_top";
        } else {
            apiName = "review/set_order_to_top";
        }
        request(mBookCommentModel.stickTopComment(apiName, bookId, review.getReview(), LoginManager.sharedInstance().getAuthCode()), new OnHttpResultListener() {
            @Override
            public void onResult(Object entity) {
                ToastUtils.showToast("操作成功");
                // The bean's order is flipped only after the server confirms, so it matches the
                // endpoint chosen above.
                if (review.getOrder() == 1) {
                    review.setOrder(0);
                } else {
                    review.setOrder(1);
                }
                // A full refresh redraws every row from the updated bean.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showToast(throwable.getMessage());
            }
        });
    }

    /**
     * Takes the review out of its section's list and notifies the adapter of the removal at
     * position.
     */
    public void deleteReview(String bookId, BookCommentBean.ReviewsBean itemBean, final SectionedRecyclerViewAdapter adapter, final int position) {
        // The section is looked up when the response arrives, so position must still point at this
        // review then. notifyItemRemoved runs even when that section is not a
        // BookCommentItemSection and nothing was removed from a list.
        request(mBookCommentModel.deleteReview(bookId, itemBean.getReview(), LoginManager.sharedInstance().getAuthCode()), new OnHttpResultListener() {
            @Override
            public void onResult(Object entity) {
                ToastUtils.showToast("删除成功");
                if (adapter.getSectionForPosition(position) instanceof BookCommentItemSection) {
                    ((BookCommentItemSection) adapter.getSectionForPosition(position)).getReviews().remove(itemBean);
                }
                adapter.notifyItemRemoved(position);
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showToast(throwable.getMessage());
            }
        });
    }

    public void blockUser(String bookId, String userId, int hours, int booksId) {
        // hours and booksId go to the model unchanged; on success the view learns through
        // blockUserSuccess().
        request(mBookCommentModel.blockUser(bookId, userId, hours, booksId, LoginManager.sharedInstance().getAuthCode()), new OnHttpResultListener() {
            @Override
            public void onResult(Object entity) {
                ToastUtils.showToast("禁言成功");
                getView().blockUserSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showToast(throwable.getMessage());
            }
        });
    }

    public void addReply(Map<String, String> params) {
        // No auth code is added here, so params must already hold every field the request needs.
        request(mBookCommentModel.addReply(params), new OnHttpResultListener() {
            @Override
            public void onResult(Object entity) {
                ToastUtils.showToast("回复成功");
                getView().addReplySuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showToast(throwable.getMessage());
            }
        });
    }

    public void deleteReply(Map<String, String> params) {
        // Like addReply, the caller's map is sent unchanged, and on success the view is told
        // through deleteReplySuccess().
        request(mBookCommentModel.deleteReply(params), new OnHttpResultListener() {
            @Override
            public void onResult(Object entity) {
                ToastUtils.showToast("删除成功");
                getView().deleteReplySuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showToast(throwable.getMessage());
            }
        });
    }

}
