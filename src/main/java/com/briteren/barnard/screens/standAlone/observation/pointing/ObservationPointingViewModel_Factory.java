/*
 * Builds ObservationPointingViewModel from a CatalogRepository and a TriviaRepository, holding one
 * Provider for each. newInstance can also be called directly with repositories already in hand,
 * bypassing the providers.
 */
package com.briteren.barnard.screens.standAlone.observation.pointing;

import com.briteren.barnard.data.repository.catalog.CatalogRepository;
import com.briteren.barnard.data.repository.trivia.TriviaRepository;

import dagger.internal.Provider;

public final class ObservationPointingViewModel_Factory implements Provider {
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<TriviaRepository> triviaRepositoryProvider;

  public ObservationPointingViewModel_Factory(
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<TriviaRepository> triviaRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.triviaRepositoryProvider = triviaRepositoryProvider;
  }

  @Override
  public ObservationPointingViewModel get() {
    // Both providers are queried on every call, so whether the repositories are shared between
    // view models depends on how those providers are scoped.
    return newInstance(catalogRepositoryProvider.get(), triviaRepositoryProvider.get());
  }

  public static ObservationPointingViewModel newInstance(CatalogRepository catalogRepository,
      TriviaRepository triviaRepository) {
    return new ObservationPointingViewModel(catalogRepository, triviaRepository);
  }
}
