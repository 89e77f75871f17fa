/*
 * Holds a user entry (v_user, user_img, level) alongside the string values total_socre,
 * user_socre, num and sort, plus a list of UserRankBean entries, through paired getters and
 * setters with no other logic.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

public class BookContriBean {

	private int level;

	private String num;

	/**
	 * setRank keeps the caller's list, and getRank returns that same reference, so edits through
	 * either side are shared.
	 */
	private List<UserRankBean> rank;

	private String sort;

	private String total_socre;

	private String user_img;

	private String user_socre;

	private String v_user;

	public int getLevel() {
		return level;
	}

	public String getNum() {
		return num;
	}

	public List<UserRankBean> getRank() {
		return rank;
	}

	public String getSort() {
		return sort;
	}

	public String getTotal_socre() {
		return total_socre;
	}

	public String getUser_img() {
		return user_img;
	}

	public String getUser_socre() {
		return user_socre;
	}

	public String getV_user() {
		return v_user;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setRank(List<UserRankBean> rank) {
		this.rank = rank;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setTotal_socre(String total_socre) {
		this.total_socre = total_socre;
	}

	public void setUser_img(String user_img) {
		this.user_img = user_img;
	}

	public void setUser_socre(String user_socre) {
		this.user_socre = user_socre;
	}

	public void setV_user(String v_user) {
		this.v_user = v_user;
	}
}
