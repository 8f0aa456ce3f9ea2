/*
 * Builds ResetRolesViewModel objects; it holds no providers, so each get returns a new instance
 * from the no-argument constructor.
 */
package com.briteren.barnard.ui.companion;

import dagger.internal.Provider;

public final class ResetRolesViewModel_Factory implements Provider<ResetRolesViewModel> {
  @Override
  public ResetRolesViewModel get() {
    return newInstance();
  }

  public static ResetRolesViewModel newInstance() {
    return new ResetRolesViewModel();
  }
}
