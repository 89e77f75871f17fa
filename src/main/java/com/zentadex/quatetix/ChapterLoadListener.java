/*
 * Loads an existing chapter into the editor. It keeps the whole response on the screen, puts the
 * chapter text in the edit field, and copies the author's note, link, timed-release flag, start
 * date and hour into screen fields.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.ChapterContent;
import com.zentadex.quatetix.entity.ChapterContentInfo;

/** The chapter being edited: its text, the author's words, the link and the release time. */
class ChapterLoadListener extends RequestListener<ChapterContentInfo> {
    private final CreateChapterActivity s;

    ChapterLoadListener(CreateChapterActivity s, Class<ChapterContentInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, ChapterContentInfo r) {
        // All four checks are needed because every later line dereferences the chapter content. If
        // any check fails, the server's message is shown and the editor keeps its current state.
        if (code != CODE_OK || r == null || r.getBody() == null || r.getBody().getChapter_content() == null) {
            s.showToast(handledMsg, s);
            return;
        }
        ChapterContent c = r.getBody();
        s.chapterContent = c;
        s.contentEdit.setText(c.getChapter_content().getContent());
        // A missing note becomes an empty string, while a missing link is kept as null.
        s.intro = c.getChapter_content().getPs() == null ? "" : c.getChapter_content().getPs();
        s.link = c.getChapter_content().getLink();
        s.timerEnabled = c.isIs_timing();
        s.dateStr = c.getStart_date();
        s.hourStr = c.getHour();
    }
}
