/*
 * Builds ManualTargetViewModel objects from a manual target repository and a converter. The
 * constructor stores both providers, and get() resolves the repository first, then the converter,
 * and forwards them to newInstance.
 */
package com.briteren.barnard.screens.modules.explore.manual;

import com.briteren.barnard.data.repository.ManualTargetRepository;
import com.briteren.barnard.domain.converters.manualTarget.ManualTargetConverter;

import dagger.internal.Provider;

public final class ManualTargetViewModel_Factory implements Provider {
  private final Provider<ManualTargetRepository> repositoryProvider;

  private final Provider<ManualTargetConverter> converterProvider;

  public ManualTargetViewModel_Factory(Provider<ManualTargetRepository> repositoryProvider,
      Provider<ManualTargetConverter> converterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public ManualTargetViewModel get() {
    // Builds a fresh view model on each call; newInstance can also be called directly when both
    // dependencies are already at hand.
    return newInstance(repositoryProvider.get(), converterProvider.get());
  }

  public static ManualTargetViewModel newInstance(ManualTargetRepository repository,
      ManualTargetConverter converter) {
    return new ManualTargetViewModel(repository, converter);
  }
}
