/*
 * Wraps one SiXin list response: a ListHeader plus a list of SiXin items, both stored and returned
 * as given.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class SiXinInfo implements Serializable
{
	private ListHeader header;
	private List<SiXin> body;
	public ListHeader getHeader() {
		return header;
	}
	public void setHeader(ListHeader header) {
		this.header = header;
	}
	public List<SiXin> getBody() {
		return body;
	}
	public void setBody(List<SiXin> body) {
		this.body = body;
	}

	
}
