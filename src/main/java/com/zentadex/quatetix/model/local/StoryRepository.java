/*
 * Stores and reads story progress, per-chapter story records, book download entries and an auth
 * code, all through DatabaseManager's shared greenDAO session. The download and record savers
 * queue their writes on a greenDAO async session and return before the data is stored, while
 * deleteBookDownload and saveAuthCode write at once. Readers build one-condition queries whose
 * unique() gives null when nothing matches.
 */
package com.zentadex.quatetix.model.local;

import com.zentadex.quatetix.model.bean.AuthCodeBean;
import com.zentadex.quatetix.model.bean.BookDownloadBean;
import com.zentadex.quatetix.model.bean.StoryChapterRecordBean;
import com.zentadex.quatetix.model.bean.StoryRecordBean;
import com.zentadex.quatetix.model.gen.StoryChapterRecordBeanDao;
import com.zentadex.quatetix.model.gen.StoryRecordBeanDao;
import com.zentadex.quatetix.model.gen.QuatetixDaoSession;
import com.zentadex.quatetix.utils.LogUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

public class StoryRepository {

    /**
     * volatile lets getInstance use double-checked locking, so a thread never sees a half-built
     * repository.
     */
    private volatile static StoryRepository instance;

    private QuatetixDaoSession session;

    private StoryRepository() {
        // Uses the same session object as BookRepository, so both classes see the same cached
        // entities.
        this.session = DatabaseManager.getInstance().getSession();
    }

    public static StoryRepository getInstance() {
        if (instance == null) {
            synchronized (StoryRepository.class) {
                if (instance == null) {
                    instance = new StoryRepository();
                }
            }
        }
        return instance;
    }

    /********************save*********************/

    public void saveBookDownloadAsync(final BookDownloadBean downloadBean) {
        // Returns at once. The insert runs later on greenDAO's async executor inside a
        // transaction, so a read right after may not yet find the entry.
        session.startAsyncSession().runInTx(new Runnable() {
            @Override
            public void run() {
                insertBookDownload(downloadBean);
            }
        });
    }

    private void insertBookDownload(BookDownloadBean downloadBean) {
        // insertOrReplaceInTx on one entity replaces any row with the same key, in a single
        // transaction.
        session.getBookDownloadBeanDao().insertOrReplaceInTx(downloadBean);
    }

    public void saveStoryRecordAsync(final StoryRecordBean storyRecordBean) {
        // Queued like the download save. A story opened and then reread quickly may still return
        // the earlier record.
        session.startAsyncSession().runInTx(new Runnable() {
            @Override
            public void run() {
                insertStoryRecord(storyRecordBean);
            }
        });
    }

    private void insertStoryRecord(StoryRecordBean storyRecordBean) {
        session.getStoryRecordBeanDao().insertOrReplaceInTx(storyRecordBean);
    }

    public void saveStoryChapterRecordAsync(final StoryChapterRecordBean storyChapterRecordBean) {
        // Queued on the async session. The chapter record is written after this method returns.
        session.startAsyncSession().runInTx(new Runnable() {
            @Override
            public void run() {
                insertStoryChapterRecord(storyChapterRecordBean);
            }
        });
    }

    private void insertStoryChapterRecord(StoryChapterRecordBean entity) {
        session.getStoryChapterRecordBeanDao().insertOrReplaceInTx(entity);
    }

    public void deleteBookDownload(BookDownloadBean bean) {
        // Deletes at once on the caller's thread, by the bean's primary key.
        session.getBookDownloadBeanDao().delete(bean);
    }

    public void saveAuthCode(AuthCodeBean authCodeBean) {
        // Writes at once, replacing any row with the same primary key.
        session.getAuthCodeBeanDao().insertOrReplace(authCodeBean);
    }

    /********************save end*********************/

    /********************get*********************/

    public StoryRecordBean getStoryRecord(String storyId) {
        // The argument is matched against the BookId column. unique() returns null when absent and
        // throws if several rows share that id.
        QueryBuilder<StoryRecordBean> qb = session.getStoryRecordBeanDao().queryBuilder();
        qb.where(StoryRecordBeanDao.Properties.BookId.eq(storyId));
        return qb.unique();
    }

    public StoryChapterRecordBean getStoryChapterRecord(Long chapterId) {
        QueryBuilder<StoryChapterRecordBean> qb = session.getStoryChapterRecordBeanDao().queryBuilder();
        // Looked up by BookChapterPos. Same rule: null when absent, an exception
        // on duplicates.
        qb.where(StoryChapterRecordBeanDao.Properties.BookChapterPos.eq(chapterId));
        return qb.unique();
    }

    public List<BookDownloadBean> getBookDownloads() {
        // Loads every download entry with no filter or ordering.
        return session.getBookDownloadBeanDao().loadAll();
    }

    public AuthCodeBean getAuthCode() {
        // limit(1) makes unique() see at most one row, so extra rows cannot make it throw. It
        // returns the first row the query yields, or null when the table is empty.
        QueryBuilder<AuthCodeBean> qb = session.getAuthCodeBeanDao().queryBuilder();
        return qb.limit(1).unique();
    }

    /********************get end*********************/

    /********************sort*********************/

    private <T> void applyDescOrderByField(QueryBuilder queryBuilder, Class<T> beanClass, String fieldName) {
        Class propertyClass = null;
        Class[] inCs = beanClass.getClasses();

        for (Class innerC : inCs) {
            if ("Properties".equals(innerC.getSimpleName())) {
                propertyClass = innerC;
                break;
            }
        }

        if (propertyClass == null) {
            return;
        }
        try {
            Field f = propertyClass.getField(fieldName);
            Property prop = (Property) f.get(propertyClass);
            queryBuilder.orderDesc(prop);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            LogUtils.error(e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            LogUtils.error(e);
        }

    }

    /********************sort end*********************/

    private <T> Single<List<T>> toSingleList(final QueryBuilder<T> query) {
        return Single.create(new SingleOnSubscribe<List<T>>() {
            @Override
            public void subscribe(SingleEmitter<List<T>> emitter) throws Exception {
                List<T> list = query.list();
                if (list == null) list = new ArrayList<>(1);
                emitter.onSuccess(list);
            }
        });
    }
}
