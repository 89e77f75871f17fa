/*
 * Holds an int count and two lists of Top3 and New20 entries; count is 0 until set and is not
 * derived from either list's size.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class DashangRank implements Serializable {

	private int count;
	private List<Top3> top3;
	private List<New20> new20;

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return this.count;
	}

	public void setTop3(List<Top3> top3) {
		this.top3 = top3;
	}

	public List<Top3> getTop3() {
		return this.top3;
	}

	public void setNew20(List<New20> new20) {
		this.new20 = new20;
	}

	public List<New20> getNew20() {
		return this.new20;
	}

}
