/*
 * Subclass of Glide's RequestOptions whose apply override merges another options set into this one
 * and hands it back typed as GlideOptions.
 */
package com.belrero.carclub.util;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Automatically generated from {@link com.bumptech.glide.annotation.GlideExtension} annotated classes.
 *
 * @see RequestOptions
 */
@SuppressWarnings("deprecation")
public final class GlideOptions extends RequestOptions implements Cloneable {

  /**
   * @see RequestOptions#apply(BaseRequestOptions)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
    // Glide's apply returns the options it was called on, so this cast holds.
    return (GlideOptions) super.apply(options);
  }
}
