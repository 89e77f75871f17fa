/*
 * Fetches one page of a comic book's list by book id through HttpResultMapper and singleIoToMain,
 * emitting a ComicDataBean.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.ComicDataBean;
import com.zentadex.quatetix.network.api.ComicService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

public class ComicModel extends BaseModel {

    public Single<ComicDataBean> getComicBookList(String bookId,int page){
        return createService(ComicService.class)
                .getBookList(bookId,page)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }
}
