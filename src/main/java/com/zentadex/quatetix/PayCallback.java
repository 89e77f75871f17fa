package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zentadex.quatetix.api.RequestListener;

/**
 * A payment begun. For a top-up the body names the account's code, paid then by the channel
 * chosen (Alipay, WeChat or QQ wallet); for a guild's crowdfunding it is the order of the channel
 * chosen ({"order"} for Alipay and WeChat, the prepay itself for QQ wallet).
 */
class PayCallback extends RequestListener<String> {
    private final RechargeActivity recharge;
    private final MyGuildActivity guild;

    PayCallback(RechargeActivity recharge) {
        this.recharge = recharge;
        this.guild = null;
    }

    PayCallback(MyGuildActivity guild) {
        this.recharge = null;
        this.guild = guild;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        BaseActivity screen = recharge != null ? recharge : guild;
        if (code != CODE_OK || result == null) {
            screen.showToast(handledMsg, screen);
            if (guild != null) {
                guild.payBusy = false;
            }
            return;
        }
        JSONObject body = JSON.parseObject(result);
        if (recharge != null) {
            String account = body.getString("code");
            if (recharge.payWay == 2) {
                recharge.payByWeixin(account);
            } else if (recharge.payWay == 3) {
                recharge.payByQq(account);
            } else {
                recharge.payByAlipay(account);
            }
            return;
        }
        if ("alipay".equals(guild.payType)) {
            AlipayCallback.pay(guild, body.getString("order"), () -> guild.payBusy = false);
            return;
        }
        guild.payBusy = false;
        if ("weixin".equals(guild.payType)) {
            guild.requestPrepay(body.getString("order"));
        } else {
            try {
                guild.payWithQq(new org.json.JSONObject(result));
            } catch (org.json.JSONException e) {
                guild.showToast("支付信息有误", guild);
            }
        }
    }
}
