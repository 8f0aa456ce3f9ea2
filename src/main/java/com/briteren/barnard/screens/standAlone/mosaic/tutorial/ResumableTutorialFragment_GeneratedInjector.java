/*
 * Declares the one method that injects dependencies into a ResumableTutorialFragment.
 */
package com.briteren.barnard.screens.standAlone.mosaic.tutorial;

public interface ResumableTutorialFragment_GeneratedInjector {
  void injectResumableTutorialFragment(ResumableTutorialFragment resumableTutorialFragment);
}
