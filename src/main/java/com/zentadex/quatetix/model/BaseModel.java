/*
 * Gives each model its Retrofit service factory and the shared unwrapping step. Subclasses build a
 * service with createService, call an endpoint, map the result through HttpResultMapper and then
 * compose their RxUtils transformer.
 */
package com.zentadex.quatetix.model;

import android.content.Context;

import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.network.RetrofitClient;
import com.zentadex.quatetix.network.error.ServerException;
import com.zentadex.quatetix.utils.StringUtils;
import com.quatetix.mvp.IModel;

import io.reactivex.functions.Function;

public class BaseModel implements IModel {

  public BaseModel() {
  }

  /**
   * The models of the earlier screens pass a context; the requests need none.
   */
  public BaseModel(Context context) {
  }

  /**
   * createService under the name the earlier models call.
   */
  public <T> T buildService(Class<T> service) {
    return createService(service);
  }

  public <T> T createService(Class<T> service) {
    // A new service proxy is created on each call from the Retrofit instance that RetrofitClient
    // returns; this class keeps no reference to it.
    return RetrofitClient.getRetrofit().create(service);
  }

  public static class HttpResultMapper<T> implements Function<HttpResult<T>, T> {

    @Override
    public T apply(HttpResult<T> result) {
      // Header result 0 is success and yields the body. Any other code becomes a ServerException
      // carrying that code. When StringUtils.isEmpty reports the message empty, the fixed fallback
      // text is used instead.
      if (result.getHeader().getResult() != 0) {
        String message = StringUtils.isEmpty(result.getHeader().getMessage())
            ? "数据异常"
            : result.getHeader().getMessage();
        throw new ServerException(result.getHeader().getResult(), message);
      }
      return result.getBody();
    }
  }
}
