/*
 * Holds one community page payload as four independent lists: banner entries, name/code
 * categories, the main post list and a top-topic list. Every getter in these types returns the
 * stored reference itself, so a caller that changes a returned list or array also changes the
 * bean. The only computed accessor is getImgUrls on a post, which turns that post's image array
 * into a fresh list. None of the lists starts out initialized, so each getter returns null until
 * its setter has run.
 */
package com.zentadex.quatetix.model.bean;

import java.util.ArrayList;
import java.util.List;

public class CommunityBean {

    /**
     * All four list fields start null; callers must check for null before iterating them.
     */
    private List<BannerBean> banners;
    private List<ClassesBean> classes;
    private List<ListBean> list;
    private List<ToppicBean> toplist;

    public List<BannerBean> getBanners() {
        return banners;
    }

    public List<ClassesBean> getClasses() {
        return classes;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<ToppicBean> getToplist() {
        return toplist;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public void setClasses(List<ClassesBean> classes) {
        this.classes = classes;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setToplist(List<ToppicBean> toplist) {
        this.toplist = toplist;
    }

    /**
     * One banner entry: an image string paired with a url string. Both stay null until set.
     */
    public static class BannerBean {

        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * A category entry that pairs a code with a name. Nothing here checks that codes are unique
     * across the classes list.
     */
    public static class ClassesBean {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Lighter record used by toplist, with only title, user, review and two flags. Unlike ListBean
     * it has no images, counts or membership fields.
     */
    public static class ToppicBean {

        /**
         * Both booleans default to false, so a topic whose flags were never set reads false from
         * isIs_new and isIs_top.
         */
        private boolean is_new;
        private boolean is_top;
        private String review;
        private String title;
        private String user;

        public String getReview() {
            return review;
        }

        public String getTitle() {
            return title;
        }

        public String getUser() {
            return user;
        }

        /**
         * The boolean getter prefix "is" is joined onto the field name is_new. Renaming the method
         * changes the property name that JavaBean-style tools derive from it.
         */
        public boolean isIs_new() {
            return is_new;
        }

        public boolean isIs_top() {
            return is_top;
        }

        public void setIs_new(boolean is_new) {
            this.is_new = is_new;
        }

        public void setIs_top(boolean is_top) {
            this.is_top = is_top;
        }

        public void setReview(String review) {
            this.review = review;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser(String user) {
            this.user = user;
        }
    }


    /**
     * Full post record for the main list. pic_num and visit_num are held as String, while
     * reply_num, member_type and pay_level are int, so string values have to be parsed by whoever
     * needs a number.
     */
    public static class ListBean {
        private String avatar_dress;
        private String content;
        private String img_url;
        /**
         * Raw image array that getImgUrls reads. It must be non-null before that call.
         */
        private String[] imgs;
        private boolean is_member;
        private boolean is_new;
        private boolean is_top;
        /**
         * Primitive ints read 0 and booleans read false when never set. Those values cannot be
         * told apart from an explicit 0 or false.
         */
        private int member_type;
        private int pay_level;
        private String pic_num;
        private int reply_num;
        private String review;
        private String time;
        private String title;
        private String user;
        private String v_user;
        private String visit_num;

        public String getAvatar_dress() {
            return avatar_dress;
        }

        public String getContent() {
            return content;
        }

        /**
         * Copies imgs element by element into a new ArrayList and keeps their order. For example,
         * imgs {"a.jpg", "b.jpg"} gives [a.jpg, b.jpg], and adding to that list leaves the array
         * untouched. An empty array gives an empty list. A null array makes the for-each loop
         * throw NullPointerException, so setImgs must run first.
         */
        public List<String> getImgUrls(){
            List<String> imgList = new ArrayList<>();
            for(String item:getImgs()){
                imgList.add(item);
            }
            return imgList;
        }

        public String getImg_url() {
            return img_url;
        }

        /**
         * Returns the array itself, not a copy. Writes into it show up in later getImgUrls
         * results.
         */
        public String[] getImgs() {
            return imgs;
        }

        public int getMember_type() {
            return member_type;
        }

        public int getPay_level() {
            return pay_level;
        }

        public String getPic_num() {
            return pic_num;
        }

        public int getReply_num() {
            return reply_num;
        }

        public String getReview() {
            return review;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getUser() {
            return user;
        }

        public String getV_user() {
            return v_user;
        }

        public String getVisit_num() {
            return visit_num;
        }

        public boolean isIs_member() {
            return is_member;
        }

        public boolean isIs_new() {
            return is_new;
        }

        public boolean isIs_top() {
            return is_top;
        }

        public void setAvatar_dress(String avatar_dress) {
            this.avatar_dress = avatar_dress;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        /**
         * Stores the caller's array by reference, so later changes to that array change this
         * post's images.
         */
        public void setImgs(String[] imgs) {
            this.imgs = imgs;
        }

        public void setIs_member(boolean is_member) {
            this.is_member = is_member;
        }

        public void setIs_new(boolean is_new) {
            this.is_new = is_new;
        }

        public void setIs_top(boolean is_top) {
            this.is_top = is_top;
        }

        public void setMember_type(int member_type) {
            this.member_type = member_type;
        }

        public void setPay_level(int pay_level) {
            this.pay_level = pay_level;
        }

        public void setPic_num(String pic_num) {
            this.pic_num = pic_num;
        }

        public void setReply_num(int reply_num) {
            this.reply_num = reply_num;
        }

        public void setReview(String review) {
            this.review = review;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public void setV_user(String v_user) {
            this.v_user = v_user;
        }

        public void setVisit_num(String visit_num) {
            this.visit_num = visit_num;
        }
    }
}
