package com.belrero.carclub.util;

import android.annotation.SuppressLint;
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
 * {@link RequestManager} that hands out {@link GlideRequest} instances.
 */

public class GlideRequests extends RequestManager {
  /**
   * Glide builds this manager with the lifecycle and tree node of the Activity, Fragment or
   * application it is bound to, so requests follow that lifecycle.
   */
  public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Provides a {@link GlideRequest} for any user loadable model.
   */
  @NonNull
  @CheckResult
  @Override
  public <ResourceType> GlideRequest<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // Every typed entry point below (asBitmap, asGif, asDrawable, load, download, asFile) goes
    // through this method. That is why the casts in those methods hold: the parent only builds
    // requests via as(), which always returns a GlideRequest.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  /**
   * Provides a {@link GlideRequest} for the Glide 'asBitmap' category.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  /**
   * Provides a {@link GlideRequest} for the Glide 'asGif' category.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  /**
   * Provides a {@link GlideRequest} for the Glide 'asDrawable' category.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  /**
   * Provides a {@link GlideRequest} for the Glide 'load' category.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
    // Each load overload starts an asDrawable request, so the result type is always Drawable
    // whatever the model is. Passing null still returns a request, and Glide then shows the
    // fallback or placeholder.
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  /**
   * Provides a {@link GlideRequest} for the Glide 'load' category.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  /**
   * Provides a {@link GlideRequest} for the Glide 'load' category.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable String s) {
    return (GlideRequest<Drawable>) super.load(s);
  }

  /**
   * Provides a {@link GlideRequest} for the Glide 'load' category.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  /**
   * Provides a {@link GlideRequest} for the Glide 'load' category.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  /**
   * Provides a {@link GlideRequest} for the Glide 'load' category.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  /**
   * Provides a {@link GlideRequest} for the Glide 'load' category.
   */
  @NonNull
  @CheckResult
  @Override
  @Deprecated
  public GlideRequest<Drawable> load(@Nullable URL url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

  /**
   * Provides a {@link GlideRequest} for the Glide 'load' category.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  /**
   * Provides a {@link GlideRequest} for the Glide 'load' category.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Object o) {
    return (GlideRequest<Drawable>) super.load(o);
  }

  /**
   * Provides a {@link GlideRequest} for the Glide 'downloadOnly' category.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> downloadOnly() {
    // The download variants return the cached source File, not a decoded image.
    return (GlideRequest<File>) super.downloadOnly();
  }

  /**
   * Provides a {@link GlideRequest} for the Glide 'downloadOnly' category.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> download(@Nullable Object model) {
    return (GlideRequest<File>) super.download(model);
  }

  /**
   * Provides a {@link GlideRequest} for the Glide 'downloadOnly' category.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  /**
   * Stores the options as {@link GlideOptions}, wrapping plain {@link RequestOptions} first.
   */
  @Override
  protected void setRequestOptions(@NonNull
      RequestOptions toSet) {
    // The stored options are always GlideOptions. Plain RequestOptions are copied into a new
    // GlideOptions, so the caller's object is never stored itself.
    if (toSet instanceof GlideOptions) {
        super.setRequestOptions(toSet);
    } else {
        super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }

  /**
   * Override to return more specific typed options for better code completion.
   */
  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public synchronized GlideRequests applyDefaultRequestOptions(@NonNull
      RequestOptions requestOptions) {
    return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
  }

  /**
   * Override to return more specific typed options for better code completion.
   */
  @NonNull
  @Override
  public synchronized GlideRequests setDefaultRequestOptions(@NonNull
      RequestOptions requestOptions) {
    return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
  }

  /**
   * Override to return more specific typed options for better code completion.
   */
  @NonNull
  @Override
  public GlideRequests addDefaultRequestListener(@NonNull
      RequestListener<Object> requestListener) {
    return (GlideRequests) super.addDefaultRequestListener(requestListener);
  }
}
