/*
 * Supplies the InstrumentRepository binding, built by InstrumentModule from a Context, a
 * StellinaAPI and an InstrumentConnector. get resolves the three providers, context first, and
 * hands them to the static provideInstrumentRepository. That method passes the module's result
 * through Dagger's null check.
 */
package com.briteren.barnard.di;

import android.content.Context;

import com.briteren.instruments.sdk.InstrumentConnector;
import com.briteren.instruments.sdk.StellinaAPI;
import com.briteren.instruments.sdk.repository.InstrumentRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InstrumentModule_ProvideInstrumentRepositoryFactory implements Provider<InstrumentRepository> {
  private final InstrumentModule module;

  private final Provider<Context> contextProvider;

  private final Provider<StellinaAPI> instrumentAPIProvider;

  private final Provider<InstrumentConnector> instrumentConnectorProvider;

  public InstrumentModule_ProvideInstrumentRepositoryFactory(InstrumentModule module,
      Provider<Context> contextProvider, Provider<StellinaAPI> instrumentAPIProvider,
      Provider<InstrumentConnector> instrumentConnectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.instrumentAPIProvider = instrumentAPIProvider;
    this.instrumentConnectorProvider = instrumentConnectorProvider;
  }

  @Override
  public InstrumentRepository get() {
    // The API and connector providers may each build their own chain of dependencies, such as
    // Retrofit, OkHttp and Moshi, before this call reaches the module.
    return provideInstrumentRepository(module, contextProvider.get(), instrumentAPIProvider.get(), instrumentConnectorProvider.get());
  }

  /**
   * The argument order must match the module method's parameters: context, then API, then
   * connector.
   */
  public static InstrumentRepository provideInstrumentRepository(InstrumentModule instance,
      Context context, StellinaAPI instrumentAPI, InstrumentConnector instrumentConnector) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstrumentRepository(context, instrumentAPI, instrumentConnector));
  }
}
