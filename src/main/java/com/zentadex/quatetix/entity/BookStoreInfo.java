/*
 * Pairs a ListHeader with a list of BookDetail entries, held by reference with no copy; a null or
 * empty body is stored as given.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class BookStoreInfo implements Serializable {

	private ListHeader header;

	private List<BookDetail> body;

	public ListHeader getHeader() {
		return header;
	}

	public void setHeader(ListHeader header) {
		this.header = header;
	}

	public List<BookDetail> getBody() {
		return body;
	}

	public void setBody(List<BookDetail> body) {
		this.body = body;
	}

}
