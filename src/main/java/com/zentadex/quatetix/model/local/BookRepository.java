/*
 * Persists and queries the reader's local data through the one greenDAO session that
 * DatabaseManager shares: collected books with their chapter lists, chapter rows, download queues,
 * download albums, reading records, read-time tallies and search history. Most methods hand a
 * single call to one DAO. The two read-time savers first look up an existing row and add the new
 * counts to it, then replace it. The async savers queue their work on a greenDAO async session and
 * return before anything is stored. Chapter text is written to a cache file found through
 * BookCacheManager, and the chapter row is stored as well.
 */
package com.zentadex.quatetix.model.local;

import android.text.TextUtils;

import com.zentadex.quatetix.QuateTixApplication;
import com.zentadex.quatetix.model.bean.BookRecordBean;
import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.ChapterDownloadedBean;
import com.zentadex.quatetix.model.bean.ChapterDownloadingBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.ChapterReadTime;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.bean.DownloadAlbumBean;
import com.zentadex.quatetix.model.bean.ReadTimeBean;
import com.zentadex.quatetix.model.bean.SearchWordBean;
import com.zentadex.quatetix.model.gen.BookRecordBeanDao;
import com.zentadex.quatetix.model.gen.ChapterBeanDao;
import com.zentadex.quatetix.model.gen.ChapterDownloadedBeanDao;
import com.zentadex.quatetix.model.gen.ChapterDownloadingBeanDao;
import com.zentadex.quatetix.model.gen.ChapterReadTimeDao;
import com.zentadex.quatetix.model.gen.CollectBookBeanDao;
import com.zentadex.quatetix.model.gen.DownloadAlbumBeanDao;
import com.zentadex.quatetix.model.gen.ReadTimeBeanDao;
import com.zentadex.quatetix.model.gen.SearchWordBeanDao;
import com.zentadex.quatetix.model.gen.QuatetixDaoSession;
import com.zentadex.quatetix.utils.EncryptUtils;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.FileUtils;
import com.zentadex.quatetix.utils.IoUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import app.session.BookCacheManager;

/**
 * A lazily created singleton. Every DAO it reaches comes from DatabaseManager's shared session,
 * which StoryRepository also uses, so the two classes share entity caches and one database
 * connection.
 */
public class BookRepository {


    private static final String TAG = "BookRepository";

    /**
     * volatile makes the double-checked locking in getInstance work: a thread that sees a non-null
     * instance also sees its fields fully set.
     */
    private volatile static BookRepository instance;


    private QuatetixDaoSession session;
    private CollectBookBeanDao collectBookDao;

    /**
     * The first construction also makes the first DatabaseManager call, which opens the database
     * and can run schema creation or upgrade on the calling thread.
     */
    private BookRepository() {
        session = DatabaseManager.getInstance().getSession();
        collectBookDao = session.getCollectBookBeanDao();
    }

