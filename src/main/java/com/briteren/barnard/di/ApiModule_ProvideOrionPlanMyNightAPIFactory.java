/*
 * Gives out an OrionPlanMyNightAPI by passing a Retrofit, taken from retrofitProvider on each
 * get(), to the module's provideOrionPlanMyNightAPI.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.api.OrionPlanMyNightAPI;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideOrionPlanMyNightAPIFactory implements Provider<OrionPlanMyNightAPI> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideOrionPlanMyNightAPIFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrionPlanMyNightAPI get() {
    return provideOrionPlanMyNightAPI(module, retrofitProvider.get());
  }

  /**
   * Static form of the same step; checkNotNullFromProvides throws when the module returns null, so
   * a null never leaves this method.
   */
  public static OrionPlanMyNightAPI provideOrionPlanMyNightAPI(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrionPlanMyNightAPI(retrofit));
  }
}
