/*
 * Moves the scrolling reader one chapter back or forward per pull by writing the target into
 * ReadBookActivity's shared fields and calling loadCurrentChapter.
 */
package com.zentadex.quatetix;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Scrolling reading: pulling down opens the previous chapter, pulling up the next. */
class ChapterRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    private final ReadBookActivity activity;

    ChapterRefreshListener(ReadBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        turn(refreshView, -1, "已经是第一章了");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        turn(refreshView, 1, "已经是最后一章了");
    }

    private void turn(PullToRefreshBase<ScrollView> refreshView, int step, String none) {
        ReadBookActivity a = activity;
        // The spinner is stopped before any check, so a refused pull ends it too.
        refreshView.onRefreshComplete();
        int target = a.chapterIndex + step;
        // The pull is refused when the target leaves the catalog (index 0 with step -1 gives -1)
        // or the current chapter hasn't finished loading.
        if (target < 0 || target >= a.catalogChapters.size() || !a.chapterLoaded) {
            a.showToast(none, a);
            return;
        }
        a.chapterId = a.catalogChapters.get(target).getChapter();
        a.chapterName = a.catalogChapters.get(target).getV_chapter();
        // Cleared so that further pulls are refused until the new chapter is marked as loaded.
        a.chapterLoaded = false;
        a.isNextChapter = step > 0;
        a.pagePosition = 0;
        a.loadCurrentChapter();
    }
}
