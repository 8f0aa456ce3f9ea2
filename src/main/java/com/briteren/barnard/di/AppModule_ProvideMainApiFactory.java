/*
 * Produces the Retrofit that the ApiModule factories take, by fetching an OkHttpClient and a Moshi
 * from their providers on each get() and passing both to the module's provideMainApi.
 */
package com.briteren.barnard.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideMainApiFactory implements Provider<Retrofit> {
  private final AppModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public AppModule_ProvideMainApiFactory(AppModule module, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates the arguments left to right, so the client is requested before the Moshi.
    return provideMainApi(module, clientProvider.get(), moshiProvider.get());
  }

  public static Retrofit provideMainApi(AppModule instance, OkHttpClient client, Moshi moshi) {
    // A null Retrofit from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideMainApi(client, moshi));
  }
}
