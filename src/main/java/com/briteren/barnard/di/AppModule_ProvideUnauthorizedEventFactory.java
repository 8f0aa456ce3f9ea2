/*
 * Supplies the MutableSharedFlow of UnauthorizedEvent from the module's provideUnauthorizedEvent;
 * it is the same type that AppModule_ProvideOkHttpClientFactory asks for.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.model.response.UnauthorizedEvent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class AppModule_ProvideUnauthorizedEventFactory implements Provider<MutableSharedFlow<UnauthorizedEvent>> {
  private final AppModule module;

  public AppModule_ProvideUnauthorizedEventFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MutableSharedFlow<UnauthorizedEvent> get() {
    return provideUnauthorizedEvent(module);
  }

  public static MutableSharedFlow<UnauthorizedEvent> provideUnauthorizedEvent(AppModule instance) {
    // A null flow from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideUnauthorizedEvent());
  }
}
