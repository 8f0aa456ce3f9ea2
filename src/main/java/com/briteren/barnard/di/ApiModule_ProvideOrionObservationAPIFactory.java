/*
 * Returns an OrionObservationAPI from the module's provideOrionObservationAPI, fed with a Retrofit
 * that get() requests from retrofitProvider on every call.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.api.OrionObservationAPI;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideOrionObservationAPIFactory implements Provider<OrionObservationAPI> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideOrionObservationAPIFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrionObservationAPI get() {
    return provideOrionObservationAPI(module, retrofitProvider.get());
  }

  /**
   * Static counterpart of get(); the module's return value is checked against null and an
   * exception is thrown if it is null.
   */
  public static OrionObservationAPI provideOrionObservationAPI(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrionObservationAPI(retrofit));
  }
}
