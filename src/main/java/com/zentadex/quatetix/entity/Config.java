/*
 * Groups three objects: a PayReminder (the same type BookDetail carries), an Interrupt stored
 * under the name version, and a SealReminder. Each stays null until its setter runs.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class Config implements Serializable {

	private PayReminder pay_reminder;

	private Interrupt version;

	private SealReminder seal_reminder;

	public SealReminder getSeal_reminder() {
		return seal_reminder;
	}

	public void setSeal_reminder(SealReminder seal_reminder) {
		this.seal_reminder = seal_reminder;
	}

	public Interrupt getVersion() {
		return version;
	}

	public void setVersion(Interrupt version) {
		this.version = version;
	}

	public PayReminder getPay_reminder() {
		return pay_reminder;
	}

	public void setPay_reminder(PayReminder pay_reminder) {
		this.pay_reminder = pay_reminder;
	}

}
