/*
 * Carries a download's data: a Volumn catalog, chapter contents, a list of chapters to delete, the
 * v_book string and two int sync values. Lists are stored and returned by reference.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 下载实体
 * 
 */
public class Download implements Serializable {

	/**
	 * 目录列表
	 */
	private List<Volumn> catalog;

	private List<Chapter> contents;

	private String v_book;

	/**
	 * Both sync values are plain ints defaulting to 0; no order between sync_from and sync_to is
	 * enforced here.
	 */
	private int sync_to;

	private int sync_from;

	/**
	 * 需要删除的章节
	 */
	private List<Chapter> delete_chapters;

	public int getSync_from() {
		return sync_from;
	}

	public void setSync_from(int sync_from) {
		this.sync_from = sync_from;
	}

	public int getSync_to() {
		return sync_to;
	}

	public void setSync_to(int sync_to) {
		this.sync_to = sync_to;
	}

	public String getV_book() {
		return v_book;
	}

	public void setV_book(String v_book) {
		this.v_book = v_book;
	}

	public List<Volumn> getCatalog() {
		return catalog;
	}

	public void setCatalog(List<Volumn> catalog) {
		this.catalog = catalog;
	}

	public List<Chapter> getDelete_chapters() {
		return delete_chapters;
	}

	public void setDelete_chapters(List<Chapter> delete_chapters) {
		this.delete_chapters = delete_chapters;
	}

	public List<Chapter> getContents() {
		return contents;
	}

	public void setContents(List<Chapter> contents) {
		this.contents = contents;
	}

}
