/*
 * Builds a PayApi request from order fields in params plus fixed app values, and executes it
 * through the SDK instance for APP_ID. The request runs only when checkParams passes; otherwise
 * the method returns without doing anything.
 */
package pay.qq;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;

import app.result.PayCallback;
import pay.PayHandler;

public class QqPayHandler implements PayHandler {

    public static final String APP_ID = "YOUR_QQ_APP_ID";
    public static final String APP_KEY = "YOUR_QQ_APP_KEY";

    private static int serialCounter = 1;

    @Override
    public void pay(Activity context, JsonObject params, PayCallback callback) {

        IOpenApi payApi = OpenApiFactory.getInstance(context,APP_ID);

        PayApi api = new PayApi();
        // 应用ID
        api.appId = APP_ID;
        api.callbackScheme = "qwallet" + APP_ID;
        // 序列号
        api.serialNumber = ""+(serialCounter++);
        // 财付通交易信息
        api.tokenId = params.get("prepay_id").getAsString();
        // 公共号
        api.pubAcc = "";
        // 公共号验证串
        api.pubAccHint = "";
        api.nonce = params.get("nonce_str").getAsString();
        // 请求时间
        api.timeStamp = System.currentTimeMillis()/1000;
        // 商户号
        api.bargainorId = params.get("mch_id").getAsString();
        // 签名信息
        api.sig = params.get("sign").getAsString();
        //固定
        api.sigType = "HMAC-SHA1";

        if (api.checkParams()) {
            payApi.execApi(api);
        }

    }
}
