/*
 * Pairs a ListHeader with a list of BeanRecord entries; both are held by reference, so changes
 * made to the list returned by getBody are shared with whoever passed it in.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 书豆记录
 * 
 */
public class BeanRecordInfo implements Serializable {

	private ListHeader header;

	private List<BeanRecord> body;

	public ListHeader getHeader() {
		return header;
	}

	public void setHeader(ListHeader header) {
		this.header = header;
	}

	public List<BeanRecord> getBody() {
		return body;
	}

	public void setBody(List<BeanRecord> body) {
		this.body = body;
	}

}
