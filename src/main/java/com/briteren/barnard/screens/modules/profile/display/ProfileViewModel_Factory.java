/*
 * Each call builds a new ProfileViewModel from a user repository, a profile converter and an
 * observation image repository.
 */
package com.briteren.barnard.screens.modules.profile.display;

import com.briteren.barnard.data.repository.ObservationImageRepository;
import com.briteren.barnard.data.repository.UserRepository;
import com.briteren.barnard.domain.converters.profile.ProfileConverter;

import dagger.internal.Provider;

public final class ProfileViewModel_Factory {
  public static ProfileViewModel newInstance(UserRepository userRepository,
      ProfileConverter converter, ObservationImageRepository observationImageRepository) {
    // Arguments follow the constructor's order, with the converter second.
    return new ProfileViewModel(userRepository, converter, observationImageRepository);
  }
}
