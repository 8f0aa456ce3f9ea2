/*
 * Returns UpdateViewModel's fully qualified class name as a fixed key string.
 */
package com.briteren.barnard.ui.update;

public final class UpdateViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.ui.update.UpdateViewModel";
  }
}
