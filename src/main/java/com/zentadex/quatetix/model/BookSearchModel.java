/*
 * Each method returns a Single for one remote search-related call and adds nothing of its own
 * beyond the shared pipeline, so the methods differ only in endpoint, parameters and result type.
 * The class declares no fields, so its methods share no state in this class and can be called in
 * any order.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookClassBean;
import com.zentadex.quatetix.model.bean.SearchRankBean;
import com.zentadex.quatetix.model.bean.SearchResultBean;
import com.zentadex.quatetix.model.bean.SearchWordBean;
import com.zentadex.quatetix.network.api.BookRankingAndClassService;
import com.zentadex.quatetix.network.api.SearchService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

import java.util.List;

/**
 * Search calls. All but getBookCategories use SearchService, and every reply goes through
 * HttpResultMapper and singleIoToMain.
 */
public class BookSearchModel extends BaseModel{
    /**
     * The source string goes to the endpoint unchanged, with no default or check here, so a null
     * or empty source reaches the service as given.
     */
    public Single<List<SearchWordBean>> getRecommendKeywords(String source){
        return createService(SearchService.class)
                .getRecommendKeywords(source)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * Takes no parameters, so the rank data depends only on the endpoint and arrives as a single
     * SearchRankBean.
     */
    public Single<SearchRankBean> getSearchRank(){
        return createService(SearchService.class)
                .getSearchRank()
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * Returns a bare book list, while getSearchResultWithBanner returns a SearchResultBean for
     * the same keyword.
     */
    public Single<List<BookBean>> getSearchResult(String keygword){
        return createService(SearchService.class)
                .getSearchResult(keygword)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    public Single<SearchResultBean> getSearchResultWithBanner(String keyword){
        return createService(SearchService.class)
                .getSearchResultWithBanner(keyword)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * Same result type as getSearchResultWithBanner, but it calls getPreSearchResult.
     */
    public Single<SearchResultBean> getPreSearchResult(String keyword){
        return createService(SearchService.class)
                .getPreSearchResult(keyword)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * Needs a token, which is passed on unchanged, with no check for null or empty.
     */
    public Single<List<BookClassBean>> getBookCategories(String token){
        return createService(BookRankingAndClassService.class)
                .getBookCategories(token)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }


    /**
     * Loads the banner ads for the search page with no arguments; a click on one of them is
     * reported through reportSearchBannerClick.
     */
    public Single<List<AdBean>> getSearchBannerAd(){
        return createService(SearchService.class)
                .getSearchBannerAd()
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * Both parameters are Strings and are passed in the order ad_position then word, so swapping
     * them at a call site compiles but sends each value in the other's slot.
     */
    public Single<String> reportSearchBannerClick(String ad_position , String word){
        return createService(SearchService.class)
                .reportSearchBannerClick(ad_position,word)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

}
