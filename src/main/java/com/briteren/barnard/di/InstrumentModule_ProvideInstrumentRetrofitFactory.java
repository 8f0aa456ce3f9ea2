/*
 * Supplies the Retrofit binding, built by InstrumentModule from an OkHttpClient and a Moshi
 * instance. get resolves the client provider before the Moshi provider and passes both to the
 * static method. That method throws if the module returns null.
 */
package com.briteren.barnard.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class InstrumentModule_ProvideInstrumentRetrofitFactory implements Provider<Retrofit> {
  private final InstrumentModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public InstrumentModule_ProvideInstrumentRetrofitFactory(InstrumentModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before Moshi, so any failure while building the client stops the call
    // before Moshi is requested.
    return provideInstrumentRetrofit(module, okHttpClientProvider.get(), moshiProvider.get());
  }

  public static Retrofit provideInstrumentRetrofit(InstrumentModule instance,
      OkHttpClient okHttpClient, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstrumentRetrofit(okHttpClient, moshi));
  }
}
