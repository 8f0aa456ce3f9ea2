/*
 * Declares the single hook that injects dependencies into a ConstellationFragment.
 */
package com.briteren.barnard.screens.modules.explore.constellations.details;

public interface ConstellationFragment_GeneratedInjector {
  void injectConstellationFragment(ConstellationFragment constellationFragment);
}
