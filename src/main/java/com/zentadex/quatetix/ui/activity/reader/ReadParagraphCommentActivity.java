/*
 * Shows the comment thread for a single paragraph of a chapter and lets the user post to it.
 * initData reads the book, chapter, title, paragraph text and paragraph index from the launching
 * intent. initViews attaches a header with the paragraph text and comment count, then starts a
 * refresh. Refresh and load-more both call the presenter's loadComments with the page counter kept
 * in currentPage, and the presenter answers through showComments. Posting goes from sendComment to
 * the presenter, and its onCommentPosted callback reloads page one and marks the result as
 * RESULT_OK for whoever started this screen.
 */
package com.zentadex.quatetix.ui.activity.reader;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ParagraphCommentTotalBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.ReadParagraphCommentPresenter;
import com.zentadex.quatetix.presenter.view.ReadParagraphCommentView;
import com.zentadex.quatetix.ui.adapter.ReadParagraphCommentAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.utils.KeyboardUtils;
import com.zentadex.quatetix.utils.WindowUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.quatetix.emoticonskeyboard.EmotiocnsKeyBoard;
import com.quatetix.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.widget.FuncLayout;

/**
 * 段评
 */

public class ReadParagraphCommentActivity extends BaseRefreshLceActivity implements ReadParagraphCommentView, FuncLayout.OnFuncKeyBoardListener {
    @BindView(R.id.tv_chapter)
    TextView mChapterTv;
    @BindView(R.id.emoticons_keyboard)
    EmotiocnsKeyBoard mEmoticonKeyBoard;
    @BindView(R.id.tv_close)
    TextView tvClose;

    /**
     * Filled from intent extras in initData and passed unchanged to every loadComments and
     * postComment call.
     */
    private String bookId;
    private Long chapterId;
    private String chapterTitle;
    private String content;

    private ReadParagraphCommentAdapter adapter;
    /**
     * These are views inside the list header, assigned by createHeaderView, so they stay null
     * until initViews has built the header.
     */
    private TextView contentTv;
    private TextView commentCountTv;
    private View emptyView;

    public static final int PAGE_SIZE = 300;
    /**
     * This is the 1-based page number sent with each load: refresh resets it to 1 and load-more
     * increments it first, and showComments reads it to choose between replacing and appending.
     */
    private int currentPage;

