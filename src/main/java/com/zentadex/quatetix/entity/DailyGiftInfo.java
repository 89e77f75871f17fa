/*
 * Pairs a ListHeader with a list of DailyGift entries; both are held by reference, not copied, and
 * stay null until set.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

// 每日礼物
public class DailyGiftInfo implements Serializable {

	private ListHeader header;
	private List<DailyGift> body;

	public ListHeader getHeader() {
		return header;
	}

	public void setHeader(ListHeader header) {
		this.header = header;
	}

	public List<DailyGift> getBody() {
		return body;
	}

	public void setBody(List<DailyGift> body) {
		this.body = body;
	}

}
