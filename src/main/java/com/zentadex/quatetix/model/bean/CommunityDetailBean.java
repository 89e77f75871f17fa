/*
 * Gson-shaped model of one community post and its discussion: the post's own fields, a list of
 * ReplyBodyBean floor replies that each hold nested ReplyBean replies, and ImageBean entries for
 * preview pictures. Only getClickImages and ReplyBodyBean.getImgUrls compute anything, turning
 * image data into flat strings; the other members are plain accessors, plus a toString on
 * ReplyBean. The counts replys_num and replytwo_count are stored apart from the lists they go
 * with, and no setter keeps them in step.
 */
package com.zentadex.quatetix.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level post detail; Gson fills fields by name and leaves absent keys at their defaults, so
 * strings, arrays and lists may be null and ints 0.
 */
public class CommunityDetailBean {

    private String            avatar_dress;        //用户头像挂件
    /**
     * Books attached to the post, of the same BookBean type the floor replies use for their own
     * book lists.
     */
    private List<BookBean>    books;
    private List<ImageBean>   click_images;        //点击的预览图(cover加小尺寸)
    private String            content;             //回复内容
    private String            html_content;        //编辑内容html
    private String[]          img_url;             //cover,originpic图片
    private boolean           is_can_manage_review;
    private boolean           is_member;           //是否是包月
    private boolean           is_top;              //是否置顶主题贴
    private int               member_type;         //包月类型
    private int               pay_level;           //vip等级
    private List<ReplyBodyBean> replys;              //评论内容
    private int               replys_num;          //回复的个数
    private String            share_img_url;       //分享图片(cover)
    private String            time;                //Utils.processTime(发布时间)
    private String            title;               //标题
    private String            user;                //用户名
    private String            user_avatar;         //用户头像
    private String            v_user;              //v
    private String            visit_num;           //浏览次数

    /**
     * Second-level reply held in ReplyBodyBean.replytwo_list; it stores the ids of both the
     * replying and the replied-to user alongside display fields.
     */
    public static class ReplyBean {

        private String replytwo;              //楼层回复id(id)
        private String reply_user;            //楼层回复者id
        private String by_reply_user;         //楼层被回复者id
        private boolean is_can_manage_reply_two;
        private String user;                //用户名
        private String v_user;
        private boolean is_member;          //是否是包月
        private int pay_level;              //vip等级
        private int member_type;            //包月类型
        private String content;             //回复内容
        private String time;                //用户自定义时间(Utils.processTime(create_time));
        private String create_time;         //创建时间(时间戳)
        /**
         * Gson maps the JSON key img_url into replyUserAvatar, so here img_url is one avatar
         * string, unlike the String[] img_url of the post and of the floor replies.
         */
        @SerializedName("img_url")
        private String replyUserAvatar;     //回复者的头像
        private String avatar_dress;        //头像挂件

        /**
         * Lists every field by name and wraps string values in single quotes, so a null string
         * prints as 'null'.
         */
        @Override
        public String toString() {
            return "ReplyBean{" +
                    "replytwo='" + replytwo + '\'' +
                    ", reply_user='" + reply_user + '\'' +
                    ", by_reply_user='" + by_reply_user + '\'' +
                    ", is_can_manage_reply_two=" + is_can_manage_reply_two +
                    ", user='" + user + '\'' +
                    ", v_user='" + v_user + '\'' +
                    ", is_member=" + is_member +
                    ", pay_level=" + pay_level +
                    ", member_type=" + member_type +
                    ", content='" + content + '\'' +
                    ", time='" + time + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", replyUserAvatar='" + replyUserAvatar + '\'' +
                    ", avatar_dress='" + avatar_dress + '\'' +
                    '}';
        }

        public String getAvatar_dress() {
            return avatar_dress;
        }

