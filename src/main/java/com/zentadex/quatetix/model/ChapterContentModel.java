/*
 * Fetches chapter comments and chapter content for the reader. Comments go through
 * HttpResultMapper, while content is parsed by parseChapterBean, which reads header.result and
 * picks how to build the ChapterBean. Result 2 keeps raw JSON for link, unseal_info, lines and
 * roles on the bean, and result 3 keeps unseals_info. Results 4 to 6 mark the bean as a
 * subscription case, and any other code raises a ServerException.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.StoryCommentBean;
import com.zentadex.quatetix.network.api.ReadService;
import com.zentadex.quatetix.network.api.ReadStoryService;
import com.zentadex.quatetix.network.error.ServerException;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.List;

public class ChapterContentModel extends BaseModel{
    public Single<List<StoryCommentBean>> getChapterComments(String storyId , Long chapterId){
        return createService(ReadStoryService.class)
                .getChapterComments(storyId,chapterId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * No singleIoToMain is applied here, unlike getChapterComments, so the caller must choose the
     * subscribe and observe threads.
     */
    public Single<ChapterBean> getChapterContent(String chapterId, Long source){
        return createService(ReadService.class)
                .getChapterContent(chapterId,source)
                .map(ChapterContentModel::parseChapterBean);
    }

    /**
     * This runs inside map, so a ServerException thrown here reaches the subscriber as onError. If
     * the header or its result field is missing, the lookups fail with an exception, and that also
     * reaches the subscriber.
     */
    private static ChapterBean parseChapterBean(JsonObject jsonObject) throws Exception {
        int result = jsonObject.getAsJsonObject("header").get("result").getAsInt();

        JsonElement body = jsonObject.get("body");
        // The four sub-elements are read before the body is bound to ChapterBean, so the bean also
        // gets their exact JSON text, whatever type JsonUtils binds them to.
        if(result == 2){
            JsonElement direct_train = body.getAsJsonObject().get("link");
            JsonElement unseal_info = body.getAsJsonObject().get("unseal_info");
            JsonElement lines = body.getAsJsonObject().get("lines");
            JsonElement roles = body.getAsJsonObject().get("roles");

            String directTrainString = null,unsealInfoString = null , chatLinesString = null , chatRolesString = null;
            // A key that is absent (Java null) or set to JSON null leaves its string null, so the
            // matching setter below is skipped and the bean keeps whatever JsonUtils bound.
            if(direct_train != null && !direct_train.isJsonNull())
                directTrainString = direct_train.toString();
            if(unseal_info != null && !unseal_info.isJsonNull())
                unsealInfoString = unseal_info.toString();
            if(lines != null && !lines.isJsonNull())
                chatLinesString = lines.toString();
            if(roles != null && !roles.isJsonNull())
                chatRolesString = roles.toString();

            ChapterBean chapterBean = JsonUtils.fromJson(body.toString(),ChapterBean.class);
            if(!StringUtils.isEmpty(directTrainString))
                chapterBean.setDirectTrainString(directTrainString);
            if(!StringUtils.isEmpty(unsealInfoString))
                chapterBean.setUnsealBeanString(unsealInfoString);
            if(!StringUtils.isEmpty(chatLinesString))
                chapterBean.setChatLinesString(chatLinesString);
            if(!StringUtils.isEmpty(chatRolesString))
                chapterBean.setChatRolesString(chatRolesString);

            return chapterBean;

        }else if(result == 3){
            // Result 3 reads the plural key unseals_info, which is not the unseal_info key read
            // under result 2.
            JsonElement unsealsInfo = body.getAsJsonObject().get("unseals_info");

            String unsealsInfoString = null;
            if(unsealsInfo != null && !unsealsInfo.isJsonNull())
                unsealsInfoString = unsealsInfo.toString();

            ChapterBean chapterBean = JsonUtils.fromJson(body.toString(),ChapterBean.class);
            if(!StringUtils.isEmpty(unsealsInfoString))
                chapterBean.setUnsealsInfoString(unsealsInfoString);
            return chapterBean;
        }else if(result == 4 || result == 5 || result == 6){
            // The result code itself becomes the subscribe type. For example, result 5 gives
            // subscribeType 5 with isSubscribe true.
            ChapterBean chapterBean = JsonUtils.fromJson(body.toString(),ChapterBean.class);
            chapterBean.setSubscribeType(result);
            chapterBean.setIsSubscribe(true);
            return chapterBean;
        }else {
            // Every other code is an error here, including 0 and 1. An empty header message is
            // replaced by fixed fallback text before the exception is thrown.
            String message = jsonObject.getAsJsonObject("header").get("message").getAsString();
            if(StringUtils.isEmpty(message))
                message = "数据异常";
            throw new ServerException(result,message);
        }

    }

}
