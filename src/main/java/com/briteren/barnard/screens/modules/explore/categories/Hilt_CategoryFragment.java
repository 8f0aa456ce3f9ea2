package com.briteren.barnard.screens.modules.explore.categories;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for CategoryFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * CategoryFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_CategoryFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((CategoryFragment_GeneratedInjector) generatedComponent()).injectCategoryFragment(UnsafeCasts.<CategoryFragment>unsafeCast(this));
    }
  }
}
