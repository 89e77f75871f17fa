/*
 * Pairs a ListHeader with a list of Fan entries; unlike the other list holders here, it does not
 * implement Serializable.
 */
package com.zentadex.quatetix.entity;

import java.util.List;

/**
 * 粉丝列表
 * 
 */
public class Fans {

	private ListHeader header;
	private List<Fan> body;

	public ListHeader getHeader() {
		return header;
	}

	public void setHeader(ListHeader header) {
		this.header = header;
	}

	public List<Fan> getBody() {
		return body;
	}

	public void setBody(List<Fan> body) {
		this.body = body;
	}

}
