/*
 * Supplies the instrument repository to an InstrumentOperationChecker after it is built, because
 * the checker's constructor does not take that repository.
 */
package com.briteren.barnard.core.instrument.operationCheck;

import com.briteren.instruments.sdk.repository.InstrumentRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstrumentOperationChecker_MembersInjector {
  public static void injectInstrumentRepository(InstrumentOperationChecker instance,
      InstrumentRepository instrumentRepository) {
    instance.instrumentRepository = instrumentRepository;
  }
}
