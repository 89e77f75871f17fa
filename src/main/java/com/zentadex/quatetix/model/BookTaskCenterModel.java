/*
 * Serves a book's task center from BookTaskCenterService: the task info, the make-up sign-in info,
 * three ways to make up a missed sign-in, and the reward ads offered for it. Every call takes at
 * most a bookId, maps the response with HttpResultMapper and composes RxUtils.singleIoToMain. No
 * state is shared between the calls.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.BookRetroactiveSignInfoBean;
import com.zentadex.quatetix.model.bean.BookTaskCenterBean;
import com.zentadex.quatetix.network.api.BookTaskCenterService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

import java.util.List;

public class BookTaskCenterModel extends BaseModel {

    /** 获取书籍任务信息 */
    public Single<BookTaskCenterBean> getBookTaskInfo(String bookId) {
        return createService(BookTaskCenterService.class).getBookTaskInfo(bookId)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 获取补签信息 */
    public Single<BookRetroactiveSignInfoBean> getRetroactiveSignInfo(String bookId) {
        return createService(BookTaskCenterService.class).getRetroactiveSignInfo(bookId)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 补签 */
    public Single<Object> retroactiveSign(String bookId) {
        // The three make-up calls (plain, by video and by Kubi) each send only the bookId and
        // return an untyped Object. Only the choice of endpoint tells them apart.
        return createService(BookTaskCenterService.class).retroactiveSign(bookId)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 看视频补签 */
    public Single<Object> retroactiveSignByWatchVideo(String bookId) {
        return createService(BookTaskCenterService.class).retroactiveSignByWatchVdeo(bookId)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 使用酷币补签 */
    public Single<Object> retroactiveSignByKubi(String bookId) {
        // Like its two siblings, success here shows only as the Single emitting a value instead of
        // an error; the Object carries no typed result.
        return createService(BookTaskCenterService.class).retroactiveSignByKubi(bookId)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 获取补签奖励广告 */
    public Single<List<AdBean>> getRetroactiveSignRewardAd() {
        return createService(BookTaskCenterService.class).getRetroactiveSignRewardAd()
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }
}
