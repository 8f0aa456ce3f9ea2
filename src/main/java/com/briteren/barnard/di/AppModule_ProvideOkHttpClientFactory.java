/*
 * Builds the OkHttpClient taken by AppModule_ProvideMainApiFactory, passing the module a
 * MutableSharedFlow of UnauthorizedEvent that get() requests from unauthorizedEventProvider on
 * every call.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.model.response.UnauthorizedEvent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  private final AppModule module;

  /**
   * Holds a provider of the same flow type that AppModule_ProvideUnauthorizedEventFactory returns.
   */
  private final Provider<MutableSharedFlow<UnauthorizedEvent>> unauthorizedEventProvider;

  public AppModule_ProvideOkHttpClientFactory(AppModule module,
      Provider<MutableSharedFlow<UnauthorizedEvent>> unauthorizedEventProvider) {
    this.module = module;
    this.unauthorizedEventProvider = unauthorizedEventProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, unauthorizedEventProvider.get());
  }

  public static OkHttpClient provideOkHttpClient(AppModule instance,
      MutableSharedFlow<UnauthorizedEvent> event) {
    // The client the module builds from the flow is checked against null, and an exception is
    // thrown if it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(event));
  }
}
