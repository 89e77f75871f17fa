/*
 * Extends the library's text-line parser so that lines with type codes 3 to 7 become single custom
 * lines: unseal-user, seal, VIP, subscribe and direct-train. Any other code falls through to the
 * parent's normal text layout. After the parent adds a paragraph's bottom margin, a
 * paragraph-comment icon is attached to the page's last line when that line is body text. The
 * ParagraphIdeaManager given through setPageView is handed to each icon.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.providers;

import android.content.Context;

import com.zentadex.quatetix.ui.activity.reader.reader.bookcover.DirectTrainLine;
import com.zentadex.quatetix.ui.activity.reader.reader.bookcover.ReadSealLine;
import com.zentadex.quatetix.ui.activity.reader.reader.bookcover.ReadSubscribeLine;
import com.zentadex.quatetix.ui.activity.reader.reader.bookcover.ReadVipLine;
import com.zentadex.quatetix.ui.activity.reader.reader.bookcover.UnsealUserLine;
import com.zentadex.quatetix.ui.activity.reader.reader.model.ChapterIndexData;
import com.zentadex.quatetix.ui.activity.reader.reader.paragraph.ParagraphIdeaManager;
import com.zentadex.quatetix.ui.activity.reader.reader.paragraph.ui.ParagraphCommentIcon;
import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.model.AbsLine;
import com.quatetix.reader.readerlib.model.LineText;
import com.quatetix.reader.readerlib.model.TextLine;
import com.quatetix.reader.readerlib.support.DefaultReaderSettings;
import com.quatetix.reader.readerlib.support.TextLineParser;

import reader.api.ReaderSettings;

import java.util.List;

public class ReaderLineProvider extends TextLineParser {

    private ParagraphIdeaManager pageView;

    private void addParagraphComment(List<AbsLine> pageLines, ReaderSettings settings, String line) {
        // The last line is read before the client check, so an empty pageLines list throws here.
        final AbsLine lastLine = pageLines.get(pageLines.size() - 1);
        ReaderClient client = this.readerContext;
        if (client == null) {
            return;
        }
        Context context = null;
        // The context is taken only for DefaultReaderSettings; for any other settings it stays
        // null and no icon is added.
        if (settings instanceof DefaultReaderSettings) {
            context = client.getContext();
        }
        LineText text;
        // Only LineText lines with text type 2 get the icon; other line kinds and types are left
        // alone.
        if (context != null && lastLine instanceof LineText && ((text = (LineText) lastLine).getTextType() == 2)) {
            text.addBlock(new ParagraphCommentIcon(this.readerContext, pageView, text, line));
        }
    }

    @Override
    protected int appendTextLine(TextLine it, float x, float wordStart, float y, String ps, List<AbsLine> pages,
                                 ReaderSettings settings, int nCount, int n, int i) {
        // The type code is read from the line's width field.
        int type = it.width;
        String bookId = this.readerContext.getBookDataProvider().getData().getBookId();
        switch (type){
            case 3:
                pages.add(new UnsealUserLine(this.readerContext.getContext(), ps));
                // Setting nCount to the whole length of ps marks the full text as used by this one
                // custom line.
                nCount = ps.length();
                break;
            case 4:
                // Codes 4 to 7 require the line to be a ChapterIndexData, since it is cast without
                // a check and a ClassCastException follows otherwise.
                ChapterIndexData data = (ChapterIndexData) it;
                pages.add(new ReadSealLine(this.readerContext.getContext(), bookId, data.getChapter()));
                nCount = ps.length();
                break;
            case 5:
                ChapterIndexData data1 = (ChapterIndexData) it;
                pages.add(new ReadVipLine(this.readerContext.getContext(), data1.getChapter()));
                nCount = ps.length();
                break;
            case 6:
                ChapterIndexData data2 = (ChapterIndexData) it;
                pages.add(new ReadSubscribeLine(this.readerContext.getContext(), bookId, data2.getChapter()));
                nCount = ps.length();
                break;
            case 7:
                ChapterIndexData data3 = (ChapterIndexData) it;
                pages.add(new DirectTrainLine(this.readerContext.getContext(), bookId, data3.getChapter()));
                nCount = ps.length();
                break;
            default:
                nCount = super.appendTextLine(it, x, wordStart, y, ps, pages, settings, nCount, n, i);
                break;
        }
        return nCount;
    }

    @Override
    protected void addBottomMargin(String text, List<AbsLine> pages, ReaderSettings settings) {
        super.addBottomMargin(text, pages, settings);
        // The icon is attached after the parent has added the margin, so it goes to whatever line
        // is last at that point.
        addParagraphComment(pages, settings, text);
    }

    public void setPageView(ParagraphIdeaManager pageView) {
        this.pageView = pageView;
    }

}
