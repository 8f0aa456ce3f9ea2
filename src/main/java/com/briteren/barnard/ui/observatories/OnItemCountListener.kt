/*
 * Callbacks reporting whether zero, one or several observatories are selected.
 */
package com.briteren.barnard.ui.observatories

interface OnItemCountListener {
    fun hasOneObservatorySelected()
    fun hasMoreThanOneObservatorySelected(numberOfObservatories: Int)
    fun hasNoObservatorySelected()

}
