/*
 * Holds a set of book reviews as nested beans. The outer object carries the reviews list with a
 * total_count and several role and status strings. Each ReviewsBean holds one review with its
 * author details, images and two reply lists, and each BookCommentReplyBean holds one reply. All
 * three are plain mutable beans whose getters return the stored references, except getImgUrls,
 * which copies the image list. One reply field takes its value from a JSON key of a different name
 * through @SerializedName.
 */
package com.zentadex.quatetix.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BookCommentBean {

	private String author;

	/**
	 * Holds the same list reference the setter was given. getReviews neither copies it nor
	 * substitutes an empty list, so callers see null when no list was set.
	 */
	private List<ReviewsBean> reviews;

	private String role;

	private String superRole;

	/**
	 * A long kept apart from reviews. Nothing here ties it to reviews.size(), so the two can
	 * differ.
	 */
	private long total_count;

	private String user;

	/**
	 * zhushou1 and zhushou2 each pair with a matching _status string. The pairs are independent
	 * fields, with no check linking a value to its status.
	 */
	private String zhushou1;

	private String zhushou1_status;

	private String zhushou2;

	private String zhushou2_status;

	public String getAuthor() {
		return author;
	}

	public List<ReviewsBean> getReviews() {
		return reviews;
	}

	public String getRole() {
		return role;
	}

	public String getSuperRole() {
		return superRole;
	}

	public long getTotal_count() {
		return total_count;
	}

	public String getUser() {
		return user;
	}

	public String getZhushou1() {
		return zhushou1;
	}

	public String getZhushou1_status() {
		return zhushou1_status;
	}

	public String getZhushou2() {
		return zhushou2;
	}

	public String getZhushou2_status() {
		return zhushou2_status;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setReviews(List<ReviewsBean> reviews) {
		this.reviews = reviews;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public void setSuperRole(String superRole) {
		this.superRole = superRole;
	}

	public void setTotal_count(long total_count) {
		this.total_count = total_count;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setZhushou1(String zhushou1) {
		this.zhushou1 = zhushou1;
	}

	public void setZhushou1_status(String zhushou1_status) {
		this.zhushou1_status = zhushou1_status;
	}

	public void setZhushou2(String zhushou2) {
		this.zhushou2 = zhushou2;
	}

	public void setZhushou2_status(String zhushou2_status) {
		this.zhushou2_status = zhushou2_status;
	}

	/**
	 * Static nested class, so an instance needs no enclosing BookCommentBean. There is one
	 * instance per entry of reviews.
	 */
	public static class ReviewsBean {

		private String avatar_dress;

		private String content;

		private List<String> content_img;

		private String create_time;

		/**
		 * Returns a new ArrayList with the entries of content_img in the same order, so callers
		 * can add or remove items without touching the bean's own list. For example, two stored
		 * URLs give a fresh two-element list, and an empty list gives an empty one. content_img
		 * must be non-null here, because the for-each loop dereferences it and throws
		 * NullPointerException on null.
		 */
		public List<String> getImgUrls() {
			ArrayList<String> imgUrls = new ArrayList<>();
			for (String img_url : getContent_img()) {
				imgUrls.add(img_url);
			}
			return imgUrls;
		}

		/**
		 * Set on its own rather than computed from content_img, so the count and the list length
		 * can disagree.
		 */
		private int img_count;

		private String img_url;

		private int is_activity_top;

		private int is_auto;

		/**
		 * is_ban, is_member and is_zan are booleans read through isIs_ getters. The similarly
		 * prefixed is_activity_top, is_auto and is_bronze are ints with plain get getters.
		 */
		private boolean is_ban;

		private int is_bronze;

		private boolean is_member;

		private boolean is_zan;

		private int level;

		private int member_type;

		private int order;

		private int pay_level;

		private String renshe_status;

		private int reply_count;

		/**
		 * reply_top3 and replys are two separate lists of the same reply type, and reply_count is
		 * a third value. Nothing here fills one list from the other, limits reply_top3's length,
		 * or keeps reply_count equal to either size.
		 */
		private List<BookCommentReplyBean> reply_top3;

		private List<BookCommentReplyBean> replys;

		private String review;

		private int sign_level;

		private String superRole;

		private String user;

		private String v_guild;

		private String v_user;

		/**
		 * A String, while reply_count is an int, so arithmetic on it needs parsing first.
		 */
		private String zan_count;

		public String getAvatar_dress() {
			return avatar_dress;
		}

		public String getContent() {
			return content;
		}

		public List<String> getContent_img() {
			return content_img;
		}

		public String getCreate_time() {
			return create_time;
		}

		public int getImg_count() {
			return img_count;
		}

		public String getImg_url() {
			return img_url;
		}

		public int getIs_activity_top() {
			return is_activity_top;
		}

		public int getIs_auto() {
			return is_auto;
		}

		public int getIs_bronze() {
			return is_bronze;
		}

		public int getLevel() {
			return level;
		}

		public int getMember_type() {
			return member_type;
		}

		public int getOrder() {
			return order;
		}

		public int getPay_level() {
			return pay_level;
		}

		public String getRenshe_status() {
			return renshe_status;
		}

		public int getReply_count() {
			return reply_count;
		}

		public List<BookCommentReplyBean> getReply_top3() {
			return reply_top3;
		}

		public List<BookCommentReplyBean> getReplys() {
			return replys;
		}

		public String getReview() {
			return review;
		}

		public int getSign_level() {
			return sign_level;
		}

		public String getSuperRole() {
			return superRole;
		}

		public String getUser() {
			return user;
		}

		public String getV_guild() {
			return v_guild;
		}

		public String getV_user() {
			return v_user;
		}

		public String getZan_count() {
			return zan_count;
		}

		public boolean isIs_ban() {
			return is_ban;
		}

		public boolean isIs_member() {
			return is_member;
		}

		public boolean isIs_zan() {
			return is_zan;
		}

		public void setAvatar_dress(String avatar_dress) {
			this.avatar_dress = avatar_dress;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setContent_img(List<String> content_img) {
			this.content_img = content_img;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public void setImg_count(int img_count) {
			this.img_count = img_count;
		}

		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		public void setIs_activity_top(int is_activity_top) {
			this.is_activity_top = is_activity_top;
		}

		public void setIs_auto(int is_auto) {
			this.is_auto = is_auto;
		}

		public void setIs_ban(boolean is_ban) {
			this.is_ban = is_ban;
		}

		public void setIs_bronze(int is_bronze) {
			this.is_bronze = is_bronze;
		}

		public void setIs_member(boolean is_member) {
			this.is_member = is_member;
		}

		public void setIs_zan(boolean is_zan) {
			this.is_zan = is_zan;
		}

		public void setLevel(int level) {
			this.level = level;
		}

		public void setMember_type(int member_type) {
			this.member_type = member_type;
		}

		public void setOrder(int order) {
			this.order = order;
		}

		public void setPay_level(int pay_level) {
			this.pay_level = pay_level;
		}

		public void setRenshe_status(String renshe_status) {
			this.renshe_status = renshe_status;
		}

		public void setReply_count(int reply_count) {
			this.reply_count = reply_count;
		}

		public void setReply_top3(List<BookCommentReplyBean> reply_top3) {
			this.reply_top3 = reply_top3;
		}

		public void setReplys(List<BookCommentReplyBean> replys) {
			this.replys = replys;
		}

		public void setReview(String review) {
			this.review = review;
		}

		public void setSign_level(int sign_level) {
			this.sign_level = sign_level;
		}

		public void setSuperRole(String superRole) {
			this.superRole = superRole;
		}

		public void setUser(String user) {
			this.user = user;
		}

		public void setV_guild(String v_guild) {
			this.v_guild = v_guild;
		}

		public void setV_user(String v_user) {
			this.v_user = v_user;
		}

		public void setZan_count(String zan_count) {
			this.zan_count = zan_count;
		}

		/**
		 * Static nested class for one reply; it can be created without an enclosing ReviewsBean.
		 */
		public static class BookCommentReplyBean {

			private String avatar_dress;

			/**
			 * by_reply_user, reply and old_reply are ints, while reply_user and the v_-prefixed
			 * user fields are strings, so the int and string forms are kept side by side rather
			 * than converted.
			 */
			private int by_reply_user;

			private int chapter;

			private String content;

			private String create_time;

			private boolean is_member;

			private int level;

			private int member_type;

			private int old_reply;

			private int pay_level;

			private int reply;

			/**
			 * The JSON key img_url is stored here under a different field name, so code reading a
			 * reply's avatar calls getReplyUserAvatar rather than an img_url getter.
			 */
			@SerializedName(value = "img_url")
			private String replyUserAvatar;

			private String reply_user;

			private String review;

			private int sign_level;

			private String v_by_reply_user;

			private String v_by_reply_user_true;

			private String v_guild;

			private String v_reply_user;

			public String getAvatar_dress() {
				return avatar_dress;
			}

			public int getBy_reply_user() {
				return by_reply_user;
			}

			public int getChapter() {
				return chapter;
			}

			public String getContent() {
				return content;
			}

			public String getCreate_time() {
				return create_time;
			}

			public int getLevel() {
				return level;
			}

			public int getMember_type() {
				return member_type;
			}

			public int getOld_reply() {
				return old_reply;
			}

			public int getPay_level() {
				return pay_level;
			}

			public int getReply() {
				return reply;
			}

			public String getReplyUserAvatar() {
				return replyUserAvatar;
			}

			public String getReply_user() {
				return reply_user;
			}

			public String getReview() {
				return review;
			}

			public int getSign_level() {
				return sign_level;
			}

			public String getV_by_reply_user() {
				return v_by_reply_user;
			}

			public String getV_by_reply_user_true() {
				return v_by_reply_user_true;
			}

			public String getV_guild() {
				return v_guild;
			}

			public String getV_reply_user() {
				return v_reply_user;
			}

			public boolean isIs_member() {
				return is_member;
			}

			public void setAvatar_dress(String avatar_dress) {
				this.avatar_dress = avatar_dress;
			}

			public void setBy_reply_user(int by_reply_user) {
				this.by_reply_user = by_reply_user;
			}

			public void setChapter(int chapter) {
				this.chapter = chapter;
			}

			public void setContent(String content) {
				this.content = content;
			}

			public void setCreate_time(String create_time) {
				this.create_time = create_time;
			}

			public void setIs_member(boolean is_member) {
				this.is_member = is_member;
			}

			public void setLevel(int level) {
				this.level = level;
			}

			public void setMember_type(int member_type) {
				this.member_type = member_type;
			}

			public void setOld_reply(int old_reply) {
				this.old_reply = old_reply;
			}

			public void setPay_level(int pay_level) {
				this.pay_level = pay_level;
			}

			public void setReply(int reply) {
				this.reply = reply;
			}

			public void setReplyUserAvatar(String replyUserAvatar) {
				this.replyUserAvatar = replyUserAvatar;
			}

			public void setReply_user(String reply_user) {
				this.reply_user = reply_user;
			}

			public void setReview(String review) {
				this.review = review;
			}

			public void setSign_level(int sign_level) {
				this.sign_level = sign_level;
			}

			public void setV_by_reply_user(String v_by_reply_user) {
				this.v_by_reply_user = v_by_reply_user;
			}

			public void setV_by_reply_user_true(String v_by_reply_user_true) {
				this.v_by_reply_user_true = v_by_reply_user_true;
			}

			public void setV_guild(String v_guild) {
				this.v_guild = v_guild;
			}

			public void setV_reply_user(String v_reply_user) {
				this.v_reply_user = v_reply_user;
			}
		}
	}
}
