/*
 * Wraps one Chapter with three extra values: a start date and hour kept as strings and a timing
 * flag that is false until set. No value is parsed or checked, so any date or hour text is stored
 * as given.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

/**
 * 章节正文
 * 
 */
public class ChapterContent implements Serializable {

	private Chapter chapter_content;

	private String start_date;

	private String hour;

	// 是否定时
	private boolean is_timing;

	public Chapter getChapter_content() {
		return chapter_content;
	}

	public void setChapter_content(Chapter chapter_content) {
		this.chapter_content = chapter_content;
	}

	public String getStart_date() {
		return start_date;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public String getHour() {
		return hour;
	}

	public void setHour(String hour) {
		this.hour = hour;
	}

	public boolean isIs_timing() {
		return is_timing;
	}

	public void setIs_timing(boolean is_timing) {
		this.is_timing = is_timing;
	}

}
