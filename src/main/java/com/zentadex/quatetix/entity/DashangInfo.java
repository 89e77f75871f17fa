/*
 * Pairs a ListHeader with a list of Dashang entries, storing and returning the same list instance
 * without copying.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class DashangInfo implements Serializable {

	private ListHeader header;

	private List<Dashang> body;

	public ListHeader getHeader() {
		return header;
	}

	public void setHeader(ListHeader header) {
		this.header = header;
	}

	public List<Dashang> getBody() {
		return body;
	}

	public void setBody(List<Dashang> body) {
		this.body = body;
	}

}
