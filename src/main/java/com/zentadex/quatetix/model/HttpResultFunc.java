package com.zentadex.quatetix.model;

/**
 * BaseModel.HttpResultMapper under the name the models use: the body on result 0, else a
 * ServerException.
 */
public class HttpResultFunc<T> extends BaseModel.HttpResultMapper<T> {
}
