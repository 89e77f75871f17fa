/*
 * Pages through the books of one class. loadBooks requests the current page, and its listener
 * appends the books to the list behind the adapter and moves page on. onScrollStateChanged asks
 * for the next page when the list stops with its last row in view. The loading flag blocks
 * overlapping requests, and endReached stops paging after an empty page.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zentadex.quatetix.adapter.SearchDetailAdapter;
import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.BookStoreInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The books of a class or tag (extra "tag"; none for all books) under the title given (extra
 * "title"), a page at a time as the list is scrolled to its end; a book opens its page.
 */
public class ClassifyActivity extends BaseActivity implements AbsListView.OnScrollListener {
    /**
     * Null when no tag extra was given; in that case loadBooks sends an empty string.
     */
    private String tag;
    /**
     * The next page to request, starting at 1 and raised only after a good response.
     */
    private int page = 1;
    private boolean loading;
    private boolean endReached;
    /**
     * Shared with the adapter, which draws this list; click positions index it directly.
     */
    private final List<BookDetail> books = new ArrayList<>();
    private SearchDetailAdapter adapter;
    private ListView bookList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        tag = getIntent().getStringExtra("tag");
        setTitleText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        bookList = (ListView) findViewById(R.id.lv_search);
        adapter = new SearchDetailAdapter(this, books);
        bookList.setAdapter(adapter);
        bookList.setOnScrollListener(this);
        bookList.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, NewBookInfoActivity.class);
            // The book and vbook ids of the tapped row are passed to the book page.
            intent.putExtra("book", books.get(position).getBook());
            intent.putExtra("vbook", books.get(position).getV_book());
            startActivity(intent);
        });
        loadBooks();
    }

    private void loadBooks() {
        loading = true;
        // loading is set before the request so a scroll event in the meantime can't start another.
        RequestManager.getInstance().request(this, 0, ApiUrls.getClassBooksUrl(this, tag == null ? "" : tag, page),
                new RequestListener<BookStoreInfo>(BookStoreInfo.class) {
                    @Override
                    public void onParsedInTime(int code, String handledMsg, BookStoreInfo result) {
                        if (code != CODE_OK || result.getBody() == null) {
                            showToast(handledMsg, ClassifyActivity.this);
                            return;
                        }
                        // An empty page marks the end; page is still raised, but no further load
                        // is started.
                        endReached = result.getBody().isEmpty();
                        books.addAll(result.getBody());
                        page++;
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onPostExecute() {
                        // Clearing loading lets a later scroll try again; a failed response leaves
                        // page unchanged, so the same page is asked for again.
                        loading = false;
                    }
                }, false, true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: with 20 books, the list stops with row 19 last visible, and 19 >= 19, so page 2
        // is requested if no load is running and no empty page came back.
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= books.size() - 1
                && !loading && !endReached) {
            loadBooks();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
