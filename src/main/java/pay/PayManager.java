package pay;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.quatetix.payframework.channels.alipay.AlipayChannel;
import com.quatetix.payframework.config.ConanPayChannel;

import java.util.HashMap;
import java.util.Map;

import app.result.PayCallback;
import pay.qq.QqPayHandler;
import pay.wechat.WechatPayHandler;

/**
 * Pays an order the server made through the channel the user chose (ConanPayChannel's names):
 * Alipay, WeChat Pay or QQ Wallet. Shared while a paying screen is open; the screen releases it
 * when it closes.
 */
public class PayManager {

    private static PayManager instance;

    private final Map<String, PayHandler> handlers = new HashMap<>();

    /** Built on the main thread: the Alipay channel answers on the looper of the thread that builds it. */
    private PayManager() {
        handlers.put(ConanPayChannel.channelAliPay.getChannel(), new AlipayChannel());
        handlers.put(ConanPayChannel.channelWxPay.getChannel(), new WechatPayHandler());
        handlers.put(ConanPayChannel.channelQQPay.getChannel(), new QqPayHandler());
    }

    public static synchronized PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public void pay(Activity activity, String channel, JsonObject order, PayCallback callback) {
        PayHandler handler = handlers.get(channel);
        if (handler == null) {
            callback.onFailure("没有这个支付渠道");
            return;
        }
        handler.pay(activity, order, callback);
    }

    /** Lets go of the channels (and the callback of a payment under way); the next payment builds new ones. */
    public void release() {
        synchronized (PayManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
