/*
 * Returns the fully qualified ObjectCardViewModel class name as the string key for that view
 * model.
 */
package com.briteren.barnard.screens.modules.explore.objectDetails;

public final class ObjectCardViewModel_HiltModules$KeyModule {
	public static String provide() {
		return "com.briteren.barnard.screens.modules.explore.objectDetails.ObjectCardViewModel";
	}
}
