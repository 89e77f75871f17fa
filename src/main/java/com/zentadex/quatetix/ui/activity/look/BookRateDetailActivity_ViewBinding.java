/*
 * Connects BookRateDetailActivity's annotated fields and its edit button to real views, then
 * breaks those links again on unbind. The two-argument constructor looks up each required view by
 * id under a root view and assigns it to the matching field. It also wires btn_edit through a
 * debouncing listener to onViewClicked. unbind sets each field to null, removes the listener, and
 * throws if it is called a second time.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;
import com.zentadex.quatetix.widget.TagCloudLayout;

public class BookRateDetailActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
    /**
     * Doubles as a flag for whether the bindings are active: it is set in the constructor and set
     * to null in unbind.
     */
    private BookRateDetailActivity activity;
    /**
     * Kept so that unbind can remove the click listener it attached to this same view.
     */
    private View editButton;

    @UiThread
    public BookRateDetailActivity_ViewBinding(BookRateDetailActivity activity) {
        // With no root given, it searches the whole window, starting at the decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BookRateDetailActivity_ViewBinding(BookRateDetailActivity bookRateDetailActivity, View view) {
        // The superclass binds the base activity's views first, and this class then adds the
        // rate-detail views.
        super(bookRateDetailActivity, view);
        this.activity = bookRateDetailActivity;
        bookRateDetailActivity.mScoreTv = Utils.findRequiredViewAsType(view, R.id.tv_score, "field 'mScoreTv'", TextView.class);
        bookRateDetailActivity.mRatePeopleTv = Utils.findRequiredViewAsType(view, R.id.tv_rate_people, "field 'mRatePeopleTv'", TextView.class);
        bookRateDetailActivity.mRateProgressView1 = Utils.findRequiredView(view, R.id.progress_rate1, "field 'mRateProgressView1'");
        bookRateDetailActivity.mRateProgressView2 = Utils.findRequiredView(view, R.id.progress_rate2, "field 'mRateProgressView2'");
        bookRateDetailActivity.mRateProgressView3 = Utils.findRequiredView(view, R.id.progress_rate3, "field 'mRateProgressView3'");
        bookRateDetailActivity.mRateProgressView4 = Utils.findRequiredView(view, R.id.progress_rate4, "field 'mRateProgressView4'");
        bookRateDetailActivity.mRateProgressView5 = Utils.findRequiredView(view, R.id.progress_rate5, "field 'mRateProgressView5'");
        bookRateDetailActivity.mRateDetailTv1 = Utils.findRequiredViewAsType(view, R.id.tv_rate_detail1, "field 'mRateDetailTv1'", TextView.class);
        bookRateDetailActivity.mRateDetailTv2 = Utils.findRequiredViewAsType(view, R.id.tv_rate_detail2, "field 'mRateDetailTv2'", TextView.class);
        bookRateDetailActivity.mRateDetailTv3 = Utils.findRequiredViewAsType(view, R.id.tv_rate_detail3, "field 'mRateDetailTv3'", TextView.class);
        bookRateDetailActivity.mRateDetailTv4 = Utils.findRequiredViewAsType(view, R.id.tv_rate_detail4, "field 'mRateDetailTv4'", TextView.class);
        bookRateDetailActivity.mRateDetailTv5 = Utils.findRequiredViewAsType(view, R.id.tv_rate_detail5, "field 'mRateDetailTv5'", TextView.class);
        bookRateDetailActivity.mTagCloudLayout = Utils.findRequiredViewAsType(view, R.id.layout_tag, "field 'mTagCloudLayout'", TagCloudLayout.class);
        bookRateDetailActivity.mRateIv = Utils.findRequiredViewAsType(view, R.id.iv_rate, "field 'mRateIv'", ImageView.class);
        bookRateDetailActivity.mRateDetailTv = Utils.findRequiredViewAsType(view, R.id.tv_rate_detail, "field 'mRateDetailTv'", TextView.class);
        // The description names the target method, so a missing btn_edit produces an error that
        // points at onViewClicked.
        View view2 = Utils.findRequiredView(view, R.id.btn_edit, "method 'onViewClicked'");
        editButton = view2;
        // DebouncingOnClickListener runs doClick only through its own onClick, so quick repeated
        // taps do not open BookRateActivity several times.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                bookRateDetailActivity.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BookRateDetailActivity bookRateDetailActivity = this.activity;
        // A second unbind call finds activity already null and fails here instead of clearing
        // things twice.
        if (bookRateDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // activity is cleared before the fields, so the object counts as unbound from this point
        // on.
        this.activity = null;
        bookRateDetailActivity.mScoreTv = null;
        bookRateDetailActivity.mRatePeopleTv = null;
        bookRateDetailActivity.mRateProgressView1 = null;
        bookRateDetailActivity.mRateProgressView2 = null;
        bookRateDetailActivity.mRateProgressView3 = null;
        bookRateDetailActivity.mRateProgressView4 = null;
        bookRateDetailActivity.mRateProgressView5 = null;
        bookRateDetailActivity.mRateDetailTv1 = null;
        bookRateDetailActivity.mRateDetailTv2 = null;
        bookRateDetailActivity.mRateDetailTv3 = null;
        bookRateDetailActivity.mRateDetailTv4 = null;
        bookRateDetailActivity.mRateDetailTv5 = null;
        bookRateDetailActivity.mTagCloudLayout = null;
        bookRateDetailActivity.mRateIv = null;
        bookRateDetailActivity.mRateDetailTv = null;
        this.editButton.setOnClickListener(null);
        this.editButton = null;
        // The superclass unbinds last, after this class has released its own views.
        super.unbind();
    }
}
