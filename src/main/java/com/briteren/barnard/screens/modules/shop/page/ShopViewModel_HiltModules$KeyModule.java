/*
 * Supplies the fully qualified ShopViewModel class name as a Hilt view model key.
 */
package com.briteren.barnard.screens.modules.shop.page;

public final class ShopViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.screens.modules.shop.page.ShopViewModel";
  }
}
