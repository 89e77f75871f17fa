/*
 * Reads and writes login state and user data through PreferenceHelper, using an eagerly created
 * singleton. The user is stored as a JSON string and parsed again on every getUser call, and
 * isPhoneBound and isMember build on that. getAuthCode prefers the code held by StoryRepository
 * and falls back to the stored string. The login flag and the stored user are separate entries,
 * and setting one does not change the other.
 */
package app.session;

import android.text.TextUtils;

import com.zentadex.quatetix.model.bean.AuthCodeBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.model.local.StoryRepository;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.PreferenceHelper;
import com.zentadex.quatetix.utils.StringUtils;

public class UserSession {

    /**
     * Created when the class loads, so getInstance needs no null check or lock.
     */
    private static UserSession _instance = new UserSession();

    public static UserSession getInstance() {
        return _instance;
    }

    public String getAuthCode() {
        AuthCodeBean authCodeBean = StoryRepository.getInstance().getAuthCode();
        // A code from StoryRepository wins over the stored string.
        if (authCodeBean != null) {
            return authCodeBean.getAuthCode();
        }
        String authCode = PreferenceHelper.getInstance().getObject("AUTH_CODE", String.class); //获取验证码
        // Falls back to an empty string, so the result is never null.
        return StringUtils.isEmpty(authCode) ? "" : authCode;
    }

    /**
     * 获取用户信息
     */
    public UserBean getUser() {
        String user = PreferenceHelper.getInstance().getObject("USER_INFO", String.class);
        // Parses the stored JSON on each call, so the caller gets a new object each time.
        return JsonUtils.fromJson(user, UserBean.class);
    }

    /**
     * 获取用户channel
     */
    public String getSubChannel() {
        return PreferenceHelper.getInstance().getString("sub_channel", "");
    }

    public String getSubChannelType() {
        return PreferenceHelper.getInstance().getString("sub_channel_type", "");
    }

    public boolean isPhoneBound() {
        // The null check and the phone read each parse the stored user again.
        if (getUser() == null) {
            return false;
        }
        return !TextUtils.isEmpty(getUser().getPhone());
    }

    /**
     * 判断是否登录
     */
    public boolean isLoggedIn() {
        return PreferenceHelper.getInstance().getBoolean("IS_LOGIN", false);
    }

    public boolean isMember() {
        // Checks the login flag first, so the stored user is parsed only when logged in; a member
        // is a user whose is_member equals 1.
        return isLoggedIn() && getUser().getIs_member() == 1;
    }

    /**
     * 判断是否游客登录
     */
    public boolean isVisitorLogin() {
        return PreferenceHelper.getInstance().getBoolean("IS_VISITOR_LOGIN", false);
    }

    /**
     * 设置验证码(登录使用凭证)
     */
    public void setAuthCode(String authCode) {
        // Read back by getAuthCode only when StoryRepository holds no code.
        PreferenceHelper.getInstance().putObject("AUTH_CODE", authCode);
    }

    /**
     * 存储用户信息
     */
    public void setUser(UserBean user) {
        // Serialized to JSON so that getUser can parse it back.
        String json = JsonUtils.toJson(user, UserBean.class);
        PreferenceHelper.getInstance().putObject("USER_INFO", json);
    }

    /**
     * 设置是否登录
     */
    public void setLoggedIn(boolean login) {
        // Changes only the flag; the stored user stays until setUser replaces it.
        PreferenceHelper.getInstance().putBoolean("IS_LOGIN", login);
    }

    /**
     * 设置用户channel
     */
    public void setSubChannel(String subChannel) {
        // getSubChannel defaults to an empty string when unset.
        PreferenceHelper.getInstance().putString("sub_channel", subChannel);
    }

    public void setSubChannelType(String subChannelType) {
        PreferenceHelper.getInstance().putString("sub_channel_type", subChannelType);
    }

    public void setVisitorLogin(boolean login) {
        // Separate from IS_LOGIN; isLoggedIn does not read this flag.
        PreferenceHelper.getInstance().putBoolean("IS_VISITOR_LOGIN", login);
    }

}
