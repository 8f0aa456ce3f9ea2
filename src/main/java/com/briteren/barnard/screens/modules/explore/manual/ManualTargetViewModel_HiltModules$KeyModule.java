/*
 * Returns the fully qualified ManualTargetViewModel class name, used as a string key.
 */
package com.briteren.barnard.screens.modules.explore.manual;

public final class ManualTargetViewModel_HiltModules$KeyModule {
	public static String provide() {
		return "com.briteren.barnard.screens.modules.explore.manual.ManualTargetViewModel";
	}
}
