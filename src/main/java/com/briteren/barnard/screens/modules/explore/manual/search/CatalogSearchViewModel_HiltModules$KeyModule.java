/*
 * Returns the fully qualified CatalogSearchViewModel class name as the string key for that view
 * model.
 */
package com.briteren.barnard.screens.modules.explore.manual.search;

public final class CatalogSearchViewModel_HiltModules$KeyModule {
	public static String provide() {
		return "com.briteren.barnard.screens.modules.explore.manual.search.CatalogSearchViewModel";
	}
}
