/*
 * Builds MosaicTutorialViewModel instances from three providers that are stored at construction
 * and resolved only when get() runs. get() pulls a user manager, a user repository and an
 * instrument repository in that order and passes them to newInstance, which calls the constructor.
 * newInstance can also be called directly with ready dependencies.
 */
package com.briteren.barnard.screens.standAlone.mosaic.tutorial;

import com.briteren.barnard.core.user.UserManager;
import com.briteren.barnard.data.repository.UserRepository;
import com.briteren.instruments.sdk.repository.InstrumentRepository;

import dagger.internal.Provider;

public final class MosaicTutorialViewModel_Factory implements Provider<MosaicTutorialViewModel> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InstrumentRepository> instrumentRepositoryProvider;

  public MosaicTutorialViewModel_Factory(Provider<UserManager> userManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InstrumentRepository> instrumentRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.instrumentRepositoryProvider = instrumentRepositoryProvider;
  }

  @Override
  public MosaicTutorialViewModel get() {
    // Builds a new view model on every call, querying the providers again each time.
    return newInstance(userManagerProvider.get(), userRepositoryProvider.get(), instrumentRepositoryProvider.get());
  }

  public static MosaicTutorialViewModel newInstance(UserManager userManager,
      UserRepository userRepository, InstrumentRepository instrumentRepository) {
    return new MosaicTutorialViewModel(userManager, userRepository, instrumentRepository);
  }
}
