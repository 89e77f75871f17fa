/*
 * Wraps the daily sign-in, retroactive sign, video-ad reward and reading-history endpoints as
 * RxJava Singles that run through RxUtils.singleIoToMain. Most calls unwrap their HttpResult with
 * HttpResultMapper. The two retroactive-sign calls use extractBody instead, which turns a non-zero
 * result code into an error and a null body into a placeholder. Four Singles are built once, while
 * the repository is constructed, and their getters hand back that same instance. The parameterised
 * calls build a new service call each time they are invoked.
 */
package com.zentadex.quatetix.model

import com.zentadex.quatetix.model.bean.AdBean
import com.zentadex.quatetix.model.bean.BookHistroyBean
import com.zentadex.quatetix.model.bean.DailySignBean
import com.zentadex.quatetix.model.bean.DailySignRetroactiveInfoBean
import com.zentadex.quatetix.model.bean.HttpResult
import com.zentadex.quatetix.network.api.DailySignService
import com.zentadex.quatetix.network.api.ReadHistroyService
import com.zentadex.quatetix.utils.RxUtils
import com.zentadex.quatetix.utils.StringUtils
import io.reactivex.Single
import io.reactivex.SingleTransformer

class DailySignRepository : BaseModel() {

    /**
     * Returns the Single stored at construction, so every caller shares one chain instead of
     * getting a new one; the property sits below this getter, but it is initialised before any
     * caller can reach it.
     */
    fun getDailySignInfo(): Single<DailySignBean> = dailySignInfo

    /**
     * createService runs during construction, so creating a DailySignRepository already builds
     * this chain, and the three like it, before any getter is called.
     */
    private val dailySignInfo: Single<DailySignBean> =
        createService(DailySignService::class.java).getGetDailySignInfo()
            .map(HttpResultMapper())
            .compose(DailySignSingleAdapter)

    fun getUserDailySign(): Single<HashMap<String, String>> = userDailySign

    private val userDailySign: Single<HashMap<String, String>> =
        createService(DailySignService::class.java).getUserDailySign()
            .map(HttpResultMapper())
            .compose(UserSignMapAdapter)

    /**
     * The date is passed to the service unchanged; a non-zero result code ends the Single with an
     * error carrying the header message.
     */
    fun payRetroactiveSign(date: String): Single<Any> {
        return createService(DailySignService::class.java).payRetroactiveSign(date).map { it.extractBody() }.compose { t -> RxUtils.singleIoToMain(t) }
    }

    fun getDailySignAds(): Single<List<AdBean>> = dailySignAds

    private val dailySignAds: Single<List<AdBean>> =
        createService(DailySignService::class.java).getGetDailySignVideoAd()
            .map(HttpResultMapper())
            .compose(AdListSingleAdapter)

    fun getRetroactiveInfo(): Single<DailySignRetroactiveInfoBean> = retroactiveInfo

    private val retroactiveInfo: Single<DailySignRetroactiveInfoBean> =
        createService(DailySignService::class.java).getGetDailySignRetroactiveInfo()
            .map(HttpResultMapper())
            .compose(RetroactiveInfoSingleAdapter)

    fun retroactiveSignByVideo(adId: String, date: String): Single<Any> {
        // This uses the same extractBody mapping as payRetroactiveSign, so its error and
        // empty-body handling match.
        return createService(DailySignService::class.java).videoRetroactiveSign(adId, date).map { it.extractBody() }.compose { t -> RxUtils.singleIoToMain(t) }
    }

    /**
     * Built on every call because the request depends on adId, unlike the four shared Singles
     * above.
     */
    fun addVideoAward(adId: String): Single<HashMap<String, String>> =
        createService(DailySignService::class.java).addDailySignVideoAward(adId)
            .map(HttpResultMapper())
            .compose(AwardMapAdapter)

    /**
     * Issues the same read-history request as TaskRepository.fetchReadHistory; a null authCode is
     * passed to the service as it is.
     */
    fun fetchReadHistory(authCode: String?): Single<List<BookHistroyBean>> =
        createService(ReadHistroyService::class.java).getReadHistroy(authCode)
            .map(HttpResultMapper())
            .compose(BookHistoryListAdapter)

    // Fails on a non-zero result code; an empty body becomes a plain placeholder object.
    private fun HttpResult<Any>.extractBody(): Any {
        // For example, result 3 with an empty message fails with the generic fallback text, while
        // result 3 with message "m" fails with "m".
        if (header.result != 0) {
            if (StringUtils.isEmpty(header.message)) {
                throw RuntimeException("数据异常")
            }
            throw RuntimeException(header.message)
        }
        if (body == null) {
            // A fresh Any stands in for a missing body because an RxJava 2 map function may not
            // return null; returning null would end the Single with a NullPointerException.
            return Any()
        }
        return body
    }

    /**
     * Each adapter below only applies singleIoToMain for one element type, letting compose take a
     * named transformer instead of a lambda.
     */
    private object DailySignSingleAdapter : SingleTransformer<DailySignBean, DailySignBean> {
        override fun apply(it: Single<DailySignBean>) = RxUtils.singleIoToMain(it)
    }

    private object UserSignMapAdapter : SingleTransformer<HashMap<String, String>, HashMap<String, String>> {
        override fun apply(it: Single<HashMap<String, String>>) = RxUtils.singleIoToMain(it)
    }

    private object AdListSingleAdapter : SingleTransformer<List<AdBean>, List<AdBean>> {
        override fun apply(it: Single<List<AdBean>>) = RxUtils.singleIoToMain(it)
    }

    private object RetroactiveInfoSingleAdapter : SingleTransformer<DailySignRetroactiveInfoBean, DailySignRetroactiveInfoBean> {
        override fun apply(it: Single<DailySignRetroactiveInfoBean>) = RxUtils.singleIoToMain(it)
    }

    private object AwardMapAdapter : SingleTransformer<HashMap<String, String>, HashMap<String, String>> {
        override fun apply(it: Single<HashMap<String, String>>) = RxUtils.singleIoToMain(it)
    }

    private object BookHistoryListAdapter : SingleTransformer<List<BookHistroyBean>, List<BookHistroyBean>> {
        override fun apply(single: Single<List<BookHistroyBean>>) = RxUtils.singleIoToMain(single)
    }
}
