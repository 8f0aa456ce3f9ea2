/*
 * Returns the fully qualified ManualTargetInfoViewModel class name as the string key for that view
 * model.
 */
package com.briteren.barnard.screens.modules.explore.manual.info;

public final class ManualTargetInfoViewModel_HiltModules$KeyModule {
	public static String provide() {
		return "com.briteren.barnard.screens.modules.explore.manual.info.ManualTargetInfoViewModel";
	}
}
