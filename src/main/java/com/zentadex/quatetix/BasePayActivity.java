/*
 * Base for screens that pay through WeChat or QQ Wallet. requestPrepay runs a PrepayRunnable on a
 * new thread. payWithWechat and payWithQq each turn a prepay JSON object (prepay_id, nonce_str and
 * sign, plus mch_id for QQ) into that SDK's request and send it.
 */
package com.zentadex.quatetix;

import android.os.Handler;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePayActivity extends BaseActivity {
	//微信
	PayReq wxPayReq = new PayReq();
	final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
	//qq
	int serialCounter = 1;	// 用于生成支付请求序列号
	IOpenApi qqApi = OpenApiFactory.getInstance(this, QQ_APP_ID);
	//请求
	Handler handler = new PayHandler(this);
	
	/**
	 * 在后台线程中请求预支付
	 * @param id
	 */
	public void requestPrepay(String id) {
		PrepayRunnable r = new PrepayRunnable(this, id);
				new Thread(r).start();
	}
	
	/**
	 * 微信支付
	 * @param data
	 * @throws JSONException
	 */
	public void payWithWechat(JSONObject data) throws JSONException {
		// The same PayReq object is refilled for every payment, so a later call overwrites the
		// earlier request's fields.
		PayReq r = wxPayReq;
		r.appId = WX_APP_ID;
		r.partnerId = WX_PARTNER_ID;
		r.prepayId = data.getString("prepay_id");
		r.packageValue = "Sign=WXPay";
		r.nonceStr = data.getString("nonce_str");
		r.timeStamp = String.valueOf(data.getInt("timestamp"));
		r.sign = data.getString("sign");
		final IWXAPI api = wxApi;
		api.registerApp(WX_APP_ID);
		api.sendReq(r);
	}
	
	/**
	 * qq支付
	 * @param data
	 * @throws JSONException
	 */
	protected void payWithQq(JSONObject data) throws JSONException {
		PayApi p = new PayApi();
		p.appId = QQ_APP_ID;
		// serialCounter starts at 1 and is raised after each use, so the first QQ request of an
		// activity instance gets "1" and the next gets "2".
		p.serialNumber = "" + (serialCounter++);
		p.callbackScheme = QQ_CALLBACK_SCHEME;
		p.tokenId = data.getString("prepay_id");
		
		p.pubAcc = "";
		p.pubAccHint = "";
		p.nonce = data.getString("nonce_str");
		// Unlike the WeChat request, the QQ timestamp comes from the device clock in seconds, not
		// from the prepay data.
		p.timeStamp = System.currentTimeMillis() / 1000L;
		p.bargainorId = data.getString("mch_id");
		p.sig = data.getString("sign");
		p.sigType = "HMAC-SHA1";
		
		// Nothing is sent if the SDK's checkParams rejects the filled request.
		if (p.checkParams()) {
			qqApi.execApi(p);
		}
	}
	
	private static final int DEFAULT_VALUE = 1;
	private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
	private static final String WX_PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";
	private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
	private static final String QQ_CALLBACK_SCHEME = "qwallet" + QQ_APP_ID;
}
