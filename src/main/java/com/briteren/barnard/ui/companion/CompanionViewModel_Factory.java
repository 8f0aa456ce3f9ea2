/*
 * Creates CompanionViewModel objects from six dependency providers. The constructor only stores
 * the providers, and nothing is resolved until get is called. Each get call asks every provider
 * for a value and hands the results to newInstance in constructor order. Whether a call yields a
 * new or a shared dependency depends on the provider passed in, not on this class.
 */
package com.briteren.barnard.ui.companion;

import com.briteren.barnard.core.instrument.operationCheck.InstrumentOperationChecker;
import com.briteren.barnard.data.repository.ObservatoryRepository;
import com.briteren.barnard.data.repository.UpdateRepository;
import com.briteren.barnard.data.repository.UserRepository;
import com.briteren.barnard.domain.usecase.FormatInstrumentVersionUseCase;
import com.briteren.barnard.domain.usecase.FormatTemperatureUseCase;

import dagger.internal.Provider;

public final class CompanionViewModel_Factory implements Provider<CompanionViewModel> {
  private final Provider<ObservatoryRepository> observatoriesRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InstrumentOperationChecker> instrumentOperationCheckerProvider;

  private final Provider<UpdateRepository> updateRepositoryProvider;

  private final Provider<FormatInstrumentVersionUseCase> formatInstrumentVersionUseCaseProvider;

  private final Provider<FormatTemperatureUseCase> formatTemperatureUseCaseProvider;

  /**
   * Stores the providers without calling them, so creating the factory does no dependency work and
   * cannot fail on a missing dependency.
   */
  public CompanionViewModel_Factory(
      Provider<ObservatoryRepository> observatoriesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InstrumentOperationChecker> instrumentOperationCheckerProvider,
      Provider<UpdateRepository> updateRepositoryProvider,
      Provider<FormatInstrumentVersionUseCase> formatInstrumentVersionUseCaseProvider,
      Provider<FormatTemperatureUseCase> formatTemperatureUseCaseProvider) {
    this.observatoriesRepositoryProvider = observatoriesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.instrumentOperationCheckerProvider = instrumentOperationCheckerProvider;
    this.updateRepositoryProvider = updateRepositoryProvider;
    this.formatInstrumentVersionUseCaseProvider = formatInstrumentVersionUseCaseProvider;
    this.formatTemperatureUseCaseProvider = formatTemperatureUseCaseProvider;
  }

  /**
   * Each get call resolves all six providers in field order. An exception from one provider stops
   * construction before any later provider is asked.
   */
  @Override
  public CompanionViewModel get() {
    return newInstance(observatoriesRepositoryProvider.get(), userRepositoryProvider.get(), instrumentOperationCheckerProvider.get(), updateRepositoryProvider.get(), formatInstrumentVersionUseCaseProvider.get(), formatTemperatureUseCaseProvider.get());
  }

  /**
   * Builds the view model directly for callers that already hold the dependencies; the argument
   * order must match the CompanionViewModel constructor.
   */
  public static CompanionViewModel newInstance(ObservatoryRepository observatoriesRepository,
      UserRepository userRepository, InstrumentOperationChecker instrumentOperationChecker,
      UpdateRepository updateRepository,
      FormatInstrumentVersionUseCase formatInstrumentVersionUseCase,
      FormatTemperatureUseCase formatTemperatureUseCase) {
    return new CompanionViewModel(observatoriesRepository, userRepository, instrumentOperationChecker, updateRepository, formatInstrumentVersionUseCase, formatTemperatureUseCase);
  }
}
