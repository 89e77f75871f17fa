/*
 * Lets an author edit an existing chapter or write a new one, then save it as a draft or publish
 * it through ChapterContentPresenter. initData reads the book id and an optional chapter from the
 * launching intent; when a chapter is given, it asks the presenter for its content, and
 * getChapterContentSuccess fills the editor and the PS, link and timing fields. The PS screen and
 * the release-setting screen hand their choices back through onActivityResult, and a result from
 * the release screen publishes straight away. saveChapter checks the title and body, builds the
 * request map from these shared fields, and saveChapterSuccess sets result 1 and closes the page.
 * The same fields are written to and restored from the saved instance state.
 */
package com.zentadex.quatetix.ui.activity.author;

import app.contract.StoryRoleView;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.StoryRoleBean;
import com.zentadex.quatetix.model.bean.WorkChapterBean;
import com.zentadex.quatetix.model.bean.WorkChapterInfoBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.ChapterContentPresenter;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.ui.base.dialog.BaseCommonDialogFragment;
import com.zentadex.quatetix.ui.dialog.AlertDialogFragment;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>描述：编辑章节或新建章节</p>
 */
public class ChapterEditActivity extends BaseMvpActivity<StoryRoleView, ChapterContentPresenter> implements StoryRoleView {
    /**
     * Root layout; initContentView sets its bottom margin to the navigation bar height.
     */
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.tv_option)
    TextView mOptionTv;
    /**
     * Save-as-draft button; initData hides it for approved, rejected, in-review and scheduled
     * chapters, so only publishing is offered for those.
     */
    @BindView(R.id.tv_save)
    TextView mSaveTv;
    @BindView(R.id.et_name)
    EditText mNameEt;
    @BindView(R.id.et_content)
    EditText mContentEt;

    /**
     *章节编辑操作的requestcode为104
     */
    public static final int CHAPTER_EDIT = 104;

    private String mBookId;

    /**
     * Chapter from the intent; null means a new chapter, which loads nothing and is sent with
     * chapter id "0".
     */
    private WorkChapterBean mWorkChapterBean;

    private String mPsContetnt;    // PS 内容
    private String mLinkId;        // 引用章节
    /**
     * Set just before saveChapter runs: tv_save sets "0" and releaseChapter sets "1".
     */
    private String mOpType;        // 0 保存，1 发布
    private boolean isTimer = false;           // 是否为定时发表
    private String mDateStr; //日期
    private String mHourStr;  //时刻
    /**
     * Filled by getChapterContentSuccess and read only when saving instance state.
     */
    private WorkChapterInfoBean mWorkChapterInfoBean; //存储此时的WorkChapterInfoBean对象

    @Override
    protected boolean canDragBack() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chapter_edit;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.author_chapter_create);
    }

    @Override
    public void initContentView() {
        // Pushes the layout's bottom edge above the navigation bar by the bar's height.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRootView.getLayoutParams();
        layoutParams.bottomMargin = ScreenUtils.getNavigationBarHeight();
        mRootView.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        mBookId = intent.getStringExtra("book");  // 章节所有书的bookId
        mWorkChapterBean = intent.getParcelableExtra("chapter");

        // A new chapter keeps an empty title and body and a visible save button.
        if (mWorkChapterBean == null) {
            return;
        }

        // These four status strings must match the server's values exactly; any other status, such
        // as an unpublished one, keeps the save button.
        if ("已通过".equals(mWorkChapterBean.getStatus())
                || "未通过".equals(mWorkChapterBean.getStatus())
                || "审核中".equals(mWorkChapterBean.getStatus())
                || "定时发布".equals(mWorkChapterBean.getStatus())) {
            mSaveTv.setVisibility(View.GONE);

        }

        mNameEt.setText(mWorkChapterBean.getV_chapter());


        // The numeric chapter id is sent as a string; the reply arrives in
        // getChapterContentSuccess.
        getPresenter().loadChapterContent(mBookId, "" + mWorkChapterBean.getChapter());
    }

    @Override
    public ChapterContentPresenter createPresenter() {
        return new ChapterContentPresenter(this);
    }

    /**
     * Role lists are not shown on this page; the empty body only satisfies StoryRoleView.
     */
    @Override
    public void getBookRolesSuccess(List<StoryRoleBean> storyRoleBeanList) {

    }


    @Override
    public void getChapterContentSuccess(WorkChapterInfoBean workChapterBean) {
        mWorkChapterInfoBean = workChapterBean;
        mPsContetnt = workChapterBean.getChapter_content().getPs();
        mLinkId = workChapterBean.getChapter_content().getLink(); //引用章节id
        mDateStr = workChapterBean.getStart_date(); //日期
        mHourStr = workChapterBean.getHour(); //时刻
        // Html.fromHtml collapses plain newlines, so each one becomes <br> first; "a\nb" becomes
        // "a<br>b" and shows as two lines, while any tags in the text become styled spans.
        String content = workChapterBean.getChapter_content().getContent().replace("\n","<br>");
        Spanned htmlContent = Html.fromHtml(content);
        mContentEt.setText(htmlContent);
        isTimer = workChapterBean.isIs_timing();
    }

    @Override
    public void getPreviewContentSuccess(JsonElement content) {

    }

    @Override
    public void initNavigation() {

    }

    /**
     * Every key is reported as unhandled and super.onKeyDown is never called, so the activity's
     * own key-down handling does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    //保存数据
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // These keys must match the ones read back in onCreate.
        super.onSaveInstanceState(outState);
        outState.putString("link", mLinkId);
        outState.putBoolean("isTimer", isTimer);
        outState.putString("dateStr", mDateStr);
        outState.putString("hourStr", mHourStr);
        outState.putString("ps", mPsContetnt);
        // Only plain text is kept, so spans produced by Html.fromHtml are not restored.
        outState.putString("content", mContentEt.getText().toString());
        if (mWorkChapterInfoBean != null) {
            outState.putParcelable("chaptercontent", mWorkChapterInfoBean);
        }
    }

    //重建数据
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The restore below writes to mContentEt, so it relies on the views being bound by the
        // time super.onCreate returns.
        super.onCreate(savedInstanceState);

        // mBookId and mWorkChapterBean are not saved; initData reads them from the intent again.
        if (savedInstanceState != null) {
            mLinkId = savedInstanceState.getString("link");
            isTimer = savedInstanceState.getBoolean("isTimer");
            mDateStr = savedInstanceState.getString("dateStr");
            mHourStr = savedInstanceState.getString("hourStr");
            mPsContetnt = savedInstanceState.getString("ps");
            mContentEt.setText(savedInstanceState.getString("content"));
            mWorkChapterInfoBean = savedInstanceState.getParcelable("chaptercontent");
        }
    }


    /**
     * Closes the page and returns true only when the chapter's status equals one of the four
     * status strings in resources; otherwise it returns false and the page stays open.
     */
    private boolean backAction() {
        if (mWorkChapterBean != null &&
                (mWorkChapterBean.getStatus().equals(getString(R.string.chapter_status_approved))
                        || mWorkChapterBean.getStatus().equals(getString(R.string.chapter_status_not_approved))
                        || mWorkChapterBean.getStatus().equals(getString(R.string.chapter_status_approving))
                        || mWorkChapterBean.getStatus().equals(getString(R.string.chapter_status_timing_release)))) {

            ActivityNavigator.finishCurrentActivity();
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The PS result replaces both the PS text and the link, and each becomes null when its
        // extra is missing.
        if (requestCode == ChapterPsActivity.Companion.getRequestCode()) {
            if (data == null) {
                return;
            }
            mPsContetnt = data.getStringExtra("ps_content");
            mLinkId = data.getStringExtra("link");
        } else if(requestCode == ChapterReleaseSettingActivity.CHAPTER_RELEASE) {
            if (data == null) {
                return;
            }
            mDateStr = data.getStringExtra("date");
            mHourStr = data.getStringExtra("hour");
            isTimer = data.getBooleanExtra("isTimer",false);
            releaseChapter();

        }
    }

    private String getContent() {
        String res = "";
        String content = mContentEt.getText().toString();
        content = content.replaceAll("(?m)^ +", "").replace("　　", "");
        String[] lines = content.split("\n");
        for (int index = 0; index < lines.length; index++) {
            res += "　　" + lines[index] + "\n";
        }

        return res;
    }

    /**
     * Publishing sends the same request as saving, with op_type "1".
     */
    private void releaseChapter() {
        mOpType = "1";
        saveChapter();
    }


    private void saveChapter() {
        // Both checks run before any request is built, so an empty title or body only shows a
        // toast.
        if (StringUtils.isEmpty(mNameEt.getText().toString())) {
            ToastUtils.showToast(getString(R.string.toast_chapter_title_cannot_be_empty));
            return;
        }

        if (StringUtils.isEmpty(mContentEt.getText().toString())) {
            ToastUtils.showToast(getString(R.string.toast_chapter_content_cannot_be_empty));
            return;
        }

        // Every key is always present except link, which is added only when non-empty.
        Map<String, String> query = new HashMap<>();

        query.put("op_type", mOpType);
        query.put("book", mBookId);  // 书籍id
        // "0" is sent for a new chapter and overwritten below when a chapter was passed in.
        query.put("chapter", "0");  // 章节id
        query.put("v_chapter", mNameEt.getText().toString());
        query.put("content", getContent());
        if (StringUtils.isEmpty(mPsContetnt)) {
            query.put("ps", "");
        } else {
            query.put("ps", mPsContetnt);
        }
        // With timing on and a date set, the value is the date and hour joined by one space;
        // otherwise an empty string turns timing off.
        if (isTimer) {
            if (StringUtils.isEmpty(mDateStr)) {
                query.put("timing", "");
            } else {
                query.put("timing", mDateStr + " " + mHourStr);
            }
        } else {
            query.put("timing", "");
        }

        if (!StringUtils.isEmpty(mLinkId)) {
            query.put("link", mLinkId);
        }

        if (mWorkChapterBean != null) {
            query.put("chapter", "" + mWorkChapterBean.getChapter());
        }

        getPresenter().saveChapter(query);
    }

    @Override
    public void saveChapterSuccess() {
        ToastUtils.showToast(getString(R.string.toast_sava_success));
        // Sets result code 1 with no data intent before the page closes.
        setResult(1, null);
        ActivityNavigator.finishCurrentActivity();
    }

    /**
     * One handler for every click target, chosen by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_option, R.id.tv_save, R.id.iv_analysis, R.id.iv_warn, R.id.iv_ps, R.id.iv_timer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityNavigator.finishCurrentActivity();
                break;
            case R.id.iv_ps:
                Intent psIntent = new Intent(this, ChapterPsActivity.class);
                // Extras are added only when non-empty, so the PS screen opens blank for a chapter
                // without PS or link.
                if (!StringUtils.isEmpty(mPsContetnt)) {
                    psIntent.putExtra("ps_content", mPsContetnt);
                }
                if (!StringUtils.isEmpty(mLinkId)) {
                    psIntent.putExtra("link", mLinkId);
                }
                ActivityNavigator.startActivityForResult(psIntent, ChapterPsActivity.Companion.getRequestCode());
                break;
            case R.id.iv_timer:
                Intent timerIntent = new Intent(this, ChapterReleaseSettingActivity.class);

                if (!StringUtils.isEmpty(mDateStr)) {
                    timerIntent.putExtra("date", mDateStr);
                }
                if (!StringUtils.isEmpty(mHourStr)) {
                    timerIntent.putExtra("hour", mHourStr);
                }
                timerIntent.putExtra("isTimer",isTimer);
                ActivityNavigator.startActivityForResult(timerIntent, ChapterReleaseSettingActivity.CHAPTER_RELEASE);
                break;
            case R.id.iv_analysis:
                // Sends the raw editor text, before getContent's indent rules are applied.
                getPresenter().loadWordCount(mContentEt.getText().toString());
                break;
            case R.id.iv_warn:
                showWarnDialog();
                break;
            case R.id.tv_option:
                // New, unpublished, rejected, in-review and scheduled chapters open the release
                // settings first, and publishing then happens in onActivityResult; any other
                // status, approved for example, publishes at once with the current timing fields.
                if (mWorkChapterBean == null || "未发布".equals(mWorkChapterBean.getStatus()) ||
                        "未通过".equals(mWorkChapterBean.getStatus()) ||
                        "审核中".equals(mWorkChapterBean.getStatus()) ||
                        "定时发布".equals(mWorkChapterBean.getStatus())) {
                    Intent intent = new Intent(this, ChapterReleaseSettingActivity.class);
                    if (!StringUtils.isEmpty(mDateStr)) {
                        intent.putExtra("date", mDateStr);
                    }
                    if (!StringUtils.isEmpty(mHourStr)) {
                        intent.putExtra("hour", mHourStr);
                    }
                    intent.putExtra("isTimer",isTimer);
                    ActivityNavigator.startActivityForResult(intent, ChapterReleaseSettingActivity.CHAPTER_RELEASE);
                } else {
                    releaseChapter();
                }
                break;
            case R.id.tv_save:
                mOpType = "0";
                saveChapter();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the chapter-creation warning; both buttons have empty handlers, so the dialog only
     * closes.
     */
    private void showWarnDialog() {
        AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance();
        dialogFragment.setContentText(getString(R.string.chapter_create_warning));
        dialogFragment.setOnBtnClickListener(new BaseCommonDialogFragment.OnDialogButtonClickListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
        dialogFragment.show(getSupportFragmentManager(), "alert");
    }
}
