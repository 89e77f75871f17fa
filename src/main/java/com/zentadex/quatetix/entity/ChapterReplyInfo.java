/*
 * Pairs a ListHeader with a single ChapterReplyBody rather than a list, so the body's own type
 * decides how entries are held.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class ChapterReplyInfo implements Serializable {

	private ListHeader header;
	private ChapterReplyBody body;

	public ListHeader getHeader() {
		return header;
	}

	public void setHeader(ListHeader header) {
		this.header = header;
	}

	public ChapterReplyBody getBody() {
		return body;
	}

	public void setBody(ChapterReplyBody body) {
		this.body = body;
	}

}
