/*
 * Holds a flat list of Chapter entries, unlike Catalog's list of Volumn, plus three string fields.
 * Fields and accessors are interleaved, which has no effect on behavior; each accessor reads or
 * writes one field unchanged.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 作者管理--章节
 * 
 */
public class ChapterManage implements Serializable {
	private String public_size;

	private String role;
	private String super_a;

	public String getSuper_a() {
		return super_a;
	}

	public void setSuper_a(String super_a) {
		this.super_a = super_a;
	}
	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	private List<Chapter> catalog;

	public String getPublic_size() {
		return public_size;
	}

	public void setPublic_size(String public_size) {
		this.public_size = public_size;
	}

	public List<Chapter> getCatalog() {
		return catalog;
	}

	public void setCatalog(List<Chapter> catalog) {
		this.catalog = catalog;
	}

}
