package com.zentadex.quatetix.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request manager whose builder methods return QuatetixRequestBuilder, so chained calls keep the
 * app's builder type without casts at the call site.
 */
public class QuatetixRequestManager extends RequestManager {

  public QuatetixRequestManager(
      @NonNull Glide glide,
      @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode,
      @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Makes sure the stored options are always {@link QuatetixRequestOptions}, wrapping any
   * other options before they are passed on.
   *
   * @param requestOptions The options to apply within the #load methods before the load is
   *     executed.
   */
  @Override
  protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
    // Options that are already the app's type are passed on unchanged.
    if (requestOptions instanceof QuatetixRequestOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      // Any other options are applied onto a fresh QuatetixRequestOptions, so the stored value is
      // never a plain RequestOptions.
      super.setRequestOptions(new QuatetixRequestOptions().apply(requestOptions));
    }
  }

  @NonNull
  @Override
  public QuatetixRequestManager addDefaultRequestListener(
      RequestListener<Object> requestListener) {
    // Glide returns this same manager here, so the cast to the subclass holds.
    return (QuatetixRequestManager)
        super.addDefaultRequestListener(requestListener);
  }

  @NonNull
  @Override
  public synchronized QuatetixRequestManager applyDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    return (QuatetixRequestManager) super.applyDefaultRequestOptions(requestOptions);
  }

  @NonNull
  @Override
  public synchronized QuatetixRequestManager setDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    return (QuatetixRequestManager) super.setDefaultRequestOptions(requestOptions);
  }

  /**
   * Builds a {@link QuatetixRequestBuilder} for the given resource class.
   *
   * @param resourceClass the desired resource class
   */
  @NonNull
  @Override
  @CheckResult
  public <ResourceType> QuatetixRequestBuilder<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // Every builder starts here, and Glide's asBitmap, asDrawable, asGif, download and load go
    // through as(). That is why the casts to QuatetixRequestBuilder in the methods below hold.
    return new QuatetixRequestBuilder<>(a, this, resourceClass, b);
  }

  @NonNull
  @Override
  @CheckResult
  public QuatetixRequestBuilder<Bitmap> asBitmap() {
    return (QuatetixRequestBuilder<Bitmap>) super.asBitmap();
  }

  @NonNull
  @Override
  @CheckResult
  public QuatetixRequestBuilder<Drawable> asDrawable() {
    return (QuatetixRequestBuilder<Drawable>) super.asDrawable();
  }

  @NonNull
  @Override
  @CheckResult
  public QuatetixRequestBuilder<File> downloadOnly() {
    return (QuatetixRequestBuilder<File>) super.downloadOnly();
  }

  @NonNull
  @Override
  @CheckResult
  public QuatetixRequestBuilder<GifDrawable> asGif() {
    return (QuatetixRequestBuilder<GifDrawable>) super.asGif();
  }

  /**
   * Starts from the File builder, so the result is a File request whatever the model type is.
   */
  @NonNull
  @Override
  @CheckResult
  public QuatetixRequestBuilder<File> download(@Nullable Object model) {
    return (QuatetixRequestBuilder<File>) super.download(model);
  }

  @NonNull
  @Override
  @CheckResult
  public QuatetixRequestBuilder<File> asFile() {
    return (QuatetixRequestBuilder<File>) super.asFile();
  }

  @NonNull
  @Override
  @CheckResult
  public QuatetixRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
    return (QuatetixRequestBuilder<Drawable>) super.load(bitmap);
  }

  @NonNull
  @Override
  @CheckResult
  public QuatetixRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
    return (QuatetixRequestBuilder<Drawable>) super.load(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public QuatetixRequestBuilder<Drawable> load(@Nullable Uri uri) {
    return (QuatetixRequestBuilder<Drawable>) super.load(uri);
  }

  @NonNull
  @Override
  @CheckResult
  public QuatetixRequestBuilder<Drawable> load(@Nullable File file) {
    return (QuatetixRequestBuilder<Drawable>) super.load(file);
  }

  /**
   * Both annotations apply, so either a drawable or a raw resource id is accepted.
   */
  @NonNull
  @Override
  @CheckResult
  public QuatetixRequestBuilder<Drawable> load(
      @DrawableRes @Nullable @RawRes Integer resourceId) {
    return (QuatetixRequestBuilder<Drawable>) super.load(resourceId);
  }

  @NonNull
  @Override
  @CheckResult
  public QuatetixRequestBuilder<Drawable> load(@Nullable Object model) {
    return (QuatetixRequestBuilder<Drawable>) super.load(model);
  }

  @NonNull
  @Override
  @CheckResult
  public QuatetixRequestBuilder<Drawable> load(@Nullable String string) {
    return (QuatetixRequestBuilder<Drawable>) super.load(string);
  }

  /**
   * Overridden so that even this deprecated overload returns the app's builder type.
   */
  @Deprecated
  @Override
  @CheckResult
  public QuatetixRequestBuilder<Drawable> load(@Nullable URL url) {
    return (QuatetixRequestBuilder<Drawable>) super.load(url);
  }

  @NonNull
  @Override
  @CheckResult
  public QuatetixRequestBuilder<Drawable> load(@Nullable byte[] model) {
    return (QuatetixRequestBuilder<Drawable>) super.load(model);
  }
}
