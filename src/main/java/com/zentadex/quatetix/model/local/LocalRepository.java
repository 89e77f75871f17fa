/*
 * Gives the app one shared entry point for download, story and chapter records stored through
 * greenDAO. A lazily created singleton keeps the session it took at construction. Saves are queued
 * as a transaction on an asynchronous session, while loads, deletes and lookups run at once on the
 * caller's thread. Two private helpers add descending order by a property name found through
 * reflection, and wrap a query in an RxJava Single.
 */
package com.zentadex.quatetix.model.local;

import com.zentadex.quatetix.model.bean.BookDownloadBean;
import com.zentadex.quatetix.model.bean.StoryChapterRecordBean;
import com.zentadex.quatetix.model.bean.StoryRecordBean;
import com.zentadex.quatetix.model.gen.DaoSession;
import com.zentadex.quatetix.model.gen.StoryChapterRecordBeanDao;
import com.zentadex.quatetix.model.gen.StoryRecordBeanDao;
import com.zentadex.quatetix.utils.LogUtils;

import io.reactivex.Single;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

public class LocalRepository {
    /**
     * Declared volatile so the double-checked locking below publishes a fully built instance to
     * other threads.
     */
    private static volatile LocalRepository sInstance;
    private DaoSession mSession;

    private LocalRepository() {
        mSession = DaoDbHelper.getInstance().getSession();
    }

    public static LocalRepository getInstance() {
        if (sInstance == null) {
            synchronized (LocalRepository.class) {
                if (sInstance == null) {
                    sInstance = new LocalRepository();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns before the row is written, so a load made right after this may not see it yet. An
     * existing row with the same primary key is replaced.
     */
    public void saveDownloadBook(BookDownloadBean bean) {
        mSession.startAsyncSession().runInTx(() -> mSession.getBookDownloadBeanDao().insertOrReplaceInTx(bean));
    }

    public List<BookDownloadBean> getDownloadBooks() {
        return mSession.getBookDownloadBeanDao().loadAll();
    }

    public void deleteDownloadBooks(BookDownloadBean bean) {
        mSession.getBookDownloadBeanDao().delete(bean);
    }

    public void saveStoryRecord(StoryRecordBean recordBean) {
        mSession.startAsyncSession().runInTx(() -> mSession.getStoryRecordBeanDao().insertOrReplaceInTx(recordBean));
    }

    /**
     * Returns null when no row matches. More than one row with this BookId makes unique throw.
     */
    public StoryRecordBean getStoryRecord(String storyId) {
        StoryRecordBeanDao recordBeanDao = mSession.getStoryRecordBeanDao();
        return recordBeanDao.queryBuilder().where(StoryRecordBeanDao.Properties.BookId.eq(storyId)).unique();
    }

    public void saveStoryChapterRecord(StoryChapterRecordBean recordBean) {
        mSession.startAsyncSession().runInTx(() -> mSession.getStoryChapterRecordBeanDao().insertOrReplaceInTx(recordBean));
    }

    /**
     * Returns null when no row matches. More than one row at this chapter position makes unique
     * throw.
     */
    public StoryChapterRecordBean getStoryChapterRecord(Long chapterPos) {
        StoryChapterRecordBeanDao recordBeanDao = mSession.getStoryChapterRecordBeanDao();
        return recordBeanDao.queryBuilder().where(StoryChapterRecordBeanDao.Properties.BookChapterPos.eq(chapterPos))
                .unique();
    }

    /**
     * Finds the DAO's nested Properties class, reads the public static field named orderFiledName
     * and orders the query descending by it. For example, StoryRecordBeanDao with "BookId" adds
     * orderDesc(Properties.BookId). An unknown class or field leaves the builder unchanged and is
     * only logged.
     */
    private <T> void queryOrderBy(QueryBuilder builder, Class<T> daoClass, String orderFiledName) {
        Class<?> classtemp = null;
        for (Class<?> c : daoClass.getClasses()) {
            if (c.getSimpleName().equals("Properties")) {
                classtemp = c;
                break;
            }
        }

        if (classtemp == null)
            return;

        try {
            Field field = classtemp.getField(orderFiledName);
            builder.orderDesc(((Property) field.get(classtemp)));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            LogUtils.e(e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            LogUtils.e(e);
        }
    }

    /**
     * The query runs on each subscription, not when this is called. A null result is emitted as an
     * empty list, and an exception thrown by list reaches the subscriber as an error.
     */
    private <T> Single<List<T>> queryToRx(final QueryBuilder<T> queryBuilder) {
        return Single.create(emitter -> {
            List<T> lst = queryBuilder.list();
            if (lst == null) {
                emitter.onSuccess(new ArrayList<>(1));
            } else {
                emitter.onSuccess(lst);
            }
        });
    }
}
