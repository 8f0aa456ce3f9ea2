/*
 * Declares the single hook that injects dependencies into a ConstellationsListFragment instance.
 */
package com.briteren.barnard.screens.modules.explore.constellations.list;

public interface ConstellationsListFragment_GeneratedInjector {
  void injectConstellationsListFragment(ConstellationsListFragment constellationsListFragment);
}
