/*
 * Retrofit GET endpoints that list the user's avatar dresses and wear or delete one by dress_id.
 * Each sends the id as a query parameter and returns a Single of HttpResult.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.AvatarDressBean;
import com.zentadex.quatetix.model.bean.HttpResult;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AvatarDressService {

    @GET("v1/user/get_my_avatar_dress_list")
    Single<HttpResult<AvatarDressBean>> getAvatarDressList();

    @GET("v1/user/dress_my_avatar")
    Single<HttpResult<Object>> dressMyAvatar(@Query("dress_id") String dressId);

    @GET("v1/user/del_my_avatar_dress")
    Single<HttpResult<Object>> deleteAvatarDress(@Query("dress_id") String dressId);
}
