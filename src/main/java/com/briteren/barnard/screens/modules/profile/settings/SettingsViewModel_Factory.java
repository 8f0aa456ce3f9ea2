/*
 * Creates a SettingsViewModel for Dagger from a single UserRepository provider. The provider is
 * asked again on each get, so each call builds a new view model. newInstance builds one from a
 * repository the caller already holds.
 */
package com.briteren.barnard.screens.modules.profile.settings;

import com.briteren.barnard.data.repository.UserRepository;

import dagger.internal.Provider;

public final class SettingsViewModel_Factory implements Provider<SettingsViewModel> {
  private final Provider<UserRepository> userRepoProvider;

  public SettingsViewModel_Factory(Provider<UserRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(userRepoProvider.get());
  }

  public static SettingsViewModel newInstance(UserRepository userRepo) {
    return new SettingsViewModel(userRepo);
  }
}
