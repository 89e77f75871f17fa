/*
 * Supplies a home screen with two independent loads: the reading history, of which only the first
 * entry is shown as the last-read book, and the home page tabs. History failures are ignored. Tab
 * failures go to the view's error state through RetrofitException.handleException.
 */
package com.zentadex.quatetix.presenter;

import app.contract.BookHistoryView;

import android.content.Context;

import com.zentadex.quatetix.model.HomePageModel;
import com.zentadex.quatetix.model.ReadHistoryModel;
import com.zentadex.quatetix.model.bean.BookHistroyBean;
import com.zentadex.quatetix.model.bean.HomePageTabBean;
import com.zentadex.quatetix.network.error.RetrofitException;

import app.session.UserSession;

import java.util.List;

public class HomeHistoryPresenter extends BasePresenter<BookHistoryView> {
    private ReadHistoryModel historyModel = new ReadHistoryModel();
    private HomePageModel homeTabModel = new HomePageModel();

    public HomeHistoryPresenter(Context context) {
        super(context);
    }

    public void loadLastRead() {
        // The auth code current at call time decides whose history is fetched.
        addDisposable(historyModel.getReadHistory(UserSession.getInstance().getAuthCode())
                .subscribe(
                        this::onLastReadLoaded,
                        HomeHistoryPresenter::ignoreLastReadError
                )
        );
    }

    /**
     * Only element 0 is used, cast to BookHistroyBean, so the list is expected to come back most
     * recent first. An empty list shows nothing and leaves the last-read slot as it was.
     */
    private static void showLastRead(List data, BookHistoryView view) {
        if (data.size() > 0) {
            view.showLastRead((BookHistroyBean) data.get(0));
        }
    }

    private void onLastReadLoaded(List list) throws Exception {
        withView(view -> showLastRead(list, view));
    }

    private static void ignoreLastReadError(Throwable throwable) throws Exception {

    }


    /**
     * Independent of loadLastRead: the two requests can run in either order, and neither waits for
     * the other.
     */
    public void loadHomeTabs() {
        addDisposable(homeTabModel.getHomePageTabs()
                .subscribe(
                        this::onTabLoaded,
                        this::onTabError
                )
        );
    }

    private static void showTab(HomePageTabBean data, BookHistoryView view) {
        view.showTabItem(data);
    }

    private void onTabLoaded(HomePageTabBean homePageTabBean) throws Exception {
        withView(view -> showTab(homePageTabBean, view));
    }

    private static void showTabError(Throwable throwable, BookHistoryView view) {
        view.showError(RetrofitException.handleException(throwable), false);
    }

    private void onTabError(Throwable throwable) throws Exception {
        withView(view -> showTabError(throwable, view));
    }
}
