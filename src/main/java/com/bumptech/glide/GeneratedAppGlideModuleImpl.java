package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.briteren.barnard.di.GlideRequests;
import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

/**
 * The app's part that Glide looks up by this name when it starts (what Glide's annotation processor writes for an
 * app): its request managers are the app's {@link GlideRequests}, so that {@code GlideApp.with(...)} gets them.
 */
public final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  public GeneratedAppGlideModuleImpl(Context context) {
  }

  @NonNull
  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @NonNull
  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return GlideRequests::new;
  }
}
