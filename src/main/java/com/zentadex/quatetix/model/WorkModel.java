/*
 * Covers an author's works: reading lists and details, creating and changing works, signing, and
 * cover upload and approval. Every method builds its service through createService, forwards its
 * arguments unchanged, unwraps the response with HttpResultMapper and composes
 * RxUtils.singleIoToMain. The class keeps no state, so the order of calls is left to the screens
 * that use it.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.WorkBean;
import com.zentadex.quatetix.model.bean.WorkDetailBean;
import com.zentadex.quatetix.network.api.AuthorService;
import com.zentadex.quatetix.network.api.WorkService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WorkModel extends BaseModel {

    // ==================== 作品信息接口 ====================

    /** 获取我的作品列表 */
    public Single<List<WorkBean>> getMyWorks() {
        return createService(WorkService.class).getMyWorks()
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 获取作品详情 */
    public Single<WorkDetailBean> getWorkDetail(String bookId) {
        return createService(WorkService.class).getWorkDetail(bookId)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 获取书籍类别列表 */
    public Single<List<String>> getBookClasses(String bookType) {
        // The class list depends on the bookType string passed in. getBookTypes, below, returns
        // the types as a list of string maps whose keys come from the response.
        return createService(WorkService.class).getBookClasses(bookType)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 获取书籍类型列表 */
    public Single<List<Map<String, String>>> getBookTypes() {
        return createService(WorkService.class).getBookTypes()
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 获取是否有正文标志 */
    public Single<String> getHaveZhengwen() {
        // This is the only call here that goes to AuthorService rather than WorkService. It takes
        // no arguments and returns its flag as a String.
        return createService(AuthorService.class).getHaveZhengwen()
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    // ==================== 作品操作接口 ====================

    /** 创建作品 */
    public Single<Object> createWork(Map<String, String> params) {
        return createService(WorkService.class).createWork(params)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 保存/更新作品信息 */
    public Single<Object> updateWorkInfo(String bookId, String bookName, String bookType, String classification,
                                          String isFree, String priceType, String price,
                                          String rate, String pornoMark, String intro) {
        // All ten values are Strings, price and rate included, and they are passed by position in
        // this exact order. Swapping two of them compiles without error but sends the values in
        // the wrong fields.
        return createService(WorkService.class)
                .updateWorkInfo(bookId, bookName, bookType, classification, isFree,
                        priceType, price, rate, pornoMark, intro)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 删除作品 */
    public Single<Object> deleteWork(String bookId) {
        return createService(WorkService.class).deleteWork(bookId)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 设置作品状态 */
    public Single<Object> setWorkStatus(String bookId, String status) {
        return createService(WorkService.class).setWorkStatus(bookId, status)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 公开作品 */
    public Single<Object> publicWork(String bookId) {
        return createService(WorkService.class).publicWork(bookId)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 签约作品 */
    public Single<Object> signWork(String bookId, String sign) {
        return createService(WorkService.class).signWork(bookId, sign)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 获取签约状态 */
    public Single<Integer> getBookSignStatus(String bookId) {
        // The sign status comes back as a bare Integer and is passed on uninterpreted.
        return createService(WorkService.class).getBookSignStatus(bookId)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 申请签约 */
    public Single<Object> setBookApplySign(String bookId) {
        return createService(WorkService.class).setBookApplySign(bookId)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    // ==================== 封面相关 ====================

    /** 上传封面图片 */
    public Single<Object> uploadBookCover(Map<String, RequestBody> map, MultipartBody.Part file) {
        // map holds the text parts of the multipart request and file holds the image part. The
        // caller builds both with OkHttp's RequestBody and MultipartBody.Part.
        return createService(WorkService.class).uploadBookCover(map, file)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 申请书籍封面 */
    public Single<Object> applyBookCover(RequestBody body) {
        // Unlike uploadBookCover, this sends one prebuilt RequestBody, so the caller decides its
        // content type and fields.
        return createService(WorkService.class).applyBookCover(body)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /** 取消封面申请 */
    public Single<Object> cancelApplyForCover(int approvalId) {
        // Takes the numeric approval id as an int, not a String like the bookId used by the other
        // calls.
        return createService(WorkService.class).cancelApplyForCover(approvalId)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }
}
