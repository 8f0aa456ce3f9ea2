/*
 * Supplies a StoreAPI by passing a Retrofit from retrofitProvider, fetched on each get(), to the
 * module method provideOrionStoreAPI.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.api.StoreAPI;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideOrionStoreAPIFactory implements Provider<StoreAPI> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideOrionStoreAPIFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoreAPI get() {
    return provideOrionStoreAPI(module, retrofitProvider.get());
  }

  /**
   * The method name keeps the module's provideOrionStoreAPI while the type returned is StoreAPI; a
   * null result throws.
   */
  public static StoreAPI provideOrionStoreAPI(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrionStoreAPI(retrofit));
  }
}
