/*
 * Runs as its own thread: a blocking request for the book's download URL at index 0 returns JSON
 * whose "body" holds a Download with the chapter texts. Each text is tagged with the book id and a
 * position, saved through CatalogDao, and a progress callback is posted to the main looper. A
 * BookDetail for the book is saved after the last chapter. In every case a final main-thread post
 * removes this thread from MainApplication's listeners and reports the outcome.
 */
package com.zentadex.quatetix.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zentadex.quatetix.application.MainApplication;
import com.zentadex.quatetix.db.BookDao;
import com.zentadex.quatetix.db.CatalogDao;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.Chapter;
import com.zentadex.quatetix.entity.Download;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Caches a book for reading offline: fetches the text of its chapters (the catalog given) off
 * the main thread and stores them with the book, telling the listener how far it got; when done
 * it leaves MainApplication's running downloads.
 */
public class ChapterDownloader extends Thread {

    public interface CacheProgressListener {
        void onCacheProgress(int stored, int total);

        void onCacheFinished(boolean done);
    }

    private final Context context;
    private final String bookId;
    private final String bookName;
    private final List<Chapter> chapters;
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread rather than this
     * worker.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private CacheProgressListener listener;

    public ChapterDownloader(Context context, String bookId, String bookName, List<Chapter> chapters) {
        this.context = context.getApplicationContext();
        this.bookId = bookId;
        this.bookName = bookName;
        this.chapters = chapters;
    }

    public String getBookId() {
        return bookId;
    }

    public void setListener(CacheProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        boolean done = false;
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(ApiUrls.getDownloadUrl(context, bookId, 0)).build()).execute()) {
            JSONObject root = JSON.parseObject(response.body().string());
            Download download = root.getObject("body", Download.class);
            // A missing body or contents leaves done false, so nothing is saved and failure is
            // reported.
            List<Chapter> texts = download == null ? null : download.getContents();
            if (texts != null) {
                CatalogDao store = new CatalogDao(context);
                for (int i = 0; i < texts.size(); i++) {
                    Chapter chapter = texts.get(i);
                    chapter.setBook(bookId);
                    // Positions are one-based: the third text in the response gets index 3.
                    chapter.setIndex(i + 1);
                    store.saveChapter(chapter);
                    // Copied into a fresh local because the lambda must capture this iteration's
                    // count.
                    int stored = i + 1;
                    main.post(() -> {
                        if (listener != null) {
                            // The total comes from the chapter list given to the constructor,
                            // while stored counts the downloaded texts.
                            listener.onCacheProgress(stored, chapters.size());
                        }
                    });
                }
                BookDetail book = new BookDetail();
                book.setBook(bookId);
                book.setV_book(bookName);
                new BookDao(context).saveBook(book);
                done = true;
            }
        } catch (Exception e) {
            // Any network, parse or storage error ends as failure, and chapters saved before it
            // stay stored.
            done = false;
        }
        boolean finished = done;
        main.post(() -> {
            MainApplication.getInstance().getListeners().remove(this);
            if (listener != null) {
                listener.onCacheFinished(finished);
            }
        });
    }
}
