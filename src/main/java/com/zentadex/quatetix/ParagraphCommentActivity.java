/*
 * Shows one paragraph's text with its comments in a paged, pull-to-refresh list, and lets the user
 * post a new comment. The book, chapter and paragraph ids from the intent build every request URL.
 * loadComments asks for the current page with a ParagraphCommentCallback, and onCommentsLoaded
 * appends a page of results and moves page forward. The loading and noMore flags gate further
 * loads when the scroll view hits its bottom, onRefresh restarts from page 1, and text typed in
 * ReplyInputHelper arrives in onSubmit.
 */
package com.zentadex.quatetix;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.adapter.ParagrahCommentAdapter;
import com.zentadex.quatetix.entity.ParagraphCommentInfo;
import com.zentadex.quatetix.entity.Review;
import com.zentadex.quatetix.util.ReplyInputHelper;
import com.zentadex.quatetix.util.UserPrefs;
import com.zentadex.quatetix.view.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

public class ParagraphCommentActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ReplyInputHelper.ReplyInputListener, ObservableScrollView.OnBorderListener {

    private TextView contentView, chapterView;
    TextView commentCountView;
    private ListView commentListView;
    private String pageTitle = "关于页面";
    SwipeRefreshLayout refreshLayout;
    private String bookId, chapterId, paragraphId;
    ReplyInputHelper replyInputHelper;
    /**
     * Set when a comment is sent; while it is true, further submits only show a toast.
     */
    boolean submitting;
    private int page = 1;
    private List<Review> reviews = new ArrayList();
    private int pageSize = 20;
    /**
     * Set once a page returns fewer than pageSize items; it stops onBottom from requesting more.
     */
    private boolean noMore = false;
    private ParagrahCommentAdapter commentAdapter;
    boolean loading = false;
    private ObservableScrollView scrollView;
    View noCommentView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paragraph_comment_activity);
        bookId = getIntent().getStringExtra("book");
        chapterId = getIntent().getStringExtra("chapter");
        paragraphId = getIntent().getStringExtra("paragraph");
        // The translucent status bar is requested only on API 19 and up, where the flag exists;
        // the other two flags apply on every version.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        	getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Created before initViews so onClick can show it; the listener routes submitted text to
        // onSubmit.
        replyInputHelper    = new ReplyInputHelper(this);
        replyInputHelper.setReplyInputListener(this);
        initViews();
        showContent();
        loadComments();
    }

    /**
     * Sets loading and shows the spinner before the request; page picks which page the URL asks
     * for.
     */
    private void loadComments() {
        loading = true;
        refreshLayout.setRefreshing(true);
        RequestManager.getInstance().request(this,  0, ApiUrls.paragraphComments(this,  bookId, chapterId, paragraphId, page), new ParagraphCommentCallback(this, ParagraphCommentInfo.class), false, true);
    }

    protected void onCommentsLoaded(List<Review> result) {
        reviews.addAll(result);
        // A short page marks the end: with pageSize 20, a result of 20 leaves noMore false, while
        // 7 sets it.
        if(result.size() < pageSize){
            noMore = true;
        }

        // The adapter is created on the first result and reused after that, given the same reviews
        // list each time.
        if (commentAdapter == null) {
            commentAdapter = new ParagrahCommentAdapter(this, reviews);
            commentListView.setAdapter(commentAdapter);
        } else {
            commentAdapter.setData(reviews);
            commentAdapter.notifyDataSetChanged();

        }
        // page advances only on a non-empty result, so an empty page is requested again next time.
        if(!result.isEmpty())
            page ++;
    }

    private void showContent() {
        contentView.setText(getIntent().getStringExtra("content"));
        chapterView.setText(getIntent().getStringExtra("vchapter"));
    }

    private void initViews() {
        findViewById(R.id.tv_close).setOnClickListener(this);
        chapterView = (TextView) findViewById(R.id.tv_chapter);
        contentView = (TextView) findViewById(R.id.tv_content);
        findViewById(R.id.rl_meng).setOnClickListener(this);
        findViewById(R.id.iv_no_p_btn).setOnClickListener(this);
        commentListView = (ListView) findViewById(R.id.lv_comment);
        commentCountView = (TextView) findViewById(R.id.tv_comment_counts);
        scrollView = (ObservableScrollView) findViewById(R.id.sv_reply);
        scrollView.setOnBorderListener(this);
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.blue);
        refreshLayout.setOnRefreshListener(this);
        noCommentView = findViewById(R.id.ll_no_comment);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.rl_meng:
            case R.id.iv_no_p_btn:
                // Both the overlay and the button open the reply input.
                replyInputHelper.show(chapterView);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        UserPrefs.setLastPauseTime(this, System.currentTimeMillis());
        super.onPause();
    }
    @Override
    protected void onResume() {
        // restart from the welcome screen after more than ten minutes in the background
        if(System.currentTimeMillis() - UserPrefs.getLastPauseTime(this) > 600000){
            // This activity is not finished, so it stays under the welcome screen in the back
            // stack.
            startActivity(new Intent(this, WelcomeActivity.class));
        }
        super.onResume();
    }

    @Override
    public void onSubmit(String content) {
        // Guards against a double submit while a request is in flight.
        if(submitting){
            Toast.makeText(this, "正在提交，请稍后", 2000).show();
        }else{
            submitting = true;
            RequestManager.getInstance().request(this,  0, ApiUrls.addParagraphComment(this, bookId, chapterId, paragraphId, content), new CommentSubmitCallback(this), false, true);
        }
    }

    @Override
    public void onBottom() {
        // Reaching the bottom loads the next page unless the end was reached or a request is
        // running.
        if(!noMore && !loading)loadComments();
    }

    /**
     * Reaching the top does nothing; refreshing comes from the swipe gesture through onRefresh.
     */
    @Override
    public void onTop() {

    }
    @Override
    public void onRefresh() {
        // Ignored while a load runs; otherwise clears reviews and reloads from page 1.
        if(!loading){
            page = 1;
            reviews.clear();
            loadComments();
        }
    }
}
