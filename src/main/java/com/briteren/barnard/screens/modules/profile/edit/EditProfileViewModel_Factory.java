/*
 * Each call returns a new EditProfileViewModel built from the given UserRepository.
 */
package com.briteren.barnard.screens.modules.profile.edit;

import com.briteren.barnard.data.repository.UserRepository;

import dagger.internal.Provider;

public final class EditProfileViewModel_Factory {
  public static EditProfileViewModel newInstance(UserRepository userRepository) {
    return new EditProfileViewModel(userRepository);
  }
}
