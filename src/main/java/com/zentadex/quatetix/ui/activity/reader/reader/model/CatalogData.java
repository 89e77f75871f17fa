/*
 * Catalog entry pairing an IndexData key string with its chapter list bean and a caller-set
 * position.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.model;

import android.os.Parcelable;

import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.quatetix.reader.readerlib.model.IndexData;

public class CatalogData extends IndexData implements Parcelable {
    private ChapterListBean chapterList;
    /**
     * Defaults to 0; being transient, Java serialization skips it, so callers must set it again
     * after a restore.
     */
    private transient int index = 0; //不可被序列化

    public CatalogData(String index) {
        super(index);
    }

    public ChapterListBean getChapter() {
        return chapterList;
    }

    public int getIndex() {
        return index;
    }

    public void setChapterBean(ChapterListBean chapterList) {
        this.chapterList = chapterList;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
