/*
 * Returns CurrentOperationWidgetViewModel's fully qualified class name as a constant string key.
 */
package com.briteren.barnard.ui.component.widget.youtube;

public final class CurrentOperationWidgetViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.ui.component.widget.youtube.CurrentOperationWidgetViewModel";
  }
}
