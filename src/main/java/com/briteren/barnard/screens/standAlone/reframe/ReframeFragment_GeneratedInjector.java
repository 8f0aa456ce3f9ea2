/*
 * Declares the one method used to fill in a ReframeFragment's dependencies.
 */
package com.briteren.barnard.screens.standAlone.reframe;

public interface ReframeFragment_GeneratedInjector {
  void injectReframeFragment(ReframeFragment reframeFragment);
}