    private int paragraphIndex;
    /**
     * Set after a successful post; the close button and the back key then hand RESULT_OK back to
     * the caller.
     */
    private boolean isCommentPosted = false;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public ReadParagraphCommentPresenter newPresenter() {
        return new ReadParagraphCommentPresenter(this);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The list starts empty, and initViews casts the base class adapter back to
        // ReadParagraphCommentAdapter, so the two types must match.
        return new ReadParagraphCommentAdapter(new ArrayList<>(), false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar styling only applies when the layout contains ll_root_view; its first child
        // receives the status bar padding.
        if (findViewById(R.id.ll_root_view) != null) {
            WindowUtils.setStatusBarColor(this, Color.WHITE);
            WindowUtils.setStatusBarPadding(this, ((ViewGroup)(findViewById(R.id.ll_root_view))).getChildAt(0));
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        adapter = (ReadParagraphCommentAdapter) getAdapter();

        // The header has to be built first because it assigns contentTv, used a few lines below,
        // and commentCountTv, used by showComments.
        adapter.addHeaderView(createHeaderView());

        emptyView = createEmptyView();
        // Tapping the empty state retries with a refresh, and onRefresh removes this view again
        // before loading.
        emptyView.setOnClickListener(v -> getRefreshLayout().autoRefresh());

        if(!StringUtils.isEmpty(chapterTitle)){
            mChapterTv.setText(chapterTitle);
        }

        if(!StringUtils.isEmpty(content)){
            contentTv.setText(content);
        }

        initEmoticonsKeyBoard();
        getRefreshLayout().autoRefresh();
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        bookId = intent.getStringExtra("book");
        // A missing chapter extra yields 0, and a missing paragraph index also yields 0.
        chapterId = intent.getLongExtra("chapter", 0);
        chapterTitle = intent.getStringExtra("v_chapter");
        content = intent.getStringExtra("content");
        paragraphIndex = intent.getIntExtra("paragraph_index", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_paragraph_comment;
    }

    @Override
    public void onPageDetached() {

    }

    @Override
    protected String getToolbarTitle() {
        return "段评";
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEmoticonKeyBoard.reset();
    }

    @Override
    public void showComments(ParagraphCommentTotalBean comments) {
        // Page 1 replaces the list and later pages append; with a total of 0 the empty view is
        // added as an extra header instead of setting data.
        if(currentPage == 1){
            if(comments.getTotalCount() == 0){       //没有评论数据，显示空视图
                adapter.addHeaderView(emptyView);
            }else {
                // instanceof is false for null, so a null list leaves the adapter's data
                // untouched.
                if(comments.getParagraphCommentBeanList() instanceof List){
                    adapter.setNewData(comments.getParagraphCommentBeanList());
                }
            }
            // Uses the server total, so a total of 12 reads 共有12条吐槽.
            commentCountTv.setText("共有"+ comments.getTotalCount() + "条吐槽");
            finishRefresh();
        }else {
            if(comments.getParagraphCommentBeanList() instanceof List){
                adapter.addData(comments.getParagraphCommentBeanList());
            }
            finishLoadMore();
            // Load-more stops once the loaded count equals the total, e.g. a total of 7 reached
            // after pages bringing 5 and then 2 items.
            if(adapter.getData().size() == comments.getTotalCount()){
                setNoMoreData(true);
            }
        }

    }

    @Override
    public void onRefresh(boolean force) {
        super.onRefresh(force);
        //加载第一页
        currentPage = 1;
        // Removing the empty view first stops it being added a second time when the reload still
        // finds no comments.
        adapter.removeHeaderView(emptyView);
        ((ReadParagraphCommentPresenter)getPresenter()).loadComments(bookId, chapterId, paragraphIndex, currentPage);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Incremented before the request, so the page sent is the one after the pages already
        // loaded.
        currentPage++;
        ((ReadParagraphCommentPresenter)getPresenter()).loadComments(bookId, chapterId, paragraphIndex, currentPage);
    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void onLoadingChanged(boolean loading) {

    }

    @Override
    public void onCommentPosted() {
        // Remembered so that closing the screen reports RESULT_OK to the caller.
        isCommentPosted = true;
        KeyboardUtils.hideKeyboard(mEmoticonKeyBoard.getEtChat());
        mEmoticonKeyBoard.getEtChat().setText("");
        ToastUtils.showToast(getString(R.string.toast_release_success));
        // Reloading from page 1 brings in the new comment together with the updated total.
        getRefreshLayout().autoRefresh();
    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.rl_add_comment, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_add_comment:       //添加评论
                KeyboardUtils.showKeyboard(mEmoticonKeyBoard.getEtChat());
                mEmoticonKeyBoard.getEtChat().requestFocus();
                mEmoticonKeyBoard.getEtChat().setHint("吐槽这一段(50字以内)");
                break;
            case R.id.tv_close:
                // RESULT_OK is set only after a successful post; otherwise the result is left
                // untouched before finishing.
                if(isCommentPosted){
                    setResult(RESULT_OK);
                }
                ActivityNavigator.finishCurrentActivity();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the emoticon keyboard's current function key is 1, back clears and hides the input
        // and returns false without passing the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN 
                && mEmoticonKeyBoard.getCurrentFuncKey() == 1) {
            mEmoticonKeyBoard.getEtChat().setText("");
            mEmoticonKeyBoard.getEtChat().setHint("");
            mEmoticonKeyBoard.setVisibility(View.GONE);
            mEmoticonKeyBoard.reset();
            return false;
        } else if(isCommentPosted && keyCode == KeyEvent.KEYCODE_BACK){
            setResult(RESULT_OK);
            ActivityNavigator.finishCurrentActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initEmoticonsKeyBoard() {
        //初始化输入框
        com.quatetix.emoticonskeyboard.utils.EmoticonUtils.initEmoticonsEditText(mEmoticonKeyBoard.getEtChat());

        //设置适配器
        mEmoticonKeyBoard.setAdapter(com.quatetix.emoticonskeyboard.utils.EmoticonUtils.createAdapter(this,
                com.quatetix.emoticonskeyboard.utils.EmoticonUtils.getEmoticonClickListener((EditText) mEmoticonKeyBoard.getEtChat())));

        //监听
        mEmoticonKeyBoard.addOnFuncKeyBoardListener(this);

        //输入框监听
        mEmoticonKeyBoard.getEtChat().setOnSizeChangedListener((w, h, oldw, oldh) -> {

        });

        mEmoticonKeyBoard.getEtChat().setOnBackKeyClickListener(() -> {
            KeyboardUtils.hideKeyboard(mEmoticonKeyBoard.getEtChat());
        });

        //发送
        mEmoticonKeyBoard.getBtnSend().setOnClickListener(view -> {
            // The keyboard is reset right after the text is handed to sendComment, whether or not
            // that text was actually sent.
            sendComment(mEmoticonKeyBoard.getEtChat().getText().toString());
            mEmoticonKeyBoard.reset();
        });

        mEmoticonKeyBoard.initBottomLayout();
    }

    private void sendComment(String text){
        // Null or empty text is dropped without feedback; only text that passes this check but
        // fails StringUtils.isEmpty shows the toast.
        if(TextUtils.isEmpty(text)){
            return;
        }
        if(StringUtils.isEmpty(text)){
            ToastUtils.showToast(getString(R.string.toast_content_cannnot_be_empty));
            return;
        }
        ((ReadParagraphCommentPresenter)getPresenter())
                .postComment(bookId, chapterId, paragraphIndex, text);
    }

    private View createHeaderView(){
        // Inflating against the list's parent with attachToRoot false supplies layout params
        // without adding the view there; the adapter then holds it as a header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_paragraph_comment,
                (ViewGroup) mRecyclerView.getParent(), false);
        contentTv = (TextView) headerView.findViewById(R.id.tv_content);
        commentCountTv = (TextView) headerView.findViewById(R.id.tv_comment_counts);

        return headerView;
    }

    private View createEmptyView(){
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_paragraph_comment_empty,
                (ViewGroup) mRecyclerView.getParent(), false);

        // This button inside the empty state opens the input the same way the add-comment bar does
        // in onViewClicked.
        emptyView.findViewById(R.id.iv_no_p_btn).setOnClickListener(v -> {
            KeyboardUtils.showKeyboard(mEmoticonKeyBoard.getEtChat());
            mEmoticonKeyBoard.getEtChat().requestFocus();
            mEmoticonKeyBoard.getEtChat().setHint("吐槽这一段(50字以内)");
        });

        return emptyView;
    }
}
