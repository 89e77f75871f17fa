/*
 * Declares the guild HTTP endpoints as a Retrofit interface, mapping each method to a relative
 * path. Each method returns an RxJava Single of HttpResult that carries the typed payload. No
 * request is sent until the Single is subscribed, and each subscription makes its own call.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.GuildBean;
import com.zentadex.quatetix.model.bean.GuildDetailBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.MyGuildBean;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface GuildService {

    @GET("v1/guild/guildList")
    Single<HttpResult<List<GuildBean>>> getGuildList(@Query("book") String bookId,
                                                     @Query("type") String type);

    /**
     * The file part and the description part are sent as separate multipart sections, and the
     * result payload is untyped.
     */
    @Multipart
    @POST("v1/guild/uploadGuild")
    Single<HttpResult<Object>> uploadGuildCover(@Part MultipartBody.Part id_file, @Part("description") RequestBody description);

    @GET("v1/guild/createGuildName")
    Single<HttpResult<Object>> createGuildName(@Query("book") String book, @Query("guild_name") String name);

    @FormUrlEncoded
    @POST("v1/guild/createGuild")
    Single<HttpResult<Object>> createGuild(@Field("book") String book, @Field("guild_name") String name,
                                           @Field("intro") String intro, @Field("img_key") String img_key);

    @GET("v1/guild/guildDetail")
    Single<HttpResult<GuildDetailBean>> getGuildDetail(@Query("guild_id") String id);

    @FormUrlEncoded
    @POST("v1/guild/joinGuild")
    Single<HttpResult<Object>> doJoinGuild(@Field("guild_id") String id);


    @GET("v1/guild/getMyGuild")
    Single<HttpResult<List<MyGuildBean>>> getMyGuilds();

}
