/*
 * Returns the fully qualified ManualTargetEditViewModel class name as the string key for that view
 * model.
 */
package com.briteren.barnard.screens.modules.explore.manual.edit;

public final class ManualTargetEditViewModel_HiltModules$KeyModule {
	public static String provide() {
		return "com.briteren.barnard.screens.modules.explore.manual.edit.ManualTargetEditViewModel";
	}
}
