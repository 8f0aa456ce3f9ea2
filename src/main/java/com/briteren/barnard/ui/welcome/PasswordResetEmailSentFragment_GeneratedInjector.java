/*
 * Declares one method taking a PasswordResetEmailSentFragment, through which a component injects
 * it.
 */
package com.briteren.barnard.ui.welcome;

public interface PasswordResetEmailSentFragment_GeneratedInjector {
  void injectPasswordResetEmailSentFragment(
      PasswordResetEmailSentFragment passwordResetEmailSentFragment);
}
