/*
 * Each call returns a new DeleteAccountViewModel built from the given UserRepository.
 */
package com.briteren.barnard.screens.modules.profile.delete;

import com.briteren.barnard.data.repository.UserRepository;

import dagger.internal.Provider;

public final class DeleteAccountViewModel_Factory {
  public static DeleteAccountViewModel newInstance(UserRepository userRepository) {
    return new DeleteAccountViewModel(userRepository);
  }
}
