/*
 * Declares one method taking a LoginFragment, through which a component injects it.
 */
package com.briteren.barnard.ui.welcome;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
