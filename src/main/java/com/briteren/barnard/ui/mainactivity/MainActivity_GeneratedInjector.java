/*
 * Declares the one method a component uses to inject a MainActivity instance.
 */
package com.briteren.barnard.ui.mainactivity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
