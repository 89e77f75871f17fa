/*
 * Holds one book's data as a wide set of plain fields, most of them strings even where they carry
 * counts or flags, plus nested objects: a list of the same type, a PayReminder and a Chapter. Each
 * setter stores its argument as given and each getter returns it unchanged, with no parsing,
 * defaults or checks. Unset String and object fields are null, int fields 0 and the boolean false.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 书详情
 * 
 */
public class BookDetail implements Serializable {

	/**
	 * 书ID
	 */
	private String book;

	/**
	 * Stored apart from book; nothing here links the two or derives one from the other.
	 */
	private String v_book;

	/**
	 * Free-form string; no set of allowed values is enforced here.
	 */
	private String status;

	/**
	 * One of several similarly named fields (img, img_src, cover_img_url, big_cover_img_url); each
	 * getter returns only its own field, with no fallback to another.
	 */
	private String img_url;

	/**
	 * Kept as text; no date parsing happens here.
	 */
	private String u_time;

	// 最后更新章节
	private String u_chapter;

	/**
	 * Also text, separate from u_time and lastReadTime; none of the three is parsed.
	 */
	private String time;

	// 作品简介
	private String intro;

	/**
	 * A chapter as a string here, while lastReadChapter holds a Chapter object; the two are set
	 * independently.
	 */
	private String chapter;

	private String type;

	// 榜单书信息
	private List<BookDetail> bangData;

	// 作者
	private String author;

	/**
	 * One of three author-related strings, with author and penname; each is stored separately and
	 * none is filled from another.
	 */
	private String v_author;

	/**
	 * 关注人数
	 */
	private String follow_count;

	/**
	 * 字数
	 */
	private String size;

	/**
	 * Count kept as a string like the other counts; Integer.parseInt on it would throw for null or
	 * non-numeric text.
	 */
	private String guild_count;

	/**
	 * 标签
	 */
	private String tags;

	private String penname;

	/**
	 * Separate from isfree; nothing keeps the two free-related strings consistent.
	 */
	private String free_book_status;

	private String v_u_chapter;

	private String book_id;

	private String img;

	private String cost;

	private String img_src;

	// 书封面（普通）
	private String cover_img_url;

	// 书封面（大）
	private String big_cover_img_url;

	private String dress_url;

	/**
	 * Three fields declared in one statement; each still has its own getter and setter below.
	 */
	private String guard_gp01, guard_gp02, guard_gp03;

	private String gx_val;

	private String zhengwen;

	// 推广
	private String tuijian_ad;
	// 是否为推广书籍
	private int is_tuijian;

	// 推荐票
	private String recommend_count;

	private String baogeng_info;

	private String class_a;

	private String fullflag;

	private String public_size;

	private String isfree;

	/**
	 * 月票
	 */
	private String ticket_monthly;

	private String content;

	private String wa_count;

	/**
	 * Held apart from ticket_monthly and recommend_count; no total is computed across them.
	 */
	private String ticket_count;

	private String v_chapter;

	/**
	 * An int, unlike the string counts above, so it reads 0 rather than null when never set.
	 */
	private int fans_value;

	/**
	 * Same PayReminder type that Config carries; the reference is shared, not copied, when set.
	 */
	private PayReminder pay_reminder;

	/**
	 * False until set; its getter follows the bean is-prefix rule for booleans.
	 */
	private boolean sign_status;

	/**
	 * Kept as a string apart from the boolean sign_status; neither one updates the other.
	 */
	private String continue_sign;

	// 最后阅读时间
	private String lastReadTime;

	// 最后阅读章节
	private Chapter lastReadChapter;

	// 等级
	private int level;

	private String progress_activity;

	// 评论数量
	private String total_review_count;

	// 最新章节
	private String lastChapter;

	public int getFans_value() {
		return fans_value;
	}

	public void setFans_value(int fans_value) {
		this.fans_value = fans_value;
	}

	public PayReminder getPay_reminder() {
		return pay_reminder;
	}

	public void setPay_reminder(PayReminder pay_reminder) {
		this.pay_reminder = pay_reminder;
	}

	/**
	 * is_tuijian is an int, so an unset value reads as 0, whereas isfree and sign_status use a
	 * String and a boolean.
	 */
	public int getIs_tuijian() {
		return is_tuijian;
	}

	public void setIs_tuijian(int is_tuijian) {
		this.is_tuijian = is_tuijian;
	}

	public String getTuijian_ad() {
		return tuijian_ad;
	}

