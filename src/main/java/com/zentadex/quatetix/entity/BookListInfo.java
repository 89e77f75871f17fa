/*
 * Pairs a ListHeader with a list of BookList entries, holding both by reference; body stays null
 * until setBody is called, so callers must check before iterating.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class BookListInfo implements Serializable {

	private ListHeader header;

	private List<BookList> body;

	public ListHeader getHeader() {
		return header;
	}

	public void setHeader(ListHeader header) {
		this.header = header;
	}

	public List<BookList> getBody() {
		return body;
	}

	public void setBody(List<BookList> body) {
		this.body = body;
	}

}
