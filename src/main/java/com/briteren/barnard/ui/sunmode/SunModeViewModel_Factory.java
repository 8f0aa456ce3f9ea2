/*
 * A Provider that builds a new SunModeViewModel on each get(). It pulls a user repository, an
 * observatory repository and a decimal used-space formatter from the three providers given to its
 * constructor. The static newInstance does the same construction for callers that already hold
 * those dependencies.
 */
package com.briteren.barnard.ui.sunmode;

import com.briteren.barnard.data.repository.ObservatoryRepository;
import com.briteren.barnard.data.repository.UserRepository;
import com.briteren.barnard.domain.usecase.FormatDecimalUsedSpaceUseCase;

import dagger.internal.Provider;

public final class SunModeViewModel_Factory implements Provider<SunModeViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObservatoryRepository> observatoriesRepositoryProvider;

  private final Provider<FormatDecimalUsedSpaceUseCase> decimalUsedSpaceUseCaseProvider;

  public SunModeViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ObservatoryRepository> observatoriesRepositoryProvider,
      Provider<FormatDecimalUsedSpaceUseCase> decimalUsedSpaceUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.observatoriesRepositoryProvider = observatoriesRepositoryProvider;
    this.decimalUsedSpaceUseCaseProvider = decimalUsedSpaceUseCaseProvider;
  }

  @Override
  public SunModeViewModel get() {
    // Each get() calls get() on all three providers in argument order, so whether the view models
    // share instances depends on how those providers are scoped.
    return newInstance(userRepositoryProvider.get(), observatoriesRepositoryProvider.get(), decimalUsedSpaceUseCaseProvider.get());
  }

  public static SunModeViewModel newInstance(UserRepository userRepository,
                                             ObservatoryRepository observatoriesRepository,
                                             FormatDecimalUsedSpaceUseCase decimalUsedSpaceUseCase) {
    return new SunModeViewModel(userRepository, observatoriesRepository, decimalUsedSpaceUseCase);
  }
}
