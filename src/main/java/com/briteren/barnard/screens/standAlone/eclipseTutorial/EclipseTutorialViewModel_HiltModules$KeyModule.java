/*
 * Supplies the fully qualified EclipseTutorialViewModel class name as a string key for Hilt's view
 * model lookup.
 */
package com.briteren.barnard.screens.standAlone.eclipseTutorial;

public final class EclipseTutorialViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.screens.standAlone.eclipseTutorial.EclipseTutorialViewModel";
  }
}
