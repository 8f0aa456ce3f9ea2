package com.briteren.barnard.screens.modules.shop.page;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ShopFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * ShopFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_ShopFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ShopFragment_GeneratedInjector) generatedComponent()).injectShopFragment(UnsafeCasts.<ShopFragment>unsafeCast(this));
    }
  }
}
