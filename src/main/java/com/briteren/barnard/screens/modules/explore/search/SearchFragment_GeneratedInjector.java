/*
 * Declares the hook through which a SearchFragment instance receives its injected dependencies.
 */
package com.briteren.barnard.screens.modules.explore.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
