/*
 * Wraps one TuHao list response: a ListHeader plus a list of TuHao items, both stored and returned
 * as given.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class TuHaoInfo implements Serializable
{
	private ListHeader header;
	private List<TuHao> body;
	public ListHeader getHeader() {
		return header;
	}
	public void setHeader(ListHeader header) {
		this.header = header;
	}
	public List<TuHao> getBody() {
		return body;
	}
	public void setBody(List<TuHao> body) {
		this.body = body;
	}
	

	
	
	
}
