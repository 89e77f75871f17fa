/*
 * Holds the reader ad pop-up settings: two image strings plus three reminder blocks, each of which
 * may be absent. Every nested class is Serializable like the outer one, so the whole object can go
 * into an Intent or Bundle extra. A field added to any of them with a non-Serializable type would
 * make writing it fail.
 */
package com.zentadex.quatetix.model.bean;

import java.io.Serializable;

/**
 * The reader's ad pop-up: background and content images, and the ad, pay and member reminders it offers.
 */
public class AdPopBean implements Serializable {
    private String back_img;
    private String content_img;
    private AdReminderBean ad_reminder;
    private PayReminderBean pay_reminder;
    private MemberReminderBean member_reminder;

    public String getBack_img() {
        return back_img;
    }

    public String getContent_img() {
        return content_img;
    }

    public AdReminderBean getAd_reminder() {
        return ad_reminder;
    }

    public PayReminderBean getPay_reminder() {
        return pay_reminder;
    }

    public MemberReminderBean getMember_reminder() {
        return member_reminder;
    }

    /**
     * Timing for the ad reminder, all held as whole seconds in ints.
     */
    public static class AdReminderBean implements Serializable {
        private String ad_type;
        private String ad_id;
        private String button_img;
        /**
         * These are primitive ints, so an absent value reads as 0, and a caller can't tell a
         * missing value from a real 0.
         */
        private int min_show_seconds;
        private int max_show_seconds;
        private int show_interval_seconds;
        private int read_seconds;

        public String getAd_type() {
            return ad_type;
        }

        public String getAd_id() {
            return ad_id;
        }

        public String getButton_img() {
            return button_img;
        }

        public int getMin_show_seconds() {
            return min_show_seconds;
        }

        public int getMax_show_seconds() {
            return max_show_seconds;
        }

        public int getShow_interval_seconds() {
            return show_interval_seconds;
        }

        public int getRead_seconds() {
            return read_seconds;
        }
    }

    /**
     * The pay reminder carries a button image and a single options entry, not a list of them.
     */
    public static class PayReminderBean implements Serializable {
        private String button_img;
        private OptionsBean options;

        public String getButton_img() {
            return button_img;
        }

        public OptionsBean getOptions() {
            return options;
        }

        /**
         * count and price are ints and hold whole numbers only; code is kept as a string.
         */
        public static class OptionsBean implements Serializable {
            private String code;
            private int count;
            private int price;

            public String getCode() {
                return code;
            }

            public int getCount() {
                return count;
            }

            public int getPrice() {
                return price;
            }
        }
    }

    /**
     * All three style values are strings, font_size included, so any parsing into numbers or
     * colours is left to the caller.
     */
    public static class MemberReminderBean implements Serializable {
        private String text;
        private String font_color;
        private String font_size;

        public String getText() {
            return text;
        }

        public String getFont_color() {
            return font_color;
        }

        public String getFont_size() {
            return font_size;
        }
    }
}
