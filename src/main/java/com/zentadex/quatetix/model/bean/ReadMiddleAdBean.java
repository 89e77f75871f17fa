/*
 * Two nested holders of strings only. Either holder is null when unfilled, so check getAd_reminder
 * and getMember_reminder before reading inside them.
 */
package com.zentadex.quatetix.model.bean;

/**
 * The reader's middle ad config: video-ad and member reminders.
 */
public class ReadMiddleAdBean {
    private AdReminderBean ad_reminder;
    private MemberReminderBean member_reminder;

    public AdReminderBean getAd_reminder() {
        return ad_reminder;
    }

    public MemberReminderBean getMember_reminder() {
        return member_reminder;
    }

    public static class AdReminderBean {
        private String video_ad_id;
        private String video_button_img;
        /**
         * A string, so any branch on the platform compares text.
         */
        private String video_ad_platform;

        public String getVideo_ad_id() {
            return video_ad_id;
        }

        public String getVideo_button_img() {
            return video_button_img;
        }

        public String getVideo_ad_platform() {
            return video_ad_platform;
        }
    }

    public static class MemberReminderBean {
        private String button_img;

        public String getButton_img() {
            return button_img;
        }
    }
}
