/*
 * Fetches chat-style story chapters and their comments. getChapterInfo uses
 * ReadService.getChapterContent, like ReadBookModel, but only codes 2 and 3 produce a chapter.
 * Code 2 also carries the dialogue lines and roles as serialized JSON text. It returns an
 * unscheduled Single, while getChapterComments runs on io, answers on the main thread and unwraps
 * with HttpResponseFunc.
 */
package com.zentadex.quatetix.model;

import android.content.Context;

import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.network.api.ReadService;
import com.zentadex.quatetix.network.api.ReadStoryService;
import com.zentadex.quatetix.utils.JsonSerializerHelper;
import com.zentadex.quatetix.utils.StringUtils;
import com.google.gson.JsonElement;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReadStoryModel extends BaseModel {

    public ReadStoryModel(Context context) {
        super(context);
    }

    /**
     * The caller chooses the threads. Any code other than 2 or 3, code 1 included, ends in the
     * error branch.
     */
    public Single<ChapterBean> getChapterInfo(String bookId, Long chapterId) {
        return buildService(ReadService.class)
                .getChapterContent(bookId, chapterId)
                .map(jsonObj -> {
                    // data is read inside each success branch, so the error path only touches
                    // message.
                    int code = jsonObj.get("code").getAsInt();
                    if (code == 2) {
                        JsonElement jsonElement = jsonObj.get("data");
                        JsonElement linkElement = jsonElement.getAsJsonObject().get("link");
                        JsonElement unsealElement = jsonElement.getAsJsonObject().get("unseal_info");
                        JsonElement linesElement = jsonElement.getAsJsonObject().get("lines"); //聊天对话
                        JsonElement rolesElement = jsonElement.getAsJsonObject().get("roles"); //聊天对话角色

                        String link = null;
                        String unsealInfo = null;
                        String lines = null;
                        String roles = null;
                        // Each optional field stays null when absent or JSON null, and then its
                        // setter is skipped. Present values are stored as serialized JSON, so an
                        // array of lines stays as its bracketed text.
                        if (linkElement != null && !linkElement.isJsonNull()) {
                            link = linkElement.toString();
                        }
                        if (unsealElement != null && !unsealElement.isJsonNull()) {
                            unsealInfo = unsealElement.toString();
                        }
                        if (linesElement != null && !linesElement.isJsonNull()) {
                            lines = linesElement.toString();
                        }
                        if (rolesElement != null && !rolesElement.isJsonNull()) {
                            roles = rolesElement.toString();
                        }
                        // is_vip is not reset here, unlike the code 2 path in ReadBookModel, so it
                        // keeps the value deserialized from data.
                        ChapterBean chapterBean = JsonSerializerHelper.deserialize(jsonElement.toString(), ChapterBean.class);
                        if (!StringUtils.isEmpty(link)) {
                            chapterBean.setDirectTrainString(link);
                        }
                        if (!StringUtils.isEmpty(unsealInfo)) {
                            chapterBean.setUnsealBeanString(unsealInfo);
                        }
                        if (!StringUtils.isEmpty(lines)) {
                            chapterBean.setChatLinesString(lines);
                        }
                        if (!StringUtils.isEmpty(roles)) {
                            chapterBean.setChatRolesString(roles);
                        }
                        return chapterBean;
                    } else if (code == 3) {
                        JsonElement jsonElement = jsonObj.get("data");
                        String unsealInfo = null;
                        JsonElement unsealsInfoElement = jsonElement.getAsJsonObject().get("unseals_info");
                        if (unsealsInfoElement != null && !unsealsInfoElement.isJsonNull()) {
                            unsealInfo = unsealsInfoElement.toString();
                        }
                        ChapterBean chapterBean = JsonSerializerHelper.deserialize(jsonElement.toString(), ChapterBean.class);
                        if (!StringUtils.isEmpty(unsealInfo)) {
                            chapterBean.setUnsealsInfoString(unsealInfo);
                        }
                        return chapterBean;
                    } else {
                        // 通用错误
                        String errMsg = jsonObj.get("message").getAsString();
                        // message must be a JSON string; if it is empty, the fallback text is
                        // used.
                        throw new RuntimeException(StringUtils.isEmpty(errMsg) ? "数据异常" : errMsg);
                    }
                });
    }

    public void getChapterComments(String bookId, Long chapterId, String sort, OnHttpResultListener listener) {

        // Only bookId and chapterId reach the service; the result goes to the listener after
        // HttpResponseFunc unwraps it.
        buildService(ReadStoryService.class)
                .getChapterComments(bookId, chapterId)
                .map(new HttpResponseFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chapterCommentBeans -> listener.onResult(chapterCommentBeans),
                        throwable -> listener.onError(throwable));
    }
}
