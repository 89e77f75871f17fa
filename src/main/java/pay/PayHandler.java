package pay;

import android.app.Activity;

import com.google.gson.JsonObject;

import app.result.PayCallback;

/**
 * One pay channel: hands the server's order (params, that channel's own fields) to its pay app and
 * reports the outcome to the callback.
 */
public interface PayHandler {
    void pay(Activity activity, JsonObject params, PayCallback callback);
}
