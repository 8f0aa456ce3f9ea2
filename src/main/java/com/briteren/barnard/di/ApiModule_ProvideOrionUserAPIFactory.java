/*
 * Hands out an OrionUserAPI by giving the module's provideOrionUserAPI a Retrofit that get()
 * requests from retrofitProvider on every call.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.api.OrionUserAPI;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideOrionUserAPIFactory implements Provider<OrionUserAPI> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideOrionUserAPIFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrionUserAPI get() {
    return provideOrionUserAPI(module, retrofitProvider.get());
  }

  public static OrionUserAPI provideOrionUserAPI(ApiModule instance, Retrofit retrofit) {
    // Wraps the module result in a null check that throws, so callers never see a null
    // OrionUserAPI.
    return Preconditions.checkNotNullFromProvides(instance.provideOrionUserAPI(retrofit));
  }
}
