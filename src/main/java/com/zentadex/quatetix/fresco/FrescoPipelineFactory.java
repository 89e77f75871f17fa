/*
 * Builds a Fresco ImagePipelineFactory from one config. With lowDevice true it turns on
 * downsampling and decodes to RGB_565, 2 bytes per pixel instead of 4 for ARGB_8888, halving
 * decoded bitmap memory.
 */
package com.zentadex.quatetix.fresco;

import android.content.Context;
import android.graphics.Bitmap;

import com.zentadex.quatetix.QuateTixApplication;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.MemoryChunkType;

import okhttp3.Headers;

public class FrescoPipelineFactory {

    public static ImagePipelineFactory createImagePipelineFactory(Context context, Headers headers, boolean lowDevice) {
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context.getApplicationContext())
                .setDownsampleEnabled(lowDevice)
                .setBitmapsConfig(lowDevice ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888)
                // Java heap buffers: the native memory chunks need Fresco's native library.
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
        // With headers, network fetches go through HeaderNetworkFetcher on the application's
        // shared HTTP client; null keeps Fresco's default fetcher.
        if (headers != null) {
            builder.setNetworkFetcher(new HeaderNetworkFetcher(QuateTixApplication.getHttpClient(), headers));
        }
        return new ImagePipelineFactory(builder.build());
    }
}
