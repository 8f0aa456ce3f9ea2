/*
 * Declares the method through which a component injects a ShopFragment instance.
 */
package com.briteren.barnard.screens.modules.shop.page;

public interface ShopFragment_GeneratedInjector {
  void injectShopFragment(ShopFragment shopFragment);
}
