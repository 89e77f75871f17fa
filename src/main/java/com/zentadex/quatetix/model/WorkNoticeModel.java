package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.WorkNoticeBean;
import com.zentadex.quatetix.network.api.WorkNoticeService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

import java.util.List;

/**
 * 作品通知模型
 */
public class WorkNoticeModel extends BaseModel {

    /**
     * 获取通知列表
     *
     * @return 通知列表
     */
    public Single<List<WorkNoticeBean>> getAllNotices() {
        // No paging arguments are sent with this request.
        return createService(WorkNoticeService.class).getAllNotices()
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * 获取通知详情
     *
     * @param noticeId 通知ID
     * @return 通知详情
     */
    public Single<WorkNoticeBean> getNoticeDetail(String noticeId) {
        return createService(WorkNoticeService.class).getNoticeDetail(noticeId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * 获取最新通知
     *
     * @param bookId 书籍ID
     * @return 最新通知
     */
    public Single<WorkNoticeBean> getNewestNotice(String bookId) {
        // The newest notice is looked up by bookId, while getNoticeDetail takes a noticeId. The
        // two ids are not interchangeable.
        return createService(WorkNoticeService.class).getNewestNotice(bookId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }
}
