/*
 * Serializable holder of one list entry's text fields; the count is kept as a string, so callers
 * must parse it and handle null or non-numeric text themselves.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

/**
 * 书单
 * 
 */
public class BookList implements Serializable {

	private String theme;
	/**
	 * Separate from theme; each has its own accessor pair and nothing keeps them in step.
	 */
	private String v_theme;
	/**
	 * 简介
	 */
	private String intro;
	/**
	 * 数量
	 */
	private String user_count;
	private String img_url;

	public void setTheme(String theme) {
		this.theme = theme;
	}

	public String getTheme() {
		return this.theme;
	}

	public void setV_theme(String v_theme) {
		this.v_theme = v_theme;
	}

	public String getV_theme() {
		return this.v_theme;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getIntro() {
		return this.intro;
	}

	public void setUser_count(String user_count) {
		this.user_count = user_count;
	}

	public String getUser_count() {
		return this.user_count;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public String getImg_url() {
		return this.img_url;
	}

}
