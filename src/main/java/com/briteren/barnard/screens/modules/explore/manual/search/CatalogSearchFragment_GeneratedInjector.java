/*
 * Declares the single hook that injects dependencies into a CatalogSearchFragment.
 */
package com.briteren.barnard.screens.modules.explore.manual.search;

public interface CatalogSearchFragment_GeneratedInjector {
  void injectCatalogSearchFragment(CatalogSearchFragment catalogSearchFragment);
}
