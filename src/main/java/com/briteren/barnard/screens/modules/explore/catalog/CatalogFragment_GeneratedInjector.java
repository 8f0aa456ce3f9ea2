/*
 * Declares the single hook that injects dependencies into a CatalogFragment.
 */
package com.briteren.barnard.screens.modules.explore.catalog;

public interface CatalogFragment_GeneratedInjector {
  void injectCatalogFragment(CatalogFragment catalogFragment);
}
