/*
 * Builds one greenDAO session over a shared database. For each of the ten entity types it copies
 * the master's config, gives the copy an identity scope of the requested type, wraps the copy in a
 * DAO and registers that DAO by entity class. The session owns these copied configs, so clear
 * empties only this session's caches and leaves other sessions alone. Each config has to exist
 * before the DAO that takes it, and the getters simply hand back the instances made in the
 * constructor.
 */
package com.zentadex.quatetix.model.gen;

import com.zentadex.quatetix.model.bean.BookDownloadBean;
import com.zentadex.quatetix.model.bean.BookRecordBean;
import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.ChapterLinkBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.FollowBookBean;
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

public class DaoSession extends AppDaoSession {
    /**
     * Per-session copies of the master's configs. Each one holds this session's identity scope,
     * which clear empties.
     */
    private final DaoConfig searchWordBeanDaoConfig;
    private final DaoConfig chapterLinkBeanDaoConfig;
    private final DaoConfig followBookBeanDaoConfig;
    private final DaoConfig unsealBeanDaoConfig;
    private final DaoConfig storyRecordBeanDaoConfig;
    private final DaoConfig bookRecordBeanDaoConfig;
    private final DaoConfig storyChapterRecordBeanDaoConfig;
    private final DaoConfig bookDownloadBeanDaoConfig;
    private final DaoConfig chapterBeanDaoConfig;
    private final DaoConfig chapterListBeanDaoConfig;

    /**
     * One DAO per entity, built once in the constructor and shared by every caller of this
     * session.
     */
    private final SearchWordBeanDao searchWordBeanDao;
    private final ChapterLinkBeanDao chapterLinkBeanDao;
    private final FollowBookBeanDao followBookBeanDao;
    private final UnsealBeanDao unsealBeanDao;
    private final StoryRecordBeanDao storyRecordBeanDao;
    private final BookRecordBeanDao bookRecordBeanDao;
    private final StoryChapterRecordBeanDao storyChapterRecordBeanDao;
    private final BookDownloadBeanDao bookDownloadBeanDao;
    private final ChapterBeanDao chapterBeanDao;
    private final ChapterListBeanDao chapterListBeanDao;

