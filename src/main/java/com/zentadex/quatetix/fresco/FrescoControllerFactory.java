/*
 * Creates Fresco drawee controller builders on top of an image pipeline. createController builds
 * its own pipeline through FrescoPipelineFactory with the given headers and lowDevice false, while
 * createControllerBuilderSupplier wraps a pipeline factory the caller already has.
 */
package com.zentadex.quatetix.fresco;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import okhttp3.Headers;

public class FrescoControllerFactory {

  /**
   * Each call constructs a new ImagePipelineFactory and a new supplier rather than reusing one,
   * then returns a single builder from it.
   */
  public static PipelineDraweeControllerBuilder createController(Context context, Headers headers) {
    ImagePipelineFactory factory = FrescoPipelineFactory.createImagePipelineFactory(context, headers, false);
    return new PipelineDraweeControllerBuilderSupplier(context.getApplicationContext(), factory, null).get();
  }

  public static PipelineDraweeControllerBuilderSupplier createControllerBuilderSupplier(Context context, ImagePipelineFactory imagePipelineFactory) {
    return new PipelineDraweeControllerBuilderSupplier(context.getApplicationContext(), imagePipelineFactory, null);
  }
}
