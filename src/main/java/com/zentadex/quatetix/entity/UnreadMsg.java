/*
 * Counts of unread items, one int per kind: community, review, reply, system, reward, letter and
 * guild reply. Each counter is only stored and returned; nothing here sums, clamps or checks them.
 * The field and accessor names keep underscores, so the bean property names read the same as the
 * fields, for example unread_sys_count.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class UnreadMsg implements Serializable {
	/**
	 * All counters start at 0. A count never set, for example because the source data left it out,
	 * reads as 0 rather than as missing.
	 */
	private int unread_community_count;
	private int unread_review_count;
	private int unread_reply_count;
	private int unread_sys_count;
	private int unread_reward_count;
	private int unread_letter_count;
	/**
	 * Unlike the other six counters, this name has no _count suffix, so its accessors are
	 * getUnread_guild_reply and setUnread_guild_reply.
	 */
	private int unread_guild_reply;

	public int getUnread_community_count() {
		return unread_community_count;
	}

	public void setUnread_community_count(int unread_community_count) {
		this.unread_community_count = unread_community_count;
	}

	public int getUnread_review_count() {
		return unread_review_count;
	}

	public void setUnread_review_count(int unread_review_count) {
		this.unread_review_count = unread_review_count;
	}

	public int getUnread_reply_count() {
		return unread_reply_count;
	}

	public void setUnread_reply_count(int unread_reply_count) {
		this.unread_reply_count = unread_reply_count;
	}

	public int getUnread_sys_count() {
		return unread_sys_count;
	}

	public void setUnread_sys_count(int unread_sys_count) {
		this.unread_sys_count = unread_sys_count;
	}

	public int getUnread_reward_count() {
		return unread_reward_count;
	}

	public void setUnread_reward_count(int unread_reward_count) {
		this.unread_reward_count = unread_reward_count;
	}

	public int getUnread_letter_count() {
		return unread_letter_count;
	}

	public void setUnread_letter_count(int unread_letter_count) {
		this.unread_letter_count = unread_letter_count;
	}

	public int getUnread_guild_reply() {
		return unread_guild_reply;
	}

	public void setUnread_guild_reply(int unread_guild_reply) {
		this.unread_guild_reply = unread_guild_reply;
	}

}
