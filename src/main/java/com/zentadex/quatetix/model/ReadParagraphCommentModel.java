/*
 * Loads, adds and deletes comments on chapter paragraphs through ReadParagraphCommentService. Each
 * call runs on the io scheduler and answers the listener on the main thread. The paged load parses
 * the response itself so it can return the total row count together with the page of comments. Add
 * and delete rely on HttpResultFunc.
 */
package com.zentadex.quatetix.model;

import android.content.Context;

import com.zentadex.quatetix.model.bean.ParagraphCommentBean;
import com.zentadex.quatetix.model.bean.ParagraphCommentTotalBean;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.network.api.ReadParagraphCommentService;
import com.zentadex.quatetix.utils.JsonSerializerHelper;
import com.zentadex.quatetix.utils.StringUtils;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ReadParagraphCommentModel extends BaseModel {

    public ReadParagraphCommentModel(Context context) {
        super(context);
    }

    /**
     * pageIndex and pageSize are forwarded unchanged. totalrows counts all pages, so with pageSize
     * 20 and totalrows 45 a caller can work out that 3 pages exist.
     */
    public void getParagraphComments(String bookId, Long chapterId, int pageIndex, int pageSize, OnHttpResultListener listener) {
        buildService(ReadParagraphCommentService.class)
                .getParagraphComments(bookId, chapterId, pageIndex, pageSize)
                .map(jsonObject -> {
                    // Only header.result 0 is a success; every other value becomes an error.
                    int code = jsonObject.getAsJsonObject("header").get("result").getAsInt();
                    if (code == 0) {
                        ParagraphCommentTotalBean totalBean = new ParagraphCommentTotalBean();
                        // totalrows comes from the header, not the body, and must be present on
                        // success or getAsLong fails.
                        long totalRows = jsonObject.getAsJsonObject("header").get("totalrows").getAsLong();
                        // The body array is serialized back to text and parsed into a list of
                        // ParagraphCommentBean.
                        List<ParagraphCommentBean> paragraphCommentBeanList = JsonSerializerHelper.deserializeList(jsonObject.get("body").toString(), ParagraphCommentBean.class);
                        totalBean.setTotalCount(totalRows);
                        totalBean.setParagraphCommentBeanList(paragraphCommentBeanList);
                        return totalBean;
                    } else {
                        JsonElement errElement = jsonObject.getAsJsonObject("header").get("message");
                        // A missing or JSON-null message becomes an empty string, which is then
                        // replaced by the fixed fallback text.
                        String errMsg = errElement == null || errElement.isJsonNull() ? "" : errElement.getAsString();
                        throw new RuntimeException(StringUtils.isEmpty(errMsg) ? "数据异常" : errMsg);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> listener.onResult(bean),
                        throwable -> listener.onError(throwable));
    }

    /**
     * All arguments go straight to the service; the listener receives the HttpResultFunc result.
     */
    public void addComment(String bookId, Long chapterId, int catIndex, String title, String content, OnHttpResultListener listener) {
        buildService(ReadParagraphCommentService.class)
                .addComment(bookId, chapterId, catIndex, title, content)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> listener.onResult(o),
                        throwable -> listener.onError(throwable));
    }

    /**
     * Takes appCmId together with the same book, chapter and catIndex that addComment takes.
     */
    public void deleteComment(String bookId, Long chapterId, int catIndex, String appCmId, OnHttpResultListener listener) {
        buildService(ReadParagraphCommentService.class)
                .deleteComment(bookId, chapterId, catIndex, appCmId)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> listener.onResult(o),
                        throwable -> listener.onError(throwable));
    }
}
