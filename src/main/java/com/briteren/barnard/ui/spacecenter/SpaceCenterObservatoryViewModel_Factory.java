/*
 * Builds a SpaceCenterObservatoryViewModel by forwarding the weather repository, observatory
 * repository and UI mapper to its constructor in that order. It holds no providers, so the caller
 * must pass every dependency already resolved.
 */
package com.briteren.barnard.ui.spacecenter;

import com.briteren.barnard.data.repository.ObservatoryRepositoryV2;
import com.briteren.barnard.data.repository.WeatherRepository;
import com.briteren.barnard.ui.spacecenter.mapper.SpaceCenterUiMapper;


public final class SpaceCenterObservatoryViewModel_Factory {
  public static SpaceCenterObservatoryViewModel newInstance(WeatherRepository weatherRepository,
                                                            ObservatoryRepositoryV2 observatoryRepositoryV2, SpaceCenterUiMapper spaceCenterUiMapper) {
    return new SpaceCenterObservatoryViewModel(weatherRepository, observatoryRepositoryV2, spaceCenterUiMapper);
  }
}
