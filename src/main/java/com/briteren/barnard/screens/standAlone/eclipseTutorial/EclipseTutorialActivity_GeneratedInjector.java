/*
 * Declares the method through which a component injects an EclipseTutorialActivity instance.
 */
package com.briteren.barnard.screens.standAlone.eclipseTutorial;

public interface EclipseTutorialActivity_GeneratedInjector {
  void injectEclipseTutorialActivity(EclipseTutorialActivity eclipseTutorialActivity);
}
