/*
 * Builds an OrionArticlesAPI: each get() takes a Retrofit from retrofitProvider and hands it to
 * the module's provideOrionArticlesAPI.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.api.OrionArticlesAPI;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideOrionArticlesAPIFactory implements Provider<OrionArticlesAPI> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Only stores the module and the provider; no Retrofit is requested until get() runs.
   */
  public ApiModule_ProvideOrionArticlesAPIFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrionArticlesAPI get() {
    return provideOrionArticlesAPI(module, retrofitProvider.get());
  }

  public static OrionArticlesAPI provideOrionArticlesAPI(ApiModule instance, Retrofit retrofit) {
    // A null from the module method fails here with an exception rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideOrionArticlesAPI(retrofit));
  }
}
