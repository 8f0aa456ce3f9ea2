/*
 * Declares the one method that injects dependencies into a MosaicFieldFragment.
 */
package com.briteren.barnard.screens.standAlone.mosaic.field;

public interface MosaicFieldFragment_GeneratedInjector {
  void injectMosaicFieldFragment(MosaicFieldFragment mosaicFieldFragment);
}
