package com.briteren.barnard.core.instrument.operationCheck;

import android.content.Context;

import com.briteren.barnard.data.repository.LocationRepository;
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2;
import com.briteren.barnard.data.repository.catalog.CatalogRepository;
import com.briteren.barnard.domain.usecase.GetSunDetailLifetime;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstrumentOperationChecker_Factory {
  // Dagger (fast init) calls newInstance. Builds the checker from the five constructor dependencies in exactly this order. The
  // instrument repository is not a constructor argument; it is assigned separately by field
  // injection.
  public static InstrumentOperationChecker newInstance(Context context,
      ObservatoryRepositoryV2 observatoryRepositoryV2, CatalogRepository catalogRepository,
      GetSunDetailLifetime sunDetailLifetime, LocationRepository locationRepository) {
    return new InstrumentOperationChecker(context, observatoryRepositoryV2, catalogRepository,
        sunDetailLifetime, locationRepository);
  }
}
