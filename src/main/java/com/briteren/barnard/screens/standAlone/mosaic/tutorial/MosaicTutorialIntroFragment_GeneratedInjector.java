/*
 * Declares the one method that injects dependencies into a MosaicTutorialIntroFragment.
 */
package com.briteren.barnard.screens.standAlone.mosaic.tutorial;

public interface MosaicTutorialIntroFragment_GeneratedInjector {
  void injectMosaicTutorialIntroFragment(MosaicTutorialIntroFragment mosaicTutorialIntroFragment);
}
