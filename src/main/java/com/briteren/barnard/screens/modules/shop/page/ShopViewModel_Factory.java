/*
 * Creates ShopViewModel instances for Dagger from one GetAccessoriesUseCase provider. get asks the
 * provider anew each time and builds a fresh view model. newInstance accepts a use case the caller
 * already has.
 */
package com.briteren.barnard.screens.modules.shop.page;

import com.briteren.barnard.domain.usecase.store.GetAccessoriesUseCase;

import dagger.internal.Provider;

public final class ShopViewModel_Factory implements Provider<ShopViewModel> {
  private final Provider<GetAccessoriesUseCase> getAccessoriesUseCaseProvider;

  public ShopViewModel_Factory(Provider<GetAccessoriesUseCase> getAccessoriesUseCaseProvider) {
    this.getAccessoriesUseCaseProvider = getAccessoriesUseCaseProvider;
  }

  @Override
  public ShopViewModel get() {
    return newInstance(getAccessoriesUseCaseProvider.get());
  }

  public static ShopViewModel newInstance(GetAccessoriesUseCase getAccessoriesUseCase) {
    return new ShopViewModel(getAccessoriesUseCase);
  }
}
