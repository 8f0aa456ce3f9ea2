/*
 * Declares the one method used to fill in a ReframeActivity's dependencies.
 */
package com.briteren.barnard.screens.standAlone.reframe;

public interface ReframeActivity_GeneratedInjector {
  void injectReframeActivity(ReframeActivity reframeActivity);
}
