/*
 * Returns the PlannedNightStatusViewModel key string after Dagger's null check, which throws
 * NullPointerException if the key module yields null.
 */
package com.briteren.barnard.screens.modules.planmynight.status;

import dagger.internal.Preconditions;

public final class PlannedNightStatusViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlannedNightStatusViewModel_HiltModules$KeyModule.provide());
  }
}
