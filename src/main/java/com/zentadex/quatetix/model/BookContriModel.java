/*
 * Fetches contribution and ranking data for a book. The three ranking calls receive a raw
 * JsonObject, check its header by hand and pass the untyped body element on to the caller. The two
 * contribution-list calls instead go through HttpResultMapper into typed beans. Every chain ends
 * with RxUtils.singleIoToMain, and no state is kept between calls.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.BookContriBean;
import com.zentadex.quatetix.model.bean.UserRankBean;
import com.zentadex.quatetix.network.api.BookContriService;
import com.zentadex.quatetix.network.error.ServerException;
import com.zentadex.quatetix.utils.RxUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.List;

public class BookContriModel extends BaseModel {

    /**
     * The caller receives the body as an unparsed JsonElement and must read it itself. A nonzero
     * header result arrives as a ServerException error instead.
     */
    public Single<JsonElement> getContributionsRanking(String packetId) {
        return createService(BookContriService.class).getContributionsRanking(packetId)
                .map(BookContriModel::extractContributionsBody).compose(RxUtils::singleIoToMain);
    }

    public Single<JsonElement> getContinueSignRanking(String packetId) {
        return createService(BookContriService.class).getContinueSignRanking(packetId)
                .map(BookContriModel::extractContinueSignBody).compose(RxUtils::singleIoToMain);
    }

    public Single<JsonElement> getActivityRanking(String packetId) {
        return createService(BookContriService.class).getActivityRanking(packetId)
                .map(BookContriModel::extractActivityBody).compose(RxUtils::singleIoToMain);
    }

    /**
     * The three extract methods are identical. A header.result of 0 returns the body element as it
     * stands. Any other code throws a ServerException whose text is header.message read with
     * getAsString. Unlike HttpResultMapper and BookRankingModel.extractBody, no fallback text
     * replaces an empty message.
     */
    private static JsonElement extractContributionsBody(JsonObject bean) throws Exception {
        int header = bean.getAsJsonObject("header").get("result").getAsInt();
        if (header != 0) {
            throw new ServerException(header,
                    bean.getAsJsonObject("header").get("message").getAsString());
        }
        return bean.get("body");
    }

    private static JsonElement extractContinueSignBody(JsonObject bean) throws Exception {
        int header = bean.getAsJsonObject("header").get("result").getAsInt();
        if (header != 0) {
            throw new ServerException(header,
                    bean.getAsJsonObject("header").get("message").getAsString());
        }
        return bean.get("body");
    }

    private static JsonElement extractActivityBody(JsonObject bean) throws Exception {
        int header = bean.getAsJsonObject("header").get("result").getAsInt();
        if (header != 0) {
            throw new ServerException(header,
                    bean.getAsJsonObject("header").get("message").getAsString());
        }
        return bean.get("body");
    }

    /**
     * This method and getAllContris are typed through HttpResultMapper, so they get its success
     * rule and fallback message.
     */
    public Single<BookContriBean> getContrisOfCurrentBook(String bookId, String packetId) {
        // Both ids are forwarded unchanged. Because of the mapper, an empty server message on
        // failure becomes the fixed fallback text.
        return createService(BookContriService.class).getContrisOfCurrentBook(bookId,packetId)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /**
     * 获取所有贡献榜。
     */
    public Single<List<UserRankBean>> getAllContris() {
        return createService(BookContriService.class).getAllContris()
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }
}
