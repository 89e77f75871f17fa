/*
 * Groups four callback interfaces, each extending BaseCallback. Each receives one piece of a
 * network response together with an Object context that is passed through untyped.
 */
package app.network;

import java.util.List;
import java.util.Map;

/**
 * 网络请求回调接口
 */
public class ApiCallbacks {

    public interface ResponseCallback extends BaseCallback {
        void onResponse(anetwork.channel.aidl.f_2 response, Object context);
    }

    public interface BodyCallback extends BaseCallback {
        /**
         * Receives one BodyInfo chunk from ResponseParts rather than the whole body.
         */
        void onBodyReady(ResponseParts.BodyInfo body, Object context);
    }

    public interface HeaderCallback extends BaseCallback {
        /**
         * The only callback here that returns a value. It gets the status code and a header map in
         * which each name maps to a List of values.
         */
        boolean onHeadersReceived(int statusCode, Map<String, List<String>> headers, Object context);
    }

    public interface StatisticCallback extends BaseCallback {
        /**
         * Receives a StatisticInfo from ResponseParts along with the same untyped context.
         */
        void onStatisticReady(ResponseParts.StatisticInfo statistic, Object context);
    }
}
