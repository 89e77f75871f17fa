/*
 * Turns Base64 text into gzip-decompressed UTF-8 text. Null input, bad Base64 and data that is not
 * gzip all give null.
 */
package com.zentadex.quatetix.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.io.ByteArrayInputStream;

/**
 * Unpacks gzip data sent as Base64 text into UTF-8 text; null when it is not such data.
 */
public class GzipUtils {

    public static String decompress(String base64) {
        if (base64 == null) {
            return null;
        }
        // Bad Base64 throws IllegalArgumentException and a missing gzip header throws an
        // IOException; both end in null.
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT)))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the data, and the loop stops there.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoding once after all bytes are read keeps multi-byte characters that span two
            // buffers intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
