/*
 * Returns the view model's fully qualified class name as a fixed string key, the same value on
 * every call.
 */
package com.briteren.barnard.screens.standAlone.mosaic.field;

public final class MosaicFieldViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.screens.standAlone.mosaic.field.MosaicFieldViewModel";
  }
}
