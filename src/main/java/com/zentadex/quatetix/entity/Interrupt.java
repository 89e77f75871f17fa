/*
 * Holds app settings: domain, platform, current and minimum version, share and direct URLs, a
 * name, a version limit, and two int settings for chapter interrupts. The strings default to null
 * and the ints to 0 when they are never set.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class Interrupt implements Serializable {
	private String domain;
	private String platform;
	/**
	 * Versions are text, so String.compareTo would order "10" before "9". Comparing two versions
	 * means splitting them into numeric parts first.
	 */
	private String current_version;
	private String min_version;
	private String share_url;
	private String direct_url;
	private String name;
	private String app_version_limit;
	/**
	 * Primitive ints, so an absent value and an explicit 0 look the same to code that reads these
	 * getters.
	 */
	private int count_chapter_interrupt;
	private int interrupt_show_time;

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getCurrent_version() {
		return current_version;
	}

	public void setCurrent_version(String current_version) {
		this.current_version = current_version;
	}

	public String getMin_version() {
		return min_version;
	}

	public void setMin_version(String min_version) {
		this.min_version = min_version;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public String getDirect_url() {
		return direct_url;
	}

	public void setDirect_url(String direct_url) {
		this.direct_url = direct_url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setApp_version_limit(String app_version_limit) {
		this.app_version_limit = app_version_limit;
	}

	public String getApp_version_limit() {
		return app_version_limit;
	}

	public void setCount_chapter_interrupt(int count_chapter_interrupt) {
		this.count_chapter_interrupt = count_chapter_interrupt;
	}

	public int getCount_chapter_interrupt() {
		return count_chapter_interrupt;
	}

	public void setInterrupt_show_time(int interrupt_show_time) {
		this.interrupt_show_time = interrupt_show_time;
	}

	public int getInterrupt_show_time() {
		return interrupt_show_time;
	}
}
