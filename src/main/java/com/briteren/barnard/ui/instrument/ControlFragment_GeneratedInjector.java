/*
 * Declares the one method a component uses to inject a ControlFragment instance.
 */
package com.briteren.barnard.ui.instrument;

public interface ControlFragment_GeneratedInjector {
  void injectControlFragment(ControlFragment controlFragment);
}
