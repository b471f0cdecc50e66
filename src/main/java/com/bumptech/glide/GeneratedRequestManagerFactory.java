/*
 * Makes Glide build each RequestManager as the app's GlideRequests from the given Glide instance,
 * lifecycle, tree node and context, so the app's own request type is what callers receive.
 */
package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import com.belrero.carclub.util.GlideRequests;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Generated code, do not modify
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  @NonNull
  public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    return new GlideRequests(glide, lifecycle, treeNode, context);
  }
}
