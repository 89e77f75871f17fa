/*
 * Serializable holder of three strings, including a price kept as text rather than a number; each
 * setter stores its argument unchanged and each getter returns it, null until set.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class ActivityEntity implements Serializable {

	private String img_name;
	private String img_price;
	private String img_url;

	public String getImg_name() {
		return img_name;
	}

	public void setImg_name(String img_name) {
		this.img_name = img_name;
	}

	public String getImg_price() {
		return img_price;
	}

	public void setImg_price(String img_price) {
		this.img_price = img_price;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

}
