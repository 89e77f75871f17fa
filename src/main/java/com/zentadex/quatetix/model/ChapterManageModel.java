/*
 * Wraps remote calls for managing the chapters of a work: a paged list, size, content, moving,
 * deleting and saving. Most methods use HttpResultMapper and singleIoToMain. getChapterSize checks
 * header.result inline and returns a header element instead of the body.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.WorkChapterInfoBean;
import com.zentadex.quatetix.model.bean.WorkChapterManageBean;
import com.zentadex.quatetix.network.api.ChapterManageService;
import com.zentadex.quatetix.network.error.ServerException;
import com.zentadex.quatetix.utils.RxUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.Map;

public class ChapterManageModel extends BaseModel{
    /**
     * word and page are passed as ints with no range check here, and workId and token are passed
     * unchanged.
     */
    public Single<WorkChapterManageBean> getChapters(String workId , int word , int page , String token){
        return createService(ChapterManageService.class)
                .getChapters(workId,word,page,token)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    public Single<JsonElement> getChapterSize(String workId){
        return createService(ChapterManageService.class)
                .getChapterSize(workId)
                .map((JsonObject response) ->{
                    // Only 0 counts as success, and any other code becomes a ServerException
                    // carrying the header message.
                    int result = response.getAsJsonObject("header").get("result").getAsInt();
                    if(result != 0)
                        throw new ServerException(result , response.getAsJsonObject("header").get("message").getAsString());
                    // The value comes from the header's status element, not the body. If status is
                    // missing, map returns null, and RxJava 2 rejects that with a
                    // NullPointerException.
                    return response.getAsJsonObject("header").get("status");
                })
                .compose(RxUtils::singleIoToMain);
    }


    public Single<WorkChapterInfoBean> getChapterContent(String workId , String chapterId){
        return createService(ChapterManageService.class)
                .getChapterContent(workId,chapterId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }


    /**
     * Argument order is chapterId, workId, position. deleteChapter takes workId first and a
     * numeric chapterId.
     */
    public Single<Object> moveChapter(String chapterId ,int workId , int position){
        return createService(ChapterManageService.class)
                .moveChapter(chapterId , workId , position)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }


    /**
     * The result is typed Object, so callers only see success or failure.
     */
    public Single<Object> deleteChapter(String workId, int chapterId){
        return createService(ChapterManageService.class)
                .deleteChapter(workId , chapterId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }


    /**
     * The whole map is sent as the request fields, with no check or added keys here.
     */
    public Single<Object> saveChapter(Map<String , String> parmas){
        return createService(ChapterManageService.class)
                .saveChapter(parmas)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }


}
