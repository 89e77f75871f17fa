/*
 * Default reader container built on AbsReaderContainer. It supplies the pager, the catalog
 * adapter, the catalog drawer header and the menu dialogs the base class asks for. refreshViews
 * fills the header's sort label, text colours, book name and chapter total from readerClient's
 * providers. The tap menu is a DefaultMenuDialog whose catalog entry closes the menu and opens
 * this container's catalog. invalidatePages redraws the inner page views of the previous, current
 * and next pages held by the page controller.
 */
package com.quatetix.reader.readerlib.layout;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.util.ViewUtils;

import com.quatetix.reader.readerlib.R;
import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.pager.PageController;
import com.quatetix.reader.readerlib.pager.ReaderPager;
import com.quatetix.reader.readerlib.pager.TouchState;
import com.quatetix.reader.readerlib.support.CatalogAdapter;
import com.quatetix.reader.readerlib.support.IndexDataAdapter;

/**
 * 阅读器内容容器
 */
public class DefaultReaderContainer extends AbsReaderContainer {
    private TextView bookNameView;               //书籍名称
    private TextView totalChaptersView;          //全书章节数
    private TextView chapterSortView;            //升序，降序显示

    public DefaultReaderContainer(@NonNull Context context) {
        this(context, null);
    }

    public DefaultReaderContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultReaderContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    @Override
    protected Dialog getAudioReadMenuDialog() {
        // No audio-read menu is offered by this container; the base method is declared nullable.
        return null;
    }

    @Nullable
    @Override
    protected Dialog getAutoReadMenuDialog() {
        // A new dialog instance is built on every call.
        return new AutoReadMenuDialog(getContext());
    }

    @Override
    public void onCatalogItemSelected(View view, int itemPosition) {

    }

    @Override
    public IndexDataAdapter createCatalogAdapter(ReaderClient client) {
        // The catalog list is fed by the client's index provider for chapters and its frame
        // provider for styling data.
        return new CatalogAdapter(client.getIndexProvider(), client.getFrameProvider());
    }

    @NonNull
    @Override
    public ReaderPager createPager(FrameLayout parent) {
        // The parent is not used here; the pager is returned without being added to it.
        return new ReaderPager(getContext());
    }

    @NonNull
    @Override
    public View createMenuView(LinearLayout parent) {
        // Inflated with attachToRoot false, so the caller decides where the header is added. The
        // three header fields are only set from here.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.reader_lib_default_drawer_title, parent, false);
        bookNameView = view.findViewById(R.id.book_name);
        totalChaptersView = view.findViewById(R.id.total_chapters);
        chapterSortView = view.findViewById(R.id.chapter_sort);
        // The sort label shares the inherited menuClickListener with the base class's other menu
        // controls.
        chapterSortView.setOnClickListener(menuClickListener);
        return view;
    }

    @Nullable
    @Override
    protected Dialog createMenuDialog(@NonNull TouchState touchState) {
        // touchState is not consulted; every tap opens the same menu. Choosing the catalog entry
        // closes this dialog first and then opens the catalog.
        return new DefaultMenuDialog(getContext()) {
            @Override
            public void onCatalogSelected() {
                super.onCatalogSelected();
                ViewUtils.dismissDialog(this);// 关闭当前的Dialog
                DefaultReaderContainer.this.openCatalog();
            }
        };
    }

    @Override
    public void refreshViews() {
        // Requires createMenuView to have run first, since the header TextViews are assigned only
        // there.
        boolean isAscending = readerClient.getFrameProvider().isAscending();
        chapterSortView.setText(isAscending ? R.string.ascending : R.string.descending);
        final int infoTextColor = readerClient.getFrameProvider().getInfoTextColor();
        final int titleTextColor = readerClient.getFrameProvider().getTitleTextColor();
        bookNameView.setTextColor(titleTextColor);
        totalChaptersView.setTextColor(infoTextColor);
        chapterSortView.setTextColor(infoTextColor);

        bookNameView.setText(readerClient.getBookDataProvider().getBookInfo().getBookName());
        // Tri-state Boolean: null leaves the chapter line blank. Otherwise the finished or ongoing
        // string is chosen and formatted with the chapter count, for example true and 120 chapters
        // gives the finished text for 120.
        Boolean isFinished = readerClient.getBookDataProvider().getBookInfo().isFinished();
        if (isFinished == null) {
            totalChaptersView.setText("");
        } else {
            totalChaptersView.setText(getResources().getString(isFinished ? R.string.total_chapter_info_finished : R.string.total_chapter_info_ing, readerClient.getIndexProvider().getChapterCount()));
        }
    }

    /**
     * Finds the SinglePageView by the id that ReaderPageView assigns it. The null check skips
     * containers without one.
     */
    private void invalidatePageView(View container) {
        View pageView = container.findViewById(R.id.reader_lib_pageview);
        if (pageView != null) {
            pageView.invalidate();
        }
    }

    public void invalidatePages() {
        // All three page slots are refreshed so pages on either side of the current one also pick
        // up style changes.
        final PageController pageController = readerClient.getPageController();
        invalidatePageView(pageController.getPrevPageView());
        invalidatePageView(pageController.getCurrentPageView());
        invalidatePageView(pageController.getNextPageView());
    }

    @Override
    public void onTouchDown() {

    }

    @Override
    public void onScrollFinished() {

    }
}
