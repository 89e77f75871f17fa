/*
 * Supplies the reader's chapter index. loadChapters fetches the chapter list and turns each entry
 * into a CatalogData with a running index. Each entry is appended to chapters and stored in
 * catalogMap under its id, then the start position is restored. Lookups by id go through
 * catalogMap to an index and then into chapters; a miss gives "", -1 or null. setLayoutInfo saves
 * the current position to BookRepository and to the in-memory progress. A failed request becomes
 * an empty list, which leaves progress unrestored.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.providers;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.session.UserSession;
import app.ui.util.Logger2;

import com.zentadex.quatetix.model.ReadModel;
import com.zentadex.quatetix.model.bean.BookRecordBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.ui.activity.reader.reader.model.CatalogData;
import com.zentadex.quatetix.utils.CollectionUtils;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.quatetix.reader.readerlib.model.IndexData;
import com.quatetix.reader.readerlib.model.PageData;
import com.quatetix.reader.readerlib.model.PageProgress;
import com.quatetix.reader.readerlib.receiver.DataListener;
import com.quatetix.reader.readerlib.support.ReaderHolderBase;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReaderIndexProvider extends ReaderHolderBase {
    /**
     * Synchronized because the load callback appends while the reader may read it.
     */
    private final List<IndexData> chapters = Collections.synchronizedList(new ArrayList<>());
    private final PageProgress progress = new PageProgress("");
    /**
     * Keyed by chapter id in insertion order; each value's getIndex is its position in chapters.
     */
    public final Map<String, CatalogData> catalogMap = Collections.synchronizedMap(new LinkedHashMap<>());

    private final BookDetailProvider bookProvider;
    private String chapterIdListKey;

    private ReadModel chapterApi;

    public ReaderIndexProvider(BookDetailProvider bookProvider, @NonNull String chapterId, int position) {
        this.bookProvider = bookProvider;
        // bookProvider.getData() must already be non-null when this is constructed.
        chapterIdListKey = CHAPTER_ID_LIST_KEY + bookProvider.getData().getBookId();
        progress.setChapterId(chapterId);
        progress.setPosition(position);
        chapterApi = new ReadModel();
    }

    /**
     * No-op; the list is filled only by onChaptersLoaded.
     */
    @Override
    public void setData(@Nullable List<IndexData> data) {

    }

    @Override
    public void registerReceiver(DataListener<List<IndexData>> receiver) {

    }

    /**
     * Turns any fetch error into an empty chapter list, so loadChapters still completes.
     */
    private static List<ChapterListBean> emptyOnError(Throwable throwable) throws Exception {
        return Collections.emptyList();
    }

    /**
     * The index counter starts at 0 on each call while entries are appended, so list positions
     * match getIndex only after the first load. Repeated ids replace the earlier map entry.
     */
    private CompletableSource onChaptersLoaded(List<ChapterListBean> chapterBeanList) throws Exception {
        int index = 0;

        for (ChapterListBean indexData : chapterBeanList) {
            CatalogData catalog = new CatalogData("" + indexData.getChapter());
            catalog.setIndex(index++);
            catalog.setName(indexData.getV_chapter());
            catalog.setChapterBean(indexData);
            chapters.add(catalog);
            catalogMap.put(catalog.getId(), catalog);
        }

        // Runs after the catalog is filled, because it may read the first chapter's id.
        restoreProgress();

        return Completable.complete();
    }
    private CompletableSource fetchChapters() throws Exception {
        String authKey = UserSession.getInstance().getAuthCode();
        String codeKey = "";
        // An empty auth code is sent as "".
        if (StringUtils.isEmpty(authKey)) {
            codeKey = "";
        } else {
            codeKey = authKey;
        }
        return chapterApi.getBookChapters(bookProvider.getData().getBookId(), codeKey)
                .onErrorReturn(ReaderIndexProvider::emptyOnError)
                .flatMapCompletable(this::onChaptersLoaded);
    }

    private Completable deferChapterLoad() {
        // Deferred so the auth code is read and the request is built at subscription time, not
        // when loadChapters is called.
        return Completable.defer(this::fetchChapters);
    }

    public Completable loadChapters() {
        return deferChapterLoad()
                .compose(RxUtils::completableIoToMain);
    }

    @Nullable
    @Override
    public IndexData findIndexByTitle(@NonNull String title) {
        int index = indexOfTitle(title);
        return getIndexAt(index);
    }

    @NonNull
    @Override
    public PageProgress getLayoutInfo() {
        return progress;
    }

    @NonNull
    @Override
    public String getChapterTitleAt(int index) {
        if (index < 0 || index >= chapters.size()) {
            return "";
        }
        return chapters.get(index).getId();
    }

    @Override
    public void setLayoutInfo(@NonNull PageProgress layoutInfo) {
        // 保存阅读记录, 只保存正常页面进度，非正常页面进度不保存
        PageData page = reader.getPageController().getCurrentPage();
        // Position is saved only when there is no current page or the page asks to be kept, so
        // special pages leave the saved record alone.
        if (page == null || page.shouldBeKeepInProgress()) {
            IndexData indexData = findIndexByTitle(layoutInfo.getChapterId());
            if (indexData != null) {
                int indexOfTitle = indexOfTitle(indexData.getId());
                BookRecordBean info = BookRepository.getInstance().getBookRecord(getBookId());
                if (info == null) {
                    info = new BookRecordBean();
                }
                info.setBookId(getBookId());
                info.setChapterPos(indexOfTitle);
                // The chapter id must be numeric, or parseLong throws.
                info.setChapterId(Long.parseLong(indexData.getId()));
                info.setPagePos(layoutInfo.getPosition());
                BookRepository.getInstance().saveBookRecord(info);
            }
            // The in-memory progress is updated even when the chapter id is not in the catalog.
            progress.copyFrom(layoutInfo);
        } else {
            Logger2.log("ReaderIndexProvider", "特殊页面不记录进度: %s", page.toString());
        }
    }

    @Override
    public int indexOfTitle(@NonNull String title) {
        if (!TextUtils.isEmpty(title)) {
            CatalogData data = catalogMap.get(title);
            if (data != null) {
                return data.getIndex();
            }
        }
        return -1;
    }

    @Override
    public int getIndexCount() {
        return chapters.size();
    }

    @Override
    public String getChapterNameAt(int position) {
        if (position < 0 || position >= chapters.size()) {
            return "";
        }
        return chapters.get(position).getName();
    }

    @NonNull
    private String chapterIdAt(List list, int position) {
        if (list == null) {
            return "";
        }
        IndexData indexData = position >= 0 && position < list.size() ? (IndexData) list.get(position) : null;
        if (indexData == null) {
            return "";
        }
        return indexData.getId();
    }

    /**
     * Returns the id of the chapter after the given one. With ids A, B, C, "B" gives "C", and "C"
     * gives "".
     */
    @Override
    public String getChapterUrl(@NonNull String title) {
        if (!TextUtils.isEmpty(title)) {
            CatalogData data = catalogMap.get(title);
            if (data != null) {
                return chapterIdAt(chapters, data.getIndex() + 1);
            }
        }
        return "";
    }


    @Override
    public List<IndexData> getIndexList() {
        return chapters;
    }

    @Nullable
    @Override
    public IndexData getIndexAt(int index) {
        return CollectionUtils.getOrNull(getIndexList(), index);
    }

    /**
     * Returns the id of the chapter before the given one. With ids A, B, C, "B" gives "A", and "A"
     * gives "".
     */
    @Override
    public String getChapterId(@NonNull String title) {
        if (!TextUtils.isEmpty(title)) {
            CatalogData data = catalogMap.get(title);
            if (data != null) {
                return chapterIdAt(chapters, data.getIndex() - 1);
            }
        }
        return "";
    }

    /**
     * Only fills progress when no chapter id was given to the constructor. It uses the saved
     * record first, treating a stored chapter id of 0 as none, and otherwise the first chapter at
     * position 0.
     */
    private void restoreProgress() {
        if (chapters.isEmpty()) {
            LogUtils.error("ReaderIndexProvider", "目录信息为空无法初始化阅读器进度");
            return;
        }
        if (StringUtils.isEmpty(progress.getChapterId())) {
            String chapterId;
            int position;
            BookRecordBean bookRecord = BookRepository.getInstance().getBookRecord(getBookId());
            if(bookRecord != null && bookRecord.getChapterId() != 0) {
                chapterId = bookRecord.getChapterId() + "";
                position = bookRecord.getPagePos();
            } else {
                chapterId = chapters.get(0).getId();
                position = 0;
            }
            progress.setChapterId(chapterId);
            progress.setPosition(position);
        }
    }

    public String getBookId() {
        return bookProvider.getData().getBookId();
    }

    private static final String CHAPTER_ID_LIST_KEY = "chapter_id_list_";
}
