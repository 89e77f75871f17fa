package com.quatetix.payframework.config;

/**
 * The pay channels the app offers: the value the screens switch on (1 Alipay, 2 WeChat Pay, 3 QQ
 * Wallet) and the name a payment is routed by.
 */
public enum ConanPayChannel {
    channelAliPay(1, "alipay"),
    channelWxPay(2, "wxpay"),
    channelQQPay(3, "qqpay");

    private final int value;
    private final String channel;

    ConanPayChannel(int value, String channel) {
        this.value = value;
        this.channel = channel;
    }

    public int getValue() {
        return value;
    }

    public String getChannel() {
        return channel;
    }
}
