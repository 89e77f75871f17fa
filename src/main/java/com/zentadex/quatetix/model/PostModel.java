/*
 * Sends posts, replies, book comments and image uploads. Each takes a prebuilt okhttp RequestBody
 * passed through unchanged, and the caller receives an untyped Object once HttpResultMapper
 * accepts the header.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.network.api.PostService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

import okhttp3.RequestBody;

public class PostModel extends BaseModel {

  public Single<Object> addCommunityPost(RequestBody body){
    return createService(PostService.class).addCommunityPost(body)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  public Single<Object> addPostReply(RequestBody body){
    return createService(PostService.class).addPostReply(body)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  public Single<Object> addBookComment(RequestBody body){
    return createService(PostService.class).addBookComment(body)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }

  public Single<Object> uploadImages(RequestBody body){
    return createService(PostService.class).uploadImages(body)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }
}
