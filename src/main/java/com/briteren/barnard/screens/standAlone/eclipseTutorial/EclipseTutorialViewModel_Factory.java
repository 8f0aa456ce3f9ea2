/*
 * Creates EclipseTutorialViewModel instances for Dagger from one UserManager provider. get asks
 * the provider on each call and builds a new view model. newInstance uses a UserManager the caller
 * already holds.
 */
package com.briteren.barnard.screens.standAlone.eclipseTutorial;

import com.briteren.barnard.core.user.UserManager;

import dagger.internal.Provider;

public final class EclipseTutorialViewModel_Factory implements Provider<EclipseTutorialViewModel> {
  private final Provider<UserManager> userManagerProvider;

  public EclipseTutorialViewModel_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public EclipseTutorialViewModel get() {
    return newInstance(userManagerProvider.get());
  }

  public static EclipseTutorialViewModel newInstance(UserManager userManager) {
    return new EclipseTutorialViewModel(userManager);
  }
}
