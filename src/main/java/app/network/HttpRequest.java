/*
 * Declares a mutable HTTP request description. Host, path, protocol, method, headers, params, body
 * entry, timeouts, retries, cache use and extension properties are set and read through paired
 * accessors. Some older members are marked @Deprecated beside newer ones: setBody and getBody sit
 * beside the BodyEntry pair, and setURI, getURI and getURL beside the host and path accessors.
 */
package app.network;

import anet.channel.request.BodyEntry;

import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface HttpRequest {
    /**
     * Replaces the whole header list, whereas addHeader and addHeaderEntry append a single header.
     */
    void setHeaders(List<Header> headers);

    void setConnectTimeout(int timeout);

    void setRetryDelay(int delay);

    void addHeader(String name, String value);

    void setHost(String host);

    void setMethod(String method);

    void setExtProperty(String key, String value);

    /**
     * Deprecated, like isFollowRedirects, while isRedirectEnabled stays undeprecated.
     */
    @Deprecated
    void setFollowRedirects(boolean followRedirects);

    boolean isRedirectEnabled();

    void addHeaderEntry(Header header);

    int getConnectTimeout();

    List<Header> getHeaders();

    /**
     * This overload takes a name and returns an array, unlike the no-argument form's List.
     * getHeader returns a single String for a name.
     */
    Header[] getHeaders(String name);

    String getMethod();

    List<Param> getParams();

    int getReadTimeout();

    @Deprecated
    URI getURI();

    void setUseCache(boolean useCache);

    /**
     * Deprecated body setter. setBodyEntry and getBodyEntry are the undeprecated body pair.
     */
    @Deprecated
    void setBody(RequestBody body);

    int getRetryTimes();

    void setParams(List<Param> params);

    String getPath();

    String getProtocol();

    @Deprecated
    RequestBody getBody();

    Map<String, String> getExtProperties();

    @Deprecated
    boolean isFollowRedirects();

    void removeHeader(Header header);

    void setBizId(String bizId);

    void setBodyEntry(BodyEntry bodyEntry);

    /**
     * The setter is deprecated, yet getRetryTimes stays undeprecated for reading the value.
     */
    @Deprecated
    void setRetryTimes(int retryTimes);

    String getCharset();

    void setReadTimeout(int timeout);

    /**
     * Deprecated, as is getURI. getHost, getPath and getProtocol expose the same location piece by
     * piece.
     */
    @Deprecated
    URL getURL();

    @Deprecated
    void setURI(URI uri);

    void setPath(String path);

    BodyEntry getBodyEntry();

    String getHeader(String name);

    String getHost();
}
