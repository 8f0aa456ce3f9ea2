/*
 * Declares one method through which an ImagesFolderFragment gets its dependencies injected.
 */
package com.briteren.barnard.screens.modules.profile.folder;

public interface ImagesFolderFragment_GeneratedInjector {
  void injectImagesFolderFragment(ImagesFolderFragment imagesFolderFragment);
}
