/*
 * Builds ObservatoriesViewModel from six dependencies: four repositories and two formatting use
 * cases, all held as Providers. The constructor only stores the providers. get() resolves them
 * when called and passes the results, in constructor order, to newInstance. newInstance calls the
 * ObservatoriesViewModel constructor and can also be called directly with values that are already
 * built.
 */
package com.briteren.barnard.ui.observatories;

import com.briteren.barnard.data.repository.LocationRepository;
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2;
import com.briteren.barnard.data.repository.UserRepository;
import com.briteren.barnard.data.repository.WeatherRepository;
import com.briteren.barnard.domain.usecase.FormatTemperatureUseCase;
import com.briteren.barnard.domain.usecase.FormatWindSpeedUseCase;

import dagger.internal.Provider;

public final class ObservatoriesViewModel_Factory implements Provider<ObservatoriesViewModel> {
  private final Provider<ObservatoryRepositoryV2> observatoryRepositoryV2Provider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private final Provider<FormatTemperatureUseCase> formatTemperatureUseCaseProvider;

  private final Provider<FormatWindSpeedUseCase> formatWindSpeedUseCaseProvider;

  public ObservatoriesViewModel_Factory(
      Provider<ObservatoryRepositoryV2> observatoryRepositoryV2Provider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<FormatTemperatureUseCase> formatTemperatureUseCaseProvider,
      Provider<FormatWindSpeedUseCase> formatWindSpeedUseCaseProvider) {
    // Only the provider references are kept. Nothing is resolved while the factory is being built.
    this.observatoryRepositoryV2Provider = observatoryRepositoryV2Provider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.formatTemperatureUseCaseProvider = formatTemperatureUseCaseProvider;
    this.formatWindSpeedUseCaseProvider = formatWindSpeedUseCaseProvider;
  }

  @Override
  public ObservatoriesViewModel get() {
    // Each call resolves all six providers again and returns a new ObservatoriesViewModel. The
    // argument order here must match newInstance's parameter list exactly.
    return newInstance(observatoryRepositoryV2Provider.get(), locationRepositoryProvider.get(), userRepositoryProvider.get(), weatherRepositoryProvider.get(), formatTemperatureUseCaseProvider.get(), formatWindSpeedUseCaseProvider.get());
  }

  /**
   * Parameters follow ObservatoriesViewModel's constructor order. Adding or reordering a
   * dependency requires matching changes to the fields, the constructor, get() and this method.
   */
  public static ObservatoriesViewModel newInstance(
      ObservatoryRepositoryV2 observatoryRepositoryV2, LocationRepository locationRepository,
      UserRepository userRepository, WeatherRepository weatherRepository,
      FormatTemperatureUseCase formatTemperatureUseCase,
      FormatWindSpeedUseCase formatWindSpeedUseCase) {
    return new ObservatoriesViewModel(observatoryRepositoryV2, locationRepository, userRepository, weatherRepository, formatTemperatureUseCase, formatWindSpeedUseCase);
  }
}
