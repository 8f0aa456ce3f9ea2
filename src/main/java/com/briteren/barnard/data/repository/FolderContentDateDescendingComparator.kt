/*
 * Sorts items by appDate, newest first; each item is cast to OrionObservationImage, so other types
 * throw.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.model.observation.OrionObservationImage
import java.util.Comparator

class FolderContentDateDescendingComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (b as OrionObservationImage).appDate,
        (a as OrionObservationImage).appDate
    )
}
