/*
 * Sends each request from a pooled worker thread, reads the reply's header and body, and posts the
 * outcome back through a Handler on the main looper. request calls send, which builds a multipart
 * form, a plain form or a GET depending on what the request object is; hasFiles picks the
 * multipart case and addField turns file and list values into parts. The singleton's one
 * OkHttpClient, executor and Handler serve every call, and the listener gets onParsedInTime and
 * then, from a finally, onPostExecute.
 */
package com.zentadex.quatetix.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The earlier version's HTTP client. request/execute/sendRequest are one call under the names the
 * screens use: it sends the request (a GET URL from ApiUrls, or an ApiUrls.Post as a form,
 * multipart when it carries files) off the main thread and hands the reply to the listener on the main thread. The reply is
 * the earlier version's envelope {"header":{"code","msg"},"body"}, code 1 meaning success; a
 * failed request or an unreadable reply reaches the listener as CODE_NETWORK.
 */
public class RequestManager {
    private static final RequestManager instance = new RequestManager();
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");
    /**
     * The message passed when the request fails or the header has no msg.
     */
    private static final String NETWORK_MESSAGE = "网络异常";

    private final OkHttpClient client = new OkHttpClient();
    /**
     * A cached pool starts threads as needed, so requests run side by side and their replies can
     * reach listeners in any order.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static RequestManager getInstance() {
        return instance;
    }

    /** method, showProgress and cache are as the screens pass them (0, false, true): unused. */
    public <T> void request(Context context, int method, Object request, RequestListener<T> listener,
                            boolean showProgress, boolean cache) {
        executor.execute(() -> {
            int code;
            String message;
            T result = null;
            try {
                String reply = send(request);
                // Any exception from here on, such as a reply that is not a JSON object, falls to
                // the catch and becomes CODE_NETWORK.
                JSONObject root = JSON.parseObject(reply);
                JSONObject header = root.getJSONObject("header");
                // A missing header gives CODE_NETWORK, but the body is still parsed; a header
                // without code gives 0 from getIntValue.
                code = header == null ? RequestListener.CODE_NETWORK : header.getIntValue("code");
                message = header == null || header.getString("msg") == null ? NETWORK_MESSAGE : header.getString("msg");
                Object body = root.get("body");
                // A string body is passed as it is, and an object or array body is written back to
                // text, so {"id":3} arrives as "{\"id\":3}"; parse also gets the whole reply for
                // class and JSONObject types.
                result = listener.parse(reply, body == null ? null : body instanceof String ? (String) body : JSON.toJSONString(body));
            } catch (Exception e) {
                // This also replaces a code already read when listener.parse throws, and result
                // stays null.
                code = RequestListener.CODE_NETWORK;
                message = NETWORK_MESSAGE;
            }
            // Lambdas can only capture effectively final locals, so the outcome is copied first.
            int c = code;
            String m = message;
            T r = result;
            main.post(() -> {
                try {
                    listener.onParsedInTime(c, m, r);
                } finally {
                    // onPostExecute runs even when onParsedInTime throws.
                    listener.onPostExecute();
                }
            });
        });
    }

    public <T> void execute(Context context, int method, Object request, RequestListener<T> listener,
                            boolean showProgress, boolean cache) {
        request(context, method, request, listener, showProgress, cache);
    }

    public <T> void sendRequest(Context context, int method, Object request, RequestListener<T> listener,
                                boolean showProgress, boolean cache) {
        request(context, method, request, listener, showProgress, cache);
    }

    private String send(Object request) throws Exception {
        Request.Builder builder = new Request.Builder();
        // Multipart is used only when some field value is a File or an Iterable, even an empty
        // one; other posts go as a url-encoded form.
        if (request instanceof ApiUrls.Post && hasFiles((ApiUrls.Post) request)) {
            ApiUrls.Post post = (ApiUrls.Post) request;
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : post.fields.entrySet()) {
                addField(form, e.getKey(), e.getValue());
            }
            builder.url(post.url).post(form.build());
        } else if (request instanceof ApiUrls.Post) {
            ApiUrls.Post post = (ApiUrls.Post) request;
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : post.fields.entrySet()) {
                // String.valueOf sends a null value as the text "null".
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            builder.url(post.url).post(form.build());
        } else {
            // Anything other than a Post is used through its string form as the URL of a GET.
            builder.url(String.valueOf(request));
        }
        // The HTTP status is not checked, so the body text of any response is returned; the
        // response is closed once it has been read.
        try (Response response = client.newCall(builder.build()).execute()) {
            return response.body().string();
        }
    }

    private static boolean hasFiles(ApiUrls.Post post) {
        for (Object value : post.fields.values()) {
            if (value instanceof File || value instanceof Iterable) {
                return true;
            }
        }
        return false;
    }

    private static void addField(MultipartBody.Builder form, String name, Object value) {
        if (value instanceof File) {
            File file = (File) value;
            form.addFormDataPart(name, file.getName(), RequestBody.create(OCTET, file));
        } else if (value instanceof Iterable) {
            // Each item is added under the same name, and nested lists are flattened, so
            // images=[a.jpg, b.jpg] becomes two file parts named images.
            for (Object item : (Iterable<?>) value) {
                addField(form, name, item);
            }
        } else {
            form.addFormDataPart(name, String.valueOf(value));
        }
    }
}
