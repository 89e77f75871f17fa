/*
 * Holds a review listing: a total count, the author id, two zhushou entries with their status
 * codes, two role strings and the list of Review items. Most values are text, but zhushou2 is an
 * int, so the two zhushou fields cannot be compared directly.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 评论body
 *
 */
public class ReviewBody implements Serializable {

	/**
	 * The total is kept as text, and nothing here ties it to the size of the reviews list.
	 */
	private String total_count;			//评论总数
	private String author;		//作者id
	private String zhushou1;	//一轮助手
	/**
	 * The no-limit code differs between the two status fields, 1 here and 2 in zhushou2_status, so
	 * one check cannot serve both.
	 */
	private String zhushou1_status;	//一轮助手期限 1 没有期限
	/**
	 * Unlike zhushou1, this is an int, so an unset value reads as 0, not null. Comparing it with
	 * zhushou1 means converting one side first.
	 */
	private int zhushou2;	//二轮助手
	private String zhushou2_status;	//二轮助手期限　2没有期限
	private String role;			//管理
	private String superRole;			//回复管理
	private List<Review> reviews;

	public String getTotal_count() {
		return total_count;
	}

	public void setTotal_count(String total_count) {
		this.total_count = total_count;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getZhushou1() {
		return zhushou1;
	}

	public void setZhushou1(String zhushou1) {
		this.zhushou1 = zhushou1;
	}

	public String getZhushou1_status() {
		return zhushou1_status;
	}

	public void setZhushou1_status(String zhushou1_status) {
		this.zhushou1_status = zhushou1_status;
	}

	public int getZhushou2() {
		return zhushou2;
	}

	public void setZhushou2(int zhushou2) {
		this.zhushou2 = zhushou2;
	}

	public String getZhushou2_status() {
		return zhushou2_status;
	}

	public void setZhushou2_status(String zhushou2_status) {
		this.zhushou2_status = zhushou2_status;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
			this.role = role;
	}
	public String getSuperRole() {
		return superRole;
	}

	public void setSuperRole(String superRole) {
		this.superRole = superRole;
	}

	public List<Review> getReviews() {
		return reviews;
	}

	public void setReviews(List<Review> reviews) {
		this.reviews = reviews;
	}

}
