/*
 * A Provider that creates a new UpdateViewModel on every get(). It pulls a user repository, an
 * update repository and an instrument version formatter from the providers stored at construction.
 * The static newInstance builds the same view model when the caller already has those three
 * objects.
 */
package com.briteren.barnard.ui.update;

import com.briteren.barnard.data.repository.UpdateRepository;
import com.briteren.barnard.data.repository.UserRepository;
import com.briteren.barnard.domain.usecase.FormatInstrumentVersionUseCase;

import dagger.internal.Provider;

public final class UpdateViewModel_Factory implements Provider<UpdateViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UpdateRepository> updateRepositoryProvider;

  private final Provider<FormatInstrumentVersionUseCase> formatInstrumentVersionUseCaseProvider;

  public UpdateViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UpdateRepository> updateRepositoryProvider,
      Provider<FormatInstrumentVersionUseCase> formatInstrumentVersionUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.updateRepositoryProvider = updateRepositoryProvider;
    this.formatInstrumentVersionUseCaseProvider = formatInstrumentVersionUseCaseProvider;
  }

  @Override
  public UpdateViewModel get() {
    // The three providers are queried fresh on each call, in constructor argument order. Their
    // scoping decides whether successive view models share the same repositories.
    return newInstance(userRepositoryProvider.get(), updateRepositoryProvider.get(), formatInstrumentVersionUseCaseProvider.get());
  }

  public static UpdateViewModel newInstance(UserRepository userRepository,
                                            UpdateRepository updateRepository,
                                            FormatInstrumentVersionUseCase formatInstrumentVersionUseCase) {
    return new UpdateViewModel(userRepository, updateRepository, formatInstrumentVersionUseCase);
  }
}
