/*
 * Builds InstrumentUsersViewModel objects from a UserRepository provider and a UserManager
 * provider. Both providers are stored at construction and resolved in that order on every get
 * call.
 */
package com.briteren.barnard.ui.companion;

import com.briteren.barnard.core.user.UserManager;
import com.briteren.barnard.data.repository.UserRepository;

import dagger.internal.Provider;

public final class InstrumentUsersViewModel_Factory implements Provider<InstrumentUsersViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  public InstrumentUsersViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public InstrumentUsersViewModel get() {
    return newInstance(userRepositoryProvider.get(), userManagerProvider.get());
  }

  /**
   * Builds the view model directly for callers that already hold both dependencies; the repository
   * comes first, matching the constructor.
   */
  public static InstrumentUsersViewModel newInstance(UserRepository userRepository,
      UserManager userManager) {
    return new InstrumentUsersViewModel(userRepository, userManager);
  }
}
