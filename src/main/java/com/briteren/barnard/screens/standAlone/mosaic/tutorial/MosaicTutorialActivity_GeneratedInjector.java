/*
 * Declares the one method that injects dependencies into a MosaicTutorialActivity.
 */
package com.briteren.barnard.screens.standAlone.mosaic.tutorial;

public interface MosaicTutorialActivity_GeneratedInjector {
  void injectMosaicTutorialActivity(MosaicTutorialActivity mosaicTutorialActivity);
}
