/*
 * Supplies a Moshi instance that InstrumentModule builds with no inputs. Both get and the static
 * provideInstrumentMoshi call the module directly and throw if it returns null.
 */
package com.briteren.barnard.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InstrumentModule_ProvideInstrumentMoshiFactory implements Provider<Moshi> {
  private final InstrumentModule module;

  public InstrumentModule_ProvideInstrumentMoshiFactory(InstrumentModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideInstrumentMoshi(module);
  }

  public static Moshi provideInstrumentMoshi(InstrumentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstrumentMoshi());
  }
}
