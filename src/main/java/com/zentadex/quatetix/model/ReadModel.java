/*
 * Gathers the server calls of the reading screen: the catalog and downloadable chapters, chapter
 * content, reading progress, recommendations, subscriptions, comments, unlocking, the TTS file and
 * the reading-time upload. Most methods follow one chain: createService, then HttpResultMapper,
 * then RxUtils.singleIoToMain. Four depart from it: getBookChapters checks the header itself and
 * flattens volumes, getChapterContent and unsealGroupChapter parse raw JSON through parseChapter
 * and parseUnsealResult, and downloadTtsFile hands back the raw body. The class holds no state.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.BookLiveBean;
import com.zentadex.quatetix.model.bean.BookRecommendTextBean;
import com.zentadex.quatetix.model.bean.CatalogBodyBean;
import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.ReadProgressBean;
import com.zentadex.quatetix.model.bean.ReadRecommendBean;
import com.zentadex.quatetix.model.bean.ReadTaskDetailBean;
import com.zentadex.quatetix.network.api.AdService;
import com.zentadex.quatetix.network.api.IndexMainService;
import com.zentadex.quatetix.network.api.ReadService;
import com.zentadex.quatetix.network.error.ServerException;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 阅读模块模型
 * 提供章节、目录、阅读进度、段评、推荐等数据获取
 *
 */
public class ReadModel extends BaseModel {

    // ===== 章节目录 =====

    /**
     * 获取目录，合并所有分卷的章节
     */
    public Single<List<ChapterListBean>> getBookChapters(String bookId, String sort) {
        // The order is fixed to "asc", so callers cannot request another order. Neither this chain
        // nor getChapterContent is composed with singleIoToMain, so their scheduling is left to
        // whoever subscribes.
        return createService(ReadService.class).getBookChapters(bookId, sort, "asc")
                .map(result -> {
                    // Any nonzero result fails the Single with a plain RuntimeException carrying
                    // the header message, or 数据异常 when that message is empty. Unlike the parsers
                    // below, no ServerException and no error code reach the subscriber.
                    if (result.getHeader().getResult() != 0) {
                        String msg = result.getHeader().getMessage();
                        throw new RuntimeException(StringUtils.isEmpty(msg) ? "数据异常" : msg);
                    }
                    // 从body中提取所有章节
                    List<ChapterListBean> allChapters = new ArrayList<>();
                    CatalogBodyBean body = result.getBody();
                    // Volumes are flattened in catalog order, and volumes whose chapter list is
                    // null are skipped. Volumes of 3, null and 2 chapters give a list of 5: the
                    // first volume's chapters, then the third's. The body and its catalog must be
                    // non-null, or the loop throws.
                    for (CatalogBodyBean.CatalogBean item : body.getCatalog()) {
                        if (item.getChapters() != null) {
                            allChapters.addAll(item.getChapters());
                        }
                    }
                    return allChapters;
                });
    }

