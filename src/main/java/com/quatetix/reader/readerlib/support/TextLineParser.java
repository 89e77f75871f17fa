/*
 * Splits chapter text into display lines that fit the width of the chapter's bounds, giving one or
 * more LineText objects per source TextLine. buildPage walks the source lines, picks a text size
 * by type, and repeatedly calls appendTextLine until the line's text is used up. appendTextLine
 * measures how many characters fit, moves the break around Chinese punctuation through
 * adjustBreakForPunctuation, and records the size, font metrics and spacing on the new line. For
 * paragraph lines it also records character offsets and the paragraph number.
 */
package com.quatetix.reader.readerlib.support;

import android.text.TextPaint;

import androidx.annotation.NonNull;

import app.ui.util.Logger2;
import reader.api.PageBuilder;
import reader.api.ReaderSettings;
import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.model.AbsLine;
import com.quatetix.reader.readerlib.model.ChapterContent;
import com.quatetix.reader.readerlib.model.LineList;
import com.quatetix.reader.readerlib.model.LineText;
import com.quatetix.reader.readerlib.model.TextLine;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 内容渲染成行（ 可自定义行对象），行间距
 */
public class TextLineParser implements PageBuilder {
    protected ReaderClient readerContext;
    /**
     * Shared by every measurement; its text size is set again before each use, so whatever state
     * it holds between calls has no meaning.
     */
    protected final TextPaint textPaint = new TextPaint();

    @Override
    public void attach(ReaderClient context) {
        readerContext = context;
    }

    @Override
    public void destroy() {
        readerContext = null;
    }

    @Override
    @NonNull
    public LineList buildPage(@NonNull ChapterContent content) {
        //内容为空，不需要渲染
        if (content.getLines().isEmpty()) {
            return new LineList();
        }
        // A width of zero or less gives an empty LineList instead of lines.
        int contentWidth = content.getContext().getChapterDataSource().getBounds().width();
        float indentWidth;
        float lineWidth;
        //渲染区域为空，不渲染
        if (contentWidth <= 0) {
            Logger2.d("fail to parseLine text because of content rect is empty");
            return new LineList();
        }
        AbsLine line;
        int advancedSize;
        int textSize;
        List<AbsLine> lines = new ArrayList<>();
        ReaderSettings readerSettings = content.getContext().getFrameProvider();
        // Counts paragraphs across the whole chapter; it starts at -1 so the first paragraph line
        // gets index 0.
        int paragraphIndex = -1;
        for (TextLine textLine : content.getLines()) {
            String text = textLine.text;
            // The width field is read as the line type; 2 marks a paragraph line, which alone gets
            // an indent and offset tracking.
            int textType = textLine.width;
            indentWidth = 0;
            lineWidth = contentWidth;
            textSize = getTextSizeForType(textLine, readerSettings);
            textPaint.setTextSize(textSize);
            int contentIndex = 0;
            int paragraphOffset = 0;
            //段落首行缩进两个全角空格
            if (textType == 2) {
                // Only the first wrapped line of a paragraph is narrowed by this indent; both
                // values go back to full width at the end of each pass.
                indentWidth = textPaint.measureText("\u3000\u3000");
                paragraphIndex++;
                lineWidth = contentWidth - indentWidth;
            }
            //拆成单行
            while (true) {
                advancedSize = appendTextLine(textLine, textSize, indentWidth, lineWidth,
                        text, lines, readerSettings, contentIndex, paragraphIndex, paragraphOffset);

                // Both counters restart at 0 for every source line, so they hold offsets within
                // this line, and they advance only for paragraph lines.
                if (textType == 2) {
                    //文章内容内得增量
                    contentIndex = contentIndex + advancedSize;
                    //段落内部得增量
                    paragraphOffset = paragraphOffset + advancedSize;
                }

                //全部解析完毕
                if (advancedSize >= text.length()) {
                    // Runs once per source line, after its last segment, so bottom padding goes
                    // under every source line, not only the chapter's last.
                    addBottomMargin(content.getTitle(), lines, readerSettings);
                    break;
                }
                // Drops the consumed characters and lays out the rest at full width with no
                // indent. Example: with 45 characters of which 20 fit, the next pass gets the last
                // 25.
                text = text.substring(advancedSize);
                indentWidth = 0;
                lineWidth = contentWidth;
            }
        }
        // lines cannot be empty here: the content had at least one source line, and each pass
        // appends a line, even for empty text.
        if (readerSettings.isHeaderHidden()) {
            line = lines.get(0);
            line.setMarginTop(line.getMarginTop() + content.getContext().getFrameProvider().getVerticalPadding() +
                    content.getContext().getFrameProvider().getTopInset());
        }
        return new LineList(lines);
    }

