/*
 * Declares the one method a component uses to inject an AbsNavigationFragment instance.
 */
package com.briteren.barnard.ui.navigation;

public interface AbsNavigationFragment_GeneratedInjector {
  void injectAbsNavigationFragment(AbsNavigationFragment absNavigationFragment);
}
