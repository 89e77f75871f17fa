/*
 * Wraps one community list response, a ListHeader plus a list of Shequ items, as a serializable
 * bean set and read through plain accessors.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 社区对象
 *
 */
public class ShequInfo implements Serializable
{
	private ListHeader header;
	private List<Shequ> body;
	public ListHeader getHeader()
	{
		return header;
	}
	public void setHeader(ListHeader header)
	{
		this.header = header;
	}
	public List<Shequ> getBody() {
		return body;
	}
	public void setBody(List<Shequ> body) {
		this.body = body;
	}
	
	
	
}
