/*
 * Sends each HTTP log message to the app log with an "http : " prefix.
 */
package com.zentadex.quatetix.network.support;

import com.zentadex.quatetix.utils.LogUtils;

public class Logger implements LoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        LogUtils.info("http : " + message);
    }
}
