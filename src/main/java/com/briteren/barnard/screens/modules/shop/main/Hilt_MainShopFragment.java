package com.briteren.barnard.screens.modules.shop.main;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MainShopFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * MainShopFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_MainShopFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MainShopFragment_GeneratedInjector) generatedComponent()).injectMainShopFragment(UnsafeCasts.<MainShopFragment>unsafeCast(this));
    }
  }
}
