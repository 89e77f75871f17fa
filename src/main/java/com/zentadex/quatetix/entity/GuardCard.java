/*
 * Holds one guard card: its id, its level id and level name, a large image and a thumbnail, its
 * name, the quantity held and its description. There is one getter and one setter for each field.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

/**
 * 守护卡实体类
 */
public class GuardCard implements Serializable{
	private String card_id;		//卡片id
	/**
	 * The level id that matches the display name kept in class_name.
	 */
	private String card_class;			//卡片所属 class_id 等级
	private String class_name;		//卡片等级名称
	private String card_img;	//卡片大图
	private String list_img;	//卡片缩略图
	private String card_name;	//卡片名称
	/**
	 * The quantity is text, so any arithmetic needs parsing first, and an unset value is null
	 * rather than 0.
	 */
	private String guard_num;	//持有数量
	private String intro;		//卡片说明

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getCard_img() {
		return card_img;
	}

	public void setCard_img(String card_img) {
		this.card_img = card_img;
	}

	public String getCard_id() {
		return card_id;
	}

	public void setCard_id(String card_id) {
		this.card_id = card_id;
	}

	public String getCard_name() {
		return card_name;
	}

	public void setCard_name(String card_name) {
		this.card_name = card_name;
	}

	public String getGuard_num() {
		return guard_num;
	}

	public void setGuard_num(String guard_num) {
		this.guard_num = guard_num;
	}

	public String getList_img() {
		return list_img;
	}

	public void setList_img(String list_img) {
		this.list_img = list_img;
	}

	public String getCard_class() {
		return card_class;
	}

	public void setCard_class(String card_class) {
		this.card_class = card_class;
	}

	public String getClass_name() {
		return class_name;
	}

	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}
}
