/*
 * Declares the single hook that injects dependencies into an ObjectCard1stPageFragment.
 */
package com.briteren.barnard.screens.modules.explore.objectDetails;

public interface ObjectCard1stPageFragment_GeneratedInjector {
  void injectObjectCard1stPageFragment(ObjectCard1stPageFragment objectCard1stPageFragment);
}
