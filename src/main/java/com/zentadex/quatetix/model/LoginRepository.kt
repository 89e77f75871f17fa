/*
 * Builds RxJava Single chains that call LoginService for visitor login, account login, SMS codes,
 * phone binding and account cancellation. The four account-login methods share one flow: read the
 * sub-channel from UserSession, add the stored reading preferences when the session is a visitor
 * login, and request an auth code. That code is then stored in UserSession and StoryRepository and
 * used to fetch the user with getUserInfo. Responses are unwrapped by HttpResultMapper where it is
 * applied, and every chain ends by composing through RxUtils.toSimpleSingle.
 */
package com.zentadex.quatetix.model

import app.session.UserSession
import com.zentadex.quatetix.model.bean.AuthCodeBean
import com.zentadex.quatetix.model.bean.BaseVisitorLoginBean
import com.zentadex.quatetix.model.bean.BindPhoneResultBean
import com.zentadex.quatetix.model.bean.HttpResult
import com.zentadex.quatetix.model.bean.SMSAuthBean
import com.zentadex.quatetix.model.bean.UserBean
import com.zentadex.quatetix.model.local.StoryRepository
import com.zentadex.quatetix.network.api.LoginService
import com.zentadex.quatetix.utils.PreferenceHelper
import com.zentadex.quatetix.utils.RxUtils
import io.reactivex.Single

/**
 * Each method builds a new service through BaseModel.createService, so no request state is held
 * between calls.
 */
class LoginRepository : BaseModel() {
    /**
     * Sends only the sub-channel pair from UserSession and maps the response to a
     * BaseVisitorLoginBean.
     */
    fun visitorLogin(): Single<BaseVisitorLoginBean>?{
        val subChannel = UserSession.getInstance().subChannel
        val subChannelType = UserSession.getInstance().subChannelType
        return createService(LoginService::class.java).visitorNew(subChannel,subChannelType).map(HttpResultMapper()).compose(
            RxUtils::toSimpleSingle)
    }

    fun codeLogin(phoneNumber: String, code: String): Single<UserBean>{
        val subChannel = UserSession.getInstance().subChannel
        val subChannelType = UserSession.getInstance().subChannelType
        val params = LinkedHashMap<String,String>()
        // The preferences are sent only for a visitor session, so choices made before signing in
        // go with the login request. The defaults fill keys that were never saved; for example, a
        // visitor who never picked an age sends age "0".
        if(UserSession.getInstance().isVisitorLogin){
            params["channel"] = PreferenceHelper.getInstance().getString( "READ_PREFERENCE_GENDER", "3")
            params["hobby"] = PreferenceHelper.getInstance().getString( "READ_PREFERENCE_CLASSIFY", "")
            params["age"] = PreferenceHelper.getInstance().getString( "READ_PREFERENCE_AGE", "0")
        }
        return createService(LoginService::class.java)
            .codeLogin(phoneNumber,code,
                subChannel,subChannelType,params)
            .map(HttpResultMapper())
            .flatMap<HttpResult<UserBean>> { authCode: String ->
                UserSession.getInstance().authCode = authCode
                run {
                    val bean = AuthCodeBean()
                    // The id is fixed at 1, so every login saves its auth code under the same id.
                    bean.id = 1
                    bean.authCode = authCode
                    StoryRepository.getInstance().saveAuthCode(bean)
                }
                createService(
                    LoginService::class.java
                )
                    .getUserInfo(authCode)
            }
            .map(HttpResultMapper())
            .compose { RxUtils.toSimpleSingle(it) }
    }



    /**
     * Same chain as codeLogin, but it starts from a user name and password.
     */
    fun doLogin(userName: String, password: String): Single<UserBean> {
        val subChannel = UserSession.getInstance().subChannel
        val subChannelType = UserSession.getInstance().subChannelType
        val params = LinkedHashMap<String, String>()
        // This is the same visitor-only preference block as in codeLogin, with the same defaults.
        if (UserSession.getInstance().isVisitorLogin) {
            params["channel"] = PreferenceHelper.getInstance().getString("READ_PREFERENCE_GENDER", "3")
            params["hobby"] = PreferenceHelper.getInstance().getString("READ_PREFERENCE_CLASSIFY", "")
            params["age"] = PreferenceHelper.getInstance().getString("READ_PREFERENCE_AGE", "0")
        }
        return createService(LoginService::class.java)
            .getAuthCode(userName, password, subChannel, subChannelType, params)
            .map(HttpResultMapper())
            .flatMap<HttpResult<UserBean>> { authCode: String ->
                UserSession.getInstance().authCode = authCode
                run {
                    val bean = AuthCodeBean()
                    bean.id = 1
                    bean.authCode = authCode
                    StoryRepository.getInstance().saveAuthCode(bean)
                }
                createService(LoginService::class.java)
                    .getUserInfo(authCode)
            }
            .map(HttpResultMapper())
            .compose { RxUtils.toSimpleSingle(it) }
    }

    /**
     * Only the phone number is sent; the sub-channel and preferences are not added here.
     */
    fun sendAuthSms(phoneNum:String): Single<SMSAuthBean>{
        return createService(LoginService::class.java)
            .sendAuthSMS(phoneNum)
            .map(HttpResultMapper())
            .compose(RxUtils::toSimpleSingle)
    }