    /**
     * daoConfigMap must hold an entry for each of the ten DAO classes, as DaoMaster registers
     * them. A missing entry makes get return null, and the clone call on it then throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps the master's config free of identity scopes, so two sessions on one
        // database do not share cached entities. initIdentityScope then sets the cache type of
        // this copy, for example Session when the session comes from DaoMaster.newSession().
        searchWordBeanDaoConfig = daoConfigMap.get(SearchWordBeanDao.class).clone();
        searchWordBeanDaoConfig.initIdentityScope(type);

        chapterLinkBeanDaoConfig = daoConfigMap.get(ChapterLinkBeanDao.class).clone();
        chapterLinkBeanDaoConfig.initIdentityScope(type);

        followBookBeanDaoConfig = daoConfigMap.get(FollowBookBeanDao.class).clone();
        followBookBeanDaoConfig.initIdentityScope(type);

        unsealBeanDaoConfig = daoConfigMap.get(UnsealBeanDao.class).clone();
        unsealBeanDaoConfig.initIdentityScope(type);

        storyRecordBeanDaoConfig = daoConfigMap.get(StoryRecordBeanDao.class).clone();
        storyRecordBeanDaoConfig.initIdentityScope(type);

        bookRecordBeanDaoConfig = daoConfigMap.get(BookRecordBeanDao.class).clone();
        bookRecordBeanDaoConfig.initIdentityScope(type);

        storyChapterRecordBeanDaoConfig = daoConfigMap.get(StoryChapterRecordBeanDao.class).clone();
        storyChapterRecordBeanDaoConfig.initIdentityScope(type);

        bookDownloadBeanDaoConfig = daoConfigMap.get(BookDownloadBeanDao.class).clone();
        bookDownloadBeanDaoConfig.initIdentityScope(type);

        chapterBeanDaoConfig = daoConfigMap.get(ChapterBeanDao.class).clone();
        chapterBeanDaoConfig.initIdentityScope(type);

        chapterListBeanDaoConfig = daoConfigMap.get(ChapterListBeanDao.class).clone();
        chapterListBeanDaoConfig.initIdentityScope(type);

        // These are built only after every config above is ready, because each DAO takes its
        // config at construction. Passing this gives each DAO a link back to the session that owns
        // it.
        searchWordBeanDao = new SearchWordBeanDao(searchWordBeanDaoConfig, this);
        chapterLinkBeanDao = new ChapterLinkBeanDao(chapterLinkBeanDaoConfig, this);
        followBookBeanDao = new FollowBookBeanDao(followBookBeanDaoConfig, this);
        unsealBeanDao = new UnsealBeanDao(unsealBeanDaoConfig, this);
        storyRecordBeanDao = new StoryRecordBeanDao(storyRecordBeanDaoConfig, this);
        bookRecordBeanDao = new BookRecordBeanDao(bookRecordBeanDaoConfig, this);
        storyChapterRecordBeanDao = new StoryChapterRecordBeanDao(storyChapterRecordBeanDaoConfig, this);
        bookDownloadBeanDao = new BookDownloadBeanDao(bookDownloadBeanDaoConfig, this);
        chapterBeanDao = new ChapterBeanDao(chapterBeanDaoConfig, this);
        chapterListBeanDao = new ChapterListBeanDao(chapterListBeanDaoConfig, this);

        // Keys each DAO by its entity class, so the session can route a bean to the right DAO by
        // its type.
        registerDao(SearchWordBean.class, searchWordBeanDao);
        registerDao(ChapterLinkBean.class, chapterLinkBeanDao);
        registerDao(FollowBookBean.class, followBookBeanDao);
        registerDao(UnsealBean.class, unsealBeanDao);
        registerDao(StoryRecordBean.class, storyRecordBeanDao);
        registerDao(BookRecordBean.class, bookRecordBeanDao);
        registerDao(StoryChapterRecordBean.class, storyChapterRecordBeanDao);
        registerDao(BookDownloadBean.class, bookDownloadBeanDao);
        registerDao(ChapterBean.class, chapterBeanDao);
        registerDao(ChapterListBean.class, chapterListBeanDao);
    }
    
    /**
     * Drops the cached entities in all ten identity scopes. Rows in the database are untouched,
     * and the next load of a key builds a new object instead of returning the cached one.
     */
    public void clear() {
        searchWordBeanDaoConfig.clearIdentityScope();
        chapterLinkBeanDaoConfig.clearIdentityScope();
        followBookBeanDaoConfig.clearIdentityScope();
        unsealBeanDaoConfig.clearIdentityScope();
        storyRecordBeanDaoConfig.clearIdentityScope();
        bookRecordBeanDaoConfig.clearIdentityScope();
        storyChapterRecordBeanDaoConfig.clearIdentityScope();
        bookDownloadBeanDaoConfig.clearIdentityScope();
        chapterBeanDaoConfig.clearIdentityScope();
        chapterListBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the instance created in the constructor, so repeated calls give the same
     * DAO.
     */
    public SearchWordBeanDao getSearchWordBeanDao() {
        return searchWordBeanDao;
    }

    public ChapterLinkBeanDao getChapterLinkBeanDao() {
        return chapterLinkBeanDao;
    }

    public FollowBookBeanDao getFollowBookBeanDao() {
        return followBookBeanDao;
    }

    public UnsealBeanDao getUnsealBeanDao() {
        return unsealBeanDao;
    }

    public StoryRecordBeanDao getStoryRecordBeanDao() {
        return storyRecordBeanDao;
    }

    public BookRecordBeanDao getBookRecordBeanDao() {
        return bookRecordBeanDao;
    }

    public StoryChapterRecordBeanDao getStoryChapterRecordBeanDao() {
        return storyChapterRecordBeanDao;
    }

    public BookDownloadBeanDao getBookDownloadBeanDao() {
        return bookDownloadBeanDao;
    }

    public ChapterBeanDao getChapterBeanDao() {
        return chapterBeanDao;
    }

    public ChapterListBeanDao getChapterListBeanDao() {
        return chapterListBeanDao;
    }

}
