/*
 * Book-shelf entry used three ways: as a greenDAO entity with an attached session, as an Android
 * Parcelable, and as a multi-type list adapter item whose kind comes from the book id string. The
 * chapter list is loaded through the session set by __setDaoSession and cached in bookChapterList
 * until resetBookChapterList clears it. delete, refresh and update go through that session's
 * CollectBookBeanDao, so they work only after __setDaoSession has received a non-null session.
 * writeToParcel writes only the string and number fields; the chapter list, the ad object and the
 * DAO references are not parcelled.
 */
package com.zentadex.quatetix.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zentadex.quatetix.model.gen.CollectBookBeanDao;
import com.zentadex.quatetix.model.gen.QuatetixDaoSession;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class CollectBookBean implements Parcelable ,MultiItemEntity{

    /**
     * Item-type codes returned by getItemType; AD and ADD_BOOK are chosen by sentinel book ids,
     * not by a separate flag.
     */
    public static  final int AD = 1;
    public static  final int BOOK = 2;
    public static  final int ADD_BOOK = 3;

    private String book ;
    private String v_book ;
    private String sign ;
    private String img_url ;
    private int book_type ;
    private String intro ;
    private String penname ;
    private String continue_sign ;
    private boolean sign_status ;
    private int fullflag ;
    private String class_a  ;
    private String u_time  ;
    /**
     * Gson fills this from the JSON key u_chapter, so renaming the Java field does not change the
     * wire name.
     */
    @SerializedName("u_chapter")
    private String lastChapter ;
    private String v_u_chapter ;
    private long update_time;
    private String lastRead;
    /**
     * Starts true, so getIsUpdate returns true for a bean from the no-argument constructor until
     * setIsUpdate changes it.
     */
    private boolean isUpdate = true;



    /**
     * Cache for getBookChapterList; null means not loaded yet, and getBookChapters returns it as
     * is without querying.
     */
    private List<ChapterListBean> bookChapterList;
    /**
     * Opaque ad payload for AD rows, set through setAdData; writeToParcel leaves it out.
     */
    Object adView;

    /**
     * Used to resolve relations
     */
    private transient QuatetixDaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient CollectBookBeanDao myDao;

    /**
     * Rebuilds a bean from a Parcel by reading values in sequence; the DAO session, chapter list
     * and ad object start null.
     */
    protected CollectBookBean(Parcel in) {
        book = in.readString();
        v_book = in.readString();
        sign = in.readString();
        img_url = in.readString();
        book_type = in.readInt();
        intro = in.readString();
        penname = in.readString();
        continue_sign = in.readString();
        sign_status = in.readByte() != 0;
        fullflag = in.readInt();
        class_a = in.readString();
        u_time = in.readString();
        lastChapter = in.readString();
        v_u_chapter = in.readString();
        update_time = in.readLong();
        lastRead = in.readString();
        isUpdate = in.readByte() != 0;
    }

    public static final Creator<CollectBookBean> CREATOR = new Creator<CollectBookBean>() {
        @Override
        public CollectBookBean createFromParcel(Parcel in) {
            return new CollectBookBean(in);
        }

        @Override
        public CollectBookBean[] newArray(int size) {
            return new CollectBookBean[size];
        }
    };

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public String getLastRead() {
        return lastRead;
    }

    public void setLastRead(String lastRead) {
        this.lastRead = lastRead;
    }

    public void setV_book(String v_book) {
        this.v_book = v_book;
    }

    public void setBook_type(int book_type) {
        this.book_type = book_type;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    /**
     * class_a and u_time are not parameters here and stay null, and the DAO session stays unset
     * until __setDaoSession.
     */
    public CollectBookBean(String book,String v_book, String sign,String img_url, int book_type, String intro, String penname,
                           String continue_sign, boolean sign_status, int fullflag, String  lastChapter, String v_u_chapter, long update_time, String lastRead, boolean isUpdate) {
        this.book = book;
        this.v_book = v_book;
        this.sign = sign;
        this.img_url = img_url;
        this.book_type = book_type;
        this.intro = intro;
        this.penname = penname;
        this.continue_sign = continue_sign;
        this.sign_status = sign_status;
        this.fullflag = fullflag;
        this.lastChapter = lastChapter;
        this.v_u_chapter = v_u_chapter;
        this.update_time = update_time;
        this.lastRead = lastRead;
        this.isUpdate = isUpdate;
    }

    public CollectBookBean() {
    }

    public String getBook() {
        return book;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getBook_type() {
        return book_type;
    }

    public String getIntro() {
        return intro;
    }

    public String getPenname() {
        return penname;
    }

    public String getContinue_sign() {
        return continue_sign;
    }

    public boolean getSign_status() {
        return sign_status;
    }


    public int getFullflag() {
        return fullflag;
    }



    public String getV_u_chapter() {
        return v_u_chapter;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }


    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setPenname(String penname) {
        this.penname = penname;
    }

    public void setContinue_sign(String continue_sign) {
        this.continue_sign = continue_sign;
    }

    public void setSign_status(boolean sign_status) {
        this.sign_status = sign_status;
    }



    public void setFullflag(int fullflag) {
        this.fullflag = fullflag;
    }



    public void setV_u_chapter(String v_u_chapter) {
        this.v_u_chapter = v_u_chapter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * bookChapterList, adView and the DAO references are not written, so a receiver has to reload
     * chapters through its own session.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(book);
        dest.writeString(v_book);
        dest.writeString(sign);
        dest.writeString(img_url);
        dest.writeInt(book_type);
        dest.writeString(intro);
        dest.writeString(penname);
        dest.writeString(continue_sign);
        dest.writeByte((byte) (sign_status ? 1 : 0));
        dest.writeInt(fullflag);
        dest.writeString(class_a);
        dest.writeString(u_time);
        dest.writeString(lastChapter);
        dest.writeString(v_u_chapter);
        dest.writeLong(update_time);
        dest.writeString(lastRead);
        dest.writeByte((byte) (isUpdate ? 1 : 0));
    }

    /**
     * Synchronized on this, like the store step in getBookChapterList, so the two cannot
     * interleave; the next getBookChapterList call queries the DAO again.
     */
    public synchronized void resetBookChapterList(){
        bookChapterList = null;
    }

    /**
     * Picks the row kind from the book id: "-1" gives ADD_BOOK (3), "0" gives AD (1), and any
     * other value, null included, gives BOOK (2), because equals is called on the literal.
     */
    @Override
    public int getItemType() {
        if("-1".equals(book)){
            return ADD_BOOK;
        }else if("0".equals(book)){
            return AD;
        }else {
            return BOOK;
        }
    }

    public void setAdData(Object data){
        adView = data;
    }
    public Object getAdData(){
        return adView;
    }

    public String getU_time() {
        return u_time;
    }

    public void setU_time(String u_time) {
        this.u_time = u_time;
    }

    public String getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    public String getClass_a() {
        return class_a;
    }

    public void setClass_a(String class_a) {
        this.class_a = class_a;
    }

    /**
     * Lazily loads the chapter list of this book from the DAO session and caches it.
     * Entity must attached to an entity context.
     */
    public List<ChapterListBean> getBookChapterList() {
        // Double-checked load: the query runs outside the lock, so two threads may both query, but
        // only the first to reach the synchronized block stores its list and the later one drops
        // its own result. Throws DaoException when no session is attached.
        if (bookChapterList == null) {
            final QuatetixDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Rows are looked up by this bean's book id.
            List<ChapterListBean> bookChapterListNew = daoSession.getChapterListBeanDao()._queryCollectBookBean_BookChapterList(book);
            synchronized (this) {
                if (bookChapterList == null) {
                    bookChapterList = bookChapterListNew;
                }
            }
        }
        return bookChapterList;
    }

    /**
     * Reads the cache without touching the DAO, so it returns null before a load or after
     * resetBookChapterList.
     */
    public List<ChapterListBean> getBookChapters() {
        return bookChapterList;
    }

    /**
     * Replaces the cache directly and outside the lock; a non-null list set here is what
     * getBookChapterList returns instead of querying.
     */
    public void setBookChapters(List<ChapterListBean> bookChapterList) {
        this.bookChapterList = bookChapterList;
    }

    public boolean isSign_status() {
        return sign_status;
    }

    public boolean getIsUpdate() {
        return this.isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getV_book() {
        return v_book;
    }
    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(QuatetixDaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, and delete, refresh and update
        // then throw DaoException.
        myDao = daoSession != null ? daoSession.getCollectBookBeanDao() : null;
    }
    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Copies the field to a local so the null check and the call use the same DAO even if
        // __setDaoSession runs in between; refresh and update do the same.
        AbstractDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }
    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        AbstractDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }
    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        AbstractDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
