/*
 * Declares the method through which a component injects an AutoInitFragment instance.
 */
package com.briteren.barnard.screens.standAlone.autoInit;

public interface AutoInitFragment_GeneratedInjector {
  void injectAutoInitFragment(AutoInitFragment autoInitFragment);
}
