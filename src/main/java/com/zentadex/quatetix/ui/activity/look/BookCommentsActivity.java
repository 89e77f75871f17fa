/*
 * Shows the book comment list page on the refresh-capable LCE base activity. It supplies the
 * layout, a title bar whose back icon finishes the current activity, a BookReplyPresenter that
 * takes this activity as its view, and a linear layout manager for the list. The adapter, loading
 * and binding hooks carry no logic here.
 */
package com.zentadex.quatetix.ui.activity.look;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.BookCommentActionView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookCommentBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.BookReplyPresenter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

/**
 * 书评列表
 */
public class BookCommentsActivity extends BaseRefreshLceActivity<BookCommentBean
    , BookCommentActionView, BookReplyPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_comments;
    }

    @Override
    public void initNavigation() {
        // The title bar is built against the root_view of the inflated layout, so it runs after
        // the content view is set.
        new TitleBar.Builder(this, findViewById(R.ViewIds.root_view))
                .setTitle(getString(R.string.more_comment))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .build();
    }

    @NonNull
    @Override
    public BookReplyPresenter createPresenter() {
        // The presenter receives this activity as its BookCommentActionView.
        return new BookReplyPresenter(this);
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        return null;
    }

    @Override
    protected String getPageName() {
        // A fixed page name identifies this screen to the base class.
        return "书评列表";
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void bindData(BookCommentBean data) {

    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        // With no orientation argument, LinearLayoutManager lays items out vertically.
        return new LinearLayoutManager(this);
    }
}
