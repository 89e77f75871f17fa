/*
 * Pairs a ListHeader with a single TuiBody object, where the other wrappers in this package hold a
 * list as their body.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class TuiInfo implements Serializable
{
	private ListHeader header;
	private TuiBody body;
	public ListHeader getHeader()
	{
		return header;
	}
	public void setHeader(ListHeader header)
	{
		this.header = header;
	}
	public TuiBody getBody()
	{
		return body;
	}
	public void setBody(TuiBody body)
	{
		this.body = body;
	}
	
	
}
