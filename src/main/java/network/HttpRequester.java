/*
 * Declares one request call that takes type and mode flags, a URL, a JSON body, headers, a POST
 * flag and a retry limit, and returns a byte array.
 */
package network;

import com.bytedance.applog.network.RangersHttpException;

import java.util.Map;

import org.json.JSONObject;

public interface HttpRequester {

    byte TYPE_PRIMARY = 0;
    byte TYPE_SECONDARY = 1;

    byte MODE_NORMAL = 0;
    byte MODE_RETRY = 1;
    byte[] request(
            byte type, String url, JSONObject body, Map<String, String> header,
            byte mode, boolean isPost, int maxRetryTimes) throws RangersHttpException;
}
