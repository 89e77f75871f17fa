package com.zentadex.quatetix.model.manager;

import com.zentadex.quatetix.model.bean.UserBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.session.UserSession;

/**
 * The signed-in user's membership: member or not, lifetime (member_type other than 1) or until
 * member_end_date.
 */
public class MemberManager {

    private static final MemberManager instance = new MemberManager();

    public static MemberManager getInstance() {
        return instance;
    }

    public boolean isVip() {
        return UserSession.getInstance().isMember();
    }

    public boolean isLifetime() {
        return isVip() && UserSession.getInstance().getUser().getMember_type() != 1;
    }

    /** Whole days left until member_end_date (yyyy-MM-dd...); 0 when it is past or unreadable. */
    public int getRemainDays() {
        UserBean user = UserSession.getInstance().getUser();
        try {
            long end = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(user.getMember_end_date()).getTime();
            return (int) Math.max(0, TimeUnit.MILLISECONDS.toDays(end - System.currentTimeMillis()));
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
