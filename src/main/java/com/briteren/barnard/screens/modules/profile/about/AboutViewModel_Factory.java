/*
 * Each call returns a new AboutViewModel built from the given UserRepository.
 */
package com.briteren.barnard.screens.modules.profile.about;

import com.briteren.barnard.data.repository.UserRepository;

import dagger.internal.Provider;

public final class AboutViewModel_Factory {
  public static AboutViewModel newInstance(UserRepository userRepository) {
    return new AboutViewModel(userRepository);
  }
}
