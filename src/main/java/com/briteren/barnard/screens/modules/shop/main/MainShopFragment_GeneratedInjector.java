/*
 * Declares the method through which a component injects a MainShopFragment instance.
 */
package com.briteren.barnard.screens.modules.shop.main;

public interface MainShopFragment_GeneratedInjector {
  void injectMainShopFragment(MainShopFragment mainShopFragment);
}
