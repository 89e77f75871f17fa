/*
 * Holds the state of one text selection: the source and selected text, the lines it covers, the
 * start and end handles and the last touch point.
 */
package com.quatetix.reader.readerlib.marking;

import com.quatetix.reader.readerlib.model.LineText;

import java.util.ArrayList;
import java.util.List;

/**
 * 划线信息类
 */
public class MarkingInfo {

    public String sourceText;
    public String selectedText;
    public List<LineText> selectedLines = new ArrayList<>();
    public List<LineText> endLines = new ArrayList<>();
    public MarkingPointer startPointer;
    public MarkingPointer endPointer;

    public float touchX, touchY;


    public MarkingInfo() {
    }


    /**
     * Clears both handles and both line lists and sets the texts to empty strings, not null, so a
     * later toString or comparison never sees null text; touchX and touchY keep their old values.
     */
    public void reset(){
        startPointer = null;
        endPointer = null;
        selectedLines.clear();
        endLines.clear();
        sourceText = "";
        selectedText = "";
    }

    @Override
    public String toString() {
        return "MarkingInfo{" +
                "selectedText='" + selectedText + '\'' +
                ", startPointer=" + startPointer +
                ", endPointer=" + endPointer +
                '}';
    }
}
