/*
 * Builds a new AutoInitViewModel on every get call. The view model takes no dependencies, so this
 * factory holds no providers.
 */
package com.briteren.barnard.screens.standAlone.autoInit;

import dagger.internal.Provider;

public final class AutoInitViewModel_Factory implements Provider<AutoInitViewModel> {
  @Override
  public AutoInitViewModel get() {
    return newInstance();
  }

  public static AutoInitViewModel newInstance() {
    return new AutoInitViewModel();
  }
}
