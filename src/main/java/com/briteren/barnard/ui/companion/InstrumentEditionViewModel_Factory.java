/*
 * Builds InstrumentEditionViewModel objects from a UserRepository provider, resolving the
 * repository on each get call rather than when the factory is created.
 */
package com.briteren.barnard.ui.companion;

import com.briteren.barnard.data.repository.UserRepository;

import dagger.internal.Provider;

public final class InstrumentEditionViewModel_Factory implements Provider<InstrumentEditionViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public InstrumentEditionViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public InstrumentEditionViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  /**
   * Builds the view model directly for callers that already hold a UserRepository.
   */
  public static InstrumentEditionViewModel newInstance(UserRepository userRepository) {
    return new InstrumentEditionViewModel(userRepository);
  }
}
