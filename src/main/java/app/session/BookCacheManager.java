/*
 * Finds chapter cache files under the book cache directory, reports on them and deletes them.
 * findChapterFile is the shared lookup. It tries the common path bookId/chapterId.kj first, and
 * when that file is missing or empty and the user is logged in, it switches to a per-user path.
 * Both the cached check and the delete method go through it, while the size queries add up a whole
 * book folder or the download folder.
 */
package app.session;

import android.text.format.Formatter;

import app.config2.AppConfig;
import com.zentadex.quatetix.QuateTixApplication;
import com.zentadex.quatetix.utils.FileUtils;

import java.io.File;
import java.io.IOException;

public class BookCacheManager {
    private static final String TAG = "BookManager";

    /**
     * Volatile so that the double-checked locking below hands out a fully built instance.
     */
    private volatile static BookCacheManager _manager;

    public static BookCacheManager getInstance() {

        if (_manager == null) {

            synchronized (BookCacheManager.class) {
                if (_manager == null) {
                    _manager = new BookCacheManager();
                }
            }
        }

        return _manager;
    }

    /**
     * For book 12 and chapter 7 the path is BOOK_CACHE_DIR + "12" + separator + "7.kj".
     */
    private File buildFile(String bookId, String chapterId) {
        String filePath = AppConfig.BOOK_CACHE_DIR + bookId +
                File.separator + chapterId + ".kj";

        return FileUtils.getOrCreateFile(filePath);
    }

    /**
     * 删除章节的缓存文件，删除成功返回 true
     */
    public boolean isCached(String bookId, String chapterId) {

        // Resolves the path the same way as isBookCached, so the delete hits whichever file a read
        // would use.
        File file = findChapterFile(bookId, chapterId);

        if (file.exists()) {

            try {

                // True only when the file existed and the delete reported success; an IOException
                // is printed and the method returns false.
                return FileUtils.deleteFile(file);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * 获取小说的总缓存大小
     */
    public long getBookCacheSize(String bookId) {

        String filePath = AppConfig.BOOK_CACHE_DIR + bookId;

        return FileUtils.getFolderSize(filePath);
    }

    /**
     * 获取缓存目录大小的格式化文本
     */
    public String getFormattedCacheSize() {

        long size = FileUtils.getFolderSize(AppConfig.DOWNLOAD_DIR);

        return Formatter.formatFileSize(QuateTixApplication.getContext(), size);
    }

    public File findChapterFile(String bookId, String chapterId) {
        // Checks the common path first; an existing but empty file counts as missing.
        File file = buildFile(bookId, chapterId);

        //没有普通缓存时，已登录用户使用用户目录下的缓存
        if (!file.exists() || file.length() <= 0) {
            if (UserSession.getInstance().isLoggedIn()) {
                // The per-user path is BOOK_CACHE_DIR + "User" + user field + separator + bookId +
                // separator + chapterId + ".kj".
                String filePath = AppConfig.BOOK_CACHE_DIR + "User" +
                        UserSession.getInstance().getUser().getUser() + File.separator + bookId +
                        File.separator + chapterId + ".kj";

                file = FileUtils.getOrCreateFile(filePath);
            } else {
                // A logged-out user stays on the common path.
                file = buildFile(bookId, chapterId);
            }
        }

        return file;
    }

    /**
     * 判断章节是否已缓存（文件存在且不为空）
     */
    public boolean isBookCached(String bookId, Long chapterId) {
        // Concatenating with "" turns a null chapterId into the text "null".
        File file = findChapterFile(bookId, chapterId + "");

        if (file.exists()) {
            // A chapter counts as cached only when its resolved file exists and is not empty.
            return file.length() > 0;
        } else {
            return file.exists();
        }
    }
}