    /**
     * No HttpResultMapper is applied, so the service call itself must already yield
     * Single<BindPhoneResultBean> for this to compile.
     */
    fun bindOtherPhone(phoneNumber: String,authCode:String): Single<BindPhoneResultBean> {
        return  createService(LoginService::class.java)
            .bindOtherPhone(phoneNumber,authCode)
            .compose(RxUtils::toSimpleSingle)
    }

    /**
     * As in bindOtherPhone, the service result is passed through unmapped, here keyed only by the
     * access token.
     */
    fun oneKeyBindPhone(accessToken:String): Single<BindPhoneResultBean> {
        return  createService(LoginService::class.java)
            .oneKeyBindPhone(accessToken)
            .compose(RxUtils::toSimpleSingle)
    }

    /**
     * The unwrapped payload is typed as Any, so callers can only observe success or error, not a
     * typed result.
     */
    fun unBindPhone(phoneNumber: String,SMSVerifiCode:String,authCode:String):Single<Any>{
        return  createService(LoginService::class.java)
            .unBindPhone(phoneNumber,SMSVerifiCode,authCode)
            .map(HttpResultMapper())
            .compose(RxUtils::toSimpleSingle)
    }

    /**
     * This call is unmapped like the other binding calls and takes the new number with the auth
     * code.
     */
    fun changePhone(phoneNumber: String,authCode:String):Single<BindPhoneResultBean>{
        return  createService(LoginService::class.java)
            .changePhone(phoneNumber,authCode)
            .compose(RxUtils::toSimpleSingle)
    }

    /**
     * Same chain as codeLogin, but it starts from an access token.
     */
    fun phoneLogin(accessToken:String):Single<UserBean>{
        val subChannel = UserSession.getInstance().subChannel
        val subChannelType = UserSession.getInstance().subChannelType
        val params = LinkedHashMap<String,String>()
        // This is the same visitor-only preference block as in codeLogin, with the same defaults.
        if(UserSession.getInstance().isVisitorLogin){
            params["channel"] = PreferenceHelper.getInstance().getString( "READ_PREFERENCE_GENDER", "3")
            params["hobby"] = PreferenceHelper.getInstance().getString( "READ_PREFERENCE_CLASSIFY", "")
            params["age"] = PreferenceHelper.getInstance().getString( "READ_PREFERENCE_AGE", "0")
        }
        return createService(LoginService::class.java)
            .phoneLogin(accessToken,subChannel,subChannelType,params)
            .map(HttpResultMapper())
            .flatMap<HttpResult<UserBean>> { authCode: String ->
                UserSession.getInstance().authCode = authCode
                run {
                    val bean = AuthCodeBean()
                    bean.id = 1
                    bean.authCode = authCode
                    StoryRepository.getInstance().saveAuthCode(bean)
                }
                createService(
                    LoginService::class.java
                )
                    .getUserInfo(authCode)
            }
            .map(HttpResultMapper())
            .compose { RxUtils.toSimpleSingle(it) }
    }

    /**
     * The request takes no arguments here; its payload is unwrapped to Any like unBindPhone.
     */
    fun cancelAccount(): Single<Any> {
        return createService(LoginService::class.java)
            .cancelAccount()
            .map(HttpResultMapper())
            .compose(RxUtils::toSimpleSingle)
    }

    fun doLoginByMethod(method: String, stringMap: HashMap<String, String>): Single<UserBean> {
        // params is the caller's own map, not a copy, so the entries written below are left in
        // stringMap after the call.
        val params = stringMap
        val subChannel = UserSession.getInstance().subChannel
        val subChannelType = UserSession.getInstance().subChannelType
        // Here the sub-channel pair goes into the map under sub_channel and sub_channel_type
        // instead of being passed as separate arguments. These writes replace any values the
        // caller put under those keys.
        params["sub_channel"] = subChannel
        params["sub_channel_type"] = subChannelType
        // For a visitor session, channel, hobby and age also overwrite caller entries with the
        // same names.
        if (UserSession.getInstance().isVisitorLogin) {
            params["channel"] = PreferenceHelper.getInstance().getString("READ_PREFERENCE_GENDER", "3")
            params["hobby"] = PreferenceHelper.getInstance().getString("READ_PREFERENCE_CLASSIFY", "")
            params["age"] = PreferenceHelper.getInstance().getString("READ_PREFERENCE_AGE", "0")
        }
        // The login method name and the merged map go to the getAuthCode overload; after that the
        // chain matches codeLogin.
        return createService(LoginService::class.java)
            .getAuthCode(method, params)
            .map(HttpResultMapper())
            .flatMap<HttpResult<UserBean>> { authCode: String ->
                UserSession.getInstance().authCode = authCode
                run {
                    val bean = AuthCodeBean()
                    bean.id = 1
                    bean.authCode = authCode
                    StoryRepository.getInstance().saveAuthCode(bean)
                }
                createService(
                    LoginService::class.java
                )
                    .getUserInfo(authCode)
            }
            .map(HttpResultMapper())
            .compose { RxUtils.toSimpleSingle(it) }
    }
}
