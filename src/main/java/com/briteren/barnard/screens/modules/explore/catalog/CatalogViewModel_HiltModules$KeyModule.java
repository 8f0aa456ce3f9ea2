/*
 * Returns the fully qualified CatalogViewModel class name, used as a string key.
 */
package com.briteren.barnard.screens.modules.explore.catalog;

public final class CatalogViewModel_HiltModules$KeyModule {
	public static String provide() {
		return "com.briteren.barnard.screens.modules.explore.catalog.CatalogViewModel";
	}
}
