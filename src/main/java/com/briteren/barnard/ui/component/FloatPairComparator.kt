/*
 * Orders pairs by their Float first value alone; the second element never affects the result.
 */
package com.briteren.barnard.ui.component

import java.util.Comparator

import kotlin.Pair
import kotlin.comparisons.compareValues

internal class FloatPairComparator<T> : Comparator<Pair<Float, T>> {
    override fun compare(o1: Pair<Float, T>, o2: Pair<Float, T>): Int =
        compareValues(o1.first, o2.first)
}
