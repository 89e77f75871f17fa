/*
 * Marks one paragraph of laid-out text by its first and last TextLine. The no-argument constructor
 * leaves both null until the setters run.
 */
package com.zentadex.quatetix.entity;

import com.zentadex.quatetix.view.TextLine;

/**
 * 段落实体类
 */
public class Paragraph {
	private TextLine firstLine;
	private TextLine lastLine;
	
	public Paragraph() {

	}
	
	public TextLine getFirstLine() {
		return firstLine;
	}
	public void setFirstLine(TextLine firstLine) {
		this.firstLine = firstLine;
	}
	public TextLine getLastLine() {
		return lastLine;
	}
	public void setLastLine(TextLine lastLine) {
		this.lastLine = lastLine;
	}
	
}
