/*
 * Holds one record's text fields plus a nested list of Charge entries and two total amounts. All
 * amounts and counts are strings, so any arithmetic needs parsing by the caller, which must handle
 * null and non-numeric text.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class ChargeRecord implements Serializable {
	/**
	 * 充值条目
	 */
	private String product_name;
	/**
	 * 充值金额
	 */
	private String pay;
	/**
	 * 充值时间
	 */
	private String create_at;
	/**
	 * A string count kept apart from charge_list; it is not derived from the list's size.
	 */
	private String count;
	private List<Charge> charge_list;

	/**
	 * Two separate totals with no computation here; neither is summed from charge_list.
	 */
	private String total_amount1;
	private String total_amount2;

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getPay() {
		return pay;
	}

	public void setPay(String pay) {
		this.pay = pay;
	}

	public String getCreate_at() {
		return create_at;
	}

	public void setCreate_at(String create_at) {
		this.create_at = create_at;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getTotal_amount1() {
		return total_amount1;
	}

	public void setTotal_amount1(String total_amount1) {
		this.total_amount1 = total_amount1;
	}

	public String getTotal_amount2() {
		return total_amount2;
	}

	public void setTotal_amount2(String total_amount2) {
		this.total_amount2 = total_amount2;
	}

	public List<Charge> getCharge_list() {
		return charge_list;
	}

	public void setCharge_list(List<Charge> charge_list) {
		this.charge_list = charge_list;
	}

}
