/*
 * Declares one method through which an ImageCarrouselFragment gets its dependencies injected.
 */
package com.briteren.barnard.screens.modules.profile.image;

public interface ImageCarrouselFragment_GeneratedInjector {
  void injectImageCarrouselFragment(ImageCarrouselFragment imageCarrouselFragment);
}
