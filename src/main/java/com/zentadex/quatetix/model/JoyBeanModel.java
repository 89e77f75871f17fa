/*
 * Handles the requests of JoyBeanService: balance, product lists, exchanges and the user's
 * exchanged items. getDailyAndAllProducts runs the daily and paged product requests together and
 * joins them into one map. The other methods unwrap a single typed response through
 * HttpResultMapper. The class holds no fields.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.JoyDailyProductBean;
import com.zentadex.quatetix.model.bean.JoyProductBean;
import com.zentadex.quatetix.model.bean.MyExchangedJoyProductBean;
import com.zentadex.quatetix.network.api.JoyBeanService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JoyBeanModel extends BaseModel {

    /**
     * Keys are fixed: the daily list is stored under "dialy" and the paged list under "all".
     * Readers of the map must use exactly these spellings.
     */
    @SuppressWarnings("unchecked")
    private static HashMap<String, Object> combineJoyProducts(List dailyProducts, List allProducts) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dialy", dailyProducts);
        map.put("all", allProducts);
        return map;
    }

    /**
     * The balance arrives as a String body and is returned as is.
     */
    public Single<String> getUserBeans(String userId) {
        return createService(JoyBeanService.class).getUserBeans(userId)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    public Single<List<JoyProductBean>> getAllJoyProducts(int page, String userId) {
        return createService(JoyBeanService.class).getAllJoyProducts(page, userId)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    public Single<List<JoyDailyProductBean>> getDailyJoyProducts() {
        return createService(JoyBeanService.class).getDialyJoyProducts()
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    public Single<HashMap<String, Object>> getDailyAndAllProducts(int page, String userId) {
        Single<List<JoyDailyProductBean>> dailySingle = createService(JoyBeanService.class)
                .getDialyJoyProducts()
                .map(new HttpResultMapper<>());
        Single<List<JoyProductBean>> allSingle = createService(JoyBeanService.class)
                .getAllJoyProducts(page, userId)
                .map(new HttpResultMapper<>());
        // zip emits only after both requests succeed. If either fails, including a ServerException
        // from its mapper, the combined Single errors and the other source is disposed. The
        // transformer is applied once to the zipped Single, not to each request.
        return Single.zip(dailySingle, allSingle, JoyBeanModel::combineJoyProducts)
                .compose(RxUtils::singleIoToMain);
    }

    public Single<List<MyExchangedJoyProductBean>> getMyExchangedJoyProducts(String userId) {
        return createService(JoyBeanService.class).getMyExchangedJoyBeanProducts(userId)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /**
     * 兑换。
     */
    public Single<Object> exchangeProduct(String userId, String productId) {
        return createService(JoyBeanService.class).exchangeProduct(userId, productId)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /**
     * productId is sent separately from the body map, which is passed as supplied.
     */
    public Single<Object> commitUserInfo(String productId, Map<String, String> body) {
        return createService(JoyBeanService.class).commitUserInfo(productId, body)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /**
     * 兑换。
     */
    public Single<Object> exchangeDailyProduct(String userId) {
        // Only the user id is sent here; unlike exchangeProduct, no product id goes with it.
        return createService(JoyBeanService.class).exchangeDialyProduct(userId)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

}
