/*
 * Declares the one method that injects dependencies into a MosaicTutorialFragment.
 */
package com.briteren.barnard.screens.standAlone.mosaic.tutorial;

public interface MosaicTutorialFragment_GeneratedInjector {
  void injectMosaicTutorialFragment(MosaicTutorialFragment mosaicTutorialFragment);
}
