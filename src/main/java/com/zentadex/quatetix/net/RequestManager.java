package com.zentadex.quatetix.net;

/** The screens that import this package send their requests through api.RequestManager. */
public class RequestManager extends com.zentadex.quatetix.api.RequestManager {
}
