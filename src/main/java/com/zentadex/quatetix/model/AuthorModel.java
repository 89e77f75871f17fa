package com.zentadex.quatetix.model;

import com.zentadex.quatetix.network.api.AuthorService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

public class AuthorModel extends BaseModel {

  // 成为作者
  public Single<Boolean> createAuthor(String userId, String emailInfo, String openWay,
      String mobile) {
    // Takes the same four arguments as newCreateAuthor. This endpoint answers with a Boolean,
    // while that one yields an untyped body.
    return createService(AuthorService.class)
        .createAuthor(userId, emailInfo, openWay, mobile).map(
            new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  //是否作者
  public Single<Boolean> getIsAuthor(String userId) {
    return createService(AuthorService.class)
        .getIsAuthor(userId).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  //新注册作者
  public Single<Object> newCreateAuthor(String userId, String emailInfo, String openWay,
      String mobile) {
    return createService(AuthorService.class).newCreateAuthor(userId, emailInfo, openWay,
        mobile)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }


}
