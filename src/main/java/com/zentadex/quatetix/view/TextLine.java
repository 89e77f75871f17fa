package com.zentadex.quatetix.view;

/**
 * One line of a chapter as ReadTextView draws it: the text from start to end (both included; a
 * paragraph's first line starts at the newline before it), the space taken off each advance so
 * the line fills the width (negative widens it), and x, the line's number in the chapter from 1.
 */
public class TextLine {
	private int start;
	private int end;
	private float gap;
	private float x;

	public TextLine(int start, int end, float gap, float x) {
		this.start = start;
		this.end = end;
		this.gap = gap;
		this.x = x;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}

	public float getGap() {
		return gap;
	}

	public float getX() {
		return x;
	}
}
