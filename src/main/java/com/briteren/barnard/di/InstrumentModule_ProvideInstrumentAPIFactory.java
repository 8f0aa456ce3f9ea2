/*
 * Supplies the StellinaAPI binding by asking InstrumentModule to build it from a Retrofit
 * instance. get resolves the Retrofit provider on each call and passes the result to the static
 * provideInstrumentAPI, which throws if the module returns null.
 */
package com.briteren.barnard.di;

import com.briteren.instruments.sdk.StellinaAPI;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class InstrumentModule_ProvideInstrumentAPIFactory implements Provider<StellinaAPI> {
  private final InstrumentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InstrumentModule_ProvideInstrumentAPIFactory(InstrumentModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StellinaAPI get() {
    return provideInstrumentAPI(module, retrofitProvider.get());
  }

  public static StellinaAPI provideInstrumentAPI(InstrumentModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstrumentAPI(retrofit));
  }
}
