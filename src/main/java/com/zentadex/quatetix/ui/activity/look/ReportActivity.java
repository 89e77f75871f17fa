/*
 * Runs a report form. initData reads what is being reported from the intent and builds the page
 * and navigation titles, then asks the presenter for the list of reasons. The presenter answers
 * through bindComplaint, which adds one radio button per reason and records the chosen reason in
 * mReason. Tapping report turns the reason and the reported ids into a parameter map for
 * submitComplaint. initNavigation reads mNavTitle, so it shows that title only if initData has
 * already run.
 */
package com.zentadex.quatetix.ui.activity.look;

import app.contract.ComplaintView;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.CommunityReportBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.ComplaintPresenter;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class ReportActivity extends BaseMvpActivity<ComplaintView, ComplaintPresenter> implements ComplaintView {
    /**
     * Header text built in initData from the navigation title and the reported content.
     */
    private String mTitle;
    private String mUser;
    private String mBookId;
    private String mBookName;
    private String mChapterId;
    private String mReviewId;
    private String mReportContent;
    /**
     * Currently chosen reason text. When "other" is picked it holds the "other" string resource as
     * a marker, and the typed text is read on submit.
     */
    private String mReason;
    private String mNavTitle;
    private CommunityReportBean mReportBean;

    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_prompt)
    TextView mPromptTv;
    @BindView(R.id.rg_reason)
    RadioGroup mReasonRg;
    @BindView(R.id.et_reason_other)
    EditText mOtherReasonEt;

    /**
     * Chooses which intent extras are read and which parameter keys are sent.
     */
    private boolean mFromCommunity;

    /**
     * The listener is set before the buttons are added, so checking the first button already fires
     * it and sets mReason. For ["A","B"] the buttons get ids 0 and 1, and checking id 1 gives
     * mReason "B". An empty list adds no buttons and leaves mReason unset.
     */
    @Override
    public void bindComplaint(List<String> complaints) {
        mReasonRg.setOnCheckedChangeListener((radioGroup, id) -> {
            if (id == R.id.rb_reason_other) {
                mReason = getString(R.string.string_report_reason_other);
                mOtherReasonEt.requestFocus();
            } else {
                mReason = complaints.get(id);
            }
        });
        for (int i = 0; i < complaints.size(); i++) {
            String complaint = complaints.get(i);
            RadioButton rb = new RadioButton(this);
            // The button id equals its index, which is what lets the listener use
            // complaints.get(id).
            rb.setId(i);
            rb.setText(complaint);
            rb.setTextSize(14f);
            rb.setTextColor(ContextCompat.getColor(this, R.color.black_normal));
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Inserting at index i places the reasons in list order ahead of any children the
            // layout already holds.
            mReasonRg.addView(rb, i, params);

            if (i == 0)
                rb.setChecked(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected String getPageName() {
        return "举报";
    }

    @Override
    public void initContentView() {
        mTitleTv.setText(mTitle);
        mOtherReasonEt.setFocusable(false);
        mOtherReasonEt.setFocusableInTouchMode(true);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.black_normal));
        // The prompt "举报原因*" is five characters: the black span covers all of them and the red
        // span covers only index 4, the asterisk.
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_dot));
        SpannableStringBuilder style = new SpannableStringBuilder("举报原因*");
        style.setSpan(blackSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(redSpan, 4, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mPromptTv.setText(style);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        mFromCommunity = intent.getBooleanExtra("fromCommunity", false);
        if (mFromCommunity) {
            // For community reports the parcelable bean carries every id; the title becomes "举报评论
            // " followed by the reported content.
            mReportBean = intent.getParcelableExtra("reportBean");
            mNavTitle = "举报评论";
            mTitle = mNavTitle + " " + mReportBean.getReport_content();
        } else {
            mNavTitle = intent.getStringExtra("title");
            mUser = intent.getStringExtra("user");
            mBookId = intent.getStringExtra("book");
            mBookName = intent.getStringExtra("bookName");
            mChapterId = intent.getStringExtra("chapter");
            mReviewId = intent.getStringExtra("reviewId");
            mReportContent = intent.getStringExtra("reportContent");
            // Chapter reports also include the book name: nav "X", book "B", content "C" gives "X
            // B C"; other reports give "X C".
            if (getString(R.string.string_report_chapter).equals(mNavTitle)) {
                mTitle = mNavTitle + " " + mBookName + " " + mReportContent;
            } else {
                mTitle = mNavTitle + " " + mReportContent;
            }
        }
        // Requests the reason list; the reply arrives through bindComplaint.
        getPresenter().loadComplaintList();
    }

    /**
     * Uses mNavTitle, which is set in initData.
     */
    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(view -> ActivityNavigator.finishCurrentActivity())
                .setTitle(mNavTitle)
                .build();
    }

    @Override
    @NonNull
    public ComplaintPresenter createPresenter() {
        return new ComplaintPresenter(this);
    }

    /**
     * Despite its name, finalReviewId holds the reason text: the chosen reason, or the typed text
     * when "other" is selected.
     */
    @OnClick(R.id.tv_report)
    public void onViewClicked() {
        String finalReviewId = mReason;

        if (getString(R.string.string_report_reason_other).equals(mReason)) {
            finalReviewId = mOtherReasonEt.getText().toString();
        }

        // A blank reason stops here with a toast, so no request is sent.
        if (StringUtils.isEmpty(finalReviewId)) {
            ToastUtils.show("请填写详细原因");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        // Community reports take every id from the bean; when the bean is null the map is
        // submitted empty.
        if (mFromCommunity) {
            if (mReportBean != null) {
                params.put("bbs_article", mReportBean.getBbs_article());
                params.put("bbs_review", mReportBean.getBbs_review());
                params.put("bbs_reply", mReportBean.getBbs_reply());
                params.put("user", mReportBean.getUser());
                params.put("report_content", mReportBean.getReport_content());
                params.put("content", finalReviewId);
            }
        } else {
            params.put("user", mUser);
            params.put("book", mBookId);
            params.put("content", finalReviewId);
            // The same chapter-title comparison as in initData decides whether a chapter id or a
            // review id is sent.
            if (getString(R.string.string_report_chapter).equals(mNavTitle)) {
                params.put("chapter", mChapterId);
            } else {
                params.put("review", mReviewId);
            }
            params.put("report_content", mReportContent);
        }
        getPresenter().submitComplaint(params);
    }
}
