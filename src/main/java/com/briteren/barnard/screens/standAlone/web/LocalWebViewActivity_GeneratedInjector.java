/*
 * Declares the one method used to fill in a LocalWebViewActivity's dependencies.
 */
package com.briteren.barnard.screens.standAlone.web;

public interface LocalWebViewActivity_GeneratedInjector {
  void injectLocalWebViewActivity(LocalWebViewActivity localWebViewActivity);
}
