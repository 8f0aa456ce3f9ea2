/*
 * Declares the method through which a component injects a SelectObservatoryFragment instance.
 */
package com.briteren.barnard.screens.observatory;

public interface SelectObservatoryFragment_GeneratedInjector {
  void injectSelectObservatoryFragment(SelectObservatoryFragment selectObservatoryFragment);
}
