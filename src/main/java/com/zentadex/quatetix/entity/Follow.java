/*
 * Holds one bookmarked book for a user, mixing the book's catalogue data, its newest chapter and
 * the bookmarking user, with a plain getter and setter for each field. Every value except
 * update_time is text, so any numeric or flag meaning has to be parsed from the string. Since no
 * serialVersionUID is declared, Java computes one from the class shape, and adding or removing a
 * field changes it.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

/**
 * 收藏书籍实体类
 */
public class Follow implements Serializable {
	private String book;		//书籍id
	private String img_url;		//封面地址
	private String class_a;		//分类
	private String penname;		//作者名
	private String status;		//0 结束|1 连载
	private String public_size;	//多少字数
	private String intro;		//简介
	/**
	 * A primitive long, so an unset value reads as 0, not null, unlike the String time fields
	 * u_time, create_at and modify_at.
	 */
	private long update_time;	//最后更新时间
	private String continue_sign;	//连载是否断更
	//书籍最新更新章节
	private String u_chapter;	//新章节chapter order
	private String v_u_chapter;	//新章节chapter title
	private String u_time;		//新章节更新时间
	private String user;		//收藏者id
	private String v_user;		//收藏者昵称
	private String v_book;		//书籍名
	private String create_at;	//创建时间
	private String modify_at;	//修改时间
	/**
	 * Its coding is the reverse of status: in status 1 means still ongoing, while in fullflag 1
	 * means finished, so the two must not be swapped when mapping.
	 */
	private String fullflag;	//0 未完结|1 完结
	private String free_book_status;			//　书籍是否有vip章节
	/**
	 * The codes are strings, so checks must compare with "1", "2" or "3" rather than with ints.
	 */
	private String excvavtor_num;			//是否新书 1已发布4章及以上且日字数4000字　２已发布未满4章　3已发布＞4章日字数低于3000
	private String sign_status;			//是否用户免费更新　1是　0否

	public long getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(long update_time) {
		this.update_time = update_time;
	}

	public String getContinue_sign() {
		return continue_sign;
	}

	public void setContinue_sign(String continue_sign) {
		this.continue_sign = continue_sign;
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

	public String getPenname() {
		return penname;
	}

	public void setPenname(String penname) {
		this.penname = penname;
	}

	public String getPublic_size() {
		return public_size;
	}

	public void setPublic_size(String public_size) {
		this.public_size = public_size;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getBook() {
		return book;
	}

	public void setBook(String book) {
		this.book = book;
	}

	public String getV_user() {
		return v_user;
	}

	public void setV_user(String v_user) {
		this.v_user = v_user;
	}

	public String getV_book() {
		return v_book;
	}

	public void setV_book(String v_book) {
		this.v_book = v_book;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCreate_at() {
		return create_at;
	}

	public void setCreate_at(String create_at) {
		this.create_at = create_at;
	}

	public String getModify_at() {
		return modify_at;
	}

	public void setModify_at(String modify_at) {
		this.modify_at = modify_at;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public String getFree_book_status() {
		return free_book_status;
	}

	public void setFree_book_status(String free_book_status) {
		this.free_book_status = free_book_status;
	}

	public String getExcvavtor_num() {
		return excvavtor_num;
	}

	public void setExcvavtor_num(String excvavtor_num) {
		this.excvavtor_num = excvavtor_num;
	}

	public String getSign_status() {
		return sign_status;
	}

	public void setSign_status(String sign_status) {
		this.sign_status = sign_status;
	}

	public String getFullflag() {
		return fullflag;
	}

	public void setFullflag(String fullflag) {
		this.fullflag = fullflag;
	}


	public String getU_chapter() {
		return u_chapter;
	}

	public void setU_chapter(String u_chapter) {
		this.u_chapter = u_chapter;
	}

	public String getV_u_chapter() {
		return v_u_chapter;
	}

	public void setV_u_chapter(String v_u_chapter) {
		this.v_u_chapter = v_u_chapter;
	}

	public String getU_time() {
		return u_time;
	}

	public void setU_time(String u_time) {
		this.u_time = u_time;
	}
}
