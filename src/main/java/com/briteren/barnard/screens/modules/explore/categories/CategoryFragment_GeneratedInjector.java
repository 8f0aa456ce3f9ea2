/*
 * Declares the single hook that injects dependencies into a CategoryFragment.
 */
package com.briteren.barnard.screens.modules.explore.categories;

public interface CategoryFragment_GeneratedInjector {
  void injectCategoryFragment(CategoryFragment categoryFragment);
}
