package com.zentadex.quatetix.view;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a chapter: its lines, the number of the chapter's lines before it (subtracted from
 * each line's x), whether it leaves room at its top (the chapter's first page) and the paragraph
 * comment counts shown as badges, in paragraph order.
 */
public class PageInfo {
	private List<TextLine> textLines = new ArrayList<TextLine>();
	private float startOffset;
	private boolean topOffset;
	private boolean useYOffset;
	private float verticalOffset;
	private List<Integer> badgeCounts = new ArrayList<Integer>();

	public PageInfo(List<TextLine> textLines, float startOffset, boolean topOffset) {
		this.textLines = textLines;
		this.startOffset = startOffset;
		this.topOffset = topOffset;
	}

	public List<TextLine> getTextLines() {
		return textLines;
	}

	public float getStartOffset() {
		return startOffset;
	}

	public boolean hasTopOffset() {
		return topOffset;
	}

	public boolean isUseYOffset() {
		return useYOffset;
	}

	public float getVerticalOffset() {
		return verticalOffset;
	}

	public List<Integer> getBadgeCounts() {
		return badgeCounts;
	}
}
