/*
 * Fetches the home page channel tabs through LookRootService, which sits in this same package. The
 * response is mapped through HttpResultMapper and composed with RxUtils.singleIoToMain.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.HomePageTabBean;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

public class HomePageModel extends BaseModel {

  public Single<HomePageTabBean> getHomePageTabs() {
    return createService(LookRootService.class)
        .getTabItem().map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

}
