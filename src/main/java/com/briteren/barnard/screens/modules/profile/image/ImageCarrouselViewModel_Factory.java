/*
 * Each call builds a new ImageCarrouselViewModel from a persistent images cache, a profile
 * converter and an observation image repository.
 */
package com.briteren.barnard.screens.modules.profile.image;

import com.briteren.barnard.data.datasource.cache.image.persistent.PersistentImagesCache;
import com.briteren.barnard.data.repository.ObservationImageRepository;
import com.briteren.barnard.domain.converters.profile.ProfileConverter;

import dagger.internal.Provider;

public final class ImageCarrouselViewModel_Factory {
  public static ImageCarrouselViewModel newInstance(PersistentImagesCache persistentImagesCache,
      ProfileConverter converter, ObservationImageRepository observationImageRepository) {
    // Arguments follow the constructor's order, with the cache first, so changing its parameters
    // requires the same change here.
    return new ImageCarrouselViewModel(persistentImagesCache, converter, observationImageRepository);
  }
}
