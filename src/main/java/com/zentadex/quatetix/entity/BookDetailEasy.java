/*
 * Serializable holder of five string fields whose names also appear on BookDetail; nothing here
 * converts between the two types, and each accessor reads or writes one field unchanged.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class BookDetailEasy implements Serializable {

	private String book;
	/**
	 * Kept apart from book; no relation between the two is enforced.
	 */
	private String v_book;
	private String author;
	private String penname;
	private String img_url;

	public String getBook() {
		return book;
	}

	public void setBook(String book) {
		this.book = book;
	}

	public String getV_book() {
		return v_book;
	}

	public void setV_book(String v_book) {
		this.v_book = v_book;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getPenname() {
		return penname;
	}

	public void setPenname(String penname) {
		this.penname = penname;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

}
