/*
 * Reads chapter text from files kept by BookCacheManager for the book. After each chapter change
 * it asks the listener to load a small window of chapters around the current index. Each override
 * of the base reader's navigation calls (jump, load, next, previous) first runs the parent logic,
 * then checks pageState and the page list. A failed or loading state, or a page list holding only
 * a seal page, triggers a request for the current and next chapters. The chapter list comes from
 * the collected book in onChapterSelected, and saveRecord also stores the book's last-read time
 * through BookRepository.
 */
package com.zentadex.quatetix.ui.component.readview.reader;

import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.utils.DateUtils;

import app.session.BookCacheManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public class LocalChapterReaderPresenter extends BasePageReader {

    public LocalChapterReaderPresenter(ReaderView pageView, CollectBookBean collBook) {
        super(pageView, collBook);
    }

    /**
     * 加载当前章节和下一章节
     */
    private void loadCurrentAndNext() {
        if (listener != null) {
            // 计算当前章节和下一章节的索引
            int current = chapterIndex < chapters.size() ? chapterIndex : chapterIndex;
            // next is one past the current index; with 10 chapters and chapterIndex 9, next is 10,
            // and the clamp below turns it into 9, so only chapter 9 is requested.
            int next = chapterIndex < chapters.size() ? chapterIndex + 1 : chapterIndex;
            // 确保索引不越界
            next = Math.min(next, chapters.size() - 1);
            // Requests the current chapter and the one after it as a single inclusive range.
            loadChapterRange(current, next);
        }
    }

    /**
     * 加载后续两章（当前章的下一章和下下章）
     */
    private void loadNextChapters() {
        if (listener != null) {
            // 计算当前章的下一章和下下章的索引
            int next = chapterIndex + 1;
            int nextNext = next + 1;

            // 如果当前已经是最后一章，则不加载
            if (next >= chapters.size()) {
                // Already on the last chapter, so nothing follows and no request goes out; on
                // index 8 of 10, nextNext 10 is clamped to 9, giving the range 9..9.
                return;
            }

            // 确保索引不越界
            nextNext = Math.min(nextNext, chapters.size() - 1);

            loadChapterRange(next, nextNext);
        }
    }

    /**
     * 加载前一章和当前章
     */
    private void loadPreviousChapters() {
        if (listener != null) {
            // 计算当前章的前一章的索引
            int prev = chapterIndex - 1;

            // 确保索引不越界
            prev = Math.max(0, prev);

            // At index 0, prev is clamped to 0, so the range holds only the current chapter.
            loadChapterRange(prev, chapterIndex);
        }
    }

    /**
     * 加载指定范围内的章节
     *
     * @param startIndex 起始章节索引
     * @param endIndex   结束章节索引（包含）
     */
    private void loadChapterRange(int startIndex, int endIndex) {
        // 确保索引有效
        startIndex = Math.max(0, startIndex);
        // endIndex is inclusive; with an empty chapter list it becomes -1, the loop adds nothing
        // and the listener is not called, and the same holds whenever startIndex ends up above
        // endIndex.
        endIndex = Math.min(endIndex, chapters.size() - 1);

        List<ChapterListBean> chaptersToLoad = new ArrayList<>();
        for (int i = startIndex; i <= endIndex; i++) {
            chaptersToLoad.add(chapters.get(i));
        }

        if (!chaptersToLoad.isEmpty()) {
            // listener is not null-checked here; every caller in this class checks it before
            // calling this method.
            listener.onChaptersChanged(chaptersToLoad);
        }
    }

    @Override
    protected BufferedReader openChapterReader(ChapterListBean chapter) throws Exception {
        // Returns null when isChapterLocked is false, that is, when the chapter is not in the
        // cache; otherwise it opens the cached file found from the book's getBook() value and the
        // chapter number as text.
        if (!isChapterLocked(chapter)) return null;
        File bookFile = BookCacheManager.getInstance().findChapterFile(book.getBook(), chapter.getChapter() + "");
        // If the located file cannot be opened, the FileReader constructor throws, and the
        // exception propagates through the declared throws Exception.
        FileReader fileReader = new FileReader(bookFile);
        return new BufferedReader(fileReader);
    }

    @Override
    public void jumpToChapterIndex(int chapterIndex) {
        super.jumpToChapterIndex(chapterIndex);

        // A page list made of exactly one seal page counts as stuck and is reloaded the same way
        // as a failed load.
        boolean isStuck = false;
        if (pages != null && pages.size() == 1 && pages.get(0).isSeal) {
            isStuck = true;
        }

        // 状态为 3 或只剩一页印章页时，重置状态并加载
        if (this.pageState == STATE_LOAD_FAILED || isStuck) {
            // The state is switched to loading before the current and next chapters are requested.
            this.pageState = STATE_LOADING;
            loadCurrentAndNext();
        }
    }


    /**
     * 加载章节后触发预加载
     */
    @Override
    boolean loadCurrentChapter() {
        boolean result = super.loadCurrentChapter();
        // Preloading runs only when the parent left the chapter in the loading state; the parent's
        // result is returned unchanged.
        if (pageState == STATE_LOADING) {
            loadCurrentAndNext();
        }
        return result;
    }

    @Override
    boolean moveToNextChapter() {
        boolean result = super.moveToNextChapter();
        // A failed move, or a lone seal page (checked next), forces the loading state so that a
        // load request is issued below.
        if (!result) {
            // 父类返回 false 时重置状态，重新触发加载
            pageState = STATE_LOADING;
        }
        if (pages != null && pages.size() == 1 && pages.get(0).isSeal) {
            pageState = STATE_LOADING;
        }
        // A loaded chapter prefetches the next two chapters, while a chapter still loading
        // requests itself and its successor.
        if (pageState == STATE_LOADED) {
            // 请求后续两章
            loadNextChapters();
        } else if (pageState == STATE_LOADING) {
            // 加载当前章和下一章
            loadCurrentAndNext();
        }
        return result;
    }

    @Override
    boolean moveToPrevChapter() {
        boolean result = super.moveToPrevChapter();
        if (!result) {
            // 同上，重置状态
            pageState = STATE_LOADING;
        }
        if (pages != null && pages.size() == 1 && pages.get(0).isSeal) {
            pageState = STATE_LOADING;
        }
        // For a backward move, a loaded chapter requests the previous and current chapters instead
        // of the following ones.
        if (pageState == STATE_LOADED) {
            // 请求前一章和当前章
            loadPreviousChapters();
        } else if (pageState == STATE_LOADING) {
            // 加载当前章和下一章
            loadCurrentAndNext();
        }
        return result;
    }

    @Override
    public void onChapterSelected(long chapterId) {
        // Does nothing until the book has a chapter list; the list is stored, marked loaded and
        // passed to the listener.
        if (book.getBookChapters() == null) return;
        chapters = book.getBookChapters();
        loaded = true;
        if (listener != null) listener.onChaptersLoaded(chapters);

        // Only before initialization: a positive chapterId jumps to that chapter; otherwise
        // openChapter() runs, and a null page list or a lone seal page triggers loading of the
        // current and next chapters.
        if (!initialized) {
            if (chapterId > 0) {
                skipToChapter(chapterId);
            } else {

                openChapter();
                if (pages == null) {
                    pageState = STATE_LOADING;
                }
                if (pages != null && pages.size() == 1 && pages.get(0).isSeal) {
                    pageState = STATE_LOADING;
                }
                if (pageState == STATE_LOADING) loadCurrentAndNext();
            }
        }
    }

    @Override
    public void onContentLoaded() {
        // ReaderView calls this on a tap while the page state is load-failed; it restarts loading
        // of the current and next chapters.
        this.pageState = STATE_LOADING;
        loadCurrentAndNext();
    }

    @Override
    public void saveRecord() {
        super.saveRecord();
        // The update flag is cleared and the last-read time is saved, formatted as yyyy/MM/dd
        // HH:mm:ss, only when readingFlag is set and a book exists.
        if (readingFlag && book != null) {
            book.setIsUpdate(false);
            book.setLastRead(DateUtils.formatTime(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss"));
            BookRepository.getInstance().saveCollectBook(book);
        }
    }

    /**
     * 检查章节是否已缓存到本地
     */
    @Override
    public boolean isChapterLocked(ChapterListBean chapter) {
        // True means the chapter's file is in the cache for this book; openChapterReader opens a
        // file only in that case.
        return BookCacheManager.getInstance().isBookCached(book.getBook(),chapter.getChapter());
    }

}
