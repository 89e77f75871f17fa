/*
 * Shows the chapter list of one book and opens the matching reader when a chapter is tapped.
 * initData reads the book id, name and type from the intent and asks ChapterListPresenter2 for the
 * chapters. The result comes back through bindData, which fills BookCategoryAdapter, marks the
 * saved chapter and scrolls to it. onResume re-reads the reading record on every return, so the
 * mark follows progress made in a reader. The book type picks one of four reader activities, and
 * each reader gets the collected-book bean and a from=catalog parameter.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookRecordBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.ChapterListPresenter2;
import com.zentadex.quatetix.ui.activity.reader.ListenAudioPlayerActivity;
import com.zentadex.quatetix.ui.activity.reader.ReadComicActivity;
import com.zentadex.quatetix.ui.activity.reader.ReadStoryActivity;
import com.zentadex.quatetix.ui.activity.reader.reader.ReadActivity;
import com.zentadex.quatetix.ui.adapter.BookCategoryAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.futuremind.recyclerviewfastscroll.FastScroller;

import java.util.ArrayList;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class BookCategoryActivity
        extends BaseRefreshLceActivity<List<ChapterListBean>, DataView<List<ChapterListBean>>, ChapterListPresenter2>
        implements DataView<List<ChapterListBean>> {

    /**
     * Attached to the list in initContentView so the scroller drives the same RecyclerView.
     */
    @BindView(R.id.fastscroll)
    FastScroller mFastscroll;

    private String mBookId;
    private String mBookName;
    private int mBookType;

    /**
     * Chapter index from the stored reading record; it is refreshed in onResume and used both to
     * highlight and to scroll.
     */
    private int mCurChapterPos;

    private BookCategoryAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_category;
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        mBookId = intent.getStringExtra("book");
        mBookName = intent.getStringExtra("book_name");
        // A missing book_type defaults to 1, which takes the ReadActivity path on tap.
        mBookType = intent.getIntExtra("book_type", 1);
        loadData(false);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(view -> ActivityNavigator.finishCurrentActivity())
                .setTitle(mBookName)
                .build();
    }

    @Override
    public void initContentView() {
        super.initContentView();
        // Pull refresh and load more are both off, so the only load is the one started in
        // initData.
        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableLoadMore(false);

        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mFastscroll.setRecyclerView(recyclerView);

        // This cast holds only because bindAdapter returns a BookCategoryAdapter.
        mAdapter = (BookCategoryAdapter) getRecyclerAdapter();
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Marks the stored current chapter, not the tapped position; the new position is
                // only picked up after the reader saves it and onResume runs.
                mAdapter.setChapter(mCurChapterPos);

                // With no collected book, a bare bean carrying only the book id is made, so every
                // reader still gets an extra_coll_book.
                CollectBookBean collectBook = BookRepository.getInstance().getCollectBook(mBookId);
                Intent intent = new Intent();
                if (collectBook == null) {
                    collectBook = new CollectBookBean();
                    collectBook.setBook(mBookId);
                }
                if (mBookType == 1) {
                    // For type 1 the stored record's page position is set to 0; when there is no
                    // record, this step is skipped.
                    BookRecordBean record = BookRepository.getInstance().getBookRecord(mBookId);
                    if (record != null) {
                        record.setPagePos(0);
                    }

                    intent.setClass(BookCategoryActivity.this, ReadActivity.class);
                    // Type 1 passes the chapter value itself as a string, while types 2 to 4 pass
                    // the list position.
                    intent.putExtra("extra_chapter", "" + mAdapter.getDatas().get(position).getChapter());
                } else if (mBookType == 2) {
                    intent.setClass(BookCategoryActivity.this, ReadComicActivity.class);
                    intent.putExtra("book", mBookId);
                    intent.putExtra("chapter_pos", position);
                } else if (mBookType == 3) {
                    intent.setClass(BookCategoryActivity.this, ReadStoryActivity.class);
                    intent.putExtra("book", mBookId);
                    intent.putExtra("chapter_pos", position);
                } else if (mBookType == 4) {
                    intent.setClass(BookCategoryActivity.this, ListenAudioPlayerActivity.class);
                    intent.putExtra("book", mBookId);
                    intent.putExtra("chapter_pos", position);
                    // Only a tap on the first row also sends the chapter value to the audio
                    // player; other rows send just the position.
                    if(position == 0) {
                        intent.putExtra("chapter", mAdapter.getDatas().get(position).getChapter());
                    }
                }
                intent.putExtra("extra_coll_book", collectBook);
                intent.putExtra("extra_params", "from=catalog");
                ActivityNavigator.startActivity(BookCategoryActivity.this, intent);
            }
        });

        // Returning false leaves every fling unconsumed, so the list keeps its default fling
        // scrolling.
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                return false;
            }
        });
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new BookCategoryAdapter(this, new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public ChapterListPresenter2 createPresenter() {
        return new ChapterListPresenter2(this);
    }

    @Override
    protected String getPageName() {
        return "目录";
    }

    @Override
    public void loadData(boolean isPull) {
        // isPull is ignored, and each call reloads the whole chapter list for mBookId.
        getPresenter().loadChapterList(mBookId);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // With no stored record, a new default bean supplies the chapter position.
        BookRecordBean record = BookRepository.getInstance().getBookRecord(mBookId);
        if (record == null) {
            record = new BookRecordBean();
        }
        mCurChapterPos = record.getChapterPos();
        // Before the chapters arrive the adapter is empty, so the mark and scroll are left to
        // bindData.
        if(mAdapter.getItemCount() > 0) {
            mAdapter.setChapter(mCurChapterPos);
            recyclerView.scrollToPosition(mCurChapterPos);
        }
    }

    @Override
    public void bindData(List<ChapterListBean> item) {
        // Replaces all rows, then re-applies the current chapter mark and scroll position, since
        // new items drop the old state.
        mAdapter.refreshItems(item);
        mAdapter.setChapter(mCurChapterPos);

        recyclerView.scrollToPosition(mCurChapterPos);
    }

    @OnClick(R.id.iv_change_sort)
    void onViewClicked(View view) {
        // Toggles the icon's selected state and jumps to one end without reordering the data; with
        // 120 chapters, selected scrolls to 119 and unselected to 0.
        view.setSelected(!view.isSelected());
        if (view.isSelected()) {
            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        } else {
            recyclerView.scrollToPosition(0);
        }
    }
}
