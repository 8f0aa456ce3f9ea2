/*
 * Builds CurrentOperationWidgetViewModel, which takes no dependencies. The Provider's get() and
 * the static newInstance() each return a new instance on every call.
 */
package com.briteren.barnard.ui.component.widget.youtube;

import dagger.internal.Provider;

public final class CurrentOperationWidgetViewModel_Factory implements Provider<CurrentOperationWidgetViewModel> {
  @Override
  public CurrentOperationWidgetViewModel get() {
    return newInstance();
  }

  public static CurrentOperationWidgetViewModel newInstance() {
    return new CurrentOperationWidgetViewModel();
  }
}
