/*
 * Sets the backend synchronization use case on a BaseViewModel by writing its field directly, so
 * that field must be visible within this package.
 */
package com.briteren.barnard.core.base;

import com.briteren.barnard.domain.usecase.SynchronizeDataWithBackendUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseViewModel_MembersInjector {
  public static void injectBackendUseCase(BaseViewModel instance,
      SynchronizeDataWithBackendUseCase backendUseCase) {
    instance.backendUseCase = backendUseCase;
  }
}
