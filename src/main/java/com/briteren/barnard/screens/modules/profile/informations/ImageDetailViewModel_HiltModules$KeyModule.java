/*
 * Supplies the fully qualified ImageDetailViewModel class name as a string key for Hilt's view
 * model lookup.
 */
package com.briteren.barnard.screens.modules.profile.informations;

public final class ImageDetailViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.screens.modules.profile.informations.ImageDetailViewModel";
  }
}
