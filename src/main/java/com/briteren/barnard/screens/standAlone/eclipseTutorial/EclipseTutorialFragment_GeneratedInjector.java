/*
 * Declares the method through which a component injects an EclipseTutorialFragment instance.
 */
package com.briteren.barnard.screens.standAlone.eclipseTutorial;

public interface EclipseTutorialFragment_GeneratedInjector {
  void injectEclipseTutorialFragment(EclipseTutorialFragment eclipseTutorialFragment);
}
