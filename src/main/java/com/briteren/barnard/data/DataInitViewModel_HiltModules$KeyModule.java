/*
 * Returns the fully qualified DataInitViewModel class name as a fixed key string.
 */
package com.briteren.barnard.data;

public final class DataInitViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.data.DataInitViewModel";
  }
}
