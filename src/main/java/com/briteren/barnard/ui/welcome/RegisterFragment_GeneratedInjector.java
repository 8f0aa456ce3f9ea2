/*
 * Declares one method taking a RegisterFragment, through which a component injects it.
 */
package com.briteren.barnard.ui.welcome;

public interface RegisterFragment_GeneratedInjector {
  void injectRegisterFragment(RegisterFragment registerFragment);
}
