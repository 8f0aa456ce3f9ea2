/*
 * Returns the view model's fully qualified class name as a fixed string key.
 */
package com.briteren.barnard.screens.standAlone.mosaic.tutorial;

public final class MosaicTutorialViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.screens.standAlone.mosaic.tutorial.MosaicTutorialViewModel";
  }
}
