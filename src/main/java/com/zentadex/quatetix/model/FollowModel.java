/*
 * Provides data for the shelf and follow page: recommended books, followed books, a combined home
 * payload, signing, read-task status, floating info, deletion and ads. getFollowHomeData joins the
 * recommend and followed-book requests with Single.zip, so it emits one FollowBean only after both
 * succeed and fails if either one fails. Its recommend request reads the sub-suite from
 * AppConfigManager, while getFollowRecommendBooks takes it as an argument.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.bean.FollowBean;
import com.zentadex.quatetix.model.bean.ReadTaskStatusBean;
import com.zentadex.quatetix.network.api.FollowService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import app.session.AppConfigManager;

public class FollowModel extends BaseModel {

    public Single<List<BookBean>> getFollowRecommendBooks(String subSuite){
        return createService(FollowService.class)
                .getFollowRecommendBooks(subSuite)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    public Single<List<CollectBookBean>> getFollowBooks(){
        return createService(FollowService.class)
                .getFollowBooks()
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    public Single<FollowBean> getFollowHomeData(int page){
        // Each source has its own subscribeOn(Schedulers.io()), so zip's two subscriptions move
        // onto io threads and the requests can run at the same time. Each result is delivered on
        // the Android main thread, where the BiFunction then runs.
        return Single.zip(createService(FollowService.class)
                .getFollowRecommendBooks(AppConfigManager.getInstance().getSubSuite())
                .map(new HttpResultMapper<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), createService(FollowService.class)
                .getFollowBooks()
                .map(new HttpResultMapper<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), new BiFunction<List<BookBean>, List<CollectBookBean>, FollowBean>() {
            @Override
            public FollowBean apply(List<BookBean> books, List<CollectBookBean> collectBooks) {
                // zip passes results in source order, so books is the recommend list and
                // collectBooks is the followed list. Reordering the sources would also require
                // reordering these type parameters.
                return new FollowBean(books , collectBooks);
            }
        })
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * The result is typed Object, so callers react only to success or error.
     */
    public Single<Object> signAllBook(){
        return createService(FollowService.class)
                .signAllBook()
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }


    /**
     * The endpoint called here is getReadTaskDetail.
     */
    public Single<ReadTaskStatusBean> getReadTaskStatus(){
        return createService(FollowService.class)
                .getReadTaskDetail()
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * The reply is an untyped String-to-Object map from getFloating, so callers must cast its
     * values.
     */
    public Single<Map<String , Object>> getFloatingInfo(){
        return createService(FollowService.class)
                .getFloating()
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * Three Strings go in the order type, token, bookId. A swap at a call site compiles but sends
     * the wrong values.
     */
    public Single<Object> deleteBooks(String type , String token , String bookId){
        return createService(FollowService.class)
                .deleteBooks(type,token,bookId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    public Single<List<AdBean>> getBookShelfAds(){
        return createService(FollowService.class)
                .getBookShelfAd()
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * Sign ads come from their own endpoint, separate from the shelf ads above. Neither call takes
     * any arguments.
     */
    public Single<List<AdBean>> getBookSignAds(){
        return createService(FollowService.class)
                .getBookSignAd()
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }
}
