/*
 * Declares the single hook that injects dependencies into an ObjectCardFragment.
 */
package com.briteren.barnard.screens.modules.explore.objectDetails;

public interface ObjectCardFragment_GeneratedInjector {
  void injectObjectCardFragment(ObjectCardFragment objectCardFragment);
}
