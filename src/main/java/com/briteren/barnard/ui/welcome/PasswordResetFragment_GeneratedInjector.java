/*
 * Declares one method taking a PasswordResetFragment, through which a component injects it.
 */
package com.briteren.barnard.ui.welcome;

public interface PasswordResetFragment_GeneratedInjector {
  void injectPasswordResetFragment(PasswordResetFragment passwordResetFragment);
}
