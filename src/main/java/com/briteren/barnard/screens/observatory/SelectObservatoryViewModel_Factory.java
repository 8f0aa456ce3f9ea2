/*
 * Builds SelectObservatoryViewModel instances for Dagger from three stored providers: a converter,
 * an observatory repository and a weather repository. Their values are passed to the constructor
 * in exactly that order. Each get requests all three again and returns a new view model.
 * newInstance builds one from dependencies the caller already holds.
 */
package com.briteren.barnard.screens.observatory;

import com.briteren.barnard.data.repository.ObservatoryRepositoryV2;
import com.briteren.barnard.data.repository.WeatherRepository;
import com.briteren.barnard.domain.converters.observatory.ObservatoryConverter;

import dagger.internal.Provider;

public final class SelectObservatoryViewModel_Factory implements Provider<SelectObservatoryViewModel> {
  private final Provider<ObservatoryConverter> observatoryConverterProvider;

  private final Provider<ObservatoryRepositoryV2> observatoryRepoProvider;

  private final Provider<WeatherRepository> weatherRepoProvider;

  public SelectObservatoryViewModel_Factory(
      Provider<ObservatoryConverter> observatoryConverterProvider,
      Provider<ObservatoryRepositoryV2> observatoryRepoProvider,
      Provider<WeatherRepository> weatherRepoProvider) {
    this.observatoryConverterProvider = observatoryConverterProvider;
    this.observatoryRepoProvider = observatoryRepoProvider;
    this.weatherRepoProvider = weatherRepoProvider;
  }

  @Override
  public SelectObservatoryViewModel get() {
    // Argument order must match the view model constructor: converter first, then observatory
    // repository, then weather repository.
    return newInstance(observatoryConverterProvider.get(), observatoryRepoProvider.get(), weatherRepoProvider.get());
  }

  public static SelectObservatoryViewModel newInstance(ObservatoryConverter observatoryConverter,
      ObservatoryRepositoryV2 observatoryRepo, WeatherRepository weatherRepo) {
    return new SelectObservatoryViewModel(observatoryConverter, observatoryRepo, weatherRepo);
  }
}
