/*
 * Tracks one gesture from press to release on the reader's pager and decides on release whether it
 * was a tap or a swipe. A press records its x and resets touchState to 0, and a move farther than
 * a tenth of the width sets it to 1, marking a swipe. On release, a tap in the middle third
 * toggles a panel, while a swipe changes chapter only when the pager already sits on its last or
 * first page. Returning false leaves every event to the pager as well.
 */
package com.zentadex.quatetix;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the pager: a tap in the middle third shows or hides the options (or closes the font
 * settings); a swipe past the last page opens the next chapter, past the first the previous one
 * (on its last page).
 */
class ReadPageTouchListener implements View.OnTouchListener {
    private final ReadBookActivity activity;
    private float downX;

    ReadPageTouchListener(ReadBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ReadBookActivity a = activity;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                a.touchMoveY = event.getY();
                a.touchState = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // On a pager 1080 pixels wide the limit is 108 pixels, and once it is crossed
                // touchState stays 1 until the next press.
                if (Math.abs(event.getX() - downX) > v.getWidth() / 10f) {
                    a.touchState = 1;
                }
                break;
            case MotionEvent.ACTION_UP:
                float moved = event.getX() - downX;
                if (a.touchState == 0) {
                    // The bounds are strict: on a pager 900 pixels wide, only x between 300 and
                    // 600 counts.
                    if (event.getX() > v.getWidth() / 3f && event.getX() < v.getWidth() * 2 / 3f) {
                        if (a.fontSettingLayout.isShown()) {
                            a.fontSettingLayout.setVisibility(View.GONE);
                        } else {
                            a.toggleOptions();
                        }
                    }
                } else if (moved < 0 && a.currentPage == a.pageCount - 1) {
                    // A negative distance means the finger moved left, towards later pages.
                    turn(a, 1);
                } else if (moved > 0 && a.currentPage == 0) {
                    turn(a, -1);
                }
                break;
        }
        return false;
    }

    private void turn(ReadBookActivity a, int step) {
        int target = a.chapterIndex + step;
        // The swipe is ignored while a chapter is loading or when the target index is outside the
        // catalog, so the first and last chapters don't wrap around.
        if (!a.chapterLoaded || target < 0 || target >= a.catalogChapters.size()) {
            return;
        }
        a.chapterId = a.catalogChapters.get(target).getChapter();
        a.chapterName = a.catalogChapters.get(target).getV_chapter();
        // chapterLoaded is cleared before loading starts, so a second swipe during the load stops
        // at the check above.
        a.chapterLoaded = false;
        a.isNextChapter = step > 0;
        // A forward turn starts the new chapter at pagePosition 0, and a backward turn passes 2.
        a.pagePosition = step > 0 ? 0 : 2;
        a.loadCurrentChapter();
    }
}
