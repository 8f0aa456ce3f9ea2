/*
 * Supplies the InstrumentConnector binding by having InstrumentModule build it from a Context, a
 * Moshi instance and a PreferencesRepository. Each call to get resolves all three providers and
 * then hands them to the static provideInstrumentConnector. That method passes the module's result
 * through Dagger's null check, so a null connector fails at once instead of being injected.
 */
package com.briteren.barnard.di;

import android.content.Context;

import com.squareup.moshi.Moshi;
import com.briteren.core.preferences.PreferencesRepository;
import com.briteren.instruments.sdk.InstrumentConnector;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InstrumentModule_ProvideInstrumentConnectorFactory implements Provider<InstrumentConnector> {
  private final InstrumentModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public InstrumentModule_ProvideInstrumentConnectorFactory(InstrumentModule module,
      Provider<Context> contextProvider, Provider<Moshi> moshiProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public InstrumentConnector get() {
    // The three providers are resolved left to right, context first, before the module method
    // runs; an exception from any of them ends the call.
    return provideInstrumentConnector(module, contextProvider.get(), moshiProvider.get(), preferencesRepositoryProvider.get());
  }

  public static InstrumentConnector provideInstrumentConnector(InstrumentModule instance,
      Context context, Moshi moshi, PreferencesRepository preferencesRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstrumentConnector(context, moshi, preferencesRepository));
  }
}
