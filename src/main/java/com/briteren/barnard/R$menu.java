/*
 * Holds the int ids, type 0x0f, of the two menu resources.
 */
package com.briteren.barnard;

public final class R$menu {
  public static int bottom_nav_menu = 0x7f0f0000;

  public static int menu_edit_profile = 0x7f0f0001;
}
