/*
 * Wraps a list in a data class, so wrappers compare equal by items.
 */
package com.briteren.barnard.ui.component.widget

data class ImmutableList<T>(val items: List<T>)
