/*
 * Reads, adds and deletes paragraph comments through ReadParagraphCommentService. Adding and
 * deleting unwrap the response with HttpResultMapper. Reading instead takes the raw JSON object
 * and hands it to parseCommentTotal, which joins the header's total row count and the body's
 * comment list into one ParagraphCommentTotalBean. Every chain ends with RxUtils.singleIoToMain.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.ParagraphCommentBean;
import com.zentadex.quatetix.model.bean.ParagraphCommentTotalBean;
import com.zentadex.quatetix.network.api.ReadParagraphCommentService;
import com.zentadex.quatetix.network.error.ServerException;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.ArrayList;

public class ParagraphCommentModel extends BaseModel {

    /** 获取章节段落评论（需自定义解析，返回 totalCount + list） */
    public Single<ParagraphCommentTotalBean> getParagraphComments(String bookId, Long sort, int page, int pageSize) {
        // The total sits in the header, beside the body list, which is why the raw object is kept.
        // Any exception thrown by parseCommentTotal inside map reaches the subscriber as onError.
        return createService(ReadParagraphCommentService.class)
                .getParagraphComments(bookId, sort, page, pageSize)
                .map(bodyObj -> parseCommentTotal(bodyObj))
                .compose(RxUtils::singleIoToMain);
    }

    /** 添加段落评论 */
    public Single<Object> addComment(String bookId, Long sort, int para, String content, String sign) {
        return createService(ReadParagraphCommentService.class).addComment(bookId, sort, para, content, sign)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /** 删除段落评论 */
    public Single<Object> deleteComment(String bookId, Long sort, int para, String id) {
        return createService(ReadParagraphCommentService.class).deleteComment(bookId, sort, para, id)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    // ===== 内部解析 =====

    /**
     * 解析段落评论响应
     * 响应格式: {"header":{"result":0,"totalrows":N}, "body":[...]}
     * 需要从 header 取 totalrows, body 取列表
     */
    private static ParagraphCommentTotalBean parseCommentTotal(JsonObject fullBody) throws Exception {
        int code = fullBody.getAsJsonObject("header").get("result").getAsInt();
        // Only result 0 counts as success. On failure the message falls back to 数据异常 when it is
        // absent, JSON null or empty, so a header of {"result":5} yields ServerException(5,
        // "数据异常").
        if (code != 0) {
            JsonElement msgElement = fullBody.getAsJsonObject("header").get("message");
            String msg = msgElement == null || msgElement.isJsonNull() ? "" : msgElement.getAsString();
            throw new ServerException(code, StringUtils.isEmpty(msg) ? "数据异常" : msg);
        }
        ParagraphCommentTotalBean bean = new ParagraphCommentTotalBean();
        JsonObject header = fullBody.getAsJsonObject("header");
        // For example, {"header":{"result":0,"totalrows":42},"body":[...]} gives totalCount 42
        // whatever the length of this page's list. The body array is serialized back to text and
        // then parsed by JsonUtils.parseList.
        long totalRows = header.get("totalrows").getAsLong();
        ArrayList<ParagraphCommentBean> list = JsonUtils.parseList(
                fullBody.get("body").toString(), ParagraphCommentBean.class);
        bean.setTotalCount(totalRows);
        bean.setParagraphCommentBeanList(list);
        return bean;
    }
}
