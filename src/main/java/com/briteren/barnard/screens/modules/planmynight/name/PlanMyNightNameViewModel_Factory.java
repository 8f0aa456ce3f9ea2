/*
 * Creates PlanMyNightNameViewModel instances. The view model needs no dependencies, so get() just
 * delegates to the no-argument static newInstance().
 */
package com.briteren.barnard.screens.modules.planmynight.name;

import dagger.internal.Provider;

public final class PlanMyNightNameViewModel_Factory implements Provider {
  @Override
  public PlanMyNightNameViewModel get() {
    return newInstance();
  }

  public static PlanMyNightNameViewModel newInstance() {
    return new PlanMyNightNameViewModel();
  }
}
