/*
 * Declares the single hook that injects dependencies into a FavorisFragment.
 */
package com.briteren.barnard.screens.modules.explore.favoris;

public interface FavorisFragment_GeneratedInjector {
  void injectFavorisFragment(FavorisFragment favorisFragment);
}