    /**
     * 计算行间距，不含字体本身
     */
    protected float computeVerticalMargin(float textSize) {
        float lineSpace;
        // Example with textSize 40: line spacing mode 2 gives round(60) - 40 = 20, and any other
        // value gives round(70) - 40 = 30.
        if (readerContext.getFrameProvider().getLineSpacingMode() == 2) {
            lineSpace = 1.5f;
        } else {
            lineSpace = 1.75f;
        }
        return Math.round(lineSpace * textSize) - textSize;
    }


    protected int getTextSizeForType(TextLine textLine, ReaderSettings readerSettings) {
        int type = textLine.width;
        // Type 1 (the title) takes the title text size; every other type the paragraph text size.
        if (type == 1) {
            return readerSettings.getTitleTextSize();
        } else if (type == 2) {
            return readerSettings.getParagraphTextSize();
        } else {
            return readerSettings.getParagraphTextSize();
        }
    }

    /**
     * Takes advance as the count of characters that fit, so text.charAt(advance) is the first one
     * left over. If that character is in the set below and more than one 'a' width of room
     * remains, it is pulled onto this line, plus one more mark right after it. Otherwise the break
     * steps back one character, or two if that one is a mark too. Example: advance 10, '，' at 10,
     * room 12, 'a' width 8: the result is 11, or 12 if '。' follows.
     */
    protected int adjustBreakForPunctuation(TextPaint textPaint, String text, int advance, float contentWidth) {
        if (advance >= text.length()) {
            return advance;
        }
        String regex;
        float width = textPaint.measureText(text, 0, advance);
        float residue = contentWidth - width;
        float singleWidth = textPaint.measureText("a");
        int advance2 = advance + 1;
        int adance4;
        regex = "[、，。！？：“”（）]";
        //断行处是标点符号
        if (Pattern.matches(regex, text.subSequence(advance, advance2))) {
            //剩余宽度够用，把标点放到这行的行末
            if (residue > singleWidth) {
                if (advance2 < text.length()) {
                    adance4 = advance + 2;
                    if (Pattern.matches(regex, text.subSequence(advance2, adance4))) {
                        advance2 = adance4;
                    }
                }
                advance = advance2;
                //否则把前一个字一起换到下一行
            } else {
                advance--;
                String substring1 = text.subSequence(advance, advance + 1).toString();
                if (Pattern.matches(regex, substring1)) {
                    advance--;
                }
            }
        }
        return advance;
    }

    protected int appendTextLine(TextLine textLine, float textSize,
                                 float indentWidth, float contentWidth, String text,
                                 List<AbsLine> lines, ReaderSettings readerSettings,
                                 int breakAccumulator, int paragraphIndex,
                                 int paragraphAccumulator) {
        int advance;
        float[] measureText = new float[1];
        int textType = textLine.width;
        textPaint.setTextSize(textSize);

        // Measures at most the first 50 characters, with one unit of slack over the width, so a
        // line never holds more than 50 characters even when more would fit.
        advance = textPaint.breakText(text, 0, Math.min(50, text.length()), true, contentWidth + 1, measureText);
        //判断末尾是否为标点符号
        int adanceOld = advance;
        advance = adjustBreakForPunctuation(textPaint, text, advance, contentWidth);
        // True only when the break was moved back; the flag is passed to setForceSpacing.
        boolean shouldStartLine = (advance < adanceOld);

        LineText line = new LineText();
        if (2 == textType) {
            //阅读器内容内部所占得长度
            line.setIndentOffset(indentWidth);
            // Both ranges are inclusive: an offset of 20 with 15 characters gives 20 to 34.
            line.setContentIndex(breakAccumulator, breakAccumulator + advance - 1);
            line.setParagraphInfo(paragraphIndex, paragraphAccumulator, paragraphAccumulator + advance - 1);
        }
        line.setTextType(textType);
        line.setForceSpacing(shouldStartLine);
        line.setText(text.substring(0, advance));
        line.setTextSize((int) textSize);
        line.setDescent(textPaint.descent());
        line.setAscent(textPaint.ascent());
        // Stores half the gap from computeVerticalMargin; with the 20 from its line-spacing-mode-2
        // example, this is 10.
        line.setVerticalMargin(computeVerticalMargin(textSize) / 2.0f);
        lines.add(line);
        return advance;
    }

    /**
     * Adds the settings' bottom padding to whatever bottom margin the last line already has; the
     * text argument is not read.
     */
    protected void addBottomMargin(String text, List<AbsLine> lines, ReaderSettings readerSettings) {
        AbsLine line = lines.get(lines.size() - 1);
        line.setMarginBottom(line.getMarginBottom() + readerSettings.getPaddingBottom());
    }
}
