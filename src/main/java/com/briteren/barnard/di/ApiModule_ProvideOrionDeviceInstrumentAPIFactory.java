/*
 * Yields an OrionDeviceInstrumentAPI by handing a Retrofit, fetched from retrofitProvider on every
 * get(), to the module's provideOrionDeviceInstrumentAPI.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.api.OrionDeviceInstrumentAPI;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideOrionDeviceInstrumentAPIFactory implements Provider<OrionDeviceInstrumentAPI> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideOrionDeviceInstrumentAPIFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrionDeviceInstrumentAPI get() {
    return provideOrionDeviceInstrumentAPI(module, retrofitProvider.get());
  }

  /**
   * Callable without a factory instance; the module's result passes through
   * checkNotNullFromProvides, which throws on null, so callers never receive null from this
   * method.
   */
  public static OrionDeviceInstrumentAPI provideOrionDeviceInstrumentAPI(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrionDeviceInstrumentAPI(retrofit));
  }
}
