/*
 * Extends RewardUser with one extra field, the URL of the user's image, held as a plain string.
 */
package com.zentadex.quatetix.entity;

public class TopReward extends RewardUser {
	private String user_img_url;

	public String getUser_img_url() {
		return user_img_url;
	}

	public void setUser_img_url(String user_img_url) {
		this.user_img_url = user_img_url;
	}
}
