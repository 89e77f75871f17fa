/*
 * Manages a book's story roles (add, modify, delete, list) and fetches a story preview through
 * StoryChapterEditService. The role calls map through HttpResultMapper, and add and modify take an
 * okhttp RequestBody built by the caller. The preview goes through unwrapBody instead and arrives
 * as a raw JsonElement.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.StoryRoleBean;
import com.zentadex.quatetix.network.api.StoryChapterEditService;
import com.zentadex.quatetix.network.error.ServerException;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.List;

import okhttp3.RequestBody;

public class StoryChapterEditModel extends BaseModel {

  /**
   * Same header check as in LookModel. Result 0 yields the body element, or JsonNull if there is none.
   * Any other result throws ServerException with the header message, or with the fallback text
   * when that message is empty.
   */
  private static JsonElement unwrapBody(JsonObject root) throws Exception {
    JsonObject header = root.getAsJsonObject("header");
    int result = header.get("result").getAsInt();

    if (result != 0) {
      // The header is looked up a second time here, and header already holds the same object.
      JsonElement messageElement = root.getAsJsonObject("header").get("message");
      String message = messageElement == null || messageElement.isJsonNull() ? "" : messageElement.getAsString();
      if (StringUtils.isEmpty(message)) {
        message = "数据异常";
      }
      throw new ServerException(result, message);
    }

    JsonElement body = root.get("body");
    // Replacing a null body with JsonNull keeps the map step from returning null, which RxJava 2
    // would turn into an error.
    return body == null ? JsonNull.INSTANCE : body;
  }

  public Single<StoryRoleBean> addBookRole(RequestBody requestBody) {
    return createService(StoryChapterEditService.class)
        .addBookRole(requestBody).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);

  }

  /**
   * Unlike add and modify, deletion takes the book id and a Long role id rather than a
   * RequestBody.
   */
  public Single<Object> deleteBookRole(String bookId,Long id){
    return createService(StoryChapterEditService.class)
        .deleteBookRole(bookId,id).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  public Single<List<StoryRoleBean>> getBookRoles(String bookId){
    return createService(StoryChapterEditService.class)
        .getBookRoles(bookId).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  /**
   * byteCount is a String and goes straight to getStoryPreviewContent after storyId.
   */
  public Single<JsonElement> getStoryPreview(String storyId, String byteCount) {
    return createService(StoryChapterEditService.class)
        .getStoryPreviewContent(storyId, byteCount).map(StoryChapterEditModel::unwrapBody)
        .compose(RxUtils::singleIoToMain);
  }

  /**
   * Returns the updated role as a StoryRoleBean, as addBookRole does for a new one.
   */
  public Single<StoryRoleBean> modifyBookRole(RequestBody requestBody){
    return createService(StoryChapterEditService.class)
        .modifyBookRole(requestBody).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
    }

}
