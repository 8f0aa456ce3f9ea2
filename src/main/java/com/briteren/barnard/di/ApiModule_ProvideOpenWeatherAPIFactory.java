/*
 * Supplies an OpenWeatherAPI by asking retrofitProvider for a Retrofit on each get() call and
 * passing it to the module's provideOpenWeatherAPI.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.api.OpenWeatherAPI;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideOpenWeatherAPIFactory implements Provider<OpenWeatherAPI> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideOpenWeatherAPIFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OpenWeatherAPI get() {
    return provideOpenWeatherAPI(module, retrofitProvider.get());
  }

  /**
   * Static, so the same step can run without a factory instance; checkNotNullFromProvides throws
   * if the module returns null.
   */
  public static OpenWeatherAPI provideOpenWeatherAPI(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideOpenWeatherAPI(retrofit));
  }
}
