/*
 * Fetches official messages with the fixed arguments "DESC" and 1, unwrapped by HttpResultMapper,
 * so callers cannot change either value.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.OfficialMessageBean;
import com.zentadex.quatetix.network.api.OfficialMessageService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

public class OfficialMessageModel extends BaseModel {

  public Single<OfficialMessageBean> getOfficialMessages() {
    return createService(OfficialMessageService.class).getMessageList("DESC",1)
        .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
  }
}
