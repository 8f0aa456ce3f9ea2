/*
 * Yields an OrionUserAPIV2 by passing a Retrofit, requested from retrofitProvider on each get()
 * call, to the module's provideOrionUserAPIV2.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.api.OrionUserAPIV2;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideOrionUserAPIV2Factory implements Provider<OrionUserAPIV2> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideOrionUserAPIV2Factory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrionUserAPIV2 get() {
    return provideOrionUserAPIV2(module, retrofitProvider.get());
  }

  /**
   * Usable without a factory instance; checkNotNullFromProvides throws if the module method gives
   * back null.
   */
  public static OrionUserAPIV2 provideOrionUserAPIV2(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrionUserAPIV2(retrofit));
  }
}
