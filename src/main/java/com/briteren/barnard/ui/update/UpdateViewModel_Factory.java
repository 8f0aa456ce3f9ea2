package com.briteren.barnard.ui.update;

import com.briteren.barnard.data.repository.UpdateRepository;
import com.briteren.barnard.data.repository.UserRepository;
import com.briteren.barnard.domain.usecase.FormatInstrumentVersionUseCase;

import dagger.internal.Provider;

public final class UpdateViewModel_Factory implements Provider {
  /**
   * Creates a new view model on every call. The arguments pass straight through in constructor
   * order.
   */
  public static UpdateViewModel newInstance(UserRepository userRepository,
                                            UpdateRepository updateRepository,
                                            FormatInstrumentVersionUseCase formatInstrumentVersionUseCase) {
    return new UpdateViewModel(userRepository, updateRepository, formatInstrumentVersionUseCase);
  }
}
