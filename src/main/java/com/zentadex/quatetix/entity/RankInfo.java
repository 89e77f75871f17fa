/*
 * Serializable envelope that pairs a ListHeader with a list of Rank entries. Both fields start
 * null.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 排行榜
 * 
 */
public class RankInfo implements Serializable{
	private ListHeader header;
	private List<Rank> body;

	public ListHeader getHeader() {
		return header;
	}

	public void setHeader(ListHeader header) {
		this.header = header;
	}

	public List<Rank> getBody() {
		return body;
	}

	public void setBody(List<Rank> body) {
		this.body = body;
	}

}
