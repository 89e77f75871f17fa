/*
 * Registers the appid from params with a WXAPI, then sends a PayReq filled from the same params.
 * If any of the six keys is missing, get returns null and getAsString throws before sendReq.
 */
package pay.wechat;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.result.PayCallback;
import pay.PayHandler;

public class WechatPayHandler implements PayHandler {

    @Override
    public void pay(Activity activity, JsonObject params, PayCallback callback) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), null);

        // Registration uses the same appid value that also goes into req.appId.
        wxapi.registerApp(params.get("appid").getAsString());

        PayReq req = new PayReq();
        req.appId			= params.get("appid").getAsString();
        req.partnerId		= params.get("mch_id").getAsString();
        req.prepayId		= params.get("prepay_id").getAsString();
        req.packageValue	= "Sign=WXPay";
        req.nonceStr		= params.get("nonce_str").getAsString();
        req.timeStamp		= params.get("timestamp").getAsString();
        req.sign			= params.get("sign").getAsString();

        wxapi.sendReq(req);
    }

}
