/*
 * Each call builds a new ImagesFolderViewModel from a profile converter and an observation image
 * repository.
 */
package com.briteren.barnard.screens.modules.profile.folder;

import com.briteren.barnard.data.repository.ObservationImageRepository;
import com.briteren.barnard.domain.converters.profile.ProfileConverter;

import dagger.internal.Provider;

public final class ImagesFolderViewModel_Factory {
  public static ImagesFolderViewModel newInstance(ProfileConverter converter,
      ObservationImageRepository observationImageRepository) {
    // Arguments follow the constructor's order, converter first.
    return new ImagesFolderViewModel(converter, observationImageRepository);
  }
}