    public static BookRepository getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from building two repositories.
        if (instance == null) {
            synchronized (BookRepository.class) {
                if (instance == null) {
                    instance = new BookRepository();
                }
            }
        }
        return instance;
    }

    /********************save*********************/

    public void saveDownloadedChapter(ChapterDownloadedBean chapterDownloadedBean) {
        // insertOrReplace overwrites any row with the same primary key, so saving the same chapter
        // again updates it rather than adding a second row.
        session.getChapterDownloadedBeanDao().insertOrReplace(chapterDownloadedBean);
    }

    public void saveDownloadedChapters(List<ChapterDownloadedBean> chapterDownloadedBeans) {
        // The InTx variant writes the whole list in one transaction, so a failure stores none of
        // the list.
        session.getChapterDownloadedBeanDao().insertOrReplaceInTx(chapterDownloadedBeans);
    }

    public void saveDownloadingChapter(ChapterDownloadingBean chapterDownloadingBean) {
        session.getChapterDownloadingBeanDao().insertOrReplace(chapterDownloadingBean);
    }

    public void saveDownloadingChapters(List<ChapterDownloadingBean> chapterDownloadingBeans) {
        session.getChapterDownloadingBeanDao().insertOrReplaceInTx(chapterDownloadingBeans);
    }

    public void saveReadTimeRecord(String bookId, String bookName, int chapterNumber, int pageNumber, int readWords, int seconds, String date) {

        // Builds a fresh record from the arguments. If a row already exists for this book and
        // date, its totals are merged in before saving.
        ReadTimeBean readTimeBean = new ReadTimeBean();
        readTimeBean.setBookId(bookId);
        readTimeBean.setBookName(bookName);
        readTimeBean.setChapterNum(chapterNumber);
        readTimeBean.setPageNum(pageNumber);
        readTimeBean.setReadWords(readWords);
        readTimeBean.setSeconds(seconds);
        readTimeBean.setDate(date);
        // The id is the book id joined directly to the date string, so there is one row per book
        // per date. For example, book b7 with date string D gets id b7D.
        readTimeBean.setId(bookId + date);

        List<ReadTimeBean> sameList = session.getReadTimeBeanDao().queryBuilder().where(ReadTimeBeanDao.Properties.Id.eq(readTimeBean.getId())).list();

        // Adds the stored counts to the new ones. If the stored row has 120 seconds and this call
        // reports 30, the saved row holds 150. Chapters, pages and words are summed the same way.
        if (sameList != null && sameList.size() > 0) {
            LogUtils.debug(TAG, "saveReadTime: 111 " + sameList.get(0));
            ReadTimeBean oldModel = sameList.get(0);
            readTimeBean.setChapterNum(readTimeBean.getChapterNum() + oldModel.getChapterNum());
            readTimeBean.setPageNum(readTimeBean.getPageNum() + oldModel.getPageNum());
            readTimeBean.setReadWords(readTimeBean.getReadWords() + oldModel.getReadWords());
            readTimeBean.setSeconds(readTimeBean.getSeconds() + oldModel.getSeconds());
        }

        // Replaces the stored row, found by the shared id, with the merged totals.
        session.getReadTimeBeanDao().insertOrReplace(readTimeBean);


        // The builder keeps the id condition, so the second list is filtered too
        QueryBuilder<ReadTimeBean> checkBuilder = session.getReadTimeBeanDao().queryBuilder();
        checkBuilder.where(ReadTimeBeanDao.Properties.Id.eq(readTimeBean.getId())).list();
        sameList = checkBuilder.list();
        // This re-read after the write only logs the stored row; it changes nothing.
        if (sameList != null && sameList.size() > 0) {
            LogUtils.debug(TAG, "saveReadTime: 222 " + sameList);
        }

    }

    public void saveCollectBookAsync(final CollectBookBean collectBookBean) {
        // Returns at once. The save runs later on greenDAO's async executor inside one
        // transaction, so a read made right after this call may not see the book yet.
        session.startAsyncSession().runInTx(new Runnable() {
            @Override
            public void run() {
                saveCollectBookWithChapters(collectBookBean);
            }
        });
    }

    private void saveCollectBookWithChapters(CollectBookBean bean) {
        // Chapters are written before the book. A null chapter list skips that step, but the book
        // row is still saved.
        if (bean.getBookChapters() != null) {
            session.getChapterListBeanDao().insertOrReplaceInTx(bean.getBookChapters());
        }

        collectBookDao.insertOrReplace(bean);
    }

    public void saveCollectBook(CollectBookBean collectBookBean) {
        // Stores only the book row. Any chapter list on the bean is not written here, unlike the
        // async variant.
        collectBookDao.insertOrReplace(collectBookBean);
    }

    public void saveCollectBooks(List<CollectBookBean> collectBookBeans) {
        session.getCollectBookBeanDao().insertOrReplaceInTx(collectBookBeans);
    }

    public void saveSearchWordAsync(final SearchWordBean searchWordBean) {
        session.startAsyncSession().runInTx(new Runnable() {
            @Override
            public void run() {
                saveSearchWordIfAbsent(searchWordBean);
            }
        });
    }

    private void saveSearchWordIfAbsent(SearchWordBean searchWordBean) {
        // Looks for an existing row with exactly the same search text. If one exists, the method
        // returns and that row is left unchanged, so history holds each word once.
        long sameWordCount = session.getSearchWordBeanDao().queryBuilder().where(SearchWordBeanDao.Properties.Search_word.eq(searchWordBean.getSearch_word())).count();
        if (sameWordCount > 0) {
            return;
        }
        session.getSearchWordBeanDao().insertOrReplaceInTx(searchWordBean);
    }

    public void saveChapterReadTime(String book_id, String bookName, String chapter_id, String chapterName, String authorId, String authorName, int readTime) {
        // Adds the given seconds to any stored tally for the same book and chapter, then saves the
        // total under an id built from the book id and chapter id.
        LogUtils.debug(TAG, "阅读时长保存: " + bookName + "===" + chapterName + "===" + readTime);
        // Turns a null chapter id into an empty string before it is used in the id and the query.
        // Concatenating null would otherwise add the text "null" to the id.
        chapter_id = TextUtils.isEmpty(chapter_id) ? "" : chapter_id;
        ChapterReadTime chapterReadTime = new ChapterReadTime();
        chapterReadTime.setBook_id(book_id);
        chapterReadTime.setBook_name(bookName);
        chapterReadTime.setChapter_id(chapter_id);
        chapterReadTime.setChapter_name(chapterName);
        chapterReadTime.setAuthor_id(authorId);
        chapterReadTime.setAuthor_name(authorName);
        chapterReadTime.setRead_time(readTime);
        chapterReadTime.setId(book_id + chapter_id);
        // Matches on the Book_id and Chapter_id columns rather than the id. greenDAO's list()
        // returns an empty list, not null, when nothing matches.
        List<ChapterReadTime> sameList = session.getChapterReadTimeDao().queryBuilder().where(ChapterReadTimeDao.Properties.Book_id.eq(chapterReadTime.getBook_id())).where(ChapterReadTimeDao.Properties.Chapter_id.eq(chapterReadTime.getChapter_id())).list();
        if (!sameList.isEmpty()) {
            ChapterReadTime readTime1 = sameList.get(0);
            LogUtils.debug(TAG, "阅读时长保存:  pre   " + bookName + "===" + chapterName + "===" + readTime1.getRead_time());
            // Adds the previous tally: 60 stored plus 45 now gives 105 saved.
            chapterReadTime.setRead_time(chapterReadTime.getRead_time() + readTime1.getRead_time());
        }
        // The session picks the DAO from the entity's class. Since the id is the same, this
        // replaces the earlier row.
        session.insertOrReplace(chapterReadTime);
    }

    public void saveChapterContentToFile(String bookId, String chapterId, ChapterBean chapterBean) {
        // Writes the chapter text, plus any author note, into the cache file for this book and
        // chapter. The chapter row is stored first.
        File file = BookCacheManager.getInstance().findChapterFile(bookId, chapterId);

        BufferedWriter writer = null;
        try {
            // The database row is saved before the file is touched, so it stays stored even if the
            // file write fails.
            saveChapter(chapterBean);

            String content = chapterBean.getContent();
            // When an author note is present, it goes on a new line after the content, behind the
            // label 作者说：.
            if (!StringUtils.isEmpty(chapterBean.getPs())) {
                StringBuilder builder = new StringBuilder();
                builder.append(content);
                builder.append("\n" + "作者说：" + chapterBean.getPs());
                content = builder.toString();
            }
            // Empty content removes the cached file instead of leaving an empty or old file
            // behind.
            if (StringUtils.isEmpty(content)) {
                FileUtils.deleteFile(file);
            } else {
                writer = new BufferedWriter(new FileWriter(file));
                writer.write(content);
                writer.flush();
                IoUtils.closeQuietly(writer);
            }

        } catch (IOException e) {
            // The IOException is swallowed after closing the writer, so the caller cannot tell the
            // file was not written.
            IoUtils.closeQuietly(writer);
        }
    }

    private String decryptContent(String content) {
        if (StringUtils.isEmpty(content)) {
            return content;
        }

        String newContent = "";
        if (content.contains("a2o@")) {
            String[] contentArr = content.split("a2o@");
            String key = contentArr.length > 0 ? contentArr[0] : "";
            String secret = contentArr.length > 1 ? contentArr[1] : "";
            try {
                String s = EncryptUtils.decode(QuateTixApplication.getContext(), secret, key);
                if (s != null) {
                    newContent = s;
                } else {
                    newContent = content;
                }
            } catch (Exception e) {
                newContent = content;
            }
        } else {
            newContent = content;
        }

        return newContent;
    }

    public void saveBookRecord(BookRecordBean bookRecordBean) {
        session.getBookRecordBeanDao().insertOrReplace(bookRecordBean);
    }

    public void saveChapter(ChapterBean chapterBean) {
        session.getChapterBeanDao().insertOrReplace(chapterBean);
    }

    public void saveOrUpdateDownloadAlbum(DownloadAlbumBean downloadAlbumBean) {
        // Decides between insert and update by looking the album up by book id. unique() throws if
        // more than one album has that book id. update() writes by the bean's primary key, so the
        // bean must carry the stored row's key.
        if (getDownloadAlbumByBookId(downloadAlbumBean.getBookId()) != null) {
            session.getDownloadAlbumBeanDao().update(downloadAlbumBean);
        } else {
            insertDownloadAlbum(downloadAlbumBean);
        }
    }

    public void saveChapterListAsync(final List<ChapterListBean> list) {
        // Like the other async savers, this returns before the chapter list is written. The list
        // is written in one transaction.
        session.startAsyncSession().runInTx(new Runnable() {
            @Override
            public void run() {
                insertChapterList(list);
            }
        });
    }

    private void insertChapterList(List<ChapterListBean> list) {
        session.getChapterListBeanDao().insertOrReplaceInTx(list);
    }

    /********************save end*********************/

    /********************delete*********************/

    public void deleteDownloadedChapter(ChapterDownloadedBean chapterDownloadedBean) {
        session.getChapterDownloadedBeanDao().delete(chapterDownloadedBean);
    }

    public void deleteDownloadedChapters(List<ChapterDownloadedBean> chapterDownloadedBeans) {
        session.getChapterDownloadedBeanDao().deleteInTx(chapterDownloadedBeans);
    }

    public void deleteDownloadingChapter(ChapterDownloadingBean chapterDownloadingBean) {
        session.getChapterDownloadingBeanDao().delete(chapterDownloadingBean);
    }

    public void deleteDownloadingChapters(List<ChapterDownloadingBean> chapterDownloadingBeans) {
        session.getChapterDownloadingBeanDao().deleteInTx(chapterDownloadingBeans);
    }

    public void deleteCollectBook(CollectBookBean collectBookBean) {
        // Deletes by the bean's primary key. Chapter list rows saved with the book are not removed
        // here.
        collectBookDao.delete(collectBookBean);
    }

    public void clearCollectBooks() {
        // Empties the collected-book table only. Chapter lists and chapter rows are left in their
        // own tables.
        collectBookDao.deleteAll();
    }

    public void deleteCollectBooks(List<CollectBookBean> collectBookBeans) {
        collectBookDao.deleteInTx(collectBookBeans);
    }

    public void deleteDownloadAlbum(DownloadAlbumBean downloadAlbumBean) {
        session.getDownloadAlbumBeanDao().delete(downloadAlbumBean);
    }

    public void deleteChapterReadTimes(List<ChapterReadTime> chapterReadTimes) {
        session.getChapterReadTimeDao().deleteInTx(chapterReadTimes);
    }

    /********************delete end*********************/

    /********************get*********************/


    public List<SearchWordBean> getSearchWords() {
        // Returns every saved search word, in no explicit order.
        return session.getSearchWordBeanDao().queryBuilder().list();
    }

    public List<CollectBookBean> getCollectBooks() {
        // Sorts by LastRead, highest first, so the most recently read book comes first.
        return collectBookDao.queryBuilder()
                .orderDesc(CollectBookBeanDao.Properties.LastRead).list();
    }

    public DownloadAlbumBean getDownloadAlbumByBookId(String bookId) {
        // Returns null when no album matches. Throws if several match.
        return session.getDownloadAlbumBeanDao().queryBuilder().where(DownloadAlbumBeanDao.Properties.BookId.eq(bookId)).unique();
    }

    public List<DownloadAlbumBean> getDownloadAlbums() {
        return session.getDownloadAlbumBeanDao().queryBuilder().list();
    }

    public List<ReadTimeBean> getReadTimeRecords() {
        return session.getReadTimeBeanDao().queryBuilder().list();
    }

    public List<ReadTimeBean> getReadTimes() {
        return session.getReadTimeBeanDao().queryBuilder().list();
    }

    public List<ChapterDownloadingBean> getDownloadingChaptersByBook(String bookId) {
        // Only the queued chapters whose BookId equals the argument; the list is empty when there
        // are none.
        return session.getChapterDownloadingBeanDao().queryBuilder().where(ChapterDownloadingBeanDao.Properties.BookId.eq(bookId)).list();
    }

    public List<ChapterDownloadingBean> getDownloadingChapters() {
        return session.getChapterDownloadingBeanDao().queryBuilder().list();
    }

    public List<ChapterDownloadedBean> getDownloadedChaptersByBook(String bookId) {
        // Only the downloaded chapters of the given book; the list is empty when there are none.
        return session.getChapterDownloadedBeanDao().queryBuilder().where(ChapterDownloadedBeanDao.Properties.BookId.eq(bookId)).list();
    }

    public List<ChapterDownloadedBean> getDownloadedChapters() {
        return session.getChapterDownloadedBeanDao().queryBuilder().list();
    }

    public List<ChapterReadTime> getChapterReadTimes() {
        return session.getChapterReadTimeDao().queryBuilder().list();
    }

    public ChapterDownloadedBean getDownloadedChapterById(Long chapter) {
        // Matches the Chapter column. Returns null when absent and throws when more than one row
        // matches. The same holds for the two lookups below.
        return session.getChapterDownloadedBeanDao().queryBuilder().where(ChapterDownloadedBeanDao.Properties.Chapter.eq(chapter)).unique();
    }

    public ChapterDownloadingBean getDownloadingChapterById(Long chapter) {
        return session.getChapterDownloadingBeanDao().queryBuilder().where(ChapterDownloadingBeanDao.Properties.Chapter.eq(chapter)).unique();
    }

    public ChapterBean getChapterById(Long chapter) {
        return session.getChapterBeanDao().queryBuilder().where(ChapterBeanDao.Properties.Chapter.eq(chapter)).unique();
    }

    public CollectBookBean getCollectBook(String book) {
        // Finds the collected book whose Book column equals the argument, or null.
        return collectBookDao.queryBuilder().where(CollectBookBeanDao.Properties.Book.eq(book)).unique();
    }

    public BookRecordBean getBookRecord(String bookId) {
        // Returns the reading record for this book id, or null if it was never saved.
        return session.getBookRecordBeanDao().queryBuilder().where(BookRecordBeanDao.Properties.BookId.eq(bookId)).unique();
    }

    /********************get end*********************/

    public void clearChapterReadTimes() {
        // Removes every per-chapter read-time tally for all books.
        session.getChapterReadTimeDao().deleteAll();
    }

    public void clearDownloadAlbums() {
        session.getDownloadAlbumBeanDao().deleteAll();
    }

    public void clearDownloadedChapters() {
        session.getChapterDownloadedBeanDao().deleteAll();
    }

    public void clearDownloadingChapters() {
        session.getChapterDownloadingBeanDao().deleteAll();
    }

    public void clearReadTimes() {
        session.getReadTimeBeanDao().deleteAll();
    }

    public void clearChapters() {
        session.getChapterBeanDao().deleteAll();
    }


    public void insertDownloadAlbum(DownloadAlbumBean downloadAlbumBean) {
        // Uses insertOrReplace, so a row with the same primary key is overwritten instead of
        // causing a conflict.
        session.getDownloadAlbumBeanDao().insertOrReplace(downloadAlbumBean);
    }

}
