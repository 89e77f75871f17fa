/*
 * Wraps the avatar dress calls of AvatarDressService: deleting a dress by id, wearing one by id,
 * and fetching the list. Each returns a Single mapped through HttpResultMapper and composed with
 * RxUtils.singleIoToMain, and delete and dress yield an untyped Object.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.AvatarDressBean;
import com.zentadex.quatetix.network.api.AvatarDressService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

public class AvatarDressModel extends BaseModel {


  public Single<Object> deleteAvatarDress(String id){
    return createService(AvatarDressService.class)
        .deleteAvatarDress(id).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  public Single<Object> dressMyAvatar(String id){
    return createService(AvatarDressService.class)
        .dressMyAvatar(id).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  public Single<AvatarDressBean> getAvatarDressList(){
    return createService(AvatarDressService.class)
        .getAvatarDressList().map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }


}
