/*
 * Declares one method through which a DeleteAccountFragment gets its dependencies injected.
 */
package com.briteren.barnard.screens.modules.profile.delete;

public interface DeleteAccountFragment_GeneratedInjector {
  void injectDeleteAccountFragment(DeleteAccountFragment deleteAccountFragment);
}
