/*
 * Stores the given InstrumentRepository in a RenameInstrumentFragment's instrumentManager field by
 * direct assignment, with no check on either argument.
 */
package com.briteren.barnard.ui.onboarding;

import com.briteren.instruments.sdk.repository.InstrumentRepository;

public final class RenameInstrumentFragment_MembersInjector {
  public static void injectInstrumentManager(RenameInstrumentFragment instance,
      InstrumentRepository instrumentManager) {
    instance.instrumentManager = instrumentManager;
  }
}
