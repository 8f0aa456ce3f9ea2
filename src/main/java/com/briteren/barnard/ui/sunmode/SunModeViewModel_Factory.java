package com.briteren.barnard.ui.sunmode;

import com.briteren.barnard.data.repository.ObservatoryRepository;
import com.briteren.barnard.data.repository.UserRepository;
import com.briteren.barnard.domain.usecase.FormatDecimalUsedSpaceUseCase;

import dagger.internal.Provider;

public final class SunModeViewModel_Factory implements Provider {
  /**
   * Creates a new view model on every call. Note that the parameter name differs from the
   * repository type name.
   */
  public static SunModeViewModel newInstance(UserRepository userRepository,
                                             ObservatoryRepository observatoriesRepository,
                                             FormatDecimalUsedSpaceUseCase decimalUsedSpaceUseCase) {
    return new SunModeViewModel(userRepository, observatoriesRepository, decimalUsedSpaceUseCase);
  }
}
