package server;

import com.google.gson.JsonArray;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A multipart/form-data body as the app's MultipartBody sends it (reviews and posts with images):
 * its text fields, and its file parts (image_1, image_2...) kept as bytes.
 */
final class Multipart {

    private final Map<String, String> fields = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Every file part as sent, a field of several files (the old moe post's pictures) included. */
    private final List<Map.Entry<String, byte[]>> parts = new ArrayList<>();

    Multipart(Request req) {
        String type = req.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        byte[] body = req.body;
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int headStart = pos + boundary.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, boundary, headStart);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attribute(head, "name");
            if (name != null) {
                if (attribute(head, "filename") != null) {
                    files.put(name, content);
                    parts.add(Map.entry(name, content));
                } else {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    String field(String name) {
        return fields.get(name);
    }

    /** A file part's bytes, or null if the body has none of that name. */
    byte[] file(String name) {
        return files.get(name);
    }

    /** The bytes of every file part of that name, in order. */
    List<byte[]> files(String name) {
        List<byte[]> all = new ArrayList<>();
        parts.stream().filter(p -> p.getKey().equals(name)).forEach(p -> all.add(p.getValue()));
        return all;
    }

    /** Keeps the image parts in the store (served at img/upload/{name}) and returns their URLs, in order. */
    JsonArray saveImages(Store store) {
        JsonArray urls = new JsonArray();
        for (Map.Entry<String, byte[]> f : files.entrySet()) {
            if (f.getKey().startsWith("image_") && f.getValue().length > 0) {
                String name = store.newId() + ".png";
                store.uploads.put(name, f.getValue());
                urls.add(store.baseUrl + "img/upload/" + name);
            }
        }
        return urls;
    }
}
