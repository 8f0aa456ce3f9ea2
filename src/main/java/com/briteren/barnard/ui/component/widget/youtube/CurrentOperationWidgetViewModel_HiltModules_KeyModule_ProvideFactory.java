/*
 * Exposes the CurrentOperationWidgetViewModel class-name key as a Provider. get() delegates to
 * provide(), which passes the key module's value through Dagger's non-null check before returning
 * it.
 */
package com.briteren.barnard.ui.component.widget.youtube;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CurrentOperationWidgetViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CurrentOperationWidgetViewModel_HiltModules$KeyModule.provide());
  }
}
