/*
 * Pairs a payment error kind with a fixed message. Each instance fills its own map from every
 * PayErrorOption to its text, and getMessage looks up the option last set. Until setErrorOption is
 * called, errorOption is null and getMessage returns null because no entry has a null key.
 */
package com.quatetix.payframework.exception;

import java.util.HashMap;

/**
 * 支付结果封装
 *
 */

public class ConanPayResult {

    public enum PayErrorOption {
        PayErrorInvalidChannel,//没有这个支付渠道
        PayErrorCancelled,//用户取消支付
        PayErrorActivityIsNull,//activity 为 null
        PayErrorConnectionError,//连接异常
        PayErrorUnknownError,//未知异常
        PayErrorRequestTimeOut//请求超时
    }


    /**
     * Raw map keyed by PayErrorOption; the constructor fills all six constants, so any non-null
     * option has a message.
     */
    private HashMap messages = new HashMap();
    private PayErrorOption errorOption;

    public ConanPayResult() {
        super();
        messages.put(PayErrorOption.PayErrorInvalidChannel, "没有这个支付渠道");
        messages.put(PayErrorOption.PayErrorCancelled, "取消支付");
        messages.put(PayErrorOption.PayErrorActivityIsNull, "Activity不能为空");
        messages.put(PayErrorOption.PayErrorConnectionError, "连接异常");
        messages.put(PayErrorOption.PayErrorRequestTimeOut, "请求超时");
        messages.put(PayErrorOption.PayErrorUnknownError, "未知异常");
    }

    public String getMessage() {
        return (String) messages.get(errorOption);
    }

    public PayErrorOption getErrorOption() {
        return errorOption;
    }

    public void setErrorOption(
            PayErrorOption errorOption) {
        this.errorOption = errorOption;
    }
}
