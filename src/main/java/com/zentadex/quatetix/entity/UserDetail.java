/*
 * Profile data for one user: face, pen name, membership and VIP flags, pay level, join date, plus
 * lists of guilds, authored books and followed (zhui) books. The class only stores values and
 * hands them back. It adds no parsing or checks, and the list getters return the very list that
 * was set.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class UserDetail implements Serializable {

	private String face;
	/**
	 * The yes/no style flags is_bronze and is_vip are Strings, not booleans. Callers must compare
	 * them as text, and either one may be null if never set.
	 */
	private String is_bronze;
	private String member_type;
	private String is_vip;
	/**
	 * pay_level is a primitive int, so an unset level reads as 0, not null.
	 */
	private int pay_level;
	private String user;
	private String penname;
	private String v_user;
	/**
	 * join_date is kept as the raw String it was given. No date parsing or format check happens
	 * here.
	 */
	private String join_date;
	/**
	 * The three lists stay null until their setters are called. Callers should guard against null
	 * before iterating.
	 */
	private List<Guild> my_guilds;
	private List<BookDetail> author_book;
	private List<BookDetail> zhui_book;

	public String getFace() {
		return face;
	}

	public void setFace(String face) {
		this.face = face;
	}

	public String getIs_bronze() {
		return is_bronze;
	}

	public void setIs_bronze(String is_bronze) {
		this.is_bronze = is_bronze;
	}

	public String getMember_type() {
		return member_type;
	}

	public void setMember_type(String member_type) {
		this.member_type = member_type;
	}

	public String getIs_vip() {
		return is_vip;
	}

	public void setIs_vip(String is_vip) {
		this.is_vip = is_vip;
	}

	public int getPay_level() {
		return pay_level;
	}

	public void setPay_level(int pay_level) {
		this.pay_level = pay_level;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getV_user() {
		return v_user;
	}

	public void setV_user(String v_user) {
		this.v_user = v_user;
	}

	public String getPenname() {
		return penname;
	}

	public void setPenname(String penname) {
		this.penname = penname;
	}

	public String getJoin_date() {
		return join_date;
	}

	public void setJoin_date(String join_date) {
		this.join_date = join_date;
	}

	public List<Guild> getMy_guilds() {
		return my_guilds;
	}

	public void setMy_guilds(List<Guild> my_guilds) {
		this.my_guilds = my_guilds;
	}

	public List<BookDetail> getAuthor_book() {
		return author_book;
	}

	public void setAuthor_book(List<BookDetail> author_book) {
		this.author_book = author_book;
	}

	public List<BookDetail> getZhui_book() {
		return zhui_book;
	}

	public void setZhui_book(List<BookDetail> zhui_book) {
		this.zhui_book = zhui_book;
	}

}
