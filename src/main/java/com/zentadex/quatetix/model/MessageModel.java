/*
 * Wraps MessageService for private letters, replies, the message list with its details, and guild
 * operations. Each method forwards its arguments in the same order to the like-named service call,
 * maps the response through HttpResultMapper and composes it with RxUtils.singleIoToMain. The two
 * list reads take a lastId, and the writes yield an untyped Object.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.LetterMessageBean;
import com.zentadex.quatetix.model.bean.MyMessageBean;
import com.zentadex.quatetix.model.bean.MyMessageDetailBean;
import com.zentadex.quatetix.network.api.MessageService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public class MessageModel extends BaseModel {


  public Single<Object> addLetterMessage(String userId, String receiverId, String msg) {
    return createService(MessageService.class)
        .addLetterMessage(userId, receiverId, msg).map(
            new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  /**
   * type travels as a separate argument, ahead of the map of reply fields.
   */
  public Single<Object> addReply(String type, Map<String, String> map) {
    return createService(MessageService.class)
        .addReply(type, map).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  /**
   * hisId is forwarded after lastId, and the result is a list of LetterMessageBean.
   */
  public Single<List<LetterMessageBean>> getLetterMessageList(String userId, int lastId,
      String hisId) {
    return createService(MessageService.class)
        .getLetterMessageList(userId, lastId, hisId).map(
            new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  public Single<List<MyMessageDetailBean>> getMyMessageDetailList(String type, int lastId,
      String userId, String messageId) {
    return createService(MessageService.class)
        .getMyMessageDetailList(type, lastId, userId, messageId).map(
            new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }

  public Single<List<MyMessageBean>> getMessageList(String userId) {
    return createService(MessageService.class)
        .getMessageList(userId).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }


  /**
   * The caller fills the map with the operation's fields, and none are added here.
   */
  public Single<Object> guildOperation(Map<String, String> map) {
    return createService(MessageService.class)
        .guildOperation(map).map(new HttpResultMapper<>())
        .compose(RxUtils::singleIoToMain);
  }
}