    /** 获取可下载章节列表 */
    public Single<List<ChapterListBean>> getAvailableDownloadChapters(String bookId) {
        return createService(ReadService.class).getAvailableDownloadChapters(bookId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    // ===== 章节阅读 =====

    /**
     * 获取章节内容（自定义解析，处理 link/unseals_info/unseal_info 等特殊返回）
     */
    public Single<ChapterBean> getChapterContent(String bookId, Long sort) {
        // Any exception from parseChapter, including its ServerException, arrives at the
        // subscriber as onError.
        return createService(ReadService.class).getChapterContent(bookId, sort)
                .map(bodyObj -> parseChapter(bodyObj));
    }

    /** 是否显示阅读框 */
    public Single<Object> isShowReadBox(String userId) {
        return createService(ReadService.class).isShowReadBox(userId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    // ===== 阅读进度 =====

    /** 保存阅读进度 */
    public Single<Object> saveReadProgress(String userId, Long sort, String sortName) {
        // Sends the fixed string "android" as the fourth argument. getReadProgress, by contrast,
        // lets the caller pass the device.
        return createService(ReadService.class).saveReadProgress(userId, sort, sortName, "android")
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /** 获取阅读进度 */
    public Single<ReadProgressBean> getReadProgress(String bookId, String device) {
        return createService(ReadService.class).getReadProgress(bookId, device)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    // ===== 推荐内容 =====

    /** 获取推荐文字 */
    public Single<List<BookRecommendTextBean>> getRecommendTexts2(String authorId) {
        return createService(ReadService.class).getRecommendTexts(authorId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /** 获取推荐直播 */
    public Single<BookLiveBean> getRecommendLive(String authorId) {
        return createService(ReadService.class).getRecommendLive(authorId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /** 获取阅读页推荐书籍 */
    public Single<ReadRecommendBean> getReadRecommendBooks(String userId, String bookId) {
        return createService(ReadService.class).getReadRecomendBooks(userId, bookId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /** 获取阅读页推荐书籍v2 */
    public Single<List<RecommendBookItem>> getReadRecommendBooksV2(String userId) {
        // The list items are RecommendBookItem, whose @SerializedName keys decide how each JSON
        // object fills its fields.
        return createService(ReadService.class).getReadRecomendBooksv2(userId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    // ===== 章节订阅 =====

    /** 订阅整本书 */
    public Single<Object> subscribeBook(String bookId) {
        return createService(ReadService.class).subscribeBook(bookId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /** 订阅单章 */
    public Single<Object> subscribeChapter(String bookId, Long sort) {
        return createService(ReadService.class).subscribeChapter(bookId, sort)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /** 是否设置自动订阅 */
    public Single<Object> isAutoSubscribe(String bookId) {
        return createService(ReadService.class).isAutoSubscribe(bookId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /** 设置自动订阅 */
    public Single<Object> setAutoSubscribe(String bookId, int autoSubscribe) {
        return createService(ReadService.class).setAutoSubscribe(bookId, autoSubscribe)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /** 获取订阅章节视频广告 */
    public Single<List<AdBean>> getSubscribeChapterVideoAd() {
        return createService(AdService.class).getSubscribeChapterVideoAd()
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    // ===== 章节评论 =====

    /** 获取段落评论数据 */
    public Single<List<Long>> getParagraphComments(String authorId, Long sort) {
        // Unlike ParagraphCommentModel.getParagraphComments, this returns only a list of Long
        // values for the chapter, keyed by authorId and sort.
        return createService(ReadService.class).getParagraphComments(authorId, sort)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /** 获取本章评论数量 */
    public Single<Long> getChapterCommentCount(String bookId, Long sort) {
        return createService(ReadService.class).getChapterCommentCount(bookId, sort)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /** 纠错章节错别字 */
    public Single<Object> correctChapter(String chapterId, Long sort, int isGroup, String word, String wordDescr) {
        return createService(ReadService.class).correctChapter(chapterId, sort, isGroup, word, wordDescr)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    // ===== 解锁章节 =====

    /**
     * 解锁成团章节
     */
    public Single<Integer> unsealGroupChapter(String bookId, Long sort, String token) {
        // parseUnsealResult turns the header into an Integer. The subscriber therefore receives 0,
        // 1 or 3 as success, and every other result as a ServerException.
        return createService(ReadService.class).unsealGroupChapter(bookId, sort, token)
                .map(bodyObj -> parseUnsealResult(bodyObj))
                .compose(RxUtils::singleIoToMain);
    }

    // ===== 工具 =====

    /** 下载 TTS 文件 */
    public Single<ResponseBody> downloadTtsFile() {
        // The OkHttp ResponseBody is returned unread and unmapped. The subscriber must consume and
        // close it to release the connection.
        return createService(ReadService.class).downloadTtsFile()
                .compose(RxUtils::singleIoToMain);
    }

    // ===== 阅读时长上报（委托给 IndexMainService）=====

    /** 上报阅读时长 */
    public Single<ReadTaskDetailBean> uploadReadTime(Map<String, Object> params) {
        // Reading time goes to IndexMainService rather than ReadService, with the caller's params
        // map unchanged, and the reply is a ReadTaskDetailBean.
        return createService(IndexMainService.class).uploadReadTime(params)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    // =========================================================================
    // 内部解析方法
    // =========================================================================

    /**
     * 解析章节内容响应
     * code 在 header 中, body 包含章节数据
     * code=1: 正常章节, code=2: 带 link/unseal_info, code=3: 带 unseals_info, code=4/5/6: 订阅
     * 其他 code: 抛出 ServerException
     *
     * 特殊处理不能用 HttpResultMapper, 因为需要根据 code 返回不同的 ChapterBean 结构
     */
    private static ChapterBean parseChapter(JsonObject fullBody) throws Exception {
        JsonObject header = fullBody.getAsJsonObject("header");
        // Codes 1 to 6 all yield a ChapterBean. Code 0, which ParagraphCommentModel treats as
        // success, falls to the error branch here like any other unlisted code.
        int code = header.get("result").getAsInt();
        JsonElement bodyEl = fullBody.get("body");

        if (code == 1) {
            // 正常章节
            return JsonUtils.fromJson(bodyEl.toString(), ChapterBean.class);
        } else if (code == 2) {
            // 带 link / unseal_info
            JsonElement directTrain = bodyEl.getAsJsonObject().get("link");
            JsonElement unsealInfo = bodyEl.getAsJsonObject().get("unseal_info");
            // toString keeps the JSON form, so a link value abc is stored with its quotes, as
            // "abc", and an object keeps its JSON text. A missing or JSON-null field leaves the
            // string null, and its setter is then skipped.
            String directTrainStr = directTrain != null && !directTrain.isJsonNull() ? directTrain.toString() : null;
            String unsealStr = unsealInfo != null && !unsealInfo.isJsonNull() ? unsealInfo.toString() : null;
            // The whole body, including link and unseal_info, is still parsed into ChapterBean.
            // Those two fields are then stored separately as raw JSON strings as well.
            ChapterBean chapter = JsonUtils.fromJson(bodyEl.toString(), ChapterBean.class);
            // Codes 2 and 3 force is_vip to 0 whatever the body said. Code 1 and the subscription
            // codes keep the parsed value.
            chapter.setIs_vip(0);
            if (!StringUtils.isEmpty(directTrainStr)) chapter.setDirectTrainString(directTrainStr);
            if (!StringUtils.isEmpty(unsealStr)) chapter.setUnsealBeanString(unsealStr);
            return chapter;
        } else if (code == 3) {
            // 带 unseals_info
            JsonElement unsealsInfo = bodyEl.getAsJsonObject().get("unseals_info");
            String unsealsStr = unsealsInfo != null && !unsealsInfo.isJsonNull() ? unsealsInfo.toString() : null;
            ChapterBean chapter = JsonUtils.fromJson(bodyEl.toString(), ChapterBean.class);
            chapter.setIs_vip(0);
            if (!StringUtils.isEmpty(unsealsStr)) chapter.setUnsealsInfoString(unsealsStr);
            return chapter;
        } else if (code == 4 || code == 5 || code == 6) {
            // 订阅
            ChapterBean chapter = JsonUtils.fromJson(bodyEl.toString(), ChapterBean.class);
            // The code itself is stored as the subscribe type, so 4, 5 and 6 stay distinguishable
            // after parsing, and all three set isSubscribe to true.
            chapter.setSubscribeType(code);
            chapter.setIsSubscribe(true);
            return chapter;
        } else {
            // 其他错误
            String msg = fullBody.getAsJsonObject("header").get("message").getAsString();
            // The server code travels in the ServerException together with the header message, or
            // 数据异常 when that message is empty. For example, result 7 with message "" gives
            // ServerException(7, "数据异常").
            throw new ServerException(code, StringUtils.isEmpty(msg) ? "数据异常" : msg);
        }
    }

    /**
     * 解析解锁结果
     * result 为 0、1、3 时原样返回, 其他抛出 ServerException
     */
    private static Integer parseUnsealResult(JsonObject fullBody) throws Exception {
        int code = fullBody.getAsJsonObject("header").get("result").getAsInt();
        // Result 2 is not accepted here: 0, 1 and 3 return unchanged. 2 and every other value
        // throw, so 4 with message "" gives ServerException(4, "数据异常").
        if (code == 0) return code;
        if (code == 1) return code;
        if (code == 3) return code;
        String msg = fullBody.getAsJsonObject("header").get("message").getAsString();
        throw new ServerException(code, StringUtils.isEmpty(msg) ? "数据异常" : msg);
    }
}
