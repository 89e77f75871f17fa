/*
 * Declares the Retrofit calls for login, phone binding and account removal. All but cancelAccount
 * are form-encoded POSTs, so each @Field becomes one body field and @FieldMap adds every entry of
 * its map alongside them. The password, code, token and visitor logins send sub_channel and
 * sub_channel_type as named fields. All four login calls that return a string use
 * HttpResult<String>, while visitor login parses a BaseVisitorLoginBean. The bind and change phone
 * calls parse straight into BindPhoneResultBean without the HttpResult wrapper.
 */
package com.zentadex.quatetix.network.api

import com.zentadex.quatetix.model.bean.BaseVisitorLoginBean
import com.zentadex.quatetix.model.bean.BindPhoneResultBean
import com.zentadex.quatetix.model.bean.HttpResult
import com.zentadex.quatetix.model.bean.SMSAuthBean
import com.zentadex.quatetix.model.bean.UserBean

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * getAuthCode is overloaded: one form posts named fields to the fixed v1/login/index path, the
 * other puts its method argument after v1/ in the path and sends only the map, so that caller must
 * place every field, channel ones included, in the map.
 */
interface LoginService {

    /**
     * 获取验证码，登录或者注册
     */
    @FormUrlEncoded
    @POST("v1/login/index")
    fun getAuthCode(
        @Field("v_user") userName: String,
        @Field("password") password: String,
        @Field("sub_channel") sub_channel: String,
        @Field("sub_channel_type") sub_channel_type: String,
        @FieldMap map: Map<String, String>
    ): Single<HttpResult<String>>

    /**
     * 获取用户信息
     * auth_code  用户的登录唯一表示
     */
    @FormUrlEncoded
    @POST("v1/user/user_info")
    fun getUserInfo(@Field("auth_code") auth_code: String): Single<HttpResult<UserBean>>

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("v1/login/sendCode")
    fun sendAuthSMS(@Field("phone_number") phoneNumber: String): Single<HttpResult<SMSAuthBean>>

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("v1/user/bindPhone")
    fun oneKeyBindPhone(
        @Field("access_token") accessToken: String
    ): Single<BindPhoneResultBean>

    /**
     * 绑定微信、微博、鹅的的手机号
     */
    @FormUrlEncoded
    @POST("v1/user/bindOtherPhone")
    fun bindOtherPhone(
        @Field("phone_number") phoneNumber: String,
        @Field("code") authCode: String
    ): Single<BindPhoneResultBean>

    /**
     * 解除绑定手机号
     */
    @FormUrlEncoded
    @POST("v1/user/unbindPhone")
    fun unBindPhone(
        @Field("phone_number") phoneNumber: String,
        @Field("code") code: String,
        @Field("auth_code") unBindAuhCode: String
    ): Single<HttpResult<Any>>

    /**
     * 用户更换绑定手机号
     */
    @FormUrlEncoded
    @POST("v1/user/changePhone")
    fun changePhone(
        @Field("phone_number") phoneNumber: String,
        @Field("code") authCode: String
    ): Single<BindPhoneResultBean>

    /**
     * 注销账户
     */
    @GET("v1/login/destroyed")
    fun cancelAccount(): Single<HttpResult<Any>>

    /**
     * Logs in with a phone number and verification code; entries of the extra map join the same
     * form body as the named fields.
     */
    @FormUrlEncoded
    @POST("v1/login/codeLogin")
    fun codeLogin(
        @Field("phone_number") phoneNumber: String,
        @Field("code") code: String,
        @Field("sub_channel") subChannel: String,
        @Field("sub_channel_type") subChannelType: String,
        @FieldMap map: Map<String, String>
    ): Single<HttpResult<String>>

    /**
     * Logs in with an access token instead of a code, sending the same channel fields and extra
     * map as codeLogin.
     */
    @FormUrlEncoded
    @POST("v1/login/phoneLogin")
    fun phoneLogin(
        @Field("access_token") accessToken: String,
        @Field("sub_channel") subChannel: String,
        @Field("sub_channel_type") subChannelType: String,
        @FieldMap map: Map<String, String>
    ): Single<HttpResult<String>>

    /**
     * 登录
     * 根据不同登录渠道，请求参数不同，返回结果相同
     */
    @FormUrlEncoded
    @POST("v1/{method}")
    fun getAuthCode(
        @Path("method") method: String,
        @FieldMap map: Map<String, String>
    ): Single<HttpResult<String>>

    /**
     * 游客登录
     */
    @FormUrlEncoded
    @POST("v1/login/visitorNew")
    fun visitorNew(
        @Field("sub_channel") subChannel: String,
        @Field("sub_channel_type") subChannelType: String
    ): Single<HttpResult<BaseVisitorLoginBean>>
}