	public void setTuijian_ad(String tuijian_ad) {
		this.tuijian_ad = tuijian_ad;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImg_src() {
		return img_src;
	}

	public void setImg_src(String img_src) {
		this.img_src = img_src;
	}

	public String getChapter() {
		return chapter;
	}

	public void setChapter(String chapter) {
		this.chapter = chapter;
	}

	/**
	 * book_face is declared after these accessors; field order in the class has no effect on them.
	 */
	public String getBook_face() {
		return book_face;
	}

	public void setBook_face(String book_face) {
		this.book_face = book_face;
	}

	private String book_face;

	public String getV_chapter() {
		return v_chapter;
	}

	public void setV_chapter(String v_chapter) {
		this.v_chapter = v_chapter;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getGuard_gp03() {
		return guard_gp03;
	}

	public void setGuard_gp03(String guard_gp03) {
		this.guard_gp03 = guard_gp03;
	}

	public String getDress_url() {
		return dress_url;
	}

	public void setDress_url(String dress_url) {
		this.dress_url = dress_url;
	}

	public String getBook_id() {
		return book_id;
	}

	public void setBook_id(String book_id) {
		this.book_id = book_id;
	}

	public String getGx_val() {
		return gx_val;
	}

	public void setGx_val(String gx_val) {
		this.gx_val = gx_val;
	}

	public String getZhengwen() {
		return zhengwen;
	}

	public void setZhengwen(String zhengwen) {
		this.zhengwen = zhengwen;
	}

	public String getGuard_gp01() {
		return guard_gp01;
	}

	public void setGuard_gp01(String guard_gp01) {
		this.guard_gp01 = guard_gp01;
	}

	public String getGuard_gp02() {
		return guard_gp02;
	}

	public void setGuard_gp02(String guard_gp02) {
		this.guard_gp02 = guard_gp02;
	}

	public String getBig_cover_img_url() {
		return big_cover_img_url;
	}

	public void setBig_cover_img_url(String big_cover_img_url) {
		this.big_cover_img_url = big_cover_img_url;
	}

	public String getTicket_count() {
		return ticket_count;
	}

	public void setTicket_count(String ticket_count) {
		this.ticket_count = ticket_count;
	}

	public String getRecommend_count() {
		return recommend_count;
	}

	public void setRecommend_count(String recommend_count) {
		this.recommend_count = recommend_count;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getWa_count() {
		return wa_count;
	}

	public void setWa_count(String wa_count) {
		this.wa_count = wa_count;
	}

	public String getTicket_monthly() {
		return ticket_monthly;
	}

	public void setTicket_monthly(String ticket_monthly) {
		this.ticket_monthly = ticket_monthly;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Returns the same list that was set, so adding or removing entries through it changes this
	 * object; each nested BookDetail may hold its own bangData, and null means none was set.
	 */
	public List<BookDetail> getBangData() {
		return bangData;
	}

	public void setBangData(List<BookDetail> bangData) {
		this.bangData = bangData;
	}

	public String getGuild_count() {
		return guild_count;
	}

	public void setGuild_count(String guild_count) {
		this.guild_count = guild_count;
	}

	public boolean isSign_status() {
		return sign_status;
	}

	public void setSign_status(boolean sign_status) {
		this.sign_status = sign_status;
	}

	public String getContinue_sign() {
		return continue_sign;
	}

	public void setContinue_sign(String continue_sign) {
		this.continue_sign = continue_sign;
	}

	public String getLastReadTime() {
		return lastReadTime;
	}

	public void setLastReadTime(String lastReadTime) {
		this.lastReadTime = lastReadTime;
	}

	/**
	 * Returns the stored Chapter instance itself, not a copy.
	 */
	public Chapter getLastReadChapter() {
		return lastReadChapter;
	}

	public void setLastReadChapter(Chapter lastReadChapter) {
		this.lastReadChapter = lastReadChapter;
	}

	/**
	 * level is an int and reads 0 when never set, which cannot be told apart from an explicit 0.
	 */
	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getProgress_activity() {
		return progress_activity;
	}

	public void setProgress_activity(String progress_activity) {
		this.progress_activity = progress_activity;
	}

	/**
	 * Count returned as the raw string, not parsed.
	 */
	public String getTotal_review_count() {
		return total_review_count;
	}

	public void setTotal_review_count(String total_review_count) {
		this.total_review_count = total_review_count;
	}

	/**
	 * lastChapter, u_chapter and v_u_chapter are three separate strings; none is derived from
	 * another.
	 */
	public String getLastChapter() {
		return lastChapter;
	}

	public void setLastChapter(String lastChapter) {
		this.lastChapter = lastChapter;
	}

	public String getBaogeng_info() {
		return baogeng_info;
	}

	public void setBaogeng_info(String baogeng_info) {
		this.baogeng_info = baogeng_info;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public String getBook() {
		return book;
	}

	public void setBook(String book) {
		this.book = book;
	}

	public String getV_book() {
		return v_book;
	}

	public void setV_book(String v_book) {
		this.v_book = v_book;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getV_author() {
		return v_author;
	}

	public void setV_author(String v_author) {
		this.v_author = v_author;
	}

	public String getPenname() {
		return penname;
	}

	public void setPenname(String penname) {
		this.penname = penname;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getFullflag() {
		return fullflag;
	}

	public void setFullflag(String fullflag) {
		this.fullflag = fullflag;
	}

	public String getClass_a() {
		return class_a;
	}

	public void setClass_a(String class_a) {
		this.class_a = class_a;
	}

	public String getPublic_size() {
		return public_size;
	}

	public void setPublic_size(String public_size) {
		this.public_size = public_size;
	}

	public String getU_time() {
		return u_time;
	}

	public void setU_time(String u_time) {
		this.u_time = u_time;
	}

	public String getV_u_chapter() {
		return v_u_chapter;
	}

	public void setV_u_chapter(String v_u_chapter) {
		this.v_u_chapter = v_u_chapter;
	}

	public String getU_chapter() {
		return u_chapter;
	}

	public void setU_chapter(String u_chapter) {
		this.u_chapter = u_chapter;
	}

	public String getFree_book_status() {
		return free_book_status;
	}

	public void setFree_book_status(String free_book_status) {
		this.free_book_status = free_book_status;
	}

	public String getCover_img_url() {
		return cover_img_url;
	}

	public void setCover_img_url(String cover_img_url) {
		this.cover_img_url = cover_img_url;
	}

	public String getIsfree() {
		return isfree;
	}

	public void setIsfree(String isfree) {
		this.isfree = isfree;
	}

	public String getFollow_count() {
		return follow_count;
	}

	public void setFollow_count(String follow_count) {
		this.follow_count = follow_count;
	}

}
