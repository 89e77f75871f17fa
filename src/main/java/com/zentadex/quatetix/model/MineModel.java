/*
 * Fetches data for the user's own page: the getMyKubi value, the official message time, the unread
 * message count and the user profile. Three calls go to MineService, while getUserInfo uses
 * LoginService. All of them map through HttpResultMapper and compose with RxUtils.singleIoToMain.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.network.api.LoginService;
import com.zentadex.quatetix.network.api.MineService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

public class MineModel extends BaseModel {

  /**
   * The value arrives typed as a String, not as a number.
   */
  public Single<String> getMyKubi(String userId) {
    return createService(MineService.class)
        .getMyKubi(userId).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  public Single<Long> getOfficialMessageTime(String userId) {
    return createService(MineService.class)
        .getOfficialMessageTime(userId).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  public Single<Integer> getUnreadMessageCount(String userId){
    return createService(MineService.class)
        .getUnreadMessageCount(userId).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  //获取用户信息
  public Single<UserBean> getUserInfo(String userId) {
    return createService(LoginService.class)
        .getUserInfo(userId).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }



}
