package com.briteren.barnard.ui.component

/**
 * Told by a list adapter which item the user tapped.
 */
interface OnItemClickListener<T> {
    fun onItemClick(obj: T)
}
