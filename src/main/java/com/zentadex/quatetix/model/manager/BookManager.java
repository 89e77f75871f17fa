/*
 * Resolves where a book's chapter cache files live on disk, and reports their size, existence and
 * deletion. Every path starts at Constant.BOOK_CACHE_PATH. When LoginManager reports a login, a
 * "User" plus user-name folder goes in front of the book folder, so each account keeps its own
 * cache. The path methods feed the size, existence and delete helpers, so all of them see the same
 * layout.
 */
package com.zentadex.quatetix.model.manager;

import com.zentadex.quatetix.config.Constant;
import com.zentadex.quatetix.utils.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * 用于管理book相关信息，如章节缓存文件等
 */

public class BookManager {
    private static final String TAG = "BookManager";
    private static volatile BookManager sInstance;

    /**
     * Double-checked locking on the volatile field builds at most one instance, even when threads
     * race on the first call.
     */
    public static BookManager getInstance() {
        if (sInstance == null) {
            synchronized (BookManager.class) {
                if (sInstance == null) {
                    sInstance = new BookManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取正式的章节缓存文件
     *
     * @param bookId    文章id
     * @param fileName  章节名字
     */
    public File getBookFile(String bookId, String fileName) {
        // Logged in, bookId "42" and fileName "7" give BOOK_CACHE_PATH + "User" + user name +
        // "/42/7.kj"; logged out they give BOOK_CACHE_PATH + "42/7.kj".
        if (LoginManager.sharedInstance().isLogin()) {
            return FileUtils.getFile(Constant.BOOK_CACHE_PATH + "User" + LoginManager.sharedInstance().getCurrentUser().getUser() + File.separator
                    + bookId + File.separator + fileName + ".kj");
        } else {
            return FileUtils.getFile(Constant.BOOK_CACHE_PATH + bookId + File.separator + fileName + ".kj");
        }
    }

    /**
     * 获取临时的章节缓存文件
     *
     * @param bookId    文章id
     * @param fileName  章节名字
     */
    public File getTempBookFile(String bookId, String fileName) {
        if (LoginManager.sharedInstance().isLogin()) {
            // Builds the same path as getBookFile but with a plain File constructor instead of
            // FileUtils.getFile.
            return new File(Constant.BOOK_CACHE_PATH + "User" + LoginManager.sharedInstance().getCurrentUser().getUser() + File.separator +
                    bookId + File.separator + fileName + ".kj");
        } else {
            return new File(Constant.BOOK_CACHE_PATH + bookId + File.separator + fileName + ".kj");
        }
    }

    /**
     * 获取目标书籍缓存文件总大小
     */
    public long getBookSize(String bookId) {
        try {
            // Measures the same book folder getBookFile uses; any exception gives 0.
            if (LoginManager.sharedInstance().isLogin()) {
                return FileUtils.getFolderSize(Constant.BOOK_CACHE_PATH + "User" + LoginManager.sharedInstance().getCurrentUser().getUser() + File.separator
                        + bookId);
            }
            return FileUtils.getFolderSize(Constant.BOOK_CACHE_PATH + bookId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    public boolean isChapterCached(String bookId, Long chapterId) {
        // The chapter id becomes the file name, so chapter 7 is cached when "7.kj" exists in the
        // book folder.
        return getTempBookFile(bookId, chapterId +"").exists();
    }

    public boolean deleteBookFile(String bookId, String fileName) {
        File file = getBookFile(bookId, fileName);
        // A missing file, or an IOException during deletion, returns false; otherwise the result
        // comes from FileUtils.deleteFile.
        if (file.exists()) {
            try {
                return FileUtils.deleteFile(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return false;
    }
}
