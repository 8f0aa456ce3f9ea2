/*
 * Holds one static setter per dependency of InstrumentWidget. Each setter assigns its argument
 * straight into the matching widget field, so those fields cannot be private. No checks are made,
 * and a null argument is stored as given.
 */
package com.briteren.barnard.ui.component.widget;

import com.briteren.barnard.data.repository.LocationRepository;
import com.briteren.barnard.data.repository.ObservatoryRepository;
import com.briteren.barnard.data.repository.UpdateRepository;
import com.briteren.barnard.data.repository.UserRepository;
import com.briteren.barnard.domain.usecase.FormatInstrumentVersionUseCase;
import com.briteren.instruments.sdk.repository.InstrumentRepository;

public final class InstrumentWidget_MembersInjector {

    public static void injectUserRepository(InstrumentWidget instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectObservatoriesRepository(InstrumentWidget instance, ObservatoryRepository observatoriesRepository) {
        instance.observatoriesRepository = observatoriesRepository;
    }

    public static void injectLocationRepository(InstrumentWidget instance, LocationRepository locationRepository) {
        instance.locationRepository = locationRepository;
    }

    public static void injectUpdateRepository(InstrumentWidget instance, UpdateRepository updateRepository) {
        instance.updateRepository = updateRepository;
    }

    public static void injectFormatInstrumentVersionUseCase(InstrumentWidget instance, FormatInstrumentVersionUseCase formatInstrumentVersionUseCase) {
        instance.formatInstrumentVersionUseCase = formatInstrumentVersionUseCase;
    }


    /**
     * Unlike the other five repositories and use case, this dependency comes from the separate
     * instruments SDK package.
     */
    public static void injectInstrumentRepository(InstrumentWidget instance, InstrumentRepository instrumentRepository) {
        instance.instrumentRepository = instrumentRepository;
    }
}
