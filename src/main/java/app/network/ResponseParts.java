/*
 * Groups two data interfaces passed to the ApiCallbacks body and statistic callbacks. BodyInfo
 * exposes a byte chunk with index, offset and size, and StatisticInfo exposes statistics, a result
 * code and a description.
 */
package app.network;

import anetwork.channel.statist.StatisticData;

/**
 * 网络响应回调数据接口
 */
public class ResponseParts {

    /**
     * getIndex, getOffset and getSize come with the byte array, so a reader can locate this chunk
     * within the array and within the sequence.
     */
    public interface BodyInfo {
        byte[] getBytes();
        int getIndex();
        int getOffset();
        int getSize();
        String getDesc();
    }

    public interface StatisticInfo {
        StatisticData getStatisticData();
        int getResultCode();
        String getDesc();
    }
}
