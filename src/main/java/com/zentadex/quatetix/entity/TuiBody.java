/*
 * Holds a long value named newest alongside a list of Tui items; both are plain fields set and
 * read through accessors.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class TuiBody implements Serializable
{
	private long newest;
	private List<Tui> officlas;
	public long getNewest() {
		return newest;
	}
	public void setNewest(long newest) {
		this.newest = newest;
	}
	public List<Tui> getOfficlas() {
		return officlas;
	}
	public void setOfficlas(List<Tui> officlas) {
		this.officlas = officlas;
	}
	
	
}
