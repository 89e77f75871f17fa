/*
 * Describes one book as a work: the id-like v_book, its class, intro, tags and cover URL, plus
 * five status flags for public, signed, finished and the two approval states. All values are plain
 * fields with matching accessors. The booleans use getters named isIs_..., so the bean property
 * names keep the full is_ field names.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class Work implements Serializable {
	private String v_book;
	private String class_a;
	private String intro;
	/**
	 * tags is a single String. Any splitting into separate tags has to happen in the caller.
	 */
	private String tags;
	private String cover_url;
	/**
	 * The five flags are primitive booleans, so any flag never set reads as false.
	 */
	private boolean is_public;
	private boolean is_sign;
	private boolean is_public_approving;
	private boolean is_finish;
	private boolean is_cover_approving;

	public String getV_book() {
		return v_book;
	}

	public void setV_book(String v_book) {
		this.v_book = v_book;
	}

	public String getClass_a() {
		return class_a;
	}

	public void setClass_a(String class_a) {
		this.class_a = class_a;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public boolean isIs_public() {
		return is_public;
	}

	public void setIs_public(boolean is_public) {
		this.is_public = is_public;
	}

	/**
	 * Boolean getters add an "is" prefix to a field that already starts with is_, giving
	 * isIs_public_approving, for property is_public_approving.
	 */
	public boolean isIs_public_approving() {
		return is_public_approving;
	}

	public void setIs_public_approving(boolean is_public_approving) {
		this.is_public_approving = is_public_approving;
	}

	public boolean isIs_sign() {
		return is_sign;
	}

	public void setIs_sign(boolean is_sign) {
		this.is_sign = is_sign;
	}

	public boolean isIs_finish() {
		return is_finish;
	}

	public void setIs_finish(boolean is_finish) {
		this.is_finish = is_finish;
	}

	public boolean isIs_cover_approving() {
		return is_cover_approving;
	}

	public void setIs_cover_approving(boolean is_cover_approving) {
		this.is_cover_approving = is_cover_approving;
	}

	public String getCover_url() {
		return cover_url;
	}

	public void setCover_url(String cover_url) {
		this.cover_url = cover_url;
	}

}
