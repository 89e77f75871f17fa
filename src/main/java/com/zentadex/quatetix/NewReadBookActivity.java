/*
 * onCreate reads the book id and name from the intent and opens the requested chapter. open uses
 * the local catalog copy only when it has content, and otherwise fetches the chapter from the
 * server. Both paths end in show, which stamps the chapter, fills the views and saves it through
 * BookDao. The page buttons follow the prev and next ids of the chapter currently held.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.db.BookDao;
import com.zentadex.quatetix.db.CatalogDao;
import com.zentadex.quatetix.entity.Chapter;
import com.zentadex.quatetix.util.StringUtils;

/**
 * The earlier version's reader: a chapter of a book (extras "book", "vbook", "chapter"; without a
 * chapter the book's first), from the downloads when it was downloaded, else from the server; the
 * previous and next chapters a tap away. Every chapter shown becomes the book's place to go on
 * reading from ("to read" on the main screen, the recent books).
 */
public class NewReadBookActivity extends BaseActivity {
    private String book;
    private String bookName;
    /**
     * The chapter on screen; it stays null until the first one arrives, which is why onClick
     * checks it before reading prev or next.
     */
    private Chapter chapter;
    private TextView chapterText;
    private TextView contentText;
    private ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_read_book_activity);
        book = getIntent().getStringExtra("book");
        bookName = getIntent().getStringExtra("vbook");
        setTitleText(bookName);
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_last).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);
        chapterText = (TextView) findViewById(R.id.tv_chapter);
        contentText = (TextView) findViewById(R.id.tv_content);
        scrollView = (ScrollView) findViewById(R.id.sv_content);
        open(getIntent().getStringExtra("chapter"));
    }

    private void open(String chapterId) {
        // An empty id skips the catalog lookup, and a stored chapter without content falls through
        // to the server as well.
        Chapter local = StringUtils.isEmpty(chapterId) ? null : new CatalogDao(this).getChapter(chapterId);
        if (local != null && !StringUtils.isEmpty(local.getContent())) {
            show(local);
            return;
        }
        // show runs later from this callback, after open has returned; until then the previous
        // chapter stays on screen and in the field.
        RequestManager.getInstance().request(this, 0, ApiUrls.getChapterUrl(this, book, chapterId == null ? "" : chapterId),
                new RequestListener<String>() {
                    @Override
                    public void onParsedInTime(int code, String handledMsg, String result) {
                        if (code != CODE_OK || result == null) {
                            showToast(handledMsg, NewReadBookActivity.this);
                            return;
                        }
                        show(JSON.parseObject(result, Chapter.class));
                    }
                }, false, true);
    }

    private void show(Chapter shown) {
        chapter = shown;
        // The book id, name and read time are set on the chapter itself, so the record BookDao
        // saves below carries them whichever source the chapter came from.
        chapter.setBook(book);
        chapter.setV_book(bookName);
        chapter.setReadtime(String.valueOf(System.currentTimeMillis()));
        // The title is rendered as HTML; a null title becomes empty text before rendering.
        chapterText.setText(Html.fromHtml(shown.getV_chapter() == null ? "" : shown.getV_chapter()));
        contentText.setText(shown.getContent());
        // Each new chapter starts at its top rather than where the previous one was scrolled to.
        scrollView.scrollTo(0, 0);
        new BookDao(this).saveChapter(chapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_last:
                turn(chapter == null ? null : chapter.getPrev(), "已经是第一章了");
                break;
            case R.id.tv_next:
                turn(chapter == null ? null : chapter.getNext(), "已经是最后一章了");
                break;
        }
    }

    private void turn(String target, String none) {
        // Both an empty id and "0" count as no neighbouring chapter; a tap before any chapter has
        // loaded also lands here, because onClick then passes null.
        if (StringUtils.isEmpty(target) || "0".equals(target)) {
            showToast(none, this);
        } else {
            open(target);
        }
    }
}
