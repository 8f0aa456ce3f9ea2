package com.briteren.barnard.screens.modules.explore.manual.search;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for CatalogSearchFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * CatalogSearchFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_CatalogSearchFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((CatalogSearchFragment_GeneratedInjector) generatedComponent()).injectCatalogSearchFragment(UnsafeCasts.<CatalogSearchFragment>unsafeCast(this));
    }
  }
}
