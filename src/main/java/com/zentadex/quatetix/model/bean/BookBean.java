/*
 * Holds one book record as a mutable bean that serves three roles. Gson fills it from JSON, with
 * explicit key names on a few fields. A multi-type list adapter reads getItemType to choose a row
 * kind. Android's Parcel machinery copies it between components. Parceling runs through
 * writeToParcel on the sending side and through the CREATOR-backed constructor or readFromParcel
 * on the receiving side, and all three walk the same field sequence, so they must be changed
 * together. getCollectBookBean builds a CollectBookBean from a few book fields on first request
 * and caches it in collectBookBean, which also travels inside the parcel.
 */
package com.zentadex.quatetix.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class BookBean implements MultiItemEntity, Parcelable {

	/**
	 * BOOK and BANNER name two itemType values. A new instance's itemType is the int default 0, so
	 * it reports BOOK until setItemType or a parcel supplies another value.
	 */
	public static final int BOOK = 0;

	public static final int BANNER = 1;

	private String action;

	/**
	 * Either JSON key, book or book_id, fills this one field, so responses that use either name
	 * end up in the id that createFollowBookBean and the parcel copy.
	 */
	@SerializedName(value = "book", alternate = "book_id")
	private String book;

	/**
	 * Cache behind getCollectBookBean. Once set, it is not rebuilt when book, v_book, penname,
	 * img_url or chapter change later, so setters called after the first getCollectBookBean call
	 * leave the cached copy holding the old values.
	 */
	private CollectBookBean collectBookBean;

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	// 板块
	private String section;

	// 位置
	private int pos;

	private String v_book;

	private int rank;

	private String penname;

	/**
	 * Explicit names here map the JSON keys author_id, is_listen and chapter_count onto camel-case
	 * fields; the remaining fields carry no annotation.
	 */
	@SerializedName(value = "author_id")
	private String authorId;

	@SerializedName(value = "is_listen")
	private boolean isListen;

	@SerializedName(value = "chapter_count")
	private int chapterCount;

	private String img_url;

	private String intro;

	private String gx_val;

	private String public_size;

	private String ticket_count;

	private String class_a;

	private String tuijian_ad;

	private String dress_url;

	private String v_u_chapter;

	private String u_chapter;

	private int is_tuijian;

	private int guard_gp01;

	private int guard_gp02;

	private int guard_gp03;

	private String img_src;

	private String content;

	/**
	 * Int chapter value that createFollowBookBean turns into text for the followed book's last
	 * chapter. The string fields last_chapter and last_v_chapter are separate and that method does
	 * not read them.
	 */
	private int chapter;

	private int book_type;

	private String cover;

	private String banner_link;

	private int is_finish;

	private float cover_width;

	private float cover_height;

	private String uri;

	private String first_chapter;

	private String first_v_chapter;

	private String tag;

	public String getShow_string() {
		return show_string;
	}

	public void setShow_string(String show_string) {
		this.show_string = show_string;
	}

	private String show_string;

	private String last_chapter;

	private String last_v_chapter;

	private int itemType;

	public boolean isIs_ad() {
		return is_ad;
	}

	public void setIs_ad(boolean is_ad) {
		this.is_ad = is_ad;
	}

	private boolean is_ad;

	/**
	 * Leaves every field at its default (null, 0, false). It is the public way to make an instance
	 * without a parcel, since the Parcel constructor is protected.
	 */
	public BookBean() {
	}

	/**
	 * Copies book, v_book, penname and img_url into a new CollectBookBean and sets its last
	 * chapter to the int chapter as text: chapter 12 becomes "12", and an unset chapter becomes
	 * "0". Each call returns a fresh object; getCollectBookBean is the path that keeps one.
	 */
	public CollectBookBean createFollowBookBean() {
		CollectBookBean followBookBean = new CollectBookBean();
		followBookBean.setBook(getBook());
		followBookBean.setV_book(getV_book());
		followBookBean.setPenname(getPenname());
		followBookBean.setImg_url(getImg_url());
		followBookBean.setLastChapter(getChapter() + "");
		return followBookBean;
	}

	/**
	 * Zero declares that the flattened form carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getAction() {
		return action;
	}

	public String getAuthorId() {
		return authorId;
	}

	public String getBanner_link() {
		return banner_link;
	}

	public String getBook() {
		return book;
	}

	public int getBook_type() {
		return book_type;
	}

	public int getChapter() {
		return chapter;
	}

	public int getChapterCount() {
		return chapterCount;
	}

	public String getClass_a() {
		return class_a;
	}

	public CollectBookBean getCollectBookBean() {
		// Builds only when nothing is cached. A non-null value already present, including one
		// restored from a parcel, is returned unchanged.
		if (collectBookBean == null) {
			collectBookBean = createFollowBookBean();
		}
		return collectBookBean;
	}

	public String getContent() {
		return content;
	}

	public String getCover() {
		return cover;
	}

	public float getCover_height() {
		return cover_height;
	}

	public float getCover_width() {
		return cover_width;
	}

	public String getDress_url() {
		return dress_url;
	}

	public String getFirst_chapter() {
		return first_chapter;
	}

	public String getFirst_v_chapter() {
		return first_v_chapter;
	}

	public int getGuard_gp01() {
		return guard_gp01;
	}

	public int getGuard_gp02() {
		return guard_gp02;
	}

	public int getGuard_gp03() {
		return guard_gp03;
	}

	public String getGx_val() {
		return gx_val;
	}

	public String getImg_src() {
		return img_src;
	}

	public String getImg_url() {
		return img_url;
	}

	public String getIntro() {
		return intro;
	}

	public int getIs_finish() {
		return is_finish;
	}

	public int getIs_tuijian() {
		return is_tuijian;
	}

	/**
	 * Returns the stored itemType as is. Nothing here derives it from the book fields, so it stays
	 * 0 (BOOK) unless setItemType or a parcel supplies another value.
	 */
	@Override
	public int getItemType() {
		return itemType;
	}

	public String getLast_chapter() {
		return last_chapter;
	}

	public String getLast_v_chapter() {
		return last_v_chapter;
	}

	public String getPenname() {
		return penname;
	}

	public int getPos() {
		return pos;
	}

	public String getPublic_size() {
		return public_size;
	}

	public int getRank() {
		return rank;
	}

	public String getTag() {
		return tag;
	}

	public String getTicket_count() {
		return ticket_count;
	}

	public String getTuijian_ad() {
		return tuijian_ad;
	}

	public String getU_chapter() {
		return u_chapter;
	}

	public String getUri() {
		return uri;
	}

	public String getV_book() {
		return v_book;
	}

	public String getV_u_chapter() {
		return v_u_chapter;
	}

	public boolean isListen() {
		return isListen;
	}

	/**
	 * Refills this existing instance from a parcel in the same sequence as writeToParcel and the
	 * Parcel constructor. Parcel values carry no names, so each read takes the next value by
	 * position. Swapping two lines, or adding a field to one method only, shifts every later field
	 * onto the wrong value.
	 */
	public void readFromParcel(Parcel in) {
		book = in.readString();
		v_book = in.readString();
		rank = in.readInt();
		penname = in.readString();
		authorId = in.readString();
		// Booleans travel as one byte: writeToParcel writes 1 or 0, and any nonzero byte reads
		// back as true.
		isListen = in.readByte() != 0;
		chapterCount = in.readInt();
		img_url = in.readString();
		intro = in.readString();
		gx_val = in.readString();
		public_size = in.readString();
		ticket_count = in.readString();
		class_a = in.readString();
		tuijian_ad = in.readString();
		dress_url = in.readString();
		v_u_chapter = in.readString();
		u_chapter = in.readString();
		is_tuijian = in.readInt();
		guard_gp01 = in.readInt();
		guard_gp02 = in.readInt();
		guard_gp03 = in.readInt();
		img_src = in.readString();
		content = in.readString();
		chapter = in.readInt();
		book_type = in.readInt();
		cover = in.readString();
		banner_link = in.readString();
		is_finish = in.readInt();
		cover_width = in.readFloat();
		cover_height = in.readFloat();
		first_chapter = in.readString();
		first_v_chapter = in.readString();
		tag = in.readString();
		last_chapter = in.readString();
		last_v_chapter = in.readString();
		itemType = in.readInt();
		is_ad = in.readByte() != 0;
		uri = in.readString();
		action = in.readString();
		// CollectBookBean's class loader lets the nested object be rebuilt on the receiving side.
		// A null written by the sender comes back as null.
		collectBookBean = in.readParcelable(CollectBookBean.class.getClassLoader());
		section = in.readString();
		pos = in.readInt();
		show_string = in.readString();
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}

	public void setBanner_link(String banner_link) {
		this.banner_link = banner_link;
	}

	public void setBook(String book) {
		this.book = book;
	}

	public void setBook_type(int book_type) {
		this.book_type = book_type;
	}

	public void setChapter(int chapter) {
		this.chapter = chapter;
	}

	public void setChapterCount(int chapterCount) {
		this.chapterCount = chapterCount;
	}

	public void setClass_a(String class_a) {
		this.class_a = class_a;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setCover_height(float cover_height) {
		this.cover_height = cover_height;
	}

	public void setCover_width(float cover_width) {
		this.cover_width = cover_width;
	}

	public void setDress_url(String dress_url) {
		this.dress_url = dress_url;
	}

	public void setFirst_chapter(String first_chapter) {
		this.first_chapter = first_chapter;
	}

	public void setFirst_v_chapter(String first_v_chapter) {
		this.first_v_chapter = first_v_chapter;
	}

	public void setGuard_gp01(int guard_gp01) {
		this.guard_gp01 = guard_gp01;
	}

	public void setGuard_gp02(int guard_gp02) {
		this.guard_gp02 = guard_gp02;
	}

	public void setGuard_gp03(int guard_gp03) {
		this.guard_gp03 = guard_gp03;
	}

	public void setGx_val(String gx_val) {
		this.gx_val = gx_val;
	}

	public void setImg_src(String img_src) {
		this.img_src = img_src;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setIs_finish(int is_finish) {
		this.is_finish = is_finish;
	}

	public void setIs_tuijian(int is_tuijian) {
		this.is_tuijian = is_tuijian;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public void setLast_chapter(String last_chapter) {
		this.last_chapter = last_chapter;
	}

	public void setLast_v_chapter(String last_v_chapter) {
		this.last_v_chapter = last_v_chapter;
	}

	public void setListen(boolean isListen) {
		this.isListen = isListen;
	}

	public void setPenname(String penname) {
		this.penname = penname;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	public void setPublic_size(String public_size) {
		this.public_size = public_size;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTicket_count(String ticket_count) {
		this.ticket_count = ticket_count;
	}

	public void setTuijian_ad(String tuijian_ad) {
		this.tuijian_ad = tuijian_ad;
	}

	public void setU_chapter(String u_chapter) {
		this.u_chapter = u_chapter;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public void setV_book(String v_book) {
		this.v_book = v_book;
	}

	public void setV_u_chapter(String v_u_chapter) {
		this.v_u_chapter = v_u_chapter;
	}

	/**
	 * Reads fields directly rather than through getters. As a result, collectBookBean is sent only
	 * if getCollectBookBean already ran or a parcel already filled it; otherwise null crosses and
	 * the receiver builds its own on first request.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(book);
		out.writeString(v_book);
		out.writeInt(rank);
		out.writeString(penname);
		out.writeString(authorId);
		out.writeByte((byte) (isListen ? 1 : 0));
		out.writeInt(chapterCount);
		out.writeString(img_url);
		out.writeString(intro);
		out.writeString(gx_val);
		out.writeString(public_size);
		out.writeString(ticket_count);
		out.writeString(class_a);
		out.writeString(tuijian_ad);
		out.writeString(dress_url);
		out.writeString(v_u_chapter);
		out.writeString(u_chapter);
		out.writeInt(is_tuijian);
		out.writeInt(guard_gp01);
		out.writeInt(guard_gp02);
		out.writeInt(guard_gp03);
		out.writeString(img_src);
		out.writeString(content);
		out.writeInt(chapter);
		out.writeInt(book_type);
		out.writeString(cover);
		out.writeString(banner_link);
		out.writeInt(is_finish);
		out.writeFloat(cover_width);
		out.writeFloat(cover_height);
		out.writeString(first_chapter);
		out.writeString(first_v_chapter);
		out.writeString(tag);
		out.writeString(last_chapter);
		out.writeString(last_v_chapter);
		out.writeInt(itemType);
		out.writeByte((byte) (is_ad ? 1 : 0));
		out.writeString(uri);
		out.writeString(action);
		// Passes the same flags down, so the nested object is written under the same context as
		// this one.
		out.writeParcelable(collectBookBean, flags);
		out.writeString(section);
		out.writeInt(pos);
		out.writeString(show_string);
	}

	/**
	 * Android finds this static field by name to rebuild BookBean instances. createFromParcel
	 * delegates to the protected Parcel constructor, and newArray only allocates, leaving each
	 * slot null.
	 */
	public static final Creator<BookBean> CREATOR = new Creator<BookBean>() {
		@Override
		public BookBean createFromParcel(Parcel in) {
			return new BookBean(in);
		}

		@Override
		public BookBean[] newArray(int size) {
			return new BookBean[size];
		}
	};

	/**
	 * Builds a new instance with the same read sequence as readFromParcel. Its order must equal
	 * writeToParcel's write order field for field.
	 */
	protected BookBean(Parcel in) {
		book = in.readString();
		v_book = in.readString();
		rank = in.readInt();
		penname = in.readString();
		authorId = in.readString();
		isListen = in.readByte() != 0;
		chapterCount = in.readInt();
		img_url = in.readString();
		intro = in.readString();
		gx_val = in.readString();
		public_size = in.readString();
		ticket_count = in.readString();
		class_a = in.readString();
		tuijian_ad = in.readString();
		dress_url = in.readString();
		v_u_chapter = in.readString();
		u_chapter = in.readString();
		is_tuijian = in.readInt();
		guard_gp01 = in.readInt();
		guard_gp02 = in.readInt();
		guard_gp03 = in.readInt();
		img_src = in.readString();
		content = in.readString();
		chapter = in.readInt();
		book_type = in.readInt();
		cover = in.readString();
		banner_link = in.readString();
		is_finish = in.readInt();
		cover_width = in.readFloat();
		cover_height = in.readFloat();
		first_chapter = in.readString();
		first_v_chapter = in.readString();
		tag = in.readString();
		last_chapter = in.readString();
		last_v_chapter = in.readString();
		itemType = in.readInt();
		is_ad = in.readByte() != 0;
		uri = in.readString();
		action = in.readString();
		collectBookBean = in.readParcelable(CollectBookBean.class.getClassLoader());
		section = in.readString();
		pos = in.readInt();
		show_string = in.readString();
	}
}
