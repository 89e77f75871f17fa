/*
 * Wraps files and strings as OkHttp request bodies typed multipart/form-data and adds them to a
 * part map keyed by field name. putStringPart builds a string body and hands it to putPart, which
 * skips any entry with an empty key or a null body.
 */
package com.zentadex.quatetix.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MultipartUtils {
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";

    @Nullable
    public static RequestBody toFileRequestBody(File file) {
        // A null file yields null, which putPart then leaves out of the map.
        if (file == null) {
            return null;
        }
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
    }

    @NonNull
    public static RequestBody toStringRequestBody(String content) {
        if (content == null) {
            content = "";
        }
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), content);
    }

    public static void putStringPart(Map<String, RequestBody> body, String key, String content) {
        putPart(body, key, toStringRequestBody(content));
    }

    public static void putPart(Map<String, RequestBody> body, String key, RequestBody value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            body.put(key, value);
        }
    }
}
