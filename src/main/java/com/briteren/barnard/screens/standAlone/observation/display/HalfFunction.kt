/*
 * Halves an Int by truncating division: 7 gives 3, -7 gives -3.
 */
package com.briteren.barnard.screens.standAlone.observation.display

object HalfFunction : (Int) -> Int {
    override fun invoke(value: Int): Int = value / 2
}
