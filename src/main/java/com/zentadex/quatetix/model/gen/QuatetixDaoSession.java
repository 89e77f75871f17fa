/*
 * Builds the per-entity DAOs for one session from the config map a QuatetixDaoMaster passes in.
 * For each DAO class it takes the registered config, copies it and sets up an identity scope of
 * the requested type, then creates the DAO over that copy and registers it under its entity class
 * so the session's generic entity methods can find it. The copies stay in fields so
 * clearAllIdentityScopes can empty every cache at once. The getters hand out the same DAO
 * instances for the session's whole lifetime.
 */
package com.zentadex.quatetix.model.gen;

import com.zentadex.quatetix.model.bean.AuthCodeBean;
import com.zentadex.quatetix.model.bean.BookDownloadBean;
import com.zentadex.quatetix.model.bean.BookRecordBean;
import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.ChapterDownloadedBean;
import com.zentadex.quatetix.model.bean.ChapterDownloadingBean;
import com.zentadex.quatetix.model.bean.ChapterLinkBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.ChapterReadTime;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.bean.DownloadAlbumBean;
import com.zentadex.quatetix.model.bean.ReadTimeBean;
import com.zentadex.quatetix.model.bean.SearchWordBean;
import com.zentadex.quatetix.model.bean.StoryChapterRecordBean;
import com.zentadex.quatetix.model.bean.StoryRecordBean;
import com.zentadex.quatetix.model.bean.UnsealBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding one DAO per entity of the schema.
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class QuatetixDaoSession extends AppDaoSession {

    /**
     * Per-session copies of the master's configs; each holds this session's identity scope, the
     * cache the matching DAO reads from and fills.
     */
    private final DaoConfig authCodeConfig;
    private final DaoConfig bookDownloadConfig;
    private final DaoConfig bookRecordConfig;
    private final DaoConfig chapterConfig;
    private final DaoConfig chapterDownloadedConfig;
    private final DaoConfig chapterDownloadingConfig;
    private final DaoConfig chapterLinkConfig;
    private final DaoConfig chapterListConfig;
    private final DaoConfig chapterReadTimeConfig;
    private final DaoConfig collectBookConfig;
    private final DaoConfig downloadAlbumConfig;
    private final DaoConfig readTimeConfig;
    private final DaoConfig searchWordConfig;
    private final DaoConfig storyChapterRecordConfig;
    private final DaoConfig storyRecordConfig;
    private final DaoConfig unsealConfig;

    /**
     * One DAO per entity, created once in the constructor and returned unchanged by the getters
     * below.
     */
    private final AuthCodeBeanDao authCodeDao;
    private final BookDownloadBeanDao bookDownloadDao;
    private final BookRecordBeanDao bookRecordDao;
    private final ChapterBeanDao chapterDao;
    private final ChapterDownloadedBeanDao chapterDownloadedDao;
    private final ChapterDownloadingBeanDao chapterDownloadingDao;
    private final ChapterLinkBeanDao chapterLinkDao;
    private final ChapterListBeanDao chapterListDao;
    private final ChapterReadTimeDao chapterReadTimeDao;
    private final CollectBookBeanDao collectBookDao;
    private final DownloadAlbumBeanDao downloadAlbumDao;
    private final ReadTimeBeanDao readTimeDao;
    private final SearchWordBeanDao searchWordDao;
    private final StoryChapterRecordBeanDao storyChapterRecordDao;
    private final StoryRecordBeanDao storyRecordDao;
    private final UnsealBeanDao unsealDao;

    /**
     * The map must contain every DAO class listed below; QuatetixDaoMaster builds it by
     * registering each one.
     */
    public QuatetixDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each session clones the master's config, so its identity scope belongs to this session
        // alone and clearing it does not affect other sessions. A DAO class not registered in
        // QuatetixDaoMaster yields null here, and the clone throws a NullPointerException.
        authCodeConfig = daoConfigMap.get(AuthCodeBeanDao.class).clone();
        // Session creates a scope that keeps one object per primary key, while None leaves the
        // config without one; the same type is applied to all sixteen configs alike.
        authCodeConfig.initIdentityScope(type);

        bookDownloadConfig = daoConfigMap.get(BookDownloadBeanDao.class).clone();
        bookDownloadConfig.initIdentityScope(type);

        bookRecordConfig = daoConfigMap.get(BookRecordBeanDao.class).clone();
        bookRecordConfig.initIdentityScope(type);

        chapterConfig = daoConfigMap.get(ChapterBeanDao.class).clone();
        chapterConfig.initIdentityScope(type);

        chapterDownloadedConfig = daoConfigMap.get(ChapterDownloadedBeanDao.class).clone();
        chapterDownloadedConfig.initIdentityScope(type);

        chapterDownloadingConfig = daoConfigMap.get(ChapterDownloadingBeanDao.class).clone();
        chapterDownloadingConfig.initIdentityScope(type);

        chapterLinkConfig = daoConfigMap.get(ChapterLinkBeanDao.class).clone();
        chapterLinkConfig.initIdentityScope(type);

        chapterListConfig = daoConfigMap.get(ChapterListBeanDao.class).clone();
        chapterListConfig.initIdentityScope(type);

        chapterReadTimeConfig = daoConfigMap.get(ChapterReadTimeDao.class).clone();
        chapterReadTimeConfig.initIdentityScope(type);

        collectBookConfig = daoConfigMap.get(CollectBookBeanDao.class).clone();
        collectBookConfig.initIdentityScope(type);

        downloadAlbumConfig = daoConfigMap.get(DownloadAlbumBeanDao.class).clone();
        downloadAlbumConfig.initIdentityScope(type);

        readTimeConfig = daoConfigMap.get(ReadTimeBeanDao.class).clone();
        readTimeConfig.initIdentityScope(type);

        searchWordConfig = daoConfigMap.get(SearchWordBeanDao.class).clone();
        searchWordConfig.initIdentityScope(type);

        storyChapterRecordConfig = daoConfigMap.get(StoryChapterRecordBeanDao.class).clone();
        storyChapterRecordConfig.initIdentityScope(type);

        storyRecordConfig = daoConfigMap.get(StoryRecordBeanDao.class).clone();
        storyRecordConfig.initIdentityScope(type);

        unsealConfig = daoConfigMap.get(UnsealBeanDao.class).clone();
        unsealConfig.initIdentityScope(type);

        // DAOs are built only after all configs are ready, each over its own copied config and
        // with this session passed in, so each DAO's cache is the one clearAllIdentityScopes later
        // empties.
        authCodeDao = new AuthCodeBeanDao(authCodeConfig, this);
        bookDownloadDao = new BookDownloadBeanDao(bookDownloadConfig, this);
        bookRecordDao = new BookRecordBeanDao(bookRecordConfig, this);
        chapterDao = new ChapterBeanDao(chapterConfig, this);
        chapterDownloadedDao = new ChapterDownloadedBeanDao(chapterDownloadedConfig, this);
        chapterDownloadingDao = new ChapterDownloadingBeanDao(chapterDownloadingConfig, this);
        chapterLinkDao = new ChapterLinkBeanDao(chapterLinkConfig, this);
        chapterListDao = new ChapterListBeanDao(chapterListConfig, this);
        chapterReadTimeDao = new ChapterReadTimeDao(chapterReadTimeConfig, this);
        collectBookDao = new CollectBookBeanDao(collectBookConfig, this);
        downloadAlbumDao = new DownloadAlbumBeanDao(downloadAlbumConfig, this);
        readTimeDao = new ReadTimeBeanDao(readTimeConfig, this);
        searchWordDao = new SearchWordBeanDao(searchWordConfig, this);
        storyChapterRecordDao = new StoryChapterRecordBeanDao(storyChapterRecordConfig, this);
        storyRecordDao = new StoryRecordBeanDao(storyRecordConfig, this);
        unsealDao = new UnsealBeanDao(unsealConfig, this);

        // Registration keys each DAO by entity class, which is how generic session calls such as
        // insert or load find the DAO for a given object; ChapterReadTime maps to
        // ChapterReadTimeDao, whose name lacks the Bean suffix the others share, so a lookup by
        // entity class still works.
        registerDao(AuthCodeBean.class, authCodeDao);
        registerDao(BookDownloadBean.class, bookDownloadDao);
        registerDao(BookRecordBean.class, bookRecordDao);
        registerDao(ChapterBean.class, chapterDao);
        registerDao(ChapterDownloadedBean.class, chapterDownloadedDao);
        registerDao(ChapterDownloadingBean.class, chapterDownloadingDao);
        registerDao(ChapterLinkBean.class, chapterLinkDao);
        registerDao(ChapterListBean.class, chapterListDao);
        registerDao(ChapterReadTime.class, chapterReadTimeDao);
        registerDao(CollectBookBean.class, collectBookDao);
        registerDao(DownloadAlbumBean.class, downloadAlbumDao);
        registerDao(ReadTimeBean.class, readTimeDao);
        registerDao(SearchWordBean.class, searchWordDao);
        registerDao(StoryChapterRecordBean.class, storyChapterRecordDao);
        registerDao(StoryRecordBean.class, storyRecordDao);
        registerDao(UnsealBean.class, unsealDao);
    }
    
    /**
     * Empties the cache of every DAO in this session; later loads read rows from the database
     * again and return new objects, while objects handed out earlier keep whatever values they
     * held. Call it after the tables change by means that bypass these DAOs, such as raw SQL or
     * writes through another session, because the cache has no way to see those changes and would
     * otherwise keep returning the stale objects.
     */
    public void clearAllIdentityScopes() {
        authCodeConfig.clearIdentityScope();
        bookDownloadConfig.clearIdentityScope();
        bookRecordConfig.clearIdentityScope();
        chapterConfig.clearIdentityScope();
        chapterDownloadedConfig.clearIdentityScope();
        chapterDownloadingConfig.clearIdentityScope();
        chapterLinkConfig.clearIdentityScope();
        chapterListConfig.clearIdentityScope();
        chapterReadTimeConfig.clearIdentityScope();
        collectBookConfig.clearIdentityScope();
        downloadAlbumConfig.clearIdentityScope();
        readTimeConfig.clearIdentityScope();
        searchWordConfig.clearIdentityScope();
        storyChapterRecordConfig.clearIdentityScope();
        storyRecordConfig.clearIdentityScope();
        unsealConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor; entities it loads share this session's cache, so
     * two sessions give two distinct objects for the same row.
     */
    public AuthCodeBeanDao getAuthCodeBeanDao() {
        return authCodeDao;
    }

    public BookDownloadBeanDao getBookDownloadBeanDao() {
        return bookDownloadDao;
    }

    public BookRecordBeanDao getBookRecordBeanDao() {
        return bookRecordDao;
    }

    public ChapterBeanDao getChapterBeanDao() {
        return chapterDao;
    }

    public ChapterDownloadedBeanDao getChapterDownloadedBeanDao() {
        return chapterDownloadedDao;
    }

    public ChapterDownloadingBeanDao getChapterDownloadingBeanDao() {
        return chapterDownloadingDao;
    }

    public ChapterLinkBeanDao getChapterLinkBeanDao() {
        return chapterLinkDao;
    }

    public ChapterListBeanDao getChapterListBeanDao() {
        return chapterListDao;
    }

    public ChapterReadTimeDao getChapterReadTimeDao() {
        return chapterReadTimeDao;
    }

    public CollectBookBeanDao getCollectBookBeanDao() {
        return collectBookDao;
    }

    public DownloadAlbumBeanDao getDownloadAlbumBeanDao() {
        return downloadAlbumDao;
    }

    public ReadTimeBeanDao getReadTimeBeanDao() {
        return readTimeDao;
    }

    public SearchWordBeanDao getSearchWordBeanDao() {
        return searchWordDao;
    }

    public StoryChapterRecordBeanDao getStoryChapterRecordBeanDao() {
        return storyChapterRecordDao;
    }

    public StoryRecordBeanDao getStoryRecordBeanDao() {
        return storyRecordDao;
    }

    /**
     * Like every getter here, returns the same instance on each call without touching the
     * database.
     */
    public UnsealBeanDao getUnsealBeanDao() {
        return unsealDao;
    }

}
