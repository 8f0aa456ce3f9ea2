package com.briteren.barnard.ui.component

/**
 * Told which item of a list was tapped.
 */
interface OnItemClickListener<T> {
    fun onItemClick(obj: T)
}
