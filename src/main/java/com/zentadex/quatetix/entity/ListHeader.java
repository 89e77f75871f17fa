/*
 * Extends BaseHeader with an int totalrows count that stays 0 until it is set.
 */
package com.zentadex.quatetix.entity;

/**
 * 数据列表头实体类
 */
public class ListHeader extends BaseHeader{
	private int totalrows;	//总数

	public int getTotalrows() {
		return totalrows;
	}

	public void setTotalrows(int totalrows) {
		this.totalrows = totalrows;
	}

}
