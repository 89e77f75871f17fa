/*
 * Shows a paged, filterable list of books, with an options dialog for each book. onCreateView
 * builds the views, filter popup and dialog once, then requests the first page through loadBooks;
 * onBooksLoaded appends each batch, advances pageNumber and swaps the list footers. Clicks on the
 * popup's options update two filter suffixes. The quick-filter button rebuilds condition from
 * those suffixes and restarts paging at page 1 with an emptied books list. pageNumber, condition,
 * books and reachedEnd are the shared paging state that these steps read and reset.
 */
package com.zentadex.quatetix.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentadex.quatetix.MainActivity;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.adapter.BookStoreAdapter;
import com.zentadex.quatetix.data.ChapterStore;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.entity.Download;
import com.zentadex.quatetix.util.ApiClient;
import com.zentadex.quatetix.util.ScreenUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WholeFragment extends BaseFragment implements BookStoreAdapter.BookStoreOptionListener {

    private View rootView;
    MainActivity activity;
    private PullToRefreshListView pullListView;
    ListView listView;
    private View filterView, finishView;
    private View optionView;

    private ChapterStore downloader;
    private PopupWindow filterPopup;
    private RelativeLayout filterLayout;
    private TextView conditionText;

    /**
     * One-based page requested by the next loadBooks; it advances only when a returned page holds
     * at least one book.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * The quick-filter button rebuilds this as "_全部" + wordCountFilter + "_0_2" + orderFilter, so
     * the default suffixes "_0" and "_1" give exactly this starting value.
     */
    private String condition = "_全部_0_0_2_1";
    BookStoreAdapter adapter = null;
    /**
     * Collects every batch since the last filter change and is cleared when the condition changes.
     */
    private List<BookDetail> books = new ArrayList<>();
    int loadedCount = 0;
    boolean reachedEnd = false;
    boolean loading = false;
    View loadMoreView;
    int emptyCount;

    cz.msebera.android.httpclient.impl.client.DefaultHttpClient httpClient;
    cz.msebera.android.httpclient.protocol.HttpContext httpContext;

    //筛选器的选择栏目
    private int[] wordCountIds = {R.id.zishu1, R.id.zishu2, R.id.zishu3, R.id.zishu4, R.id.zishu5};
    private int[] orderIds = {R.id.order1, R.id.order2};
    //筛选器的筛选选择
    private String wordCountFilter = "_0", orderFilter = "_1";

    private Dialog optionDialog = null;

    private BookDetail selectedBook;

    ExecutorService executor = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();

        // Everything in this block runs only on the first call; later calls reuse the cached
        // rootView, so its views, adapter and loaded books are kept.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.whole_fragment, container, false);
            filterView = inflater.inflate(R.layout.filter_popwindow_layout, null);
            optionView = inflater.inflate(R.layout.option_item, null);

            downloader = new ChapterStore(activity);

            initViews();
            initFilterPopup();
            initOptionDialog();
            loadBooks();

            executor = Executors.newFixedThreadPool(3);
        }
        // A cached rootView can still have a parent from an earlier call, and a view that already
        // has a parent cannot be added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void loadFilters() {
        ApiClient.getFilters(activity, "", 0, 0, new FilterCallback(this));
    }

    private void initOptionDialog() {
        optionDialog = new Dialog(activity, R.style.MyDialog);
        optionDialog.setContentView(optionView);

        // Widens the dialog window to the full screen width reported by ScreenUtil.
        WindowManager.LayoutParams lp = optionDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(activity);
        optionDialog.getWindow().setAttributes(lp);
    }

    private void initFilterPopup() {
        // The initial selections match the default suffixes: zishu1 gives "_0" and order1 gives
        // "_1".
        filterView.findViewById(R.id.zishu1).setSelected(true);
        filterView.findViewById(R.id.order1).setSelected(true);

        filterView.findViewById(R.id.btn_quickfilter).setOnClickListener(this);
        filterView.findViewById(R.id.ll_bg).setOnClickListener(this);

        for (int i : wordCountIds)
            filterView.findViewById(i).setOnClickListener(this);
        for (int i : orderIds)
            filterView.findViewById(i).setOnClickListener(this);

        filterPopup = new PopupWindow(filterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        filterPopup.setBackgroundDrawable(dw);
    }

    final void loadBooks() {
        // Flags a request in flight, then asks for page pageNumber under the current condition,
        // passing a BookListCallback bound to this fragment.
        loading = true;
        ApiClient.getBookList(activity, pageNumber, condition,
                new BookListCallback(this, BookStoreInfo.class));
    }

    protected void onBooksLoaded(List<BookDetail> newBooks) {
        books.addAll(newBooks);
        // An empty batch leaves pageNumber unchanged, so the next request asks for the same page.
        if (!newBooks.isEmpty())
            pageNumber++;

        // The first batch builds the adapter from newBooks alone; later batches give it the whole
        // accumulated books list.
        if (adapter == null) {
            adapter = new BookStoreAdapter(activity, newBooks);
            adapter.setOptionListener(this);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(books);
            adapter.notifyDataSetChanged();
        }

        listView.removeFooterView(loadMoreView);
        // With pageSize 10, a batch of 7 marks the end and shows finishView, while a batch of 10
        // keeps paging open; the load-more footer is removed in both cases.
        if (newBooks.size() < pageSize) {
            reachedEnd = true;
            listView.addFooterView(finishView);
        }
    }
    
    private void initViews() {
        loadMoreView = activity.getLayoutInflater().inflate(R.layout.data_load_more, null);
        finishView = activity.getLayoutInflater().inflate(R.layout.data_finish_load, null);

        pullListView = (PullToRefreshListView) rootView.findViewById(R.id.lv_whole);
        listView = pullListView.getRefreshableView();

        filterLayout = (RelativeLayout) rootView.findViewById(R.id.rl_filter);
        conditionText = (TextView) rootView.findViewById(R.id.tv_condition);
        filterLayout.setOnClickListener(this);

        listView.setOnItemClickListener(new BookItemClickListener(this));

        listView.setOnScrollListener(new BookScrollListener(this));

        optionView.findViewById(R.id.ll_download).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bg:
                filterPopup.dismiss();
                break;
            case R.id.btn_quickfilter:
                // Reloads only when the rebuilt condition differs from the current one; the finish
                // footer and reachedEnd are also reset for the new filter's results.
                if (!condition.equals("_全部" + wordCountFilter + "_0_2" + orderFilter)) {
                    books.clear();
                    condition = "_全部" + wordCountFilter + "_0_2" + orderFilter;
                    pageNumber = 1;
                    loadBooks();
                    if (reachedEnd) {
                        listView.removeFooterView(finishView);
                        reachedEnd = false;
                    }
                    listView.setSelection(1);
                }
                filterPopup.dismiss();
                break;
            case R.id.rl_filter:
                showFilterPopup();
                break;
            case R.id.ll_download:
                onDownload();
                break;
            default:
                // Other clicks, mainly the word-count and order options, go to selectFilter; an id
                // found in neither array changes nothing.
                selectFilter(v.getId());
                break;
        }
    }

    private void onDownload() {

    }

    protected void startDownload(final Download download) {
        new Thread(new DownloadRunnable(this)).start();
    }

    private void selectFilter(int viewId) {
        for (int i = 0; i < wordCountIds.length; i++) {
            if (wordCountIds[i] == viewId) {
                // The word-count suffix uses the zero-based position, so zishu3 gives "_2"; that
                // option's label is copied to conditionText.
                wordCountFilter = "_" + i;
                selectOnly(wordCountIds, viewId);
                conditionText.setText(((TextView) filterView.findViewById(viewId)).getText().toString());
                break;
            }
        }

        for (int i = 0; i < orderIds.length; i++) {
            if (orderIds[i] == viewId) {
                // The order suffix is one-based: order1 gives "_1" and order2 gives "_2".
                orderFilter = "_" + (i + 1);
                selectOnly(orderIds, viewId);
                break;
            }
        }
    }

    /**
     * Deselects every view in the group and then selects only the clicked one, so each group keeps
     * exactly one option selected.
     */
    private void selectOnly(int[] ids, int id) {
        for (int index : ids) {
            filterView.findViewById(index).setSelected(false);
        }
        filterView.findViewById(id).setSelected(true);
    }

    private void showFilterPopup() {
        if (filterPopup != null) {
            // Shows the popup below filterLayout, shifted 10 pixels to the right; nothing is shown
            // if the popup was never built.
            filterPopup.update();
            filterPopup.showAsDropDown(filterLayout, 10, 0);
        }
    }

    @Override
    public void onOptionClick(BookDetail book) {
        // Keeps the tapped book in selectedBook for the actions offered in the option dialog.
        selectedBook = book;
        optionDialog.show();
    }


}
