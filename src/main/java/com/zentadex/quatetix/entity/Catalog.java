/*
 * Holds a book's contents as a list of Volumn entries together with related objects: a FollowBook,
 * a Chapter and several strings. Setters store references unchanged and getters hand back the same
 * objects, so a list changed through getCatalog changes this instance.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 目录
 * 
 */
public class Catalog implements Serializable {

	private String author;

	private String user;

	private FollowBook follow_book;

	/**
	 * Typed as a single Chapter, not a list.
	 */
	private Chapter baogeng;

	private List<Volumn> catalog;

	/**
	 * Kept as a string apart from the catalog list; nothing here checks it against catalog.size().
	 */
	private String volumn_count;

	private String isSuper;

	private String role;

	public String getIsSuper() {
		return isSuper;
	}

	public void setIsSuper(String isSuper) {
		this.isSuper = isSuper;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public FollowBook getFollow_book() {
		return follow_book;
	}

	public void setFollow_book(FollowBook follow_book) {
		this.follow_book = follow_book;
	}

	public Chapter getBaogeng() {
		return baogeng;
	}

	public void setBaogeng(Chapter baogeng) {
		this.baogeng = baogeng;
	}

	public List<Volumn> getCatalog() {
		return catalog;
	}

	public void setCatalog(List<Volumn> catalog) {
		this.catalog = catalog;
	}

	public String getVolumn_count() {
		return volumn_count;
	}

	public void setVolumn_count(String volumn_count) {
		this.volumn_count = volumn_count;
	}

}
