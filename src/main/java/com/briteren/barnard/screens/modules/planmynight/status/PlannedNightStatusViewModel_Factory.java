/*
 * Each call builds a new PlannedNightStatusViewModel from a catalog repository, a manual target
 * repository, an observation image repository and a plan-my-night converter.
 */
package com.briteren.barnard.screens.modules.planmynight.status;

import com.briteren.barnard.data.repository.ManualTargetRepository;
import com.briteren.barnard.data.repository.ObservationImageRepository;
import com.briteren.barnard.data.repository.catalog.CatalogRepository;
import com.briteren.barnard.domain.converters.planMyNight.PlanMyNightConverter;


public final class PlannedNightStatusViewModel_Factory {
  public static PlannedNightStatusViewModel newInstance(
      CatalogRepository catalogRepository, ManualTargetRepository manualTargetRepository,
      ObservationImageRepository observationImageRepository, PlanMyNightConverter converter) {
    // Arguments go through in the constructor's order, so changing its parameters requires the
    // same change here.
    return new PlannedNightStatusViewModel(catalogRepository, manualTargetRepository, observationImageRepository, converter);
  }
}
