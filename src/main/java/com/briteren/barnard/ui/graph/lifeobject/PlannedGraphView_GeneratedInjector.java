/*
 * Declares the one method a component uses to inject a PlannedGraphView instance.
 */
package com.briteren.barnard.ui.graph.lifeobject;

public interface PlannedGraphView_GeneratedInjector {
  void injectPlannedGraphView(PlannedGraphView plannedGraphView);
}
