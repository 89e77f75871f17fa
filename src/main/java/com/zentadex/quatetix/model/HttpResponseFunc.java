package com.zentadex.quatetix.model;

/**
 * BaseModel.HttpResultMapper under the name ReadStoryModel uses.
 */
public class HttpResponseFunc<T> extends BaseModel.HttpResultMapper<T> {
}
