/*
 * Builds AcquisitionViewModel objects by fetching a Moshi instance from the held provider on each
 * get call and passing it to the constructor.
 */
package com.briteren.barnard.ui.companion;

import com.squareup.moshi.Moshi;

import dagger.internal.Provider;

public final class AcquisitionViewModel_Factory implements Provider<AcquisitionViewModel> {
  private final Provider<Moshi> moshiProvider;

  public AcquisitionViewModel_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AcquisitionViewModel get() {
    return newInstance(moshiProvider.get());
  }

  /**
   * Builds the view model directly for callers that already hold a Moshi instance.
   */
  public static AcquisitionViewModel newInstance(Moshi moshi) {
    return new AcquisitionViewModel(moshi);
  }
}
