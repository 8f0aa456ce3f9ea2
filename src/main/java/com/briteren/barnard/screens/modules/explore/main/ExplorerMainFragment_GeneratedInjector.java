/*
 * Declares the single hook that injects dependencies into an ExplorerMainFragment.
 */
package com.briteren.barnard.screens.modules.explore.main;

public interface ExplorerMainFragment_GeneratedInjector {
  void injectExplorerMainFragment(ExplorerMainFragment explorerMainFragment);
}
