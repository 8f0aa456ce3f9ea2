/*
 * Assigns three dependencies to a BaseInstrumentViewModel by writing its fields directly: the
 * instrument connector, the instrument repository, and the update repository, which goes into
 * updateVersionRepository. The setters do not depend on each other, so they can run in any order,
 * but each field stays unset until its own setter has run.
 */
package com.briteren.barnard.core.instrument;

import com.briteren.barnard.data.repository.UpdateRepository;
import com.briteren.instruments.sdk.InstrumentConnector;
import com.briteren.instruments.sdk.repository.InstrumentRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseInstrumentViewModel_MembersInjector {
  public static void injectInstrumentConnector(BaseInstrumentViewModel instance,
      InstrumentConnector instrumentConnector) {
    instance.instrumentConnector = instrumentConnector;
  }

  public static void injectInstrumentRepository(BaseInstrumentViewModel instance,
      InstrumentRepository instrumentRepository) {
    instance.instrumentRepository = instrumentRepository;
  }

  public static void injectUpdateVersionRepository(BaseInstrumentViewModel instance,
      UpdateRepository updateVersionRepository) {
    instance.updateVersionRepository = updateVersionRepository;
  }
}
