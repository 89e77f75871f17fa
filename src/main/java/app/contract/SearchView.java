/*
 * Extends MvpView with seven callbacks for class labels, search words, rank data, a banner ad and
 * search results. bindPreSearchResultData and bindSearchResultData both take a SearchResultBean,
 * so an implementation tells the two apart only by which method is called.
 */
package app.contract;

import com.zentadex.quatetix.model.bean.BookClassBean;
import com.zentadex.quatetix.model.bean.SearchRankBean;
import com.zentadex.quatetix.model.bean.SearchResultBean;
import com.zentadex.quatetix.model.bean.SearchWordBean;
import com.quatetix.mvp.MvpView;

import java.util.List;

public interface SearchView extends MvpView {
    void bindBookClassLabel(List<BookClassBean> list);

    void bindData(List<SearchWordBean> list);

    void bindPreSearchResultData(SearchResultBean searchResultBean);

    void bindSearchBannerAdSuccess();

    void bindSearchRankData(SearchRankBean searchRankBean);

    void bindSearchResultData(SearchResultBean searchResultBean);

    /**
     * Takes no argument, so no error detail reaches the view.
     */
    void bindSearchResultFailed();
}
