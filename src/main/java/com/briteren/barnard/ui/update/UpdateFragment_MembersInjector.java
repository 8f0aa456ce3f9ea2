/*
 * Writes the given InstrumentRepository, from the instruments SDK package, directly into an
 * UpdateFragment's instrumentRepository field.
 */
package com.briteren.barnard.ui.update;

import com.briteren.instruments.sdk.repository.InstrumentRepository;

public final class UpdateFragment_MembersInjector {
  public static void injectInstrumentRepository(UpdateFragment instance,
      InstrumentRepository instrumentRepository) {
    instance.instrumentRepository = instrumentRepository;
  }
}
