/*
 * Page loader that ignores any chapter list it is given and returns null pages for every chapter
 * index, so PageLoader receives no content from it.
 */
package com.zentadex.quatetix.widget.readview.page;

import androidx.annotation.Nullable;

import com.zentadex.quatetix.model.bean.ChapterListBean;

import java.util.List;

public class LocalPageLoader extends PageLoader {

    public LocalPageLoader(PageView pageView) {
        super(pageView);
    }

    @Override
    public void setChapterList(List<ChapterListBean> chapterList) {

    }

    @Nullable
    @Override
    protected List<TxtPage> loadChapterPages(int chapterIndex) {
        return null;
    }
}
