/*
 * Produces an OrionManualTargetAPI by asking retrofitProvider for a Retrofit on each get() call
 * and passing it to the module's provideOrionManualTargetAPI.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.api.OrionManualTargetAPI;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideOrionManualTargetAPIFactory implements Provider<OrionManualTargetAPI> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideOrionManualTargetAPIFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrionManualTargetAPI get() {
    return provideOrionManualTargetAPI(module, retrofitProvider.get());
  }

  public static OrionManualTargetAPI provideOrionManualTargetAPI(ApiModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing API shows up
    // here and not at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideOrionManualTargetAPI(retrofit));
  }
}
