package com.zentadex.quatetix.net;

/** The screens that import this package reach the earlier version's endpoints through api.ApiUrls. */
public class ApiUrls extends com.zentadex.quatetix.api.ApiUrls {
}
