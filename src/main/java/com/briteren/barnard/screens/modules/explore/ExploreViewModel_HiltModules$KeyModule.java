/*
 * Supplies the fully qualified ExploreViewModel class name as a string key.
 */
package com.briteren.barnard.screens.modules.explore;

public final class ExploreViewModel_HiltModules$KeyModule {
	public static String provide() {
		return "com.briteren.barnard.screens.modules.explore.ExploreViewModel";
	}
}
