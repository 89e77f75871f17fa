/*
 * Declares read accessors for a response: raw body bytes, status code, description, any Throwable,
 * statistics, and a header map in which each name maps to a List of values.
 */
package app.network;

import anetwork.channel.statist.StatisticData;

import java.util.List;
import java.util.Map;

public interface HttpResponse {
    byte[] getData();

    Throwable getThrowable();

    int getStatusCode();

    String getDesc();

    StatisticData getStatisticData();

    Map<String, List<String>> getResponseHeaders();
}
