/*
 * Builds ImageDetailViewModel instances for Dagger. Each build takes one value from each of four
 * stored providers and passes them to the view model's constructor in a fixed order. The providers
 * are kept from construction and asked again on every get call. Whether the repositories and the
 * use case are shared or fresh therefore depends on how each provider is scoped. newInstance lets
 * a caller that already holds all four dependencies build the view model directly, without the
 * providers.
 */
package com.briteren.barnard.screens.modules.profile.informations;

import com.briteren.barnard.data.repository.ObservationImageRepository;
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2;
import com.briteren.barnard.data.repository.catalog.CatalogRepository;
import com.briteren.barnard.domain.usecase.FormatDecimalUsedSpaceUseCase;

import dagger.internal.Provider;

public final class ImageDetailViewModel_Factory implements Provider<ImageDetailViewModel> {
  private final Provider<ObservationImageRepository> observationImageRepoProvider;

  private final Provider<CatalogRepository> catalogRepoProvider;

  private final Provider<ObservatoryRepositoryV2> observatoryRepoProvider;

  private final Provider<FormatDecimalUsedSpaceUseCase> decimalUsedSpaceUseCaseProvider;

  public ImageDetailViewModel_Factory(
      Provider<ObservationImageRepository> observationImageRepoProvider,
      Provider<CatalogRepository> catalogRepoProvider,
      Provider<ObservatoryRepositoryV2> observatoryRepoProvider,
      Provider<FormatDecimalUsedSpaceUseCase> decimalUsedSpaceUseCaseProvider) {
    this.observationImageRepoProvider = observationImageRepoProvider;
    this.catalogRepoProvider = catalogRepoProvider;
    this.observatoryRepoProvider = observatoryRepoProvider;
    this.decimalUsedSpaceUseCaseProvider = decimalUsedSpaceUseCaseProvider;
  }

  @Override
  public ImageDetailViewModel get() {
    // Nothing is cached here, so each get returns a new view model, built from freshly requested
    // dependencies in constructor order.
    return newInstance(observationImageRepoProvider.get(), catalogRepoProvider.get(), observatoryRepoProvider.get(), decimalUsedSpaceUseCaseProvider.get());
  }

  public static ImageDetailViewModel newInstance(ObservationImageRepository observationImageRepo,
      CatalogRepository catalogRepo, ObservatoryRepositoryV2 observatoryRepo,
      FormatDecimalUsedSpaceUseCase decimalUsedSpaceUseCase) {
    return new ImageDetailViewModel(observationImageRepo, catalogRepo, observatoryRepo, decimalUsedSpaceUseCase);
  }
}
