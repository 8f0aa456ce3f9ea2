/*
 * Produces a PersistentImagesCache by handing a Context, fetched from appContextProvider on each
 * get() call, to the module's providePersistentImageCache.
 */
package com.briteren.barnard.di;

import android.content.Context;

import com.briteren.barnard.data.datasource.cache.image.persistent.PersistentImagesCache;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvidePersistentImageCacheFactory implements Provider<PersistentImagesCache> {
  private final CacheModule module;

  private final Provider<Context> appContextProvider;

  public CacheModule_ProvidePersistentImageCacheFactory(CacheModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PersistentImagesCache get() {
    return providePersistentImageCache(module, appContextProvider.get());
  }

  /**
   * Static, so the cache can be built from a given Context without a factory;
   * checkNotNullFromProvides throws when the module returns null.
   */
  public static PersistentImagesCache providePersistentImageCache(CacheModule instance,
      Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.providePersistentImageCache(appContext));
  }
}
