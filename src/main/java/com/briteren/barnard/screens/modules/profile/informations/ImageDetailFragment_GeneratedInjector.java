/*
 * Declares the method through which a component injects an ImageDetailFragment instance.
 */
package com.briteren.barnard.screens.modules.profile.informations;

public interface ImageDetailFragment_GeneratedInjector {
  void injectImageDetailFragment(ImageDetailFragment imageDetailFragment);
}