        public String getBy_reply_user() {
            return by_reply_user;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getMember_type() {
            return member_type;
        }

        public int getPay_level() {
            return pay_level;
        }

        public String getReplyUserAvatar() {
            return replyUserAvatar;
        }

        public String getReply_user() {
            return reply_user;
        }

        public String getReplytwo() {
            return replytwo;
        }

        public String getTime() {
            return time;
        }

        public String getUser() {
            return user;
        }

        public String getV_user() {
            return v_user;
        }

        public boolean isIs_can_manage_reply_two() {
            return is_can_manage_reply_two;
        }

        public boolean isIs_member() {
            return is_member;
        }

        public void setAvatar_dress(String avatar_dress) {
            this.avatar_dress = avatar_dress;
        }

        public void setBy_reply_user(String by_reply_user) {
            this.by_reply_user = by_reply_user;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setIs_can_manage_reply_two(boolean is_can_manage_reply_two) {
            this.is_can_manage_reply_two = is_can_manage_reply_two;
        }

        public void setIs_member(boolean is_member) {
            this.is_member = is_member;
        }

        public void setMember_type(int member_type) {
            this.member_type = member_type;
        }

        public void setPay_level(int pay_level) {
            this.pay_level = pay_level;
        }

        public void setReplyUserAvatar(String replyUserAvatar) {
            this.replyUserAvatar = replyUserAvatar;
        }

        public void setReply_user(String reply_user) {
            this.reply_user = reply_user;
        }

        public void setReplytwo(String replytwo) {
            this.replytwo = replytwo;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public void setV_user(String v_user) {
            this.v_user = v_user;
        }
    }

    /**
     * Preview image entry: getClickImages collects the small img, while url is kept separately;
     * width and height are stored as received and not checked.
     */
    public static class ImageBean {
        private int height;                 //图片高度
        private String img;                 //小尺寸图片
        private String url;                 //原始图片
        private int width;                  //图片宽度

        public int getHeight() {
            return height;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Top-level floor reply inside CommunityDetailBean.replys; its nested replies live in
     * replytwo_list, and replytwo_count is set separately, so it may differ from that list's size.
     */
    public static class ReplyBodyBean {
        private String floor_num;          //楼层
        private String replyone;           //楼层回复id(id)
        private boolean is_can_manage_reply_one;
        private boolean is_host;
        private String user;               //用户名
        private String v_user;             //v标志
        private boolean is_member;         //是否是包月
        private int pay_level;             //vip标志
        private int member_type;           //包月类型
        private String content;            //回复内容
        private String time;               //用户自定义时间(Utils.processTime(time)
        private List<String> imgUrls;      //该回复带图片
        private String[] img_url;          //originpic(预览图片)
        private int replytwo_count;        //楼层回复个数
        private List<ReplyBean> replytwo_list;          //楼层回复列表
        private List<BookBean> books;
        private String       user_avatar;
        /**
         * Kept as a string as received, so callers have to parse it before doing arithmetic.
         */
        private String       zan_num;
        private boolean      is_zan;
        private String       avatar_dress;        //用户头像挂件

        public String getAvatar_dress() {
            return avatar_dress;
        }

        public List<BookBean> getBooks() {
            return books;
        }

        public String getContent() {
            return content;
        }

        public String getFloor_num() {
            return floor_num;
        }

        /**
         * Copies img_url into a new ArrayList on each call, so edits to the returned list never
         * reach the bean; for example {"a","b"} gives [a, b]. img_url must be non-null, since a
         * for-each over a null array throws NullPointerException.
         */
        public List<String> getImgUrls() {
            ArrayList<String> list = new ArrayList<>();
            String[] strings = getImg_url();
            for (String string : strings) {
                list.add(string);
            }
            return list;
        }

        public String[] getImg_url() {
            return img_url;
        }

        public int getMember_type() {
            return member_type;
        }

        public int getPay_level() {
            return pay_level;
        }

        public String getReplyone() {
            return replyone;
        }

        public int getReplytwo_count() {
            return replytwo_count;
        }

        public List<ReplyBean> getReplytwo_list() {
            return replytwo_list;
        }

        public String getTime() {
            return time;
        }

        public String getUser() {
            return user;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getV_user() {
            return v_user;
        }

        public String getZan_num() {
            return zan_num;
        }

        public boolean isIs_can_manage_reply_one() {
            return is_can_manage_reply_one;
        }

        public boolean isIs_host() {
            return is_host;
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

        public void setBooks(List<BookBean> books) {
            this.books = books;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFloor_num(String floor_num) {
            this.floor_num = floor_num;
        }

        public void setImg_url(String[] img_url) {
            this.img_url = img_url;
        }

        public void setIs_can_manage_reply_one(boolean is_can_manage_reply_one) {
            this.is_can_manage_reply_one = is_can_manage_reply_one;
        }

        public void setIs_host(boolean is_host) {
            this.is_host = is_host;
        }

        public void setIs_member(boolean is_member) {
            this.is_member = is_member;
        }

        public void setIs_zan(boolean is_zan) {
            this.is_zan = is_zan;
        }

        public void setMember_type(int member_type) {
            this.member_type = member_type;
        }

        public void setPay_level(int pay_level) {
            this.pay_level = pay_level;
        }

        public void setReplyone(String replyone) {
            this.replyone = replyone;
        }

        public void setReplytwo_count(int replytwo_count) {
            this.replytwo_count = replytwo_count;
        }

        /**
         * Replaces only the list reference; replytwo_count keeps its old value.
         */
        public void setReplytwo_list(List<ReplyBean> replytwo_list) {
            this.replytwo_list = replytwo_list;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public void setV_user(String v_user) {
            this.v_user = v_user;
        }

        public void setZan_num(String zan_num) {
            this.zan_num = zan_num;
        }
    }

    public String getAvatar_dress() {
        return avatar_dress;
    }

    public List<BookBean> getBooks() {
        return books;
    }

    /**
     * The instanceof test is false only when click_images is null, and then null is returned.
     * Otherwise there is one entry per ImageBean holding its small img; two images give a
     * two-element array, and an ImageBean with no img yields a null entry.
     */
    public String[] getClickImages() {
        if(click_images instanceof List){
            String[] strings = new String[click_images.size()];
            for (int i = 0; i < click_images.size(); i++) {
                strings[i] = click_images.get(i).getImg();
            }
            return strings;
        }
        return null;
    }

    /**
     * Returns the live list behind getClickImages, so edits made through it change what
     * getClickImages produces.
     */
    public List<ImageBean> getClick_images() {
        return click_images;
    }

    public String getContent() {
        return content;
    }

    public String getHtml_content() {
        return html_content;
    }

    /**
     * Returns the raw array with no copy; it is null when the JSON had no img_url.
     */
    public String[] getImg_url() {
        return img_url;
    }

    public int getMember_type() {
        return member_type;
    }

    public int getPay_level() {
        return pay_level;
    }

    /**
     * Returns the live list; replys_num is a separate stored number and is not computed from this
     * list's size.
     */
    public List<ReplyBodyBean> getReplys() {
        return replys;
    }

    public int getReplys_num() {
        return replys_num;
    }

    public String getShare_img_url() {
        return share_img_url;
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

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getV_user() {
        return v_user;
    }

    public String getVisit_num() {
        return visit_num;
    }

    public boolean isIs_can_manage_review() {
        return is_can_manage_review;
    }

    public boolean isIs_member() {
        return is_member;
    }

    public boolean isIs_top() {
        return is_top;
    }

    public void setAvatar_dress(String avatar_dress) {
        this.avatar_dress = avatar_dress;
    }

    public void setBooks(List<BookBean> books) {
        this.books = books;
    }

    /**
     * Setting null here makes getClickImages return null rather than an empty array.
     */
    public void setClick_images(List<ImageBean> click_images) {
        this.click_images = click_images;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHtml_content(String html_content) {
        this.html_content = html_content;
    }

    public void setImg_url(String[] img_url) {
        this.img_url = img_url;
    }

    public void setIs_can_manage_review(boolean is_can_manage_review) {
        this.is_can_manage_review = is_can_manage_review;
    }

    public void setIs_member(boolean is_member) {
        this.is_member = is_member;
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

    /**
     * Replaces the list reference without touching replys_num.
     */
    public void setReplys(List<ReplyBodyBean> replys) {
        this.replys = replys;
    }

    public void setReplys_num(int replys_num) {
        this.replys_num = replys_num;
    }

    public void setShare_img_url(String share_img_url) {
        this.share_img_url = share_img_url;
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

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setV_user(String v_user) {
        this.v_user = v_user;
    }

    /**
     * visit_num is held as a string, so it needs parsing before any numeric comparison.
     */
    public void setVisit_num(String visit_num) {
        this.visit_num = visit_num;
    }
}
